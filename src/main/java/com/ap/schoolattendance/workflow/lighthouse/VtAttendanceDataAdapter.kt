/*
 * Defines a click callback that hands over the tapped view and its item, and a row holder that
 * finds a name label plus delete and edit icons once per row.
 */
package com.ap.schoolattendance.workflow.lighthouse

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R

class VtAttendanceDataAdapter {

    /**
     * Click callback that receives the tapped view and its item.
     */
    interface ItemClickListener {
        fun onItemClick(view: View, obj: Any)
    }

    /**
     * Each lookup is cast to a non-null type, so a row layout missing any of these three ids
     * throws when the holder is built.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val vtName = view.findViewById(R.id.infraName) as TextView
        val delete = view.findViewById(R.id.deleteDevice) as ImageView
        val edit = view.findViewById(R.id.edit) as ImageView
    }
}
