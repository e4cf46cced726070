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
import com.ap.schoolattendance.adapters.`TISEmployeeListAdapter$ViewHolder`
import com.ap.schoolattendance.adapters.socialaudit.`SocialAuditSubQuestionPreviewAdapter$MyViewHolder`
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.TISEmployeeData
import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions
import java.util.Locale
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
 * SEARCH (0), SearchableDialog's items (SearchableDropdownItemPojo): pojoList all, filteredPojoList
 * those shown, listener the dialog;
 * EMPLOYEES, the TIS employee list: pojoList all, filteredPojoList those shown (filter), listener
 * takes the row taps (TISEmployeeListAdapter$OnEmployeeClickListener);
 * SUB_QUESTIONS (29), a heading's sub-questions in the observation preview: pojoList the rows,
 * filteredPojoList the options, listener the context.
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

    constructor(employees: ArrayList<TISEmployeeData>?) : this(EMPLOYEES) {
        pojoList = employees
        filteredPojoList = ArrayList<TISEmployeeData>(employees ?: ArrayList())
    }

    private fun rows(): List<*> = (if (mode == OMR_SUBJECTS || mode == SUB_QUESTIONS) pojoList else filteredPojoList) as? List<*> ?: emptyList<Any>()

    /** The employee list's search: the employees whose id, office or name holds the query. */
    fun filter(query: String) {
        val all = pojoList as? List<*> ?: return
        val shown = filteredPojoList as ArrayList<Any?>
        val lowerCaseQuery = query.lowercase(Locale.getDefault())
        shown.clear()
        if (lowerCaseQuery.isEmpty()) {
            shown.addAll(all)
        } else {
            for (employee in all) {
                employee as TISEmployeeData
                if (listOf(employee.userId, employee.officeName, employee.userName).any { it != null && it.lowercase(Locale.getDefault()).contains(lowerCaseQuery) }) {
                    shown.add(employee)
                }
            }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = rows().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (mode) {
            TEAMS -> `TeamFormationAdapter$ViewHolder`(this, inflater.inflate(R.layout.custom_spinner_teams_item, parent, false))
            OMR_SUBJECTS -> `SubjectAdapter$ViewHolder`(this, inflater.inflate(R.layout.omr_subject_item, parent, false))
            GAME_STUDENTS -> `GamesAdapter$ViewHolder`(this, inflater.inflate(R.layout.tf_students_list, parent, false))
            SEARCH -> PojoViewHolder(inflater.inflate(R.layout.item_pojo, parent, false)).also {
                it.itemTextView = it.itemView.findViewById(R.id.itemTextView)
            }
            EMPLOYEES -> `TISEmployeeListAdapter$ViewHolder`(this, inflater.inflate(R.layout.employee_item, parent, false))
            SUB_QUESTIONS -> `SocialAuditSubQuestionPreviewAdapter$MyViewHolder`(inflater.inflate(R.layout.social_audit_sub_question_preview_item, parent, false)).also {
                it.subQuestionNameTv = it.itemView.findViewById(R.id.subQuestionNameTv)
                it.subQuestionValueTv = it.itemView.findViewById(R.id.subQuestionValueTv)
            }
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
            is PojoViewHolder -> holder.itemTextView.text = (row as SearchableDropdownItemPojo).name
            is `TISEmployeeListAdapter$ViewHolder` -> {
                val employee = row as TISEmployeeData
                holder.teacherName.text = employee.userName
                holder.teacher_id.text = employee.userId
                holder.school_id.text = employee.officeName
            }
            is `SocialAuditSubQuestionPreviewAdapter$MyViewHolder` -> {
                val question = row as AuditQuestions
                holder.subQuestionNameTv.text = question.componentName
                holder.subQuestionValueTv.text = question.value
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
        const val SEARCH = 0
        const val EMPLOYEES = 3
        const val SUB_QUESTIONS = 29
        const val TEAMS = 1
        const val OMR_SUBJECTS = 2
        const val GAME_STUDENTS = 27
    }
}
