/*
 * Routes the three TextWatcher callbacks for many screens through one object. In each callback,
 * classId picks a branch that casts target to one screen or adapter class and then edits that
 * object's fields directly. The pair passed to the constructor must match. beforeTextChanged does
 * nothing for any id. onTextChanged mirrors text into question models, clears an error or checks a
 * limit. afterTextChanged runs the list searches, a running total and a fixed-length lookup. Any
 * classId outside 0 to 24 is handled as the TIS employee fragment.
 */
package com.ap.schoolattendance.workflow

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.ap.schoolattendance.R
import app.adapters.MultiTypeAdapter
import app.assessment.listeners.FlnSelectionCallback
import com.ap.schoolattendance.beans.BaselineStudentData
import com.ap.schoolattendance.beans.ExamDetails
import com.ap.schoolattendance.beans.InfraTransferMandalBean
import com.ap.schoolattendance.beans.StudentDetailsOfExam
import com.ap.schoolattendance.beans.TaggedDetails
import com.ap.schoolattendance.beans.TeacherData
import com.ap.schoolattendance.beans.sports.Students
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.academicmonitoring.PTMActivity
import com.ap.schoolattendance.workflow.academicmonitoring.SchoolGamesModuleActivity
import com.ap.schoolattendance.workflow.elp_emdp_actizen.VideoViewActivity
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment
import com.ap.schoolattendance.workflow.exams_module.ExamsListActivity
import app.exams.ui.StudentListFragment
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment
import com.ap.schoolattendance.workflow.sports.ProvisionalSelectionActivity
import com.ap.schoolattendance.workflow.sports.StudentRegistration
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListActivity
import com.ap.schoolattendance.workflow.tismodules.TISEmployeeListFragment

import java.util.ArrayList
import java.util.Locale

