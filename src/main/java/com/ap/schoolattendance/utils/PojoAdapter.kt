package com.ap.schoolattendance.utils

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class PojoAdapter {


    // Define the ViewHolder class
    class PojoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Not set by the constructor; it must be assigned before first read or it throws.
         */
        lateinit var itemTextView: TextView
    }

}
