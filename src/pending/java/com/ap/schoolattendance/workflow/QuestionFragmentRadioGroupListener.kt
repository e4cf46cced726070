/*
 * Copies a radio group's selection into one of nine targets, picked by classId. Three
 * question-fragment branches (0, 7 and else) map a two-button choice onto radioList[0] or
 * radioList[1], copy that option's id and value into the question, and restyle both buttons. The
 * other branches set Y/N or text flags on activities and show or hide layouts. Branches 5 and 8
 * also start loads: the subject-selection calls, or an age-category request built from
 * GlobalDeclarations and answered through StudentRegistrationCallback. Some branches test
 * checkedId, while others read the buttons' isChecked state directly.
 */
package com.ap.schoolattendance.workflow

import android.view.View
import android.widget.RadioGroup

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.OptionsModel
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.academicmonitoring.CaptureImportantEventsActivity
import com.ap.schoolattendance.workflow.academicmonitoring.MassDrillActivity
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity
import com.ap.schoolattendance.workflow.omrResults.SubjectSelectionActivity
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity
import com.ap.schoolattendance.workflow.socialaudit.SocialAuditQuestionFragment
import com.ap.schoolattendance.workflow.sports.StudentRegistration
import app.sports.registration.StudentRegistrationCallback
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexQuestionFragment
import com.bumptech.glide.load.ScreenAlerts
import com.google.gson.Gson

/**
 * target is held as Any and cast per classId; a mismatched pairing throws ClassCastException when
 * the selection first changes.
 */
