package com.ap.schoolattendance.workflow.elp_emdp_actizen

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the month picker (TeachersListAdapter binds it); its text view is set by the adapter
 * that inflates the row.
 */
class CustomMonthAdapter {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var textView: TextView
    }
}
