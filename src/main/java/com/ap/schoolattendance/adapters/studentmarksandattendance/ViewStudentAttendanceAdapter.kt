/*
 * Holds references to the views of one student attendance card: a working-days label, three
 * circular progress indicators, each with its own label for present days, absent days and mid-day
 * meals, and the card's parent layout. The outer class has no members besides this holder.
 */
package com.ap.schoolattendance.adapters.studentmarksandattendance

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.google.android.material.progressindicator.CircularProgressIndicator

class ViewStudentAttendanceAdapter {

    /**
     * Each lookup runs once, when the holder is built, so later binding can set values without
     * searching the view tree again.
     */
    class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val workingDays = itemView.findViewById<TextView>(R.id.workingDayTv)
        val circularProgressIndicatorPD = itemView.findViewById<CircularProgressIndicator>(R.id.percentIndicatorPD)
        val circularProgressIndicatorAD = itemView.findViewById<CircularProgressIndicator>(R.id.percentIndicatorAD)
        val circularProgressIndicatorMD = itemView.findViewById<CircularProgressIndicator>(R.id.percentIndicatorMD)
        val presentedDays = itemView.findViewById<TextView>(R.id.progress_textPD)
        val absentedDays = itemView.findViewById<TextView>(R.id.progress_textAD)
        val midDayMealsTaken = itemView.findViewById<TextView>(R.id.progress_textMD)
        val parentCardRL = itemView.findViewById<RelativeLayout>(R.id.parentCardRL)
    }
}
