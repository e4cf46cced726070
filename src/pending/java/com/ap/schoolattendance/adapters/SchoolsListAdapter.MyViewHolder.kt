package com.ap.schoolattendance.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.SubmittedTeacherssList
import com.ap.schoolattendance.workflow.SchoolsActivity
import com.ap.schoolattendance.workflow.TeachersActivity

/**
 * Inner, so onClick can read the adapter's mClickListener.
 */
inner class MyViewHolder(view: View) :
        RecyclerView.ViewHolder(view), View.OnClickListener {
        val schoolName_tv = view.findViewById<TextView>(R.id.school_name_tv)
        val udise_tv = view.findViewById<TextView>(R.id.udisi_code_tv)
        val submittedTeachersCount_tv = view.findViewById<TextView>(R.id.teachers_count_tv)

        init {
            val schooolNameLinearLayout = view.findViewById<LinearLayout>(R.id.linearlayout_schoolname)
            val setTextLinearLayout = view.findViewById<LinearLayout>(R.id.linearlayout_setText_U_T)
            // The whole row is the click target, not only its text fields.
            view.setOnClickListener(this)
        }

        // Opens the teachers screen with the teachers of the clicked school.
        override fun onClick(v: View) {
            if (mClickListener != null) {
                // The listener must be the SchoolsActivity holding both lists, or this cast fails.
                val activity = mClickListener as SchoolsActivity?
                val pos = adapterPosition
                // adapterPosition indexes submittedSchoolsLists, so that list must stay in the
                // adapter's row order.
                val udiseCode = activity!!.submittedSchoolsLists[pos].udiseCode
                val schoolName = activity.submittedSchoolsLists[pos].schoolName
                val intent = Intent(activity, TeachersActivity::class.java)
                val teachers2: ArrayList<SubmittedTeacherssList> = ArrayList()
                // Keeps only teachers whose udiseCode equals the school's; the list is empty if
                // none match.
                for (i in activity.submittedTeacherssLists.indices) {
                    if (activity.submittedTeacherssLists[i].udiseCode == udiseCode) {
                        teachers2.add(activity.submittedTeacherssLists[i])
                    }
                }
                intent.putExtra("teachers", teachers2)
                intent.putExtra("schoolName", schoolName)
                activity.startActivity(intent)
            }
        }

    }
