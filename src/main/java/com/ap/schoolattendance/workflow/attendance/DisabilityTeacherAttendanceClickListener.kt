/*
 * Handles the clicks of the teacher attendance screen and its bottom sheet, choosing the action by
 * the index given at construction. The submit action reads the teacher's stored in time, refuses a
 * time equal to it, and builds a request from the fields onItemClicked set on the activity.
 * Online, it posts the request and, on success, writes the new time into the activity's teacher
 * list, refreshes both adapters and stores the teacher's status. Offline, it writes the time,
 * date, location and status S into the local table, updates the list in the same way and queues a
 * WorkManager job to upload later.
 */
package com.ap.schoolattendance.workflow.attendance

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.view.View

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.AttendanceCapturedData
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.TeacherAttSubRequest
import com.ap.schoolattendance.beans.TeacherDatum
import com.ap.schoolattendance.db.SQLCipherDatabaseHandler
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workmanager.DisabilityTeacherAttendanceWorker
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One instance is created per button. classId 0 to 3 map to home, back, close sheet and submit,
 * and any other value takes the final branch.
 */
class DisabilityTeacherAttendanceClickListener(
    private val activity: DisabilityTeacherAttendanceActivity,
    private val classId: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (classId) {
            0 -> { // For HomeBtn
                val intent = Intent(this.activity, MainActivity::class.java)
                // CLEAR_TOP clears the activities above an existing MainActivity in the task
                // instead of stacking a new one on top of them.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                this.activity.startActivity(intent)
            }

            1 -> { // For BackArrow
                this.activity.finish()
            }
            2->{
this.activity.bottomSheetDialog.dismiss()
            }
            3-> { // BottomSheet Submit Button
                var apiInTime = ""
                var apiOutime = ""
                // The current time is formatted as hours and minutes with a US AM/PM marker, e.g.
                // "14:05 PM". This one value is both compared with the stored in time and sent as
                // the in or out time.
                val outTime = SimpleDateFormat("HH:mm a", Locale.US).format(Date())
                val activity = this.activity
                val masterDb = activity.masterDb
                val teacherId = activity.teacherId
                // Opens a writable database with masterDb.pass and stores it on masterDb. The
                // query below and the later masterDb helpers work through this handle.
                val db = SQLCipherDatabaseHandler.getInstance(masterDb.myContext)
                masterDb.db = db.getWritableDatabase(masterDb.pass)

                try {
                    // Looks up the teacher's stored In Time. If no row is found or the query
                    // throws, apiInTime stays empty and the comparison below passes.
                    val selectionArgs = arrayOf(teacherId, "In Time")
                    val db2 = masterDb.db
                    masterDb.cursor = db2.query(
        "DISABLED_TEACHER_ATTENDANCE_DETAILS",
        arrayOf<String?>("CapturedTime"),
        "TeacherId=? AND AttendanceType =?",
        selectionArgs,
        null,
        null,
        null
                    )
                    val cursor = masterDb.cursor
                    // Only the first matching row is read.
                    if (cursor!!.moveToFirst()) {
                        apiInTime = cursor.getString(cursor.getColumnIndex("CapturedTime"))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closes the cursor whether the read succeeded or threw.
                    if (masterDb.cursor != null)
                        ((masterDb.cursor) as Cursor)?.close()
                }
                // Equal strings mean the submit falls in the same minute as the stored in time,
                // e.g. both are "09:15 AM". In that case only the warning at the end is shown and
                // nothing is sent or saved.
                if (outTime != apiInTime) {
                    val submitDate = SimpleDateFormat("dd-MM-yyyy", Locale.US).format(Date())
                    val activity = this.activity
                    // Uses the activity's blocking dialog. Every outcome of the call below
                    // dismisses it.
                    activity.Asyncdialog.setMessage(activity.getString(R.string.please_wait))
                    activity.Asyncdialog.show()
                    val bean = TeacherAttSubRequest()
                    bean.setUserId(GlobalDeclarations.user_name)
                    bean.setModule("SubmitDisableTeachersAttendance")
                    bean.setVersion(GlobalDeclarations.version)
                    bean.setSessionId(GlobalDeclarations.sessionId)

                    val attendanceCapturedData: ArrayList<AttendanceCapturedData> = ArrayList()
                    val teacherData: ArrayList<TeacherDatum> = ArrayList()

                    // When both times are stored locally, each in or out record from
                    // getInOutRecords becomes its own entry, with the other time left blank. Every
                    // entry takes the selected teacher's id and the current location snapshot;
                    // only its date and time come from the record.
                    if (activity.masterDb.isBothAttendanceSaved(activity.teacherId)) {
                        attendanceCapturedData.addAll(activity.masterDb.getInOutRecords())
                        for (data in attendanceCapturedData) {
                            if (data.getAttendanceType() == "In Time") {
                                val datum = TeacherDatum()
                                datum.id = activity.teacherId
                                datum.latitude = activity.latitude.toString()
                                datum.longitude = activity.longitude.toString()
                                datum.inTime = data.capturedTime
                                datum.outTime = ""
                                datum.accuracy = activity.accuracy.toString()
                                datum.capturedDate = data.capturedDate
                                teacherData.add(datum)
                            }
                            if (data.getAttendanceType() == "Out Time") {
                                val datum2 = TeacherDatum()
                                datum2.id = activity.teacherId
                                datum2.latitude = activity.latitude.toString()
                                datum2.longitude = activity.longitude.toString()
                                datum2.inTime = ""
                                datum2.outTime = data.capturedTime
                                datum2.accuracy = activity.accuracy.toString()
                                datum2.capturedDate = data.capturedDate
                                teacherData.add(datum2)
                            }
                        }
                    } else {
                        // Otherwise one entry carries the current time in the field chosen by
                        // attendanceType, along with today's date. For example, Out Time at "16:30
                        // PM" gives inTime "" and outTime "16:30 PM". An In Time entry gets
                        // apiOutime, which is never reassigned and stays empty.
                        val datum3 = TeacherDatum()
                        datum3.id = activity.teacherId
                        datum3.latitude = activity.latitude.toString()
                        datum3.longitude = activity.longitude.toString()
                        datum3.inTime = if (activity.attendanceType == "In Time") outTime else ""
                        datum3.outTime = if (activity.attendanceType == "Out Time") outTime else apiOutime
                        datum3.accuracy = activity.accuracy.toString()
                        datum3.capturedDate = submitDate
                        teacherData.add(datum3)
                    }
                    bean.setTeacherData(teacherData)
                    val gson = Gson().toJson(bean)

                    // Offline, the request built above is not sent, and the else branch stores the
                    // time locally instead.
                    if (Utils.checkInternetConnection(activity)) {
                        try {
                            val api = ApiClient.getInstance().api
                            val call = api.submitDisabledTeacherAttendanceData(bean)
                            call.enqueue(object : Callback<CommonResponse?> {
                                override fun onResponse(
                                    call: Call<CommonResponse?>,
                                    response: Response<CommonResponse?>,
                                ) {
                                    activity.Asyncdialog.dismiss()
                                    // Only a non-null body with Status "Success" updates the list.
                                    // Any other reply shows the failure alert and changes nothing.
                                    if (response.body() != null && response.body()?.Status == "Success") {
                                        Utils.showAlertDialog(
                                            activity,
                                            response.body()?.Message.toString()
                                        )
                                        activity.Asyncdialog?.let { it.dismiss() }


                                        // The status stored for the teacher is S by default and
                                        // becomes U once count reaches the number of listed
                                        // teachers. Only an offline save sets count, and null
                                        // counts as 0, so with 4 teachers and count null the
                                        // status stays S.
                                        var statusVal = "S"

                                        // Assumes the teacher list has loaded. The !! throws a
                                        // NullPointerException here if the list is null.
                                        for (i2 in activity.disabilityTeacherNamesList?.indices!!) {
                                            var dataVal = activity.disabilityTeacherNamesList!![i2]

                                            // The body runs once for each captured entry of every
                                            // teacher, so for the selected teacher the update
                                            // below and the status write repeat that many times
                                            // with the same values.
                                            for (i3 in 0 until (dataVal.getAttendanceCapturedData()?.size
                                                ?: 0)) {
                                                if ((activity.count
                                                        ?: 0) >= (activity.disabilityTeacherNamesList?.size
                                                        ?: 0)
                                                ) statusVal = "U"
                                                // Teachers are matched by the id captured in the
                                                // listener's local teacherId at the start of the
                                                // submit.
                                                if (dataVal.itemId == teacherId) {
                                                    val capturedData =
                                                        dataVal.attendanceCapturedData
                                                    for (i4 in capturedData.indices) {
                                                        // Only the entry of the submitted type gets the new
                                                        // time. i4 is the row refreshed in the bottom sheet
                                                        // adapter, and i2 is the teacher's row in the list.
                                                        if (capturedData.get(i4).attendanceType == activity.attendanceType) {

                                                            when (response.body()?.getStatus()) {
                                                                "Success" -> {
                                                                    // Edits the entry object inside the activity's list
                                                                    // directly, so the list adapter shows the new time
                                                                    // without a reload.
                                                                    capturedData.get(i4).capturedTime =
                                                                        outTime
                                                                    dataVal.status = statusVal
                                                                    activity.adapter.notifyItemChanged(
                                                                        i2
                                                                    )
                                                                    activity.attendanceAdapter.notifyItemChanged(
                                                                        i4
                                                                    )

                                                                }
                                                            }

                                                        }

                                                    }

                                                    (activity.masterDb?.updateAttendanceStatusForTeacher(
                                                        teacherId,
                                                        statusVal
                                                    ))
                                                }
                                            }


                                        }
                                    } else {
                                        Utils.showAlertDialog(
                                            activity,
                                            "Data Submission is failed. Please try again"
                                        )
                                        // Returns early after the alert. The dialog was already
                                        // dismissed at the top of onResponse.
                                        return

                                    }
                                }
                                override fun onFailure(
                                    call: Call<CommonResponse?>,
                                    t: Throwable,
                                ) {
                                    // The dismiss is guarded because the failure can arrive while
                                    // the activity is already finishing.
                                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                        activity.Asyncdialog.dismiss()
                                    }
                                    Utils.showAlertDialog(
                                        activity,
                                        "Data Submission is failed. Please try again"
                                    )
                                }
                            })
                        } catch (e: Exception) {
                            // This catch covers errors thrown while creating or enqueuing the
                            // call. Failures of the request itself arrive in onFailure.
                            e.printStackTrace()

                            if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                                activity.Asyncdialog.dismiss()
                            }
                            activity.getString(R.string.app_name)?.let {
                                Utils.showAlert(
                                    activity,
                                    activity.resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                    true
                                )
                            }
                        }
                    } else {
                        if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                            activity.Asyncdialog.dismiss()
                        }
                        // Save the attendance locally with status "S" for later upload
                        val masterDb2 = activity.masterDb
                        // The row is keyed by teacher id and attendance type, so it must already
                        // exist, because update adds no row. An exception is only printed, and the
                        // list update below runs regardless.
                        val whereArgs = arrayOf(activity.teacherId, activity.attendanceType)
                        val latitude = activity.latitude.toString()
                        val longitude = activity.longitude.toString()
                        val accuracy = activity.accuracy.toString()
                        masterDb2.db = SQLCipherDatabaseHandler.getInstance(masterDb2.myContext)
                            .getWritableDatabase(masterDb2.pass)
                        try {
                            val values = ContentValues()
                            values.put("CapturedTime", outTime)
                            values.put("CapturedDate", submitDate)
                            values.put("Status", "S")
                            values.put("Latitude", latitude)
                            values.put("Longitude", longitude)
                            values.put("Accuracy", accuracy)
                            masterDb2.db.update(
                                "DISABLED_TEACHER_ATTENDANCE_DETAILS",
                                values,
                                "TeacherId=? AND AttendanceType=?",
                                whereArgs
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Counts the teacher's S records after the write. The online path reads
                        // this count to choose between S and U.
                        activity.count = activity.masterDb.getRecordedAttendanceCount(
                            activity.teacherId,
                            "S"
                        )

                        // Mirrors the online success update: the matching entry gets the new time,
                        // the teacher is marked S and both adapters refresh the changed rows.
                        activity.disabilityTeacherNamesList?.let { disabilityList ->
                            for ((i2, dataVal) in disabilityList.withIndex()) {

                                if (dataVal.getItemId() == teacherId) {
                                    val attendanceCapturedData =
                                        dataVal.getAttendanceCapturedData()

                                    for ((i4, data) in attendanceCapturedData.withIndex()) {

                                        if (data.attendanceType == activity.attendanceType) {
                                            data.capturedTime = outTime
                                            activity.disabilityTeacherNamesList!![i2].status = "S"

                                            activity.adapter.notifyItemChanged(i2)
                                            activity.attendanceAdapter.notifyItemChanged(i4)
                                        }

                                    }

                                }

                                // Runs once per listed teacher, each time with the selected
                                // teacher's id and status S.
                                activity.masterDb.updateAttendanceStatusForTeacher(
                                    teacherId,
                                    "S"
                                )

                            }
                        }

                        Utils.showAlertDialog(
                            activity,
                            "Internet is not available. We have saved your ${activity.attendanceType} data. It'll be uploaded whenever internet is available."
                        )
                        // The sheet is closed only on this offline path. After an online submit it
                        // stays open with its row refreshed.
                        activity.bottomSheetDialog.dismiss()
                        activity.savedLL?.visibility = View.VISIBLE
                        activity.masterDb.saveDisableTeacherAttSubData

                        // Uses the same unique name and KEEP policy as the activity's onPause, so
                        // a job queued here is not duplicated when the activity pauses while still
                        // offline.
                        if (activity.masterDb.isAnyAttendanceSaved(activity.teacherId)) {
                            val constraints = Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                            val workRequest = OneTimeWorkRequest.Builder(DisabilityTeacherAttendanceWorker::class.java)
                                .setConstraints(constraints)
                                .build()
                            WorkManager.getInstance()
                                .enqueueUniqueWork("disabilityTeacherAttSubwork", ExistingWorkPolicy.KEEP, workRequest)
                        }

                    }
                } else {
                    Utils.showAlertDialog(
                        activity,
                        "In Time and Out time should not be same"
                    )
                }
            }
            else -> {

                // Any other index dismisses the progress dialog, then finishes this activity along
                // with the activities below it in the task that share its affinity.
                activity.Asyncdialog.dismiss()
                this.activity.finishAffinity()
            }
        }

    }

}
