/*
 * Lists students from the local database for a chosen class section and opens the registration
 * screen for a tapped student, passing the class, section and location fields along. onCreate
 * builds a high-accuracy location request and its settings request, shows a non-cancelable
 * progress dialog and starts a fine-location permission check. It then fills the shared class list
 * for the spinner from MasterDB. onResume loads the student list only when the launching intent
 * says it came from AI registration, and a tap on a row goes through onItemClick. The location
 * fields and the progress dialog are public so that separate listener classes can drive them.
 */
package com.ap.schoolattendance.workflow.attendance

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.listeners.LocationUpdateCallback
import app.listeners.PermissionCallbackDispatcher
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.TabletQRAdapter
import com.ap.schoolattendance.beans.ChildsData
import com.ap.schoolattendance.db.MasterDB
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.ClassSpinnerItemSelectedListener
import com.ap.schoolattendance.workflow.CRPStudentRegistrationActivity
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.GlobalNames
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.karumi.dexter.Dexter

import java.util.ArrayList
import java.util.regex.Pattern

/**
 * Acts as the TabletQRAdapter click listener, so row taps from the adapter built in
 * setStudentsList arrive in onItemClick.
 */
class AiStudentRegistrationActivity : AppCompatActivity(),
    TabletQRAdapter.ItemClickListener {
    lateinit var classSectionSpinner: Spinner
    var studentsRv: RecyclerView? = null
    lateinit var back_arrow_button: ImageView
    lateinit var home_button: ImageView
    lateinit var masterDB: MasterDB
    var studentId: String = ""
    /**
     * onItemClick indexes this list by adapter position, so it must stay the same instance handed
     * to the adapter; setStudentsList replaces both together.
     */
    var studentsList: ArrayList<ChildsData> = ArrayList()
    lateinit var adapter: TabletQRAdapter
    /**
     * Shared with ExitClickListener and LocationSettingsListener, which dismiss it;
     * setStudentsList also dismisses it.
     */
    lateinit var Asyncdialog: ProgressDialog

    //Location
    var mFusedLocationClient : FusedLocationProviderClient? = null
    var mSettingsClient : SettingsClient? = null
    var mLocationRequest : LocationRequest? = null
    var mLocationSettingsRequest : LocationSettingsRequest? = null
    var mCurrentLocation : Location? = null
    var mLocationCallback : LocationUpdateCallback? = null
    /**
     * Together with the next value, the request asks for a fix every 10000 ms and accepts updates
     * as often as every 5000 ms.
     */
    val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 5000L
    val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 10000L
    /**
     * Request code handed to startResolutionForResult when location settings need the user's
     * action.
     */
    val REQUEST_CHECK_SETTINGS: Int = 100
    /**
     * These start null and nothing in this class assigns them; onItemClick passes them on as they
     * stand.
     */
    var latitude: String? = null
    var longitude: String? = null
    var accuracy: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ai_student_registration)

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        mSettingsClient = LocationServices.getSettingsClient(this)

        // Kept in a field so that onDestroy can remove this same callback from the fused client.
        mLocationCallback = LocationUpdateCallback(this, 19)
        mLocationRequest = LocationRequest()
        mLocationRequest!!.interval = UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
        mLocationRequest?.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

        // The settings request wraps this same LocationRequest, so a settings check covers its
        // interval and priority.
        val builder: LocationSettingsRequest.Builder =
            LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest!!)
        mLocationSettingsRequest = builder.build()

        classSectionSpinner = findViewById(R.id.classSectionSpinner)
        studentsRv = findViewById(R.id.studentsRv)
        home_button = findViewById(R.id.home_button)
        back_arrow_button = findViewById(R.id.back_arrow_button)

        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)
        // This replaces the "Please wait..." text set above, so the dialog shows the location
        // message.
        Asyncdialog.setMessage(getString(R.string.fetching_location_please_wait))
        Asyncdialog.show()
        // The result of the fine-location check is delivered to PermissionCallbackDispatcher, not
        // to this activity.
        Dexter.withActivity(this)
            .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(PermissionCallbackDispatcher(this, 15))
            .check()

        back_arrow_button.setOnClickListener {
            onBackPressed()
        }

        home_button.setOnClickListener {
            // A decrypted SuperAppFlag of "Y" in any case goes to MainActivity, and any other
            // value goes to LandingActivityNew; CLEAR_TOP removes the activities above an existing
            // instance of the target.
            if (Decrypt.decrypt(
                    GlobalDeclarations.preferences.getString(
                        "SuperAppFlag",
                        ""
                    )
                ).equals("Y", ignoreCase = true)
            ) {
                val intent = Intent(this, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            } else {
                val intent = Intent(this, LandingActivityNew::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
            }
        }

        masterDB = MasterDB(this)

        // The count comes back as a string; toInt throws NumberFormatException if it is not
        // numeric.
        val studentWithDate = masterDB.studentsCountWithDate!!
        if(studentWithDate.toInt() > 0){
            val classes = masterDB.studentClassSections

            // The shared list is rebuilt only when sections exist, with "Select Class" at index 0
            // ahead of them; an empty result leaves its previous contents in place.
            if(classes.size > 0){
                GlobalNames.classes_ifs.clear()
                GlobalNames.classes_ifs.add("Select Class")
                for(i in classes.indices){
                    GlobalNames.classes_ifs.add(classes[i])
                }
            }
        }else{
            // Only a count of exactly zero shows the sync alert; a negative count shows nothing.
            if(studentWithDate.toInt() == 0){
                Utils.showAlert(
                    this,
                    getString(R.string.Click_on_Student_Synchronize_data),
                    true
                )
            }
        }

        // The adapter shows the global classes_ifs list itself, so the spinner reflects whatever
        // that list holds.
        val classAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item,
            GlobalNames.classes_ifs
        )
        classAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classSectionSpinner.setAdapter(classAdapter)
        classSectionSpinner.setOnItemSelectedListener(
            ClassSpinnerItemSelectedListener(
                this,
                21
            )
        )
    }

    /**
     * The tapped student's id and name are also stored in GlobalDeclarations before the next
     * screen starts.
     */
    override fun onItemClick(position: Int) {
        studentId = studentsList[position].childId
        val studentName = studentsList[position].childName
        GlobalDeclarations.studentId = studentId
        GlobalDeclarations.studentName = studentName
        val clas_val = GlobalDeclarations.clas_val
        // Split the class value where digits end and the section letters begin
        val regex = "(?<=\\d)(?=\\D)"
        val pattern = Pattern.compile(regex)
        // For "10A" the split gives ["10", "A"], so ClassId is "10" and SectionName is "A".
        // clas_val must contain a digit followed by a non-digit, or index 1 does not exist.
        val words = clas_val.split(pattern)
        // Kotlin's split keeps trailing empty strings, so dropLastWhile removes any before
        // indexing.
        val sectionClass = words.dropLastWhile { it.isEmpty() }.toTypedArray()
        startActivity(Intent(this, CRPStudentRegistrationActivity::class.java)
            .putExtra("FLAG", "AI").putExtra("StudentId", studentId)
            .putExtra("SectionName", sectionClass[1])
            .putExtra("ClassId", sectionClass[0]).putExtra("Latitude", latitude)
            .putExtra("Longitude", longitude).putExtra("Accuracy", accuracy))
    }

    override fun onResume() {
        super.onResume()
        if(intent.getStringExtra("From") != null){
            // The match is case-sensitive; without this extra the list stays empty.
            if(intent.getStringExtra("From").equals("AIRegistration", ignoreCase = false)){
                setStudentsList()
            }
        }
    }

    override fun onDestroy() {
        mLocationCallback?.let { mFusedLocationClient?.removeLocationUpdates(it) }
        super.onDestroy()
    }

    /**
     * Loads every student from MasterDB, not only one section, and builds a new adapter on each
     * call; the dialog is shown and dismissed within this same call.
     */
    fun setStudentsList(){
        Asyncdialog.show()
        // The cast throws ClassCastException if MasterDB returns a list that is not an ArrayList.
        studentsList = masterDB.students as ArrayList<ChildsData>
        studentsRv!!.layoutManager = LinearLayoutManager(this)
        adapter = TabletQRAdapter(this, studentsList, "AI", "N")
        adapter.onClickListener = this
        studentsRv!!.adapter = adapter

        // The dismiss is skipped while the activity is finishing or when the dialog is already
        // hidden.
        if(!isFinishing){
            if(Asyncdialog.isShowing){
                Asyncdialog.dismiss()
            }
        }
    }
}
