/*
 * Copies a compound button's checked state into one of several targets, picked by the classId
 * given at construction. Most branches just store a "Y"/"N" string or a boolean on a question,
 * student, school or attendance record. Some branches also drive UI state: switching an activity
 * into advanced search with rebuilt spinners, selecting or clearing every row of a list, or
 * recomputing a leave day count. The exam branch also saves the answer to masterDB. Any classId
 * outside 0–10 is handled as a CalriNexQuestionFragment.
 */
package com.ap.schoolattendance.workflow

import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton

import com.ap.schoolattendance.adapters.sports.`GamesAdapter$ViewHolder`
import com.ap.schoolattendance.beans.GovtCategories
import com.ap.schoolattendance.beans.IFSStudentData
import com.ap.schoolattendance.beans.SchoolList
import com.ap.schoolattendance.beans.sports.Students
import com.ap.schoolattendance.beans.yoga.StudentsList
import android.support.v4.media.session.AppHelpers
import com.ap.schoolattendance.utils.PojoAdapter
import app.adapters.MultiViewTypeAdapter
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment

/**
 * target is held as Any and cast inside onCheckedChanged according to classId, so pairing a
 * classId with the wrong target type compiles but throws ClassCastException on the first check
 * change.
 */
class QuestionFragmentCompoundButtonListener(val target: Any, val classId: Int) : CompoundButton.OnCheckedChangeListener {
    /**
     * The button argument is never read; each branch acts only on the stored target and the new
     * checked value. CompoundButton also calls this for programmatic setChecked calls, so those
     * overwrite the stored answers too.
     */
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when(classId) {
            0 -> {
                // question is force-unwrapped, so the fragment's question must be set before the
                // switch is bound; the answer is stored as the text "Y" or "N", not as a boolean.
                val frag = target as QuestionFragment
                if (checked) {
                    frag.question!!.value = "Y"
                } else {
                    frag.question!!.value = "N"
                }
            }

            1 -> {
                val student = target as IFSStudentData
                if (checked) {
                    student.isTabletDistributed = true
                } else {
                    student.isTabletDistributed = false
                }
            }
            2 -> {
                val schoolList = target as SchoolList
                // item simply mirrors the checked state.
                schoolList.item = checked
            }

            3 -> {
                val viewHolder = target as `GamesAdapter$ViewHolder`
                // The Students item is looked up through the adapter's filtered list at the row's
                // current adapterPosition, so the flag lands on the item shown in the filtered
                // view, and that position must be a valid index into filteredPojoList.
                if (checked) ((viewHolder.adapter.filteredPojoList as List<*>)[viewHolder.adapterPosition] as Students).flag = "Y"
                else ((viewHolder.adapter.filteredPojoList as List<*>)[viewHolder.adapterPosition] as Students).flag = "N"
            }

            4 -> {
                val attendance = target as StudentsList
                if (checked) {
                    attendance.attendanceFlag = "Y"
                } else {
                    attendance.attendanceFlag = "N"
                }
            }

            5 -> {
                // Checking switches the activity into advanced search: the free-text query is
                // cleared and its layout hidden, and the category, sub-category and date filters
                // are shown.
                val activity = target as GovtOrdersActivity
                if (checked) {
                    activity.isAdvancedSearch = true
                    activity.searchEditText.setText("")
                    activity.searchViewLayout.visibility = View.GONE
                    activity.categoryLayout.visibility = View.VISIBLE
                    activity.subCategoryLayout.visibility = View.VISIBLE
                    activity.dateLayout.visibility = View.VISIBLE
                    // Both lists are rebuilt only when categories is non-empty; otherwise
                    // pendingList and resultList keep their earlier contents, and the adapter
                    // steps below reuse them.
                    if (activity.categories != null && activity.categories!!.size > 0) {
                        // Each list starts with a prompt at index 0, so spinner position 0 means
                        // nothing chosen; category names follow in the order of categories.
                        activity.pendingList = ArrayList<Any?>()
                        activity.pendingList.add("Select Category")
                        activity.resultList = ArrayList<Any?>()
                        activity.resultList.add("Select Sub Category")
                        for (j in activity.categories!!.indices) {
                            // Every element of categories must be a GovtCategories, or this cast
                            // throws.
                            val categories = activity.categories!![j] as GovtCategories
                            activity.pendingList.add(categories.categoryName)
                        }
                    }
                    if (activity.pendingList != null && activity.pendingList.size > 0) {
                        // LinkedHashSet drops repeated names but keeps first-seen order, e.g.
                        // ["Select Category","A","B","A"] becomes ["Select Category","A","B"], and
                        // the prompt stays first because it was added first.
                        val uniqueCategories = LinkedHashSet(activity.pendingList)
                        activity.pendingList = ArrayList(uniqueCategories)
                        val categoriesAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_spinner_item,
                                activity.pendingList
                        )
                        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        activity.categorySpinner.adapter = categoriesAdapter
                        activity.progressDialog.dismiss()

                    }
                    if (activity.resultList != null && activity.resultList.size > 0) {
                        // After a rebuild, resultList holds only its prompt, so the sub-category
                        // spinner starts with that single entry.
                        val subCategoriesAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_spinner_item,
                                activity.resultList
                        )
                        subCategoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        activity.subCategorySpinner.adapter = subCategoriesAdapter
                        activity.progressDialog.dismiss()

                    }

                } else {
                    // Unchecking shows plain search again, resets the sub-category spinner to its
                    // prompt, and blanks both the displayed and the stored from/to dates, so a
                    // later search carries no old date range.
                    activity.isAdvancedSearch = false
                    activity.searchViewLayout.visibility = View.VISIBLE
                    activity.categoryLayout.visibility = View.GONE
                    activity.subCategoryLayout.visibility = View.GONE
                    activity.dateLayout.visibility = View.GONE
                    activity.subCategorySpinner.setSelection(0)
                    activity.fromDateText.text = ""
                    activity.toDateText.text = ""
                    activity.fromDate = ""
                    activity.toDate = ""
                }
            }

            6 -> {
                // Acts as select-all or clear-all: every IFSStudentData in ifsList gets the same
                // flag.
                val activity = target as IFSTabletDistributionActivity
                for (i in activity.ifsList.indices) {
                    (activity.ifsList[i] as IFSStudentData).isTabletDistributed = checked
                }

                if(checked) {
                    // The global count is set to match, e.g. checking with 25 students gives 25
                    // and unchecking gives 0; the single-student branch (classId 1) does not touch
                    // this count.
                    GlobalDeclarations.selectedIFSCount = activity.ifsList.size
                } else {
                    GlobalDeclarations.selectedIFSCount = 0
                }

                // A fresh adapter is built over the updated list and attached, rather than
                // notifying the old one, so every row redraws from the new flags; owner is set
                // before the adapter is attached.
                activity.studentAdapter = MultiViewTypeAdapter(activity, activity.ifsList, 3)
                AppHelpers.setVerticalLayout(activity.studentsList)
                activity.studentAdapter!!.owner = activity
                activity.studentsList.adapter = activity.studentAdapter
            }

            7 -> {
                val fragment = target as SelectedSchoolList
                // Every entry of selectedSchools must be a SchoolList; all of them get the same
                // item value.
                for (i in fragment.selectedSchools.indices) {
                    (fragment.selectedSchools[i] as SchoolList).item = checked
                }
                // Here the existing adapter is only notified, unlike the select-all in classId 6,
                // which replaces its adapter.
                fragment.adapter.notifyDataSetChanged()
            }

            8 -> {
                // Unlike classId 0, the answer is persisted at once to masterDB, keyed by the
                // student, device and exam ids of examMasterResponse, so each toggle is saved.
                val frag = target as ExamQuestionFragment
                if (checked) {
                    frag.question.value = "Y"
                } else {
                    frag.question.value = "N"
                }
                frag.masterDB.saveExamQuestionValue(frag.question, frag.examMasterResponse.studentId, frag.examMasterResponse.deviceId, frag.examMasterResponse.examId)
            }

            9 -> {
                // Checking shows the duration choice and subtracts half a day, e.g. selectedDays 3
                // gives "2.5" and "2.5 Day"; unchecking restores the full count. Both paths clear
                // the radio group and halfDayText, so an earlier first- or second-half choice is
                // dropped.
                val activity = target as LeaveApplicationActivity
                if (checked) {
                    activity.durationLayout.visibility = View.VISIBLE
                    activity.durationRadioGroup.clearCheck()
                    activity.selectedDaysText = (activity.selectedDays - 0.5).toString()
                    activity.halfDayText = ""
                    activity.noOfDaysTv.setText((activity.selectedDays - 0.5).toString() + " Day")
                } else {
                    activity.durationLayout.visibility = View.GONE
                    activity.durationRadioGroup.clearCheck()
                    activity.selectedDaysText = activity.selectedDays.toString()
                    activity.halfDayText = ""
                    activity.noOfDaysTv.setText(activity.selectedDays.toString() + " Day")
                }
            }

            10 -> {
                // Same Y/N mapping as classId 0, but this fragment's question is not nullable.
                val frag = (target as SocialAuditQuestionFragment)
                if (checked) {
                    frag.question.value = "Y"
                } else {
                    frag.question.value = "N"
                }
            }

            else -> {
                // This branch catches every classId other than 0–10, so any unlisted id is treated
                // as a CalriNexQuestionFragment.
                val frag = (target as CalriNexQuestionFragment)
                if (checked) {
                    frag.question!!.value = "Y"
                } else {
                    frag.question!!.value = "N"
                }
            }
        }
    }
}
