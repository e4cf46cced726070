/*
 * Runs one of many screen-specific actions when a view is tapped, chosen by the integer kind given
 * at construction along with an owner and a target. Most branches cast the target to a Dialog and
 * dismiss it, then start another screen with FLAG_ACTIVITY_CLEAR_TOP, finish the owner's activity,
 * or delete locally stored records. Branches 1, 4 and 11 build requests from values held in
 * GlobalDeclarations and enqueue them through ApiClient, handing each reply to a callback built
 * with a numeric code. Failures and a missing connection hide the progress dialog and show a
 * message; branch 4 instead saves its payload locally when offline. Shared state lives in
 * GlobalDeclarations: branches 12 and 13 clear observationId, and branch 16 sets teacherItem
 * before the next screen opens.
 */
package com.ap.schoolattendance.workflow.smc

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.assessment.listeners.ResponseCallback as ClassObservationCallback
import app.assessment.listeners.FlnAssessmentTwoCallback
import app.assessment.listeners.TarlTwoCallback
import app.audit.PreviewClickListener
import app.callbacks2.ResponseCallback
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.SVSubmissionData
import com.ap.schoolattendance.beans.scoialaudit.AuditQuestions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.beans.scoialaudit.SocialAuditSubmissionRequest
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.SVModule
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonActivity
import com.ap.schoolattendance.workflow.student.AIBulkStudentAttendanceActivity
import com.ap.schoolattendance.workflow.student.AttendanceSubmitCallback
import com.ap.schoolattendance.workflow.tarl.ClassTeacherObservationActivityOne
import com.ap.schoolattendance.workflow.tarl.FLNAssessmentActivityOne
import com.ap.schoolattendance.workflow.tarl.TarlThreetoFiveActivityOne
import com.ap.schoolattendance.workflow.teachtoolobservations.ObservationDashboardFragment
import com.ap.schoolattendance.workflow.teachtoolobservations.PreviewResponseCallback
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexMainPreviewActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsDashboardActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexObservationsPreviewActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.CalriNexPreviewClickListener
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherFeedbackFormActivity
import com.ap.schoolattendance.workflow.teachtoolobservations.TeacherFeedbackFormCallback
import com.ap.schoolattendance.workflow.tismodules.CaptureTeacherInformationActivity
import com.ap.schoolattendance.workflow.tismodules.PreferentialTeachersListActivity
import com.ap.schoolattendance.workflow.tismodules.TISApprovalModulesDashboard
import com.google.gson.Gson
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.MappedLanguagesData
import retrofit2.Callback
import app.enrollment.AddStudentResponseCallback
import app.enrollment.BusDetailsCallback
import app.enrollment.StudentEnrollmentCallback
import kotlin.jvm.internal.Ref
import app.network.ApiClient
import org.json.JSONObject
import app.sports.registration.StudentRegistrationCallback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.attendance.ui2.InfraListAdapter
import app.attendance.ui2.InfraViewHolder
import app.attendance.ui2.TeacherInfoCallback

/**
 * Handles clicks for many screens, choosing a branch by kind. Each kind expects its own owner and
 * target types, and a mismatched pairing throws ClassCastException only when clicked. Any kind
 * other than 0–20 falls to the last branch.
 */
