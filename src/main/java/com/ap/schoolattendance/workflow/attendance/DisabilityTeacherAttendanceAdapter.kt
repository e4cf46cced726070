package com.ap.schoolattendance.workflow.attendance

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R

/**
 * The row of the disability teacher attendance list (TeachersListAdapter binds it): the teacher,
 * the status colour and the captured in and out times.
 */
class DisabilityTeacherAttendanceAdapter {

    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val status: TextView = view.findViewById(R.id.status)
        val nameTv: TextView = view.findViewById(R.id.nameTv)
        val inTime: TextView = view.findViewById(R.id.inTime)
        val outTime: TextView = view.findViewById(R.id.outTime)
        val dataLL: LinearLayout = view.findViewById(R.id.dataLL)
    }
}
