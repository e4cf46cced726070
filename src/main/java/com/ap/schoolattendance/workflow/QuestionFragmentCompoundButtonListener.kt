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
import com.ap.schoolattendance.db.MasterDBSyntheticOutline
import com.ap.schoolattendance.utils.PojoAdapter
import com.ap.schoolattendance.workflow.exams_module.ExamQuestionFragment
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment

/**
 * classId decides whether target is a fragment, an activity, a list item or a view holder. A
 * mismatched pair throws ClassCastException on the first toggle.
 */
class QuestionFragmentCompoundButtonListener(val target: Any, val classId: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
        when(classId) {
            0 -> {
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
                schoolList.item = checked
            }

            3 -> {
                val viewHolder = target as `GamesAdapter$ViewHolder`
                // The flag is written to filteredPojoList at the holder's current position, so it
                // lands on the row as displayed after filtering. This relies on adapterPosition
                // being a valid index when the toggle fires.
                if (checked) (viewHolder.adapter.filteredPojoList[viewHolder.adapterPosition] as Students).flag = "Y"
                else (viewHolder.adapter.filteredPojoList[viewHolder.adapterPosition] as Students).flag = "N"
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
                val activity = target as GovtOrdersActivity
                if (checked) {
                    activity.isChecked = true
                    activity.documentIdEt.setText("")
                    activity.searchViewLl.visibility = View.GONE
                    activity.categoryIdSpinnerLL.visibility = View.VISIBLE
                    activity.subcategoryIdSpinnerLL.visibility = View.VISIBLE
                    activity.dateLL.visibility = View.VISIBLE
                    // Category lists are rebuilt only when sorted types exist; otherwise the
                    // spinners reuse the lists already held.
                    if (activity.typesListSorted != null && activity.typesListSorted!!.size > 0) {
                        activity.categoriesList = ArrayList()
                        activity.categoriesList.add("Select Category")
                        activity.subCategoriesList = ArrayList()
                        activity.subCategoriesList.add("Select Sub Category")
                        for (j in activity.typesListSorted!!.indices) {
                            val categories = activity.typesListSorted!![j] as GovtCategories
                            activity.categoriesList.add(categories.categoryName)
                        }
                    }
                    if (activity.categoriesList != null && activity.categoriesList.size > 0) {
                        // LinkedHashSet drops repeated category names but keeps first-seen order,
                        // so "Select Category" stays at index 0.
                        val uniqueCategories = LinkedHashSet(activity.categoriesList)
                        activity.categoriesList = ArrayList(uniqueCategories)
                        val categoriesAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_spinner_item,
                                activity.categoriesList
                        )
                        categoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        activity.categoryIdSpinner.adapter = categoriesAdapter
                        activity.Asyncdialog.dismiss()

                    }
                    if (activity.subCategoriesList != null && activity.subCategoriesList.size > 0) {
                        val subCategoriesAdapter = ArrayAdapter(
                                activity,
                                android.R.layout.simple_spinner_item,
                                activity.subCategoriesList
                        )
                        subCategoriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        activity.subcategoryIdSpinner.adapter = subCategoriesAdapter
                        activity.Asyncdialog.dismiss()

                    }

                } else {
                    activity.isChecked = false
                    activity.searchViewLl.visibility = View.VISIBLE
                    activity.categoryIdSpinnerLL.visibility = View.GONE
                    activity.subcategoryIdSpinnerLL.visibility = View.GONE
                    activity.dateLL.visibility = View.GONE
                    // Leaving filter mode resets the sub-category spinner and the date range, so a
                    // later search is not narrowed by hidden filters.
                    activity.subcategoryIdSpinner.setSelection(0)
                    activity.from_date_tv.text = ""
                    activity.to_date_tv.text = ""
                    activity.selectedFromDate = ""
                    activity.selectedToDate = ""
                }
            }

            6 -> {
                val activity = target as IFSTabletDistributionActivity
                // Select-all gives every student the same state, and the count becomes either the
                // full list size or zero.
                for (i in activity.students.indices) {
                    (activity.students[i] as IFSStudentData).isTabletDistributed = checked
                }

                if(checked) {
                    GlobalDeclarations.selectedIFSCount = activity.students.size
                } else {
                    GlobalDeclarations.selectedIFSCount = 0
                }

                // The adapter is rebuilt instead of notified, so every row's checkbox redraws from
                // the updated flags.
                activity.adapter = PojoAdapter(activity, activity.students, 4)
                MasterDBSyntheticOutline.applyLayoutManager(activity.students_list_rv)
                activity.adapter!!.listener = activity
                activity.students_list_rv.adapter = activity.adapter
            }

            7 -> {
                val fragment = target as SelectedSchoolList
                for (i in fragment.selectedSchools.indices) {
                    (fragment.selectedSchools[i] as SchoolList).item = checked
                }
                fragment.adapter.notifyDataSetChanged()
            }

            8 -> {
                val frag = target as ExamQuestionFragment
                if (checked) {
                    frag.question.value = "Y"
                } else {
                    frag.question.value = "N"
                }
                // Saved on every toggle, keyed by student, device and exam, so the answer survives
                // leaving the fragment.
                frag.masterDB.saveExamQuestionValue(frag.question, frag.examMasterResponse.studentId, frag.examMasterResponse.deviceId, frag.examMasterResponse.examId)
            }

            9 -> {
                val activity = target as LeaveApplicationActivity
                if (checked) {
                    activity.duration_layout.visibility = View.VISIBLE
                    // The duration choice is cleared in both directions, so a half picked earlier
                    // must be chosen again.
                    activity.duration_rg.clearCheck()
                    // A half day takes 0.5 off the date span, so a 3-day span gives 2.5.
                    // Unchecking restores the full span.
                    activity.noOfDays = (activity.fromToDaysDiff - 0.5).toString()
                    activity.sdDuration = ""
                    activity.no_of_days_tv.setText((activity.fromToDaysDiff - 0.5).toString() + " Day")
                } else {
                    activity.duration_layout.visibility = View.GONE
                    activity.duration_rg.clearCheck()
                    activity.noOfDays = activity.fromToDaysDiff.toString()
                    activity.sdDuration = ""
                    activity.no_of_days_tv.setText(activity.fromToDaysDiff.toString() + " Day")
                }
            }

            10 -> {
                val frag = (target as SocialAuditQuestionFragment)
                if (checked) {
                    frag.question.value = "Y"
                } else {
                    frag.question.value = "N"
                }
            }

            else -> {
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