class QuestionFragmentRadioGroupListener(val target: Any, val classId: Int) : RadioGroup.OnCheckedChangeListener {
    /**
     * RadioGroup.clearCheck also calls this with checkedId -1. The branches treat that
     * differently: 0, 7 and else select the first option, 4 and 6 blank their text, 1 keeps its
     * old value, and 2, 3 and 5 change nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (classId) {
            0 -> {
                // radioList must hold at least two OptionsModel entries, and question must be
                // non-null.
                val frag = (target as QuestionFragment)
                // any id other than radioButton2 selects the first option
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    frag.question!!.selectedOptionId = (frag.radioList[1] as OptionsModel).optionId
                    frag.question!!.value = (frag.radioList[1] as OptionsModel).value
                    // Both buttons are restyled on every change: the chosen one gets white text on
                    // next_btn_bg and the other gets question_color on radio_not_selected_bg, so
                    // only one ever looks selected.
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)

                } else {
                    frag.question!!.selectedOptionId = (frag.radioList[0] as OptionsModel).optionId
                    frag.question!!.value = (frag.radioList[0] as OptionsModel).value
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                }
            }

            1 -> {
                // Only yes_rb and no_rb set isSmartPhone; any other id leaves the previous value.
                val activity = target as StudentMobileNoCaptureActivity
                if (checkedId == R.id.yes_rb) {
                    activity.isSmartPhone = "Y"
                } else if (checkedId == R.id.no_rb) {
                    activity.isSmartPhone = "N"
                }
            }

            2 -> {
                val activity = target as CaptureImportantEventsActivity
                // Reads the Yes/No buttons rather than checkedId. Yes shows layout2 and image
                // capture and clears remarks. No shows layout3, clears totalStudents and drops any
                // captured image by emptying imageBase64One and resetting the camera icon. Submit
                // is shown either way.
                if (activity.Yes.isChecked) {
                    activity.isChecked = "Y"
                    activity.layout2.visibility = View.VISIBLE
                    activity.layout3.visibility = View.GONE
                    activity.remarks.setText("")
                    activity.imageLayout.visibility = View.VISIBLE
                    activity.submit.visibility = View.VISIBLE
                } else if (activity.No.isChecked) {
                    activity.isChecked = "N"
                    activity.layout3.visibility = View.VISIBLE
                    activity.layout2.visibility = View.GONE
                    activity.totalStudents.setText("")
                    activity.imageLayout.visibility = View.GONE
                    activity.imageBase64One = ""
                    activity.capture.setImageResource(R.drawable.ic_camera_a)
                    activity.submit.visibility = View.VISIBLE
                }
            }

            3 -> {
                // Same Yes/No flow as classId 2, applied to MassDrillActivity.
                val activity = target as MassDrillActivity
                if (activity.Yes.isChecked) {
                    activity.isChecked = "Y"
                    activity.layout2.visibility = View.VISIBLE
                    activity.imageLayout.visibility = View.VISIBLE
                    activity.layout3.visibility = View.GONE
                    activity.remarks.setText("")
                    activity.submit.visibility = View.VISIBLE
                } else if (activity.No.isChecked) {
                    activity.isChecked = "N"
                    activity.layout3.visibility = View.VISIBLE
                    activity.layout2.visibility = View.GONE
                    activity.totalStudents.setText("")
                    activity.imageLayout.visibility = View.GONE
                    activity.imageBase64One = ""
                    activity.capture.setImageResource(R.drawable.ic_camera_a)
                    activity.submit.visibility = View.VISIBLE
                }
            }

            4 -> {
                val leaveApplicationActivity = target as LeaveApplicationActivity
                // With neither half checked, e.g. after clearCheck, leaveAppliedFor becomes empty.
                if (leaveApplicationActivity.first_half_rb.isChecked) {
                    leaveApplicationActivity.leaveAppliedFor = "First Half"
                } else if (leaveApplicationActivity.second_half_rb.isChecked) {
                    leaveApplicationActivity.leaveAppliedFor = "Second Half"
                } else {
                    leaveApplicationActivity.leaveAppliedFor = ""
                }
            }

            5 -> {
                val activity = target as SubjectSelectionActivity
                // Student-wise selection loads students and subject-wise selection loads subject
                // details for the current class and exam. subjectRV is hidden first and
                // studentWise is set before each call; with neither checked nothing happens.
                val locStudentRadio = activity.studentRadio

                if (locStudentRadio.isChecked) {
                    activity.subjectRV.visibility = View.GONE
                    activity.studentWise = "Y"
                    activity.getStudentsService(activity.classSelected, activity.examSelected)
                } else {
                    val subjectRadio = activity.subjectRadio

                    if (subjectRadio.isChecked) {
                        activity.studentWise = "N"
                        activity.subjectRV.visibility = View.GONE
                        activity.fetchSubjectDetails(activity.classSelected, activity.examSelected)
                    }

                }
            }

            6 -> {
                val activity = target as PtmInviteesActivity
                // Y shows the date and time fields; N clears their text and hides them, so no
                // stale schedule is kept.
                if (checkedId == R.id.yesRadio) {
                    activity.typeOfMeeting = "Y"
                    activity.dateTv.visibility = View.VISIBLE
                    activity.timeTv.visibility = View.VISIBLE
                } else if (checkedId == R.id.noRadio) {
                    activity.typeOfMeeting = "N"
                    activity.dateTv.text = ""
                    activity.timeTv.text = ""
                    activity.dateTv.visibility = View.GONE
                    activity.timeTv.visibility = View.GONE
                } else {
                    activity.typeOfMeeting = ""
                }
            }

            7 -> {
                // Same two-button handling as classId 0, but radioList holds AuditOptions, read
                // through optionID, and question is not nullable.
                val frag = (target as SocialAuditQuestionFragment)
                // any id other than radioButton2 selects the first option
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    frag.question.selectedOptionId = (frag.radioList[1] as AuditOptions).optionID
                    frag.question.value = (frag.radioList[1] as AuditOptions).value
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)

                } else {
                    frag.question.selectedOptionId = (frag.radioList[0] as AuditOptions).optionID
                    frag.question.value = (frag.radioList[0] as AuditOptions).value
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                }
            }

            8 -> {
                val activity = target as StudentRegistration
                // lastCheckedId keeps a repeated id from resending the request. An id that is
                // neither yesRadio nor noRadio still sends it, with the previous gender.
                if (checkedId != activity.lastCheckedId) {
                    activity.lastCheckedId = checkedId
                    if (checkedId == R.id.yesRadio) {
                        activity.gender = "Male"
                    } else if (checkedId == R.id.noRadio) {
                        activity.gender = "Female"
                    }

                    //make service call to fetch the Age Categories based on the Male/Female selection
                    activity.progressDialog.setMessage("Please wait...")
                    activity.progressDialog.show()
                    // The request carries the user, session, version and school from
                    // GlobalDeclarations plus the gender just chosen.
                    val ageCategoryDataRequest = AgeCategoryDataRequest()
                    ageCategoryDataRequest.username = GlobalDeclarations.user_name
                    ageCategoryDataRequest.sessionId = GlobalDeclarations.sessionId
                    ageCategoryDataRequest.version = GlobalDeclarations.version
                    ageCategoryDataRequest.module = "GET AGE CATEGORIES"
                    ageCategoryDataRequest.gender = activity.gender
                    ageCategoryDataRequest.schoolId = GlobalDeclarations.schoolId

                    val dataToServer = Gson().toJson(ageCategoryDataRequest)

                    // The call is only enqueued when a connection exists; the response goes
                    // asynchronously to StudentRegistrationCallback, and the code after this block
                    // runs at once.
                    if (Utils.checkInternetConnection(activity)) {
                        try {
                            val call =
                                ApiClient.getInstance().api.getAgeCategory(ageCategoryDataRequest)
                            call.enqueue(StudentRegistrationCallback(activity, 0))
                        } catch (e: Exception) {
                            // If creating or enqueuing the call throws, the dialog is dismissed
                            // only while it is showing and the activity is not finishing, and then
                            // a generic retry alert is shown.
                            if (activity.progressDialog != null && activity.progressDialog!!.isShowing && !activity.isFinishing()) activity.progressDialog!!.dismiss()

                            ScreenAlerts.showAlert(
                                activity,
                                R.string.app_name,
                                R.string.Something_went_wrong_Please_Try_again,
                                activity,
                                false
                            )
                        }
                    } else {
                        // Without a connection, the dialog is dismissed under the same guard and
                        // an internet alert is shown instead.
                        if (activity.progressDialog != null && activity.progressDialog!!.isShowing && !activity.isFinishing()) activity.progressDialog!!.dismiss()
                        activity.getString(R.string.app_name)
                        Utils.showAlert(
                            activity,
                            "Please connect to internet to get the data",
                            true
                        )
                    }

                    // Runs whatever the network outcome and before any response arrives. It shows
                    // the age-category section, hides the game, sub-category, search and class
                    // sections, detaches the child list adapter and resets the age spinner, so
                    // choices made for the previous gender are discarded.
                    activity.ageCatLayout.visibility = View.VISIBLE
                    activity.gameLayout.visibility = View.GONE
                    activity.subCatGameLayout.visibility = View.GONE
                    activity.childRecyclerView.adapter = null
                    activity.searchEdit.visibility = View.GONE
                    activity.ageCatSpinner.setSelection(0)
                    activity.classLayout.visibility = View.GONE

                }
            }

            else -> {
                // Same two-option handling as case 7, for the CalriNex fragment; radioList
                // entries must be AuditOptions.
                val frag = (target as CalriNexQuestionFragment)
                // any id other than radioButton2 selects the first option
                if (checkedId != R.id.radioButton1 && checkedId == R.id.radioButton2) {
                    frag.question!!.selectedOptionId = (frag.radioList[1] as AuditOptions).optionID
                    frag.question!!.value = (frag.radioList[1] as AuditOptions).value
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)

                } else {
                    frag.question!!.selectedOptionId = (frag.radioList[0] as AuditOptions).optionID
                    frag.question!!.value = (frag.radioList[0] as AuditOptions).value
                    frag.radioButton1.setTextColor(frag.requireActivity().resources.getColor(R.color.white))
                    frag.radioButton1.background = frag.requireActivity().resources.getDrawable(R.drawable.next_btn_bg)
                    frag.radioButton2.setTextColor(frag.requireActivity().resources.getColor(R.color.question_color))
                    frag.radioButton2.background = frag.requireActivity().resources.getDrawable(R.drawable.radio_not_selected_bg)
                }


            }
        }

    }
}
