/*
 * Lets a user pick a subject, photograph an OMR sheet through CameraActivity and build a JSON and
 * multipart upload from it. onCreate binds the views and click handlers and fills the subject
 * spinner. It then loads the school, user, version and session values from encrypted shared
 * preferences into GlobalDeclarations. The photo tap checks free storage before launching the
 * camera, and cameraLauncher keeps the returned image as a preview, a Base64 string and raw bytes,
 * which the submit handler checks and packs into request parts.
 */
package com.ap.schoolattendance

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.activity.result.contract.ActivityResultContracts
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.CameraActivity
import com.ap.schoolattendance.workflow.ClassSpinnerItemSelectedListener
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import android.content.Context

class CaptureOMRActivity : AppCompatActivity() {

    private lateinit var back_arrow_button: ImageView
    private lateinit var home_button: ImageView
    private lateinit var subjectsSp: Spinner
    private lateinit var omrPhoto: ImageView
    private lateinit var submit: Button
    /**
     * Raw bytes of the captured file, set by cameraLauncher; null until a photo has been taken.
     */
    private var imageWorkSiteInByte: ByteArray? = null
    /**
     * Base64 form of the captured image; it starts empty, and the submit handler treats an empty
     * value as no photo yet.
     */
    var imageBase64One:String?=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_capture_omr)

        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        subjectsSp = findViewById(R.id.subjectsSpinner)
        omrPhoto = findViewById(R.id.omrPhoto)
        submit = findViewById(R.id.submitBtn)

        back_arrow_button.setOnClickListener {
            onBackPressed()
        }
        // SuperAppFlag is stored encrypted. A decrypted value of Y, in any case, leads to
        // MainActivity and anything else to LandingActivityNew. FLAG_ACTIVITY_CLEAR_TOP finishes
        // the activities above an existing instance of the target instead of stacking a new copy.
        home_button.setOnClickListener {
            if (Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", ""))
                    .equals("Y", ignoreCase = true)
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
        omrPhoto.setOnClickListener {
            // External storage that is not mounted gets the same not-enough-space alert as full
            // storage.
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                var size: Long = 0
                if (Environment.getExternalStorageDirectory() != null &&
                    Environment.getExternalStorageDirectory().path != null
                ) {
                    val st =
                        StatFs(Environment.getExternalStorageDirectory().path)
                    val availableBlocks =
                        st.availableBlocksLong
                    val blockSize = st.blockSizeLong
                    // Free space in megabytes: for example, 2,000,000 available blocks of 4096
                    // bytes give 8,192,000,000 bytes, and dividing by 1,048,576 gives 7812. If the
                    // storage path is missing, size stays 0 and the check below blocks the camera.
                    size = availableBlocks * blockSize / (1024 * 1024)
                }
                val BATT_THERSHOLD: Long = 5
                // The camera opens only with more than 5 MB free; exactly 5 MB or less shows the
                // alert.
                if (BATT_THERSHOLD >= size) {
                    val obj =
                        AlertDialog.Builder(this)
                    obj.setMessage("Not enough space,delete some items and try again..")
                        .setTitle(resources.getString(R.string.alert))
                        .setPositiveButton("Ok") { dialog, whichButton -> dialog.dismiss() }
                        .setCancelable(false).show()
                } else {
                    if (!this.isFinishing) {
                        // The result comes back to cameraLauncher. The extras pass the module key
                        // and the front camera choice to CameraActivity.
                        val intent = Intent(this, CameraActivity::class.java)
                        intent.putExtra("WhichModule", "MyGreenPoints")
                        intent.putExtra("CameraFacing", "front")
                        cameraLauncher.launch(intent)
                    }
                }
            } else {
                AlertDialog.Builder(this).setMessage("Not enough space")
                    .setTitle(resources.getString(R.string.alert))
                    .setPositiveButton("Ok") { dialog, which -> }
                    .setCancelable(false).show()
            }
        }

        submit.setOnClickListener {
            // The checks run in order, subject first and then photo, so only the first missing
            // input is reported. The first spinner entry, Select, is the placeholder that counts
            // as no choice.
            if (subjectsSp.selectedItem.toString().equals("Select", ignoreCase = true)) {
                Utils.showAlertDialog(this, "Please select subject");
            } else if(imageBase64One!!.length==0){
                Utils.showAlertDialog(this, "Please capture omr sheet");
            } else {
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                var submission =
                    CommonDynamicQuestionaireSubmission();
                submission.userId = GlobalDeclarations.user_name
                submission.module = "UploadPlantHealth"
                submission.version = GlobalDeclarations.version
                submission.sessionId = GlobalDeclarations.sessionId

                submission.isStudentLogin = intent.getStringExtra("IsStudentLogin")
                submission.studentId = intent.getStringExtra("StudentId")

                submission.submissionData = ArrayList()
                val jsonString: String = Gson().toJson(submission)
                val body: RequestBody =
                    jsonString.toRequestBody(
                        "application/json".toMediaTypeOrNull()
                    )
                // The fixed US locale keeps the 14-digit yyyyMMddHHmmss stamp in ASCII digits
                // whatever the device language. The uploaded file is named with an underscore, the
                // stamp and .jpg.
                val timeStamp: String =
                    SimpleDateFormat(
                        "yyyyMMddHHmmss",
                        Locale.US
                    ).format(Date())
                // The raw bytes come from the same cameraLauncher call that fills the Base64
                // string checked above.
                val requestBodyStream =
                    RequestBody.create(
                        "multipart/form.data".toMediaTypeOrNull(),
                        imageWorkSiteInByte!!
                    )

                val multipartDataStream = MultipartBody.Part.createFormData(
                    "stream",
                    "_$timeStamp.jpg", requestBodyStream
                )
                val schoolId: MultipartBody.Part =
                    MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId)
                val module: MultipartBody.Part =
                    MultipartBody.Part.createFormData("Module", "UploadPlantHealth")
                val foldername: MultipartBody.Part =
                    MultipartBody.Part.createFormData("FolderName", "")
                // When there is no connection, the user is alerted to connect to the internet.
                if (Utils.checkInternetConnection(this)) {
                } else {
                    this.getString(R.string.app_name)
                    Utils.showAlert(
                        this,
                        this.resources.getString(R.string.please_connect_to_internet), false
                    )
                }
            }
        }

        /** Subjects list */
        val subjectsList = arrayListOf("Select", "Maths", "Science", "Social")
        val subjectsSpinnerAdapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, subjectsList)
        subjectsSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        subjectsSp.adapter = subjectsSpinnerAdapter

        // These values are loaded after the listeners are set, and the click handlers read them
        // only when clicked, after onCreate returns. Each value is stored encrypted and decrypted
        // on read.
        GlobalDeclarations.preferences =
            getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE)
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit()
        GlobalDeclarations.schoolId =
            Decrypt.decrypt(GlobalDeclarations.preferences.getString("schoolId", ""))
        GlobalDeclarations.user_name =
            Decrypt.decrypt(GlobalDeclarations.preferences.getString("userlogin", ""))
        GlobalDeclarations.version =
            Decrypt.decrypt(GlobalDeclarations.preferences.getString("version", ""))
        GlobalDeclarations.sessionId =
            Decrypt.decrypt(GlobalDeclarations.preferences.getString("sessionId", ""))
        subjectsSp.onItemSelectedListener = ClassSpinnerItemSelectedListener(this, 1)
    }

    /* Get camera action result image filepath*/
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val data: Intent? = result.data
            // Only an OK result with data is used; a cancelled capture leaves the previous photo
            // and fields unchanged.
            if (data != null) {
                // If Image_Path is absent, filePath is null: the preview gets a null URI and the
                // byte array becomes null.
                val filePath = data.getStringExtra("Image_Path")
                omrPhoto.setImageURI(filePath?.toUri())
                imageBase64One = com.ap.schoolattendance.utils.Utils.getBase64String(filePath)
                imageWorkSiteInByte = filePath?.let { java.io.File(it).readBytes() }
            }
        }

    }
}
