/*
 * Lists teachers fetched from the server for today's date and lets the user record an in or out
 * time for one of them from a bottom sheet. onCreate starts high-accuracy location updates, whose
 * latest fix is kept in mCurrentLocation, and calls loadData, whose successful response fills the
 * list through setAdapter. Tapping a row calls onItemClicked, which copies the teacher, the
 * attendance type and the location into fields that DisabilityTeacherAttendanceClickListener reads
 * on submit. When the device is offline on pause and attendance is stored locally for the selected
 * teacher, a unique WorkManager job is queued to upload it once a network connects.
 */
package com.ap.schoolattendance.workflow.attendance

import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.SSCResultsAdapter
import com.ap.schoolattendance.beans.AttendanceCapturedData
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.DataItems
import com.ap.schoolattendance.beans.DataItemsResponse
import com.ap.schoolattendance.db.MasterDB
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.tismodules.TeachersListAdapter
import com.ap.schoolattendance.workmanager.DisabilityTeacherAttendanceWorker
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.google.android.material.bottomsheet.BottomSheetDialog

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DisabilityTeacherAttendanceActivity : AppCompatActivity() {

    /**
     * Teachers from the last successful loadData response, null until then. onItemClicked looks
     * teachers up here, and the click listener edits these entries in place after a submit and
     * then calls notifyItemChanged so the list redraws the affected rows.
     */
    var disabilityTeacherNamesList: ArrayList<DataItems>? = null

    lateinit var vtRv: RecyclerView

    /**
     * Blocking progress dialog shared with the click listener. Back and outside touches cannot
     * cancel it, so each request path dismisses it itself on success, failure or exception.
     */
    lateinit var Asyncdialog: ProgressDialog
    var mFusedLocationClient: FusedLocationProviderClient? = null
    var mSettingsClient: SettingsClient? = null
    var mLocationRequest: LocationRequest? = null
    var mLocationCallback: LocationCallback? = null
    /**
     * Latest fix delivered by the location callback. It is null until the first update arrives,
     * and in that case onItemClicked leaves latitude, longitude and accuracy unchanged.
     */
    var mCurrentLocation: Location? = null
    /**
     * Updates are requested every 10,000 ms, and the fastest interval lets them be accepted as
     * often as every 5,000 ms.
     */
    val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000
    val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = 5000L
    /**
     * Text snapshots of mCurrentLocation taken in onItemClicked and sent with a submit. They stay
     * null when no fix has arrived, and the listener's toString() then sends the text "null".
     */
    var latitude: String? = null
    var longitude: String? = null
    var accuracy: String? = null
    lateinit var backArrowBtn: ImageView
    lateinit var homeBtn: ImageView
    lateinit var headerText: TextView
    val attReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Type chosen in onItemClicked. The listener compares it with "In Time" and "Out Time" to
     * decide which request field and which stored row receive the current time.
     */
    var attendanceType: String? = null
    var attendanceCapturedData: ArrayList<AttendanceCapturedData>? = null
    var teacherName: String? = null
    var teacherId: String? = null
    lateinit var masterDb: MasterDB
    /**
     * Number of the selected teacher's attendance records with status S. Only the listener's
     * offline path sets it, and the online path treats null as 0 when choosing between statuses S
     * and U.
     */
    var count: Int? = null
    /**
     * Hidden until the listener shows it after an offline save.
     */
    var savedLL: LinearLayout? = null
    lateinit var adapter: TeachersListAdapter
    lateinit var attendanceAdapter: SSCResultsAdapter


    /**
     * Fetches the teachers from the GetDisableTeachersData module using the global user, version
     * and session, and sends today's date as day-month-year separated by dashes.
     */
    fun loadData() {
        Asyncdialog.show()
        val bean = CommonRequest()
        bean.setUserId(GlobalDeclarations.user_name)
        bean.setModule("GetDisableTeachersData")
        bean.setVersion(GlobalDeclarations.version)
        bean.setSessionId(GlobalDeclarations.sessionId)
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        val currentDateTimeString = sdf.format(Date())
        bean.setDate(currentDateTimeString)
        // Offline, no request is made and an alert asks for a connection. The list keeps its
        // previous contents, which are null on the first load.
        if (Utils.checkInternetConnection(this@DisabilityTeacherAttendanceActivity)) {
            try {
                val api = ApiClient.getInstance().api
                val call = api.fetchDisabledTeacherNames(bean)

                // Retrofit delivers these callbacks on the main thread after onCreate has
                // returned. That is why vtRv is already found when setAdapter uses it, even though
                // loadData is called before findViewById.
                call.enqueue(object : Callback<DataItemsResponse?> {
                    override fun onResponse(
                        call: Call<DataItemsResponse?>,
                        response: Response<DataItemsResponse?>,
                    ) {
                        Asyncdialog.dismiss()
                        // Only a non-null body whose Status is exactly "Success" replaces the
                        // list. Any other reply leaves the previous list in place and shows the
                        // retry alert.
                        if (response.body() != null && response.body()?.Status == "Success") {
                            disabilityTeacherNamesList = response.body()?.Data
                            setAdapter(disabilityTeacherNamesList)
                        } else {
                            getString(R.string.app_name)?.let {
                                Utils.showAlert(
                                    this@DisabilityTeacherAttendanceActivity,
                                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                    true
                                )
                            }
                        }
                    }

                    override fun onFailure(call: Call<DataItemsResponse?>, t: Throwable) {
                        // The dismiss is guarded because the failure can arrive while the activity
                        // is already finishing.
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        getString(R.string.app_name)?.let {
                            Utils.showAlert(
                                this@DisabilityTeacherAttendanceActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                true
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // This catch covers errors thrown while creating or enqueuing the call. Failures
                // of the request itself arrive in onFailure instead.
                e.printStackTrace()
                if (Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                getString(R.string.app_name)?.let {
                    Utils.showAlert(
                        this@DisabilityTeacherAttendanceActivity,
                        resources.getString(R.string.Something_went_wrong_Please_Try_again),
                        true
                    )
                }
            }

        } else {
            if (Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            getString(R.string.app_name)?.let {
                Utils.showAlert(
                    this@DisabilityTeacherAttendanceActivity,
                    resources.getString(R.string.please_connect_to_internet),
                    true
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_disability_teacher_attendance)
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)

        // The preferences and editor are stored in GlobalDeclarations, replacing whatever objects
        // it held before.
        GlobalDeclarations.preferences = this.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE)
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit()
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)
        // Keeps only the most recent fix of each batch. onItemClicked reads it when a row is
        // tapped.
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                mCurrentLocation = locationResult.lastLocation
            }
        }
        mLocationRequest = LocationRequest()
            .setInterval(UPDATE_INTERVAL_IN_MILLISECONDS)
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(mLocationRequest!!)
        val mLocationSettingsRequest = builder.build()
        // Updates are requested only if the device's location settings satisfy the request. If the
        // check fails, mCurrentLocation stays null and submits carry no position.
        mSettingsClient?.checkLocationSettings(mLocationSettingsRequest)?.addOnSuccessListener(this) {
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest!!, mLocationCallback!!, Looper.getMainLooper())
        }
        loadData()

        vtRv = findViewById(R.id.vtRv)
        backArrowBtn = findViewById(R.id.back_arrow_button)
        homeBtn = findViewById(R.id.home_button)
        headerText = findViewById(R.id.header_text_lr)
        savedLL = findViewById(R.id.savedll)
        // The listener and onPause both reach the local tables through this field, so it must be
        // set before either of them runs.
        masterDb = MasterDB(this@DisabilityTeacherAttendanceActivity)
        // toString() turns a missing ModuleName extra into the header text "null" instead of
        // failing.
        val headerTextVal = intent.getStringExtra("ModuleName").toString()
        headerText.text = headerTextVal
        // The listener's index selects its action: 0 returns to the home screen and 1 finishes
        // this screen.
        homeBtn.setOnClickListener(DisabilityTeacherAttendanceClickListener(this, 0))
        backArrowBtn.setOnClickListener(DisabilityTeacherAttendanceClickListener(this, 1))
    }

    override fun onPause() {
        super.onPause()
        masterDb.saveDisableTeacherAttSubData

        // Offline: queue the saved attendance for upload once a network is available
        if (!Utils.checkInternetConnection(this)) {
            // teacherId is the teacher of the last tapped row, or null if no row has been tapped
            // yet.
            if (masterDb.isAnyAttendanceSaved(teacherId)) {
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequest.Builder(DisabilityTeacherAttendanceWorker::class.java)
                    .setConstraints(constraints)
                    .build()
                // KEEP leaves an already pending job of this name in place. Repeated pauses while
                // offline therefore do not stack another upload, and the listener's offline save
                // uses the same name.
                WorkManager.getInstance()
                    .enqueueUniqueWork("disabilityTeacherAttSubwork", ExistingWorkPolicy.KEEP, workRequest)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered here and removed in onStop, so registration follows the visible period.
        // RECEIVER_EXPORTED also lets broadcasts from other apps reach the receiver.
        val filter = IntentFilter("com.example.attendance.PROGRESS")
        registerReceiver(attReceiver, filter, Context.RECEIVER_EXPORTED)
    }

    override fun onStop() {
        unregisterReceiver(attReceiver)
        super.onStop()
    }

    override fun onDestroy() {
        // Stops the updates requested in onCreate, so the callback stops writing mCurrentLocation
        // once the activity is destroyed.
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    fun setAdapter(disabilityTeacherNamesList: ArrayList<DataItems>?) {

        // A null list is shown as an empty one. The unchecked cast hands the adapter the same list
        // object, typed as ArrayList<Any?>.
        adapter = TeachersListAdapter(this@DisabilityTeacherAttendanceActivity, this, (disabilityTeacherNamesList ?: ArrayList<DataItems>()) as ArrayList<Any?>)
        vtRv.layoutManager = LinearLayoutManager(applicationContext)
        vtRv.adapter = adapter
        adapter.context = this@DisabilityTeacherAttendanceActivity

    }

    /**
     * A teacher's row tapped: the teacher's captured times in the bottom sheet, whose submit takes the first time not
     * captured yet (the in time, then the out time; the out time again once both are) at the latest fix.
     */
    fun onItemClicked(status: TextView, name: String) {
        // Rows are matched by the label "itemName (itemId)", e.g. "A (7)" for name A and id 7. A
        // label that matches no teacher returns without opening the sheet.
        val teacher = disabilityTeacherNamesList?.firstOrNull { "${it.itemName} (${it.itemId})" == name } ?: return
        teacherId = teacher.itemId
        teacherName = teacher.itemName
        attendanceCapturedData = teacher.attendanceCapturedData
        // Example: with In Time captured and Out Time empty, the type is Out Time. A teacher with
        // no entries gives null, and the header then reads "name: null".
        attendanceType = (teacher.attendanceCapturedData.firstOrNull { it.capturedTime.isNullOrEmpty() }
            ?: teacher.attendanceCapturedData.lastOrNull())?.attendanceType
        // The location is copied once per tap. A fix that arrives while the sheet is open is not
        // used until the next tap.
        mCurrentLocation?.let {
            latitude = it.latitude.toString()
            longitude = it.longitude.toString()
            accuracy = it.accuracy.toString()
        }
        bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogSlideAnim)
        bottomSheetDialog.setContentView(R.layout.disability_teacher_attendance_bottom_sheet)
        bottomSheetDialog.findViewById<TextView>(R.id.nameTv)?.text = "$name: $attendanceType"
        @Suppress("UNCHECKED_CAST")
        attendanceAdapter = SSCResultsAdapter(15, teacher.attendanceCapturedData as ArrayList<Any>)
        bottomSheetDialog.findViewById<RecyclerView>(R.id.detailsRv)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = attendanceAdapter
        }
        // Both buttons go through the listener, which reads this activity's fields: index 2 closes
        // the sheet and index 3 submits.
        bottomSheetDialog.findViewById<ImageView>(R.id.close_bottom_sheet_iv)?.setOnClickListener(DisabilityTeacherAttendanceClickListener(this, 2))
        bottomSheetDialog.findViewById<Button>(R.id.submitBtn)?.setOnClickListener(DisabilityTeacherAttendanceClickListener(this, 3))
        bottomSheetDialog.show()
    }
}