// Text watcher shared by several screens; classId selects which screen's behaviour applies to target.
class QuestionFragmentTextWatcher(
    val target: Any,
    val classId: Int
) : TextWatcher {

    /**
     * Every helper this routes to has an empty body, so this callback has no effect for any
     * classId. Ids 0 to 24 each map to their own helper, and any other id maps to the TIS employee
     * fragment's helper.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (classId) {
            0 -> beforeTextChangedQuestionFragment5(s, start, count, after)
            1 -> beforeTextChangedBaselineAssessmentActivity12(s, start, count, after)
            2 -> beforeTextChangedClassTeacherMappingActivity8(s, start, count, after)
            3 -> beforeTextChangedDeclareLocalHolidayActivity1(s, start, count, after)
            4 -> beforeTextChangedGovtOrdersActivity8(s, start, count, after)
            5 -> beforeTextChangedIFSTabletDistributionActivity2(s, start, count, after)
            6 -> beforeTextChangedInfraTransferSubmissionActivity3(s, start, count, after)
            7 -> beforeTextChangedInfraTransferSubmissionActivity8(s, start, count, after)
            8 -> beforeTextChangedOMRCapturingActivity6(s, start, count, after)
            9 -> beforeTextChangedSVDistrcitSelectionActivity17(s, start, count, after)
            10 -> beforeTextChangedStudentSelectionActivity1(s, start, count, after)
            11 -> beforeTextChangedSubjectTeacherMappingActivity13(s, start, count, after)
            12 -> beforeTextChangedTabTaggingStudentListActivity1(s, start, count, after)
            13 -> beforeTextChangedPTMActivity3(s, start, count, after)
            14 -> beforeTextChangedSchoolGamesModuleActivity11(s, start, count, after)
            15 -> beforeTextChangedVideoViewActivityShowCustomAlert1(s, start, count, after)
            16 -> beforeTextChangedExamQuestionFragment5(s, start, count, after)
            17 -> beforeTextChangedExamsListActivity1(s, start, count, after)
            18 -> beforeTextChangedStudentListFragment1(s, start, count, after)
            19 -> beforeTextChangedSocialAuditQuestionFragment5(s, start, count, after)
            20 -> beforeTextChangedProvisionalSelectionActivityOnCreate5(s, start, count, after)
            21 -> beforeTextChangedStudentRegistration10(s, start, count, after)
            22 -> beforeTextChangedFLNAssessmentActivityOne8(s, start, count, after)
            23 -> beforeTextChangedCalriNexQuestionFragment7(s, start, count, after)
            24 -> beforeTextChangedTISEmployeeListActivity1(s, start, count, after)
            else -> beforeTextChangedTISEmployeeListFragment1(s, start, count, after)
        }
    }

    /**
     * Called on each edit before afterTextChanged. Ids 0, 3, 4, 5, 6, 16, 19 and 23 act here
     * inline. Every other id routes to an empty helper and does its work, if any, in
     * afterTextChanged.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (classId) {
            0 -> {
                // When classId is 0, target must be a QuestionFragment, or this cast throws
                // ClassCastException. The same holds for every cast on target further down.
                val fragment = target as QuestionFragment
                // The model value mirrors the field: typing "ab" stores "ab", and deleting the
                // last character stores "" instead of keeping the old text. A null s also gives ""
                // rather than the string "null". question must already be set, since the !! throws
                // otherwise.
                if (s != null && s.length > 0) {
                    fragment.question!!.value = s.toString()
                } else {
                    fragment.question!!.value = ""
                }
            }
            1 -> onTextChangedBaselineAssessmentActivity12(s, start, before, count)
            2 -> onTextChangedClassTeacherMappingActivity8(s, start, before, count)
            3 -> {
                // Only non-empty text clears the error, so emptying the field leaves any error
                // already shown on eventLayout in place.
                if (s != null && s.length > 0) {
                    (target as DeclareLocalHolidayActivity).eventLayout.setError(null)
                }
            }
            4 -> {
                val activity = target as GovtOrdersActivity
                // As in id 5, s is dereferenced with !!, so this id relies on a non-null sequence.
                // documentId follows the field text on every keystroke and becomes "" when the
                // field is cleared.
                if (s!!.length > 0) {
                    activity.documentId = s.toString()
                } else {
                    activity.documentId = ""
                }
            }
            5 -> {
                // The typed text is read but not used.
                target as IFSTabletDistributionActivity
                s!!.toString()
            }
            6 -> {
                // Empty text skips the check, so clearing the field never alerts. toInt needs the
                // whole text to be a base-10 integer within Int range, for example "12"; other
                // text makes it throw NumberFormatException.
                if (s != null && s.toString().length > 0) {
                    val quantity = s.toString().toInt()
                    val activity = target as InfraTransferSubmissionActivity
                    // Only a quantity strictly above balanceInfra alerts, so equal is allowed. With
                    // balanceInfra 5, typing "6" alerts and "5" does not. Typing "60" after "6" alerts
                    // again, because the check runs on every change.
                    if (quantity > activity.balanceInfra) {
                        activity.getString(R.string.app_name)
                        Utils.showAlert(activity, "Transfer quantity should not exceed balance quantity", false)
                    }
                }
            }
            7 -> onTextChangedInfraTransferSubmissionActivity8(s, start, before, count)
            8 -> onTextChangedOMRCapturingActivity6(s, start, before, count)
            9 -> onTextChangedSVDistrcitSelectionActivity17(s, start, before, count)
            10 -> onTextChangedStudentSelectionActivity1(s, start, before, count)
            11 -> onTextChangedSubjectTeacherMappingActivity13(s, start, before, count)
            12 -> onTextChangedTabTaggingStudentListActivity1(s, start, before, count)
            13 -> onTextChangedPTMActivity3(s, start, before, count)
            14 -> onTextChangedSchoolGamesModuleActivity11(s, start, before, count)
            15 -> onTextChangedVideoViewActivityShowCustomAlert1(s, start, before, count)
            // Same mirroring as id 0, but question is read here without !!, so its type is
            // non-null and needs no check.
            16 -> {
                val fragment = target as ExamQuestionFragment
                if (s != null && s.length > 0) {
                    fragment.question.value = s.toString()
                } else {
                    fragment.question.value = ""
                }
            }
            17 -> onTextChangedExamsListActivity1(s, start, before, count)
            18 -> onTextChangedStudentListFragment1(s, start, before, count)
            // Same mirroring for the social audit form: on every edit, the text or "" goes into
            // question.value.
            19 -> {
                val fragment = target as SocialAuditQuestionFragment
                if (s != null && s.length > 0) {
                    fragment.question.value = s.toString()
                } else {
                    fragment.question.value = ""
                }
            }
            20 -> onTextChangedProvisionalSelectionActivityOnCreate5(s, start, before, count)
            21 -> onTextChangedStudentRegistration10(s, start, before, count)
            22 -> onTextChangedFLNAssessmentActivityOne8(s, start, before, count)
            23 -> {
                // Same as id 0 for this fragment, including the need for question to be set before
                // the first edit.
                val fragment = target as CalriNexQuestionFragment
                if (s != null && s.length > 0) {
                    fragment.question!!.value = s.toString()
                } else {
                    fragment.question!!.value = ""
                }
            }
            24 -> onTextChangedTISEmployeeListActivity1(s, start, before, count)
            else -> onTextChangedTISEmployeeListFragment1(s, start, before, count)
        }
    }

    /**
     * Editable is non-null here, so branches call s.toString() directly. Many ids filter a list:
     * they scan a full list, clear and refill the adapter's visible list in place, then notify the
     * adapter. Ids 1 and 22 instead build a new adapter on each edit. Ids 24 and above hand the
     * text to an adapter's filter.
     */
    override fun afterTextChanged(s: Editable) {
        when (classId) {
            0 -> afterTextChangedQuestionFragment5(s)
            1 -> {
                // Rebuilds the student list on every edit. Non-empty text gets a new adapter over
                // only the matches; empty text gets a new adapter over the whole childrenList.
                val activity = target as BaselineAssessmentActivity
                val pojoList = activity.childrenList as ArrayList<com.ap.schoolattendance.beans.BaselineStudentData>

                if (s.toString().isNotEmpty()) {

                    val tempList: ArrayList<BaselineStudentData> = ArrayList()
                    for (teacherData in pojoList) {
                        // The name test lowercases both sides, but the ID test uses the raw text,
                        // so it is case-sensitive: "ravi" matches "Ravi", while "s12" does not
                        // match ID "S123". The query is not trimmed, so " ravi" with a leading
                        // space finds nothing.
                        if (teacherData.getSTUDENT_NAME().lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault())) || teacherData.getSTUDENT_ID().contains(s.toString())) {
                            tempList.add(teacherData)
                        }
                    }

                    // With no match, the adapter is removed and the no-data text is shown, so no
                    // rows from the previous query stay on screen.
                    if (tempList.isEmpty()) {
                        activity.studentsRecyclerView.setAdapter(null)
                        activity.noDataText.visibility = View.VISIBLE
                    } else {
                        val customAdapter = MultiTypeAdapter(tempList, activity)
                        // dataAdapter is kept pointing at the adapter that is now on screen.
                        activity.dataAdapter = customAdapter
                        activity.studentsRecyclerView.setAdapter(customAdapter)
                        // The filtered list passes 0 as the listener's second argument, while the
                        // full list below passes 1.
                        customAdapter.extras = BaselineAssessmentSelectListener(TextWatcherAdapter(activity, 0), 0)
                        activity.noDataText.visibility = View.GONE
                    }

                } else{
                    // Empty text shows childrenList itself, the same list the filter above scans,
                    // not a copy of it.
                    val customAdapter = MultiTypeAdapter(activity.childrenList, activity)
                    activity.dataAdapter = customAdapter
                    customAdapter.extras = BaselineAssessmentSelectListener(TextWatcherAdapter(activity, 0), 1)
                    activity.studentsRecyclerView.setAdapter(customAdapter)
                    activity.noDataText.visibility = View.GONE
                }
            }
            2 -> {
                val teacherAdapter = target as PojoAdapter
                // Filters the teacher list held by the PojoAdapter: pojoList is the full list and
                // filteredPojoList is the one shown.
                teacherAdapter?.let { adapter ->
                    val searchQuery = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<TeacherData> = adapter.pojoList!! as ArrayList<TeacherData>
                    // The trim with it <= ' ' removes spaces and control characters at both ends,
                    // so "  ab\n" becomes "ab" before lowercasing.
                    val filterPattern = searchQuery.lowercase(Locale.getDefault())
                    // filteredPojoList must be a different list object from pojoList. If they were
                    // the same object, clear() would also empty the source, and addAll would then
                    // add nothing back.
                    val tempList: ArrayList<TeacherData> = adapter.filteredPojoList as ArrayList<TeacherData>
                    tempList.clear()
                    // An empty or all-space query restores every teacher. Otherwise a teacher
                    // stays when the lowercase pattern occurs in the name or the ID; for example,
                    // "kum" keeps the name "Anil Kumar".
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getTeacherName().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getTeacherId().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    // The visible list was changed in place, so this notify is what redraws the
                    // rows; without it the RecyclerView keeps showing the old rows.
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> afterTextChangedDeclareLocalHolidayActivity1(s)
            4 -> afterTextChangedGovtOrdersActivity8(s)
            5 -> afterTextChangedIFSTabletDistributionActivity2(s)
            6 -> afterTextChangedInfraTransferSubmissionActivity3(s)
            7 -> {
                // Same in-place filter as id 2, over mandal beans, but only the mandal name is
                // compared: "nor" keeps a mandal named "North".
                val teacherAdapter = target as PojoAdapter
                teacherAdapter?.let { adapter ->
                    val searchQuery = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<InfraTransferMandalBean> = adapter.pojoList!! as ArrayList<InfraTransferMandalBean>
                    val filterPattern = searchQuery.lowercase(Locale.getDefault())
                    val tempList: ArrayList<InfraTransferMandalBean> = adapter.filteredPojoList as ArrayList<InfraTransferMandalBean>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getMandalName().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            8 -> {
                // Any edit, including a deletion, clears the error on inputLayout.
                val activity = target as OMRCapturingActivity
                activity.inputLayout.setError(null)
            }
            9 -> {
                // adapter.extras holds the full rows and adapter.items the visible ones. Each row
                // is a list of strings, and entries 0 and 1 are compared, so every row needs at
                // least two entries or get(1) throws IndexOutOfBoundsException. Edits made before
                // the adapter exists are ignored.
                val activity = target as SVDistrcitSelectionActivity
                if (activity.adapter != null) {
                    val text = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<ArrayList<String>> = activity.adapter.extras as ArrayList<ArrayList<String>>
                    val filterPattern = text.lowercase(Locale.getDefault())
                    val tempList: ArrayList<ArrayList<String>> = activity.adapter.items as ArrayList<ArrayList<String>>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.get(0).lowercase(Locale.getDefault()).contains(filterPattern) || myClass.get(1).lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }

                    activity.adapter.notifyDataSetChanged()
                }
            }
            10 -> {
                // studentsBuffer is the full list and studentList the shown one. studentList is
                // cleared first, so the buffer must be a separate list object.
                val activity = target as StudentSelectionActivity
                if (activity.studentAdapter != null) {
                    val filterPattern = s.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
                    activity.studentList.clear()
                    if (filterPattern.trim { it <= ' ' }.isEmpty()) {
                        activity.studentList.addAll(activity.studentsBuffer)
                    } else {
                        for (studentsData in activity.studentsBuffer) {
                            if (studentsData.getStudentName().lowercase(Locale.getDefault()).contains(filterPattern) || studentsData.getStudentId().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                activity.studentList.add(studentsData)
                            }
                        }
                    }

                    // The adapter is notified only when rows remain. With no match, the
                    // RecyclerView is hidden and the no-data text is shown instead.
                    if (activity.studentList.size > 0) {
                        activity.noDataText.visibility = View.GONE
                        activity.studentsRv.visibility = View.VISIBLE
                        activity.studentAdapter.notifyDataSetChanged()
                    } else {
                        activity.studentsRv.visibility = View.GONE
                        activity.noDataText.visibility = View.VISIBLE
                    }
                }
            }
            11 -> {
                val activity = target as SubjectTeacherMappingActivity
                // secondaryItems is the full teacher list and items the visible one, both on the
                // same adapter. Matching is on the name or ID, as in id 2.
                if (activity.multiTypeAdapter != null) {
                    val s1 = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<TeacherData> = activity.multiTypeAdapter.secondaryItems as ArrayList<TeacherData>
                    val filterPattern = s1.lowercase(Locale.getDefault())
                    val tempList: ArrayList<TeacherData> = activity.multiTypeAdapter.items as ArrayList<TeacherData>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getTeacherName().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getTeacherId().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    activity.multiTypeAdapter.notifyDataSetChanged()
                }
            }
            12 -> {
                val activity = target as TabTaggingStudentListActivity
                // Same scheme over tagged entries, matching the student ID or name: "07" keeps any
                // ID containing "07".
                if (activity.adapter != null) {
                    val s1 = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<TaggedDetails> = activity.adapter.secondaryItems as ArrayList<TaggedDetails>
                    val filterPattern = s1.lowercase(Locale.getDefault())
                    val tempList: ArrayList<TaggedDetails> = activity.adapter.items as ArrayList<TaggedDetails>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getStudentId().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getStudentName().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    activity.adapter.notifyDataSetChanged()
                }

            }
            13 -> {
                // Ignores s and reads both count fields, so the same watcher works whichever of
                // maleEt and femaleEt changed, and totalEt always shows their sum. For example, 12
                // and 15 give "27", an empty male field with 15 gives "15", and both empty give
                // "0". The four branches cover every empty/non-empty pair, and non-empty fields
                // must hold whole numbers for toInt.
                val activity = target as PTMActivity
                if (!(activity.maleEt.text.toString().equals("") || activity.femaleEt.text.toString().equals(""))) {
                    val count1 = activity.maleEt.text.toString().toInt()
                    val count2 = activity.femaleEt.text.toString().toInt()
                    val total = count1 + count2
                    activity.totalEt.setText(total.toString())
                } else if (activity.maleEt.text.toString().equals("") && !activity.femaleEt.text.toString().equals("")) {
                    val count2 = activity.femaleEt.text.toString().toInt()
                    activity.totalEt.setText(count2.toString())
                } else if (!activity.maleEt.text.toString().equals("") && activity.femaleEt.text.toString().equals("")) {
                    val count1 = activity.maleEt.text.toString().toInt()
                    activity.totalEt.setText(count1.toString())
                } else if (activity.maleEt.text.toString().equals("") && activity.femaleEt.text.toString().equals("")) {
                    activity.totalEt.setText(0.toString())
                }
            }
            14 -> {
                // Same full/visible scheme over string rows, comparing entries 0 and 1. The text
                // is not trimmed here, so " ab" with a leading space does not match "ab".
                val activity = target as SchoolGamesModuleActivity
                if (activity.listAdapter != null) {
                    val s1 = s.toString()
                    val pojoList: ArrayList<ArrayList<String>> = activity.listAdapter.secondaryItems as ArrayList<ArrayList<String>>
                    val filterPattern = s1.lowercase(Locale.getDefault())
                    val tempList: ArrayList<ArrayList<String>> = activity.listAdapter.items as ArrayList<ArrayList<String>>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.get(0).lowercase(Locale.getDefault()).contains(filterPattern) || myClass.get(1).lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    activity.listAdapter.notifyDataSetChanged()
                }
            }
            15 -> {
                val activity = target as VideoViewActivity
                // There is no null check on adapter here, so it must be set before the user can
                // type. mClickListener holds the full rows and teachersList the shown ones.
                val adapter = activity.adapter

                val query = s.toString().trim { it <= ' ' }.lowercase(Locale.getDefault())
                val pojoList: ArrayList<ArrayList<Any>> = adapter.mClickListener as ArrayList<ArrayList<Any>>
                val tempList: ArrayList<ArrayList<Any>> = adapter.teachersList as ArrayList<ArrayList<Any>>
                tempList.clear()
                if (query.isEmpty()) {
                    tempList.addAll(pojoList)
                } else {
                    for (subList in pojoList) {
                        // Only the first entry of each row is compared, and it must be a String or
                        // the cast throws. The query "ann" keeps a row whose first entry is
                        // "Anna".
                        val teacherName = (subList[0] as String).lowercase(Locale.getDefault())
                        if (teacherName.contains(query)) {
                            tempList.add(subList)
                        }
                    }
                }

                adapter.notifyDataSetChanged()
            }
            16 -> afterTextChangedExamQuestionFragment5(s)
            17 -> {
                val examsListActivity = target as ExamsListActivity
                // Exams match on subject or exam type: "math" keeps the subject "Mathematics".
                // secondaryItems is read with !!, so it must be non-null once the adapter exists.
                if (examsListActivity.adapter != null) {
                    val searchQuery = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<ExamDetails> = examsListActivity.adapter.secondaryItems!! as ArrayList<ExamDetails>
                    val filterPattern = searchQuery.lowercase(Locale.getDefault())
                    val tempList: ArrayList<ExamDetails> = examsListActivity.adapter.items as ArrayList<ExamDetails>
                    tempList.clear()
                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getSubject().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getExamType().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    examsListActivity.adapter.notifyDataSetChanged()
                }
            }

            18 -> {
                val teacherAdapter = target as StudentListFragment
                // teacherAdapter holds the fragment here. Its adapter's secondaryItems hold all
                // students and items the shown ones, and students match on name or student ID.
                if(teacherAdapter.adapter != null) {
                    val searchQuery = s.toString().trim { it <= ' ' }
                    val pojoList: ArrayList<StudentDetailsOfExam> = teacherAdapter.adapter.secondaryItems as ArrayList<StudentDetailsOfExam>
                    val filterPattern = searchQuery.lowercase(Locale.getDefault())

                    val tempList: ArrayList<StudentDetailsOfExam> = teacherAdapter.adapter.items as ArrayList<StudentDetailsOfExam>
                    tempList.clear()

                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getStudentName().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getStudentID().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    teacherAdapter.adapter.notifyDataSetChanged()
                }
            }
            19 -> afterTextChangedSocialAuditQuestionFragment5(s)
            20 -> {
                val activity = target as ProvisionalSelectionActivity
                if (s != null) {
                    // Only a length of exactly 10 triggers: the keyboard is hidden and
                    // downloadData gets the full text. With 9 or 11 characters nothing happens.
                    // Deleting one character of 11 to reach 10 triggers another download, because
                    // the check runs on every edit.
                    if (s.length > 0 && s.length == 10) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // If studentSearch is null, the ?. passes a null window token.
                        imm.hideSoftInputFromWindow(activity.studentSearch?.windowToken, 0)
                        activity.downloadData(s.toString())
                    }
                }
            }
            21 -> {
                val teacherAdapter = target as StudentRegistration
                // Here progressHelper is the adapter: questions holds all students and
                // filteredItems the shown ones. The text is not trimmed, so a trailing space
                // changes the result.
                if(teacherAdapter.progressHelper != null) {
                    val searchQuery = s.toString()
                    val pojoList: ArrayList<Students> = teacherAdapter.progressHelper.questions as ArrayList<Students>
                    val filterPattern = searchQuery.lowercase(Locale.getDefault())

                    val tempList: ArrayList<Students> = teacherAdapter.progressHelper.filteredItems as ArrayList<Students>
                    tempList.clear()

                    if (filterPattern.isEmpty()) {
                        tempList.addAll(pojoList)
                    } else {
                        for (myClass in pojoList) {
                            if (myClass.getStudentName().lowercase(Locale.getDefault()).contains(filterPattern) || myClass.getStudentId().lowercase(Locale.getDefault()).contains(filterPattern)) {
                                tempList.add(myClass)
                            }
                        }
                    }
                    teacherAdapter.progressHelper.notifyDataSetChanged()
                }
            }
            22 -> {
                // Same rebuild-per-edit scheme as id 1, but over studentList, studentAdapter and
                // noDataView. The callback gets a TextWatcherAdapter built with 17, plus 0 for the
                // filtered list and 1 for the full list.
                val activity = target as FLNAssessmentActivityOne
                val pojoList = activity.studentList as ArrayList<com.ap.schoolattendance.beans.BaselineStudentData>

                if (s.toString().isNotEmpty()) {

                    val tempList: ArrayList<BaselineStudentData> = ArrayList()
                    for (teacherData in pojoList) {
                        // As in id 1, the name test ignores case, but the ID test does not, and
                        // the query is not trimmed.
                        if (teacherData.getSTUDENT_NAME().lowercase(Locale.getDefault()).contains(s.toString().lowercase(Locale.getDefault())) || teacherData.getSTUDENT_ID().contains(s.toString())) {
                            tempList.add(teacherData)
                        }
                    }

                    if (tempList.isEmpty()) {
                        activity.studentsRecyclerView.setAdapter(null)
                        activity.noDataView.visibility = View.VISIBLE
                    } else {
                        val customAdapter = MultiTypeAdapter(tempList, activity)
                        activity.studentAdapter = customAdapter
                        activity.studentsRecyclerView.setAdapter(customAdapter)
                        customAdapter.extras = FlnSelectionCallback(TextWatcherAdapter(activity, 17), 0)
                        activity.noDataView.visibility = View.GONE
                    }

                } else{
                    val customAdapter = MultiTypeAdapter(activity.studentList, activity)
                    activity.studentAdapter = customAdapter
                    customAdapter.extras = FlnSelectionCallback(TextWatcherAdapter(activity, 17), 1)
                    activity.studentsRecyclerView.setAdapter(customAdapter)
                    activity.noDataView.visibility = View.GONE
                }
            }
            23 -> afterTextChangedCalriNexQuestionFragment7(s)
            24 -> {
                val activity = target as TISEmployeeListActivity
                // The trimmed text goes to the adapter's own filter; while the adapter is null,
                // edits are ignored.
                if (activity.employeeAdapter != null) {
                    val text = s.toString().trim { it <= ' ' }
                    activity.employeeAdapter.filter(text)
                }
            }

            // The TIS employee fragment's branch: its search through the fragment's adapter.
            else -> {
                val teacherAdapter = target as TISEmployeeListFragment
                if(teacherAdapter.tisEmployeeListAdapter != null) {
                    val searchQuery = s.toString().trim { it <= ' ' }
                    teacherAdapter.tisEmployeeListAdapter.filter(searchQuery)
                }
            }
        }
    }

    /**
     * Every private helper from here to the end has an empty body. Each is the routing target of
     * one classId for the callback named by its prefix, so filling one in changes only that screen
     * and that callback.
     */
    private fun afterTextChangedQuestionFragment5(s: Editable) {}

    private fun beforeTextChangedQuestionFragment5(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun beforeTextChangedBaselineAssessmentActivity12(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedBaselineAssessmentActivity12(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedClassTeacherMappingActivity8(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedClassTeacherMappingActivity8(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun afterTextChangedDeclareLocalHolidayActivity1(s: Editable) {}

    private fun beforeTextChangedDeclareLocalHolidayActivity1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedGovtOrdersActivity8(s: Editable) {}

    private fun beforeTextChangedGovtOrdersActivity8(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedIFSTabletDistributionActivity2(s: Editable) {}

    private fun beforeTextChangedIFSTabletDistributionActivity2(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedInfraTransferSubmissionActivity3(s: Editable) {}

    private fun beforeTextChangedInfraTransferSubmissionActivity3(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Id 7 does all its work in afterTextChanged, so its before and on hooks are both empty.
     */
    private fun beforeTextChangedInfraTransferSubmissionActivity8(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedInfraTransferSubmissionActivity8(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedOMRCapturingActivity6(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedOMRCapturingActivity6(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedSVDistrcitSelectionActivity17(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedSVDistrcitSelectionActivity17(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedStudentSelectionActivity1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedStudentSelectionActivity1(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedSubjectTeacherMappingActivity13(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedSubjectTeacherMappingActivity13(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedTabTaggingStudentListActivity1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedTabTaggingStudentListActivity1(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedPTMActivity3(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedPTMActivity3(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedSchoolGamesModuleActivity11(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedSchoolGamesModuleActivity11(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedVideoViewActivityShowCustomAlert1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedVideoViewActivityShowCustomAlert1(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Id 16 acts only in onTextChanged, so its before and after hooks stay empty.
     */
    private fun beforeTextChangedExamQuestionFragment5(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedExamQuestionFragment5(s: Editable) {}

    private fun beforeTextChangedExamsListActivity1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedExamsListActivity1(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedStudentListFragment1(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedStudentListFragment1(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedSocialAuditQuestionFragment5(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedSocialAuditQuestionFragment5(s: Editable) {}

    private fun beforeTextChangedProvisionalSelectionActivityOnCreate5(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedProvisionalSelectionActivityOnCreate5(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedStudentRegistration10(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedStudentRegistration10(s: CharSequence?, start: Int, before: Int, count: Int) {}

    private fun beforeTextChangedFLNAssessmentActivityOne8(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun onTextChangedFLNAssessmentActivityOne8(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Like ids 0, 16 and 19, id 23 acts only in onTextChanged.
     */
    private fun beforeTextChangedCalriNexQuestionFragment7(s: CharSequence?, start: Int, count: Int, after: Int) {}

    private fun afterTextChangedCalriNexQuestionFragment7(s: Editable) {}

    private fun beforeTextChangedTISEmployeeListActivity1(s: CharSequence?, start: Int, count: Int, after: Int){}

    private fun onTextChangedTISEmployeeListActivity1(s: CharSequence?, start: Int, before: Int, count: Int){}

    /**
     * This pair is reached for classId 25 and any other id outside 0 to 24, matching the else
     * branches above.
     */
    private fun beforeTextChangedTISEmployeeListFragment1(s: CharSequence?, start: Int, count: Int, after: Int){}

    private fun onTextChangedTISEmployeeListFragment1(s: CharSequence?, start: Int, before: Int, count: Int){}
}
