/*
 * Declares only a nested view holder for an estimation row. It caches the date, status and total
 * amount text views when the holder is built.
 */
package com.ap.schoolattendance.adapters.school_donate_components

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R

class SchoolEstimationAdapter {

    class SchoolEstimationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val estimation: TextView = itemView.findViewById(R.id.estimation_date)
        val status: TextView = itemView.findViewById(R.id.status)
        val totalAmount: TextView = itemView.findViewById(R.id.total_amount)
    }

}