class ActionClickListener(
    @JvmField val kind: Int,
    @JvmField val owner: Any,
    @JvmField val target: Any
) : View.OnClickListener {

    /**
     * Each branch casts owner and target to the types it expects and then acts; the tapped view
     * itself is never read.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val b0 = owner as SmcDesignationCallback
                val d0 = target as Dialog
                // The dialog is closed before navigation, and FLAG_ACTIVITY_CLEAR_TOP means that
                // if the landing screen is already in the task, the screens above it are closed
                // rather than a second copy being stacked.
                d0.dismiss()
                val a0 = b0.activity
                val i0 = Intent(a0, LandingActivityNew::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                a0.startActivity(i0)
            }

            // Deletes the SMC member whose id is held in GlobalDeclarations.memberId, together
            // with the user, version, session and school values from GlobalDeclarations.
            1 -> {
                val c0 = owner as SmcRegistrationClickListener
                val d0 = target as Dialog
                d0.dismiss()
                val activity = c0.activity
                // The progress dialog is shown before the connection check, so every path below
                // that does not enqueue the request must hide it again.
                activity.progressDialog.setMessage("Please wait...")
                activity.progressDialog.show()
                val request = CommonRequest()
                request.setUserId(GlobalDeclarations.user_name)
                request.setModule("DeleteSMCMember")
                request.setVersion(GlobalDeclarations.version)
                request.setSessionId(GlobalDeclarations.sessionId)
                request.setSchoolId(GlobalDeclarations.schoolId)
                request.setMemberId(GlobalDeclarations.memberId)
                if (Utils.isNetworkConnected(activity)) {
                    try {
                        // The reply goes to SmcRegistrationQuestionCallback built with code 0,
                        // which receives this activity; the progress dialog is left showing for
                        // that callback.
                        val callback = SmcRegistrationQuestionCallback(activity, 0)
                        ApiClient.getInstance().getService().deleteSmcMember(request).enqueue(callback as Callback<CommonResponse>)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                        // The dismiss runs only while the dialog is showing and the activity is
                        // not finishing, so a screen that is closing does not have its dialog
                        // window removed a second time.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            if (!activity.isFinishing) {
                                activity.progressDialog.dismiss()
                            }
                        }
                        activity.getString(R.string.app_name)
                        Utils.showDialogWithCallback(
                            activity,
                            activity.resources.getString(R.string.Something_went_wrong_Please_Try_again),
                            true
                        )
                    }
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing) {
                            activity.progressDialog.dismiss()
                        }
                    }
                    activity.getString(R.string.app_name)
                    Utils.showDialogWithCallback(
                        activity,
                        activity.resources.getString(R.string.please_connect_to_internet),
                        true
                    )
                }
            }

            // Kinds 2 and 3 take the same steps: dismiss the dialog and return to
            // SmcDesignationActivity with CLEAR_TOP.
            2 -> {
                val g0 = owner as SmcRegistrationQuestionCallback
                val d0 = target as Dialog
                d0.dismiss()
                val a0 = g0.activity
                val i0 = Intent(a0, SmcDesignationActivity::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                a0.startActivity(i0)
            }

            3 -> {
                val d1 = owner as SmcRegistrationQuestionCallback
                val d0 = target as Dialog
                d0.dismiss()
                val b0 = d1.activity
                val i0 = Intent(b0, SmcDesignationActivity::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                b0.startActivity(i0)
            }

            // Submits the social-audit inspection for the school in
            // GlobalDeclarations.selectedSchoolId, which differs from the schoolId used by kind 1.
            4 -> {
                val g0 = owner as PreviewClickListener
                val d0 = target as Dialog
                d0.dismiss()
                val activity = g0.activity
                try {
                    // The progress dialog is shown before the payload is built, so an exception
                    // from a database read or a cast also reaches the outer catch, which hides it
                    // and shows the error message.
                    activity.progressDialog.show()
                    val paramObject = SocialAuditSubmissionRequest();
                    paramObject.setModule("SubmitInspectionData")
                    paramObject.setUserId(GlobalDeclarations.user_name)
                    paramObject.setSessionId(GlobalDeclarations.sessionId)
                    paramObject.setVersion(GlobalDeclarations.version)
                    paramObject.setSchoolId(GlobalDeclarations.selectedSchoolId)
                    paramObject.setRating(activity.rating.toString())
                    paramObject.setAverage(activity.average.toString())
                    // School-level answers go into their own list, separate from the per-module
                    // rows assembled below.
                    paramObject.setAuditSubmissionData(activity.db.getAuditSchoolQuestions() as ArrayList<MappedLanguagesData>)
                    val submissionData = java.util.ArrayList<SVSubmissionData>()
                    // When modules is null or empty, nothing is sent or saved and only the
                    // progress dialog is hidden, in the final else branch.
                    if (activity.modules != null && activity.modules.size > 0) {
                        for (m in 0 until activity.modules.size) {
                            val moduleItem = activity.modules[m] as SVModule
                            val moduleID = moduleItem.moduleId
                            val questionsList = activity.db.getAuditQuestions(
                                moduleID,
                                GlobalDeclarations.selectedSchoolId
                            ) as ArrayList<AuditQuestions>
                            // Only questions whose IsVisible is "Y", in any letter case, become
                            // rows; hidden questions are left out of the submission.
                            for (a in 0 until questionsList.size) {
                                if ((questionsList[a] as AuditQuestions).getIsVisible()
                                        .equals("Y", ignoreCase = true)
                                ) {
                                    val auditSubQuestionsList = SVSubmissionData()
                                    auditSubQuestionsList.setModuleID(questionsList[a].getModuleID())
                                    auditSubQuestionsList.setComponentID(questionsList[a].getComponentID())
                                    // Top-level question rows fill the sub-component and others
                                    // fields with empty strings, so they carry the same fields as
                                    // sub-question rows.
                                    auditSubQuestionsList.setSubComponentID("")
                                    auditSubQuestionsList.setSubComponentName("")
                                    auditSubQuestionsList.setSubComponentOptionID("")
                                    auditSubQuestionsList.setOptionID(questionsList[a].getSelectedOptionId())
                                    auditSubQuestionsList.setValue(questionsList[a].getValue())
                                    auditSubQuestionsList.setOthersValue("")
                                    submissionData.add(auditSubQuestionsList)
                                }
                            }
                            // Each module's visible sub-questions are added after that module's
                            // questions; for example, a module with 3 visible questions and 2
                            // visible sub-questions adds 5 rows, in that order, before the next
                            // module's rows.
                            val subQuestionsLists = activity.db.loadAuditSubQuestions(
                                moduleID,
                                GlobalDeclarations.selectedSchoolId
                            ) as ArrayList<AuditSubQuestionsList>
                            for (a in 0 until subQuestionsLists.size) {
                                if ((subQuestionsLists[a] as AuditSubQuestionsList).getIsVisible()
                                        .equals("Y", ignoreCase = true)
                                ) {
                                    val auditSubQuestionsList = SVSubmissionData()
                                    auditSubQuestionsList.setModuleID(subQuestionsLists[a].getModuleID())
                                    auditSubQuestionsList.setComponentID(subQuestionsLists[a].getComponentID())
                                    auditSubQuestionsList.setSubComponentID(subQuestionsLists[a].getSubComponentID())
                                    auditSubQuestionsList.setSubComponentName(subQuestionsLists[a].getSubComponentName())
                                    auditSubQuestionsList.setSubComponentOptionID(
                                        subQuestionsLists[a].getSubComponentOptionID()
                                    )
                                    auditSubQuestionsList.setOptionID(subQuestionsLists[a].getSelectedOptionId())
                                    auditSubQuestionsList.setValue(subQuestionsLists[a].getValue())
                                    auditSubQuestionsList.setOthersValue(subQuestionsLists[a].getOthersValue())
                                    submissionData.add(auditSubQuestionsList)
                                }
                            }
                        }
                        // The row list is attached once, after every module has been read.
                        paramObject.setInspectionSubmissionData(submissionData)
                        val request = paramObject
                        // The request is turned into JSON before the connection check; only the
                        // offline branch uses this string.
                        val gson = Gson().toJson(request)
                        if (Utils.isNetworkConnected(activity)) {
                            try {
                                // ResponseCallback built with code 12 receives the reply and this
                                // activity.
                                val callback = ResponseCallback(activity, 12)
                                ApiClient.getInstance().getService().submitSocialAuditData(request)
                                    .enqueue(callback as Callback<CommonResponse>)
                            } catch (ex: java.lang.Exception) {
                                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                    if (!activity.isFinishing) {
                                        activity.progressDialog.dismiss()
                                    }
                                }
                                val string = activity.getString(R.string.Something_went_wrong_Please_Try_again)
                                Utils.showDialogForContext(activity, string)
                            }
                        } else {
                            // Offline, the progress dialog is hidden first, then the JSON is
                            // stored against the selected school.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                if (!activity.isFinishing) {
                                    activity.progressDialog.dismiss()
                                }
                            }
                            // Without a connection the submission is stored locally for a later upload
                            val insertStatus = activity.db.saveSocialAudit(
                                gson,
                                GlobalDeclarations.selectedSchoolId
                            )
                            // saveSocialAudit returns a status string; only "SUCCESS", in any
                            // letter case, is reported as saved, and any other value shows the
                            // generic error.
                            if (insertStatus.equals("SUCCESS", ignoreCase = true)) {
                                Utils.showDialogForContext(
                                    activity,
                                    activity.getString(R.string.no_internet_data_saved_submit_in_internet)
                                )
                            } else {
                                activity.getString(R.string.app_name)
                                Utils.showDialogWithCallback(
                                    activity, activity.getResources()
                                        .getString(R.string.Something_went_wrong_Please_Try_again), false
                                )
                            }
                        }
                    } else {
                        // This branch is reached only when there are no modules.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            if (!activity.isFinishing) {
                                activity.progressDialog.dismiss()
                            }
                        }
                    }
                } catch (ex: Exception) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        if (!activity.isFinishing) {
                            activity.progressDialog.dismiss()
                        }
                    }
                    val string = activity.getString(R.string.Something_went_wrong_Please_Try_again)
                    Utils.showDialogForContext(activity, string)
                }
            }

            // Resets the sports-registration filters: hides the search field and returns both
            // spinners to their first entry before closing the dialog.
            5 -> {
                val oS = owner as StudentRegistrationCallback
                val tS = target as Dialog
                val activity = oS.registration
                activity.searchEdit.setVisibility(View.GONE)
                activity.gameSpinner.setSelection(0)
                activity.subCatGameSpinner.setSelection(0);
                // cancel() is used rather than dismiss(), so any cancel listener set on this
                // dialog also runs.
                tS.cancel()
            }

            6 -> {
                val p0 = owner as MarksComparisonActivity
                // Here the target is a Ref.ObjectRef, and the AlertDialog is read from its element
                // when the click happens.
                val ref2 = target as Ref.ObjectRef<*>
                // The chart is hidden only when both the year and the exam text are empty; if
                // either has been chosen, the chart keeps its current visibility.
                if (p0.yearTv.text.length == 0) {
                    if (p0.examTv.text.length == 0) {
                        p0.lineChart.visibility = View.GONE
                    }
                }
                val d0 = ref2.element as AlertDialog
                d0.dismiss()
            }

            // Kinds 7, 8 and 9 follow kind 0's pattern, each returning with CLEAR_TOP to the first
            // screen of its flow: ClassTeacherObservationActivityOne, FLNAssessmentActivityOne and
            // TarlThreetoFiveActivityOne.
            7 -> {
                val m0 = owner as ClassObservationCallback
                val d0 = target as Dialog
                d0.dismiss()
                val a0 = m0.activity
                val i0 = Intent(a0, ClassTeacherObservationActivityOne::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                a0.startActivity(i0)
            }

            8 -> {
                val n0 = owner as FlnAssessmentTwoCallback
                val d0 = target as Dialog
                d0.dismiss()
                val a0 = n0.activity
                val i0 = Intent(a0, FLNAssessmentActivityOne::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                a0.startActivity(i0)
            }

            9 -> {
                val m3 = owner as TarlTwoCallback
                val d0 = target as Dialog
                d0.dismiss()
                val a0 = m3.activity
                val i0 = Intent(a0, TarlThreetoFiveActivityOne::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                a0.startActivity(i0)
            }

            // Unlike the other branches, the next screen starts from a fragment, without
            // CLEAR_TOP, and the dialog is dismissed afterwards; requireContext throws if the
            // fragment is not attached.
            10 -> {
                val t0 = owner as ObservationDashboardFragment
                val d0 = target as Dialog
                t0.startActivity(
                    Intent(
                        t0.requireContext(),
                        TeacherFeedbackFormActivity::class.java
                    )
                )
                d0.dismiss()
            }

            // Sends the final submission of a teach-tool observation for the current school,
            // observation and teacher.
            11 -> {
                val u0 = owner as CalriNexPreviewClickListener
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                val activity = u0.activity
                // d is the same activity typed as CalriNexMainPreviewActivity; the catch block and
                // the callback both use it.
                val d: CalriNexMainPreviewActivity = activity;
                try {
                    activity.progressDialog.show()
                    val jsonObject = JSONObject()
                    jsonObject.put("Module", "Submit Teach Tool Observation Data")
                    jsonObject.put("SchoolId", GlobalDeclarations.schoolId)
                    jsonObject.put("UserId", GlobalDeclarations.user_name)
                    jsonObject.put("Version", GlobalDeclarations.version)
                    jsonObject.put("SessionId", GlobalDeclarations.sessionId)
                    jsonObject.put("ObservationId", GlobalDeclarations.observationId)
                    // IsFinalSubmit "Y" marks this as the final submission of the observation
                    // identified by GlobalDeclarations.observationId.
                    jsonObject.put("IsFinalSubmit", "Y")
                    // When getTeacherCmsfId returns null, TeacherId is sent as an empty string.
                    jsonObject.put(
                        "TeacherId",
                        d.teacherData.getTeacherCmsfId()?.toString() ?: ""
                    )
                    val body = jsonObject.toString()
                    // The JSON travels as an application/json body part alongside the multipart
                    // form fields.
                    val requestBody = RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        body
                    )
                    // The file list is empty and the Module form part is an empty string; the
                    // module name travels only in the JSON body, and FolderName comes from
                    // GlobalDeclarations.meetingId. Code 19 selects how ResponseCallback handles
                    // the reply.
                    ApiClient.getInstance().getService().saveCalriNexQuestions(
                        ArrayList(), MultipartBody.Part.createFormData(
                            "SchoolId", GlobalDeclarations.schoolId
                        ), MultipartBody.Part.createFormData("Module", ""),
                        MultipartBody.Part.createFormData("FolderName", GlobalDeclarations.meetingId),
                        requestBody
                    ).enqueue(ResponseCallback(d, 19) as Callback<CommonResponse>)
                } catch (e: Exception) {
                    if (d.progressDialog != null && d.progressDialog.isShowing()) {
                        if (!d.isFinishing) {
                            d.progressDialog.dismiss()
                        }
                    }
                    Utils.showDialogForContext(
                        d, d.getString(
                            R.string.Something_went_wrong_Please_Try_again
                        )
                    )
                }
            }

            // The owner is the preview screen the submission's reply reached (ResponseCallback).
            12 -> {
                val a2 = target as Dialog
                val mainPreviewActivity = owner as CalriNexMainPreviewActivity
                // Deletes the locally stored questions, options and sub-questions for this school
                // and teacher, using the same empty-string fallback for a null teacher id that the
                // submission used.
                mainPreviewActivity.masterDb.deleteObservationQuestions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.teacherData.getTeacherCmsfId()?.toString() ?: ""
                )
                mainPreviewActivity.masterDb.deleteObservationOptions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.teacherData.getTeacherCmsfId()?.toString() ?: ""
                )
                mainPreviewActivity.masterDb.deleteObservationSubQuestions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.teacherData.getTeacherCmsfId()?.toString() ?: ""
                )
                // The observation id is cleared only after the local records are removed; the
                // dashboard then opens with CLEAR_TOP.
                GlobalDeclarations.observationId = ""
                a2.dismiss()
                val i0 = Intent(mainPreviewActivity, CalriNexObservationsDashboardActivity::class.java)
                i0.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mainPreviewActivity.startActivity(i0)
            }

            // Clears the same three local tables for the teacher shown on
            // CalriNexObservationsPreviewActivity, but stays on that screen and reloads its list
            // instead of navigating.
            13 -> {
                val g = owner as PreviewResponseCallback
                val d = target as Dialog
                d.dismiss()
                val mainPreviewActivity = g.activity as CalriNexObservationsPreviewActivity
                // The teacher id is passed without a null fallback here, unlike kind 12.
                mainPreviewActivity.masterDB.deleteObservationQuestions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.observationsData.getTeacherCmsfId()
                )
                mainPreviewActivity.masterDB.deleteObservationOptions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.observationsData.getTeacherCmsfId()
                )
                mainPreviewActivity.masterDB.deleteObservationSubQuestions(
                    GlobalDeclarations.schoolId,
                    mainPreviewActivity.observationsData.getTeacherCmsfId()
                )
                GlobalDeclarations.observationId = ""
                mainPreviewActivity.fetchTeacherObservations()
            }

            14 -> {
                // Kinds 14, 17 and 18 and the else branch only dismiss the dialog and finish the
                // callback's activity.
                val a = owner as TeacherFeedbackFormCallback
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                val activity = a.activity
                activity.finish()
            }

            15 -> {
                val a = owner as TeacherInfoCallback
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                // The callback's activity is cast to CaptureTeacherInformationActivity, so any
                // other screen throws ClassCastException here.
                val activity = a.activity as CaptureTeacherInformationActivity
                // With approvalFlow "Y", in any letter case, the approval dashboard is brought
                // forward with CLEAR_TOP; otherwise the screen simply finishes and the previous
                // one shows.
                if (activity.approvalFlow.equals("Y", ignoreCase = true)) {
                    val intent = Intent(activity, TISApprovalModulesDashboard::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                } else {
                    activity.finish()
                }
            }

            // Opens the dashboard for the tapped teacher in the preferential-teachers list; the
            // target is the tapped row's view holder.
            16 -> {
                val a = owner as InfraListAdapter
                val viewHolder = target as InfraViewHolder
                // The row's position is read at click time, so it indexes teachersList as the
                // adapter currently holds it.
                val pos = viewHolder.getAdapterPosition()
                val adapter = a.itemClickListener
                // The adapter's itemClickListener must be PreferentialTeachersListActivity, since
                // the teacher list is read from it.
                val activity = adapter as PreferentialTeachersListActivity
                val item = activity.teachersList.get(pos) as DataItems
                // The chosen teacher is kept in GlobalDeclarations before the dashboard starts,
                // together with the "GetTeacherPrefData" module name and the teacher's id, which
                // the dashboard's request reads as TeacherId.
                GlobalDeclarations.teacherItem = item
                val intent = Intent(
                    activity,
                    DynamicLibraryDashboardActivity::class.java
                )
                intent.putExtra("ModuleName", "GetTeacherPrefData")
                intent.putExtra("TeacherId", item.itemId)
                activity.startActivity(intent)
            }

            17 -> {
                val a = owner as AddStudentResponseCallback
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                val activity = a.activity
                activity.finish()
            }

            18 -> {
                val a = owner as BusDetailsCallback
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                val activity = a.activity
                activity.finish()
            }

            // The HM's approval of the bulk attendance, confirmed: the counts the dialog showed are submitted.
            19 -> {
                val activity = owner as AIBulkStudentAttendanceActivity
                (target as Dialog).dismiss()
                // The counts are read from the activity's fields at the moment of the click and
                // passed to hitSubmitService in this order: egg, chiki, ragi, MDM, attendance,
                // total students.
                activity.hitSubmitService(activity.egg_val, activity.chiki_val, activity.ragi_val, activity.MDMCount,
                    activity.attCount, activity.totalStudentsCount)
            }

            // The bulk attendance kept: back to the services, as the meal screen's submission goes.
            20 -> {
                // The dialog is dismissed before the landing screen is brought forward with
                // CLEAR_TOP.
                val a = owner as AttendanceSubmitCallback
                (target as Dialog).dismiss()
                val intent = Intent(a.activity, LandingActivityNew::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                a.activity.startActivity(intent)
            }

            else -> {
                // Any kind not matched above, such as 21 or -1, lands here and casts owner to
                // StudentEnrollmentCallback.
                val a = owner as StudentEnrollmentCallback
                val alertDialog = target as Dialog
                alertDialog.dismiss()
                val activity = a.activity
                activity.finish()
            }
        }
    }
}
