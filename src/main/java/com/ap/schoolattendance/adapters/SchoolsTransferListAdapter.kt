/*
 * Caches the name, id, surplus and willingness text views of one school-transfer row when the
 * holder is built, so binding skips repeated lookups.
 */
package com.ap.schoolattendance.adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R

/** The school-transfer list's row holder; SchoolsListAdapter binds these rows (its id 9). */
class SchoolsTransferListAdapter {
    class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Declared non-null, so a layout missing this id throws at construction.
         */
        val schoolName: TextView = view.findViewById(R.id.school_name_tv)
        val schoolId: TextView = view.findViewById(R.id.school_id_tv)
        val surplusCount: TextView = view.findViewById(R.id.surplus_count_tv)
        val willingnessCount: TextView = view.findViewById(R.id.willingness_tv)

    }
}
