/*
 * Holds only a view holder for a component row. It looks up the quantity, units, rate per unit,
 * amount, component name and sub-component name text views, plus a card view, once when each
 * holder is built. The outer class has no other members.
 */
package com.ap.schoolattendance.adapters.school_donate_components

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.google.android.material.card.MaterialCardView

class SchoolDonateAdapter {

    /**
     * Each property is initialized as a non-null type, so a row layout that lacks any of these ids
     * fails when the holder is created.
     */
    class SchoolDonateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
        val tvUnits: TextView = itemView.findViewById(R.id.tvUnits)
        val tvRatePerUnit: TextView = itemView.findViewById(R.id.tvRatePerUnit)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)


        val tvComponentName: TextView = itemView.findViewById(R.id.tvComponentName)
        val tvSubComponentName: TextView = itemView.findViewById(R.id.tvSubComponentName)
        val componentCV: MaterialCardView = itemView.findViewById(R.id.componentCV)

    }

}
