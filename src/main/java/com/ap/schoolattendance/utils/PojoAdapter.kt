package com.ap.schoolattendance.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.academicmonitoring.`TeamFormationAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.omrResults.`SubjectAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.sports.`GamesAdapter$ViewHolder`
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.sports.Students

/**
 * One list adapter for several plain lists; mode picks the row and what the four shared fields hold:
 * TEAMS, a picker of (id, name, ...) rows: filteredPojoList the rows, pojoList the row-tap listener
 * (TeamFormationAdapter$ItemClickListener), context the picker's flag;
 * OMR_SUBJECTS, the OMR results' subjects (DataItems): pojoList the rows, filteredPojoList the
 * screen that takes the taps (SubjectAdapter$SubjectOnItemClickListener), context "Y" (one
 * student's subjects) or "N";
 * GAME_STUDENTS (27), students to tick for a game: listener all students, filteredPojoList those
 * shown, context the screen; a tick sets the student's flag to "Y".
 */
class PojoAdapter(@JvmField val mode: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField var pojoList: Any? = null
    @JvmField var filteredPojoList: Any? = null
    @JvmField var listener: Any? = null
    @JvmField var context: Any? = null

    constructor(flag: String, rows: ArrayList<ArrayList<Any>>) : this(TEAMS) {
        context = flag
        filteredPojoList = rows
    }

    constructor(subjects: ArrayList<*>, screen: Any, type: String) : this(OMR_SUBJECTS) {
        pojoList = subjects
        filteredPojoList = screen
        context = type
    }

    constructor(screen: Any, students: ArrayList<*>, mode: Int) : this(mode) {
        context = screen
        listener = students
        filteredPojoList = ArrayList<Any?>(students)
    }

    private fun rows(): List<*> = (if (mode == OMR_SUBJECTS) pojoList else filteredPojoList) as? List<*> ?: emptyList<Any>()

    override fun getItemCount(): Int = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (mode) {
            TEAMS -> `TeamFormationAdapter$ViewHolder`(this, inflater.inflate(R.layout.custom_spinner_teams_item, parent, false))
            OMR_SUBJECTS -> `SubjectAdapter$ViewHolder`(this, inflater.inflate(R.layout.omr_subject_item, parent, false))
            GAME_STUDENTS -> `GamesAdapter$ViewHolder`(this, inflater.inflate(R.layout.tf_students_list, parent, false))
            else -> throw IllegalStateException("PojoAdapter has no row for mode $mode")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = rows()[position]
        when (holder) {
            is `TeamFormationAdapter$ViewHolder` -> holder.textView.text = (row as List<*>)[1].toString()
            is `SubjectAdapter$ViewHolder` -> holder.subjectName.text = (row as DataItems).itemName
            is `GamesAdapter$ViewHolder` -> {
                val student = row as Students
                holder.gameName.text = student.studentName + " (" + student.studentId + ")"
                holder.isGameChecked.isChecked = "Y".equals(student.flag, ignoreCase = true)
            }
        }
    }

    // Define the ViewHolder class
    class PojoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Not set by the constructor; it must be assigned before first read or it throws.
         */
        lateinit var itemTextView: TextView
    }

    companion object {
        const val TEAMS = 1
        const val OMR_SUBJECTS = 2
        const val GAME_STUDENTS = 27
    }
}
