/*
 * Shows a server-defined questionnaire for one module and posts the user's answers back. onCreate
 * turns the ModuleName extra into a module key, copies the decrypted session values from shared
 * preferences into GlobalDeclarations, fetches the question set, and hands it as JSON to
 * DynamicLibraryView inside a ComposeView. The form then reports back through the
 * FormListenerInfra callbacks. onSuccess splits the answers into JSON rows and file parts and
 * submits them. For the InternshipStudents module, onConfirmStatus loads a student's earlier
 * answers once school, class and student are picked. All three network paths share one
 * ProgressDialog and the same response-code handling, and they rely on moduleName, studentId and
 * the GlobalDeclarations session fields that onCreate sets first.
 */
package com.ap.schoolattendance.workflow.lighthouse

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse
import com.ap.schoolattendance.beans.common.CommonSubmissionData
import com.ap.schoolattendance.beans.smc.ConductImageByteArray
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.LibraryContentView
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.SocketTimeoutException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Call
import retrofit2.Callback

/**
 * The activity is the form's listener as well as its host: it passes itself to DynamicLibraryView,
 * and the form's submit, confirm, file-pick and error events come back through the overrides
 * below.
 */
class DynamicLibraryDashboardActivity : AppCompatActivity(), FormListenerInfra {
    lateinit var submitBtn: Button
    lateinit var headerTextTv: TextView
    lateinit var back_arrow_button: ImageView
    lateinit var composeView: ComposeView
    /**
     * Copy of the optionList from the last successful fetch; it is replaced with a fresh list each
     * time a 200 response arrives.
     */
    var optionsList: ArrayList<Any?> = ArrayList()
    /**
     * Copy of the languagesList from the last successful fetch, rebuilt the same way as
     * optionsList on each 200 response.
     */
    var questionArrayList: ArrayList<Any?> = ArrayList()
    /**
     * Rows sent as submissionData in the JSON submission. onSuccess recreates the list before
     * filling it, so submitting twice does not send the first round's rows again.
     */
    var submissionDataList: ArrayList<CommonSubmissionData> = ArrayList()
    /**
     * Earlier answers returned by the InternshipStudents lookup in onConfirmStatus; replaced on
     * every 200 response to that lookup.
     */
    var submittedQuestionsList: ArrayList<Any?> = ArrayList()
    /**
     * One blocking progress dialog shared by the fetch, the submit and the lookup. It cannot be
     * cancelled by back or by an outside touch, so each branch of each path must dismiss it
     * itself.
     */
    lateinit var Asyncdialog: ProgressDialog
    /**
     * Raw ModuleName extra with its spaces kept. It is shown as the header and compared against
     * "Capture Events Modules" when the fetch endpoint is chosen.
     */
    var module: String? = null
    /**
     * Server module key derived from module. It is lateinit and set only when the ModuleName extra
     * is present, and every later comparison and request reads it.
     */
    lateinit var moduleName: String
    /**
     * Timestamp of the latest onSuccess in yyyyMMddHHmmss form, a 14-digit string. The same value
     * goes into every upload file name and into the folder name, so they match within one
     * submission.
     */
    lateinit var formatted: String
    /**
     * Student sent with the fetch and the submission of the GetStudentsImageQuestions module, and
     * returned to the caller on success.
     */
    var studentId: String? = null
    /**
     * Option id from question "1" of the InternshipStudents form, kept until question "3" triggers
     * the lookup.
     */
    var selectedSchoolId: String? = null
    /**
     * Option id from question "2" of the InternshipStudents form, sent with the lookup as classId.
     */
    var selectedClassId: String? = null
    /**
     * Option id from question "3"; setting it starts the lookup of that student's earlier answers.
     */
    var selectedStudentId: String? = null
    /**
     * Files to upload, one entry per file answer. Its size picks the request type: empty means a
     * JSON-only submit, anything else a multipart one.
     */
    var imageByteArrayList: ArrayList<ConductImageByteArray> = ArrayList()
    /**
     * Holds every answer of the latest submission, text answers included, not only images.
     */
    var submittedImagelist: List<QuestionValueinfra> = ArrayList()
    /**
     * Bytes of the most recently read PDF. The value is null when reading the Uri failed.
     */
    var pdfByteArray: ByteArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dynamic_library_dashboard)
        submitBtn = findViewById(R.id.submitBtn)
        headerTextTv = findViewById(R.id.header_text_lr)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        composeView = findViewById(R.id.my_composable)
        // The dialog is set up before any request so every path below can show and dismiss it; the
        // message is changed per operation.
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)
        submissionDataList = ArrayList()

        // Module key from the extra. "Capture Events Modules" maps to the fixed key
        // GetEventsModulesQuestionnaire. Any other name has all whitespace removed, so "Library
        // Visit Register" becomes "LibraryVisitRegister".
        val stringExtra = intent.getStringExtra("ModuleName")
        module = stringExtra
        if (stringExtra != null) {
            if (stringExtra.equals("Capture Events Modules", true)) {
                moduleName = "GetEventsModulesQuestionnaire"
            } else {
                moduleName = stringExtra.replace(Regex("\\s"), "")
            }
        }
        // StudentId is optional and only used by the GetStudentsImageQuestions module.
        if (intent.getStringExtra("StudentId") != null) {
            studentId = intent.getStringExtra("StudentId")
        }
        // The student image module shows a fixed string resource as the title; every other module
        // shows the raw name it was opened with.
        if (moduleName.equals("GetStudentsImageQuestions", true)) {
            headerTextTv.text = resources.getString(R.string.kbgv)
        } else {
            headerTextTv.text = module
        }
        back_arrow_button.setOnClickListener {
            finish()
        }
        submitBtn.setOnClickListener {
            Asyncdialog.setMessage("Submitting the data, Please wait...")
            Asyncdialog.show()

        }

        // Session values are stored encrypted under these preference keys. They are decrypted into
        // GlobalDeclarations here, before any request is built, because every request in this
        // class reads them from there. A missing key is passed to decryptString as an empty
        // string.
        GlobalDeclarations.preferences =
            getSharedPreferences("SCHOOL_EDU_ATT_GCM", MODE_PRIVATE)
        GlobalDeclarations.editor = GlobalDeclarations.preferences.edit()
        GlobalDeclarations.schoolId = Decrypt
            .decryptString(GlobalDeclarations.preferences.getString("schoolId", ""))
        GlobalDeclarations.user_name = Decrypt
            .decryptString(GlobalDeclarations.preferences.getString("userlogin", ""))
        GlobalDeclarations.version = Decrypt
            .decryptString(GlobalDeclarations.preferences.getString("version", ""))
        GlobalDeclarations.sessionId = Decrypt
            .decryptString(GlobalDeclarations.preferences.getString("sessionId", ""))

        // The dialog stays up until the fetch callback or one of the error branches below
        // dismisses it.
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()
        // Common fields of every request: user, module key, app version and session.
        val reqGuestDetails = CommonRequest()
        reqGuestDetails.userId = GlobalDeclarations.user_name
        reqGuestDetails.module = moduleName
        reqGuestDetails.version = GlobalDeclarations.version
        reqGuestDetails.sessionId = GlobalDeclarations.sessionId
        // Only the student image module sends student and school, so its questions come back for
        // that one student.
        if (moduleName.equals("GetStudentsImageQuestions", true)) {
            reqGuestDetails.studentId = studentId
            reqGuestDetails.schoolId = GlobalDeclarations.schoolId
        }
        // When there is no connection, no request is made; the dialog is closed and the
        // no-internet alert is shown instead.
        if (Utils.checkInternetConnection(this@DynamicLibraryDashboardActivity)) {
            try {
                // Endpoint choice. The raw module "Capture Events Modules" (matched
                // case-insensitively) uses getDynamicLibData, the student image key uses
                // getDynamicLibStudentData, and every other module uses fetchDynamicLibData.
                val call: Call<CommonDynamicQuestionsResponse> = if (module.equals(
                        "Capture Events Modules",
                        true
                    )
                ) ApiClient.getInstance().api.getDynamicLibData(reqGuestDetails)
                else if (moduleName.equals("GetStudentsImageQuestions", true)) {
                    ApiClient.getInstance().api.getDynamicLibStudentData(reqGuestDetails)
                } else ApiClient.getInstance().api.fetchDynamicLibData(reqGuestDetails)
                call.enqueue(object : Callback<CommonDynamicQuestionsResponse?> {
                    override fun onResponse(
                        call: Call<CommonDynamicQuestionsResponse?>,
                        response: retrofit2.Response<CommonDynamicQuestionsResponse?>
                    ) {
                        // The dialog is dismissed only while it is showing and the activity is not
                        // finishing, so a reply that arrives after the screen closed does not
                        // touch a dialog of a finished activity.
                        if (this@DynamicLibraryDashboardActivity != null && Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        try {
                            // A missing body or a missing responseCode both end in the generic
                            // unknown-error alert; only a body with a code reaches the code
                            // checks.
                            if (response.body() != null) {
                                if (response.body()!!.responseCode != null) {
                                    val responseCode = response.body()!!.responseCode
                                    if (responseCode.equals(
                                            "200",
                                            true
                                        )
                                    ) {
                                        // Fresh lists so a repeated fetch does not add the same
                                        // questions and options a second time.
                                        questionArrayList = ArrayList()
                                        optionsList = ArrayList()
                                        if (response.body()!!.languagesList != null && !(response.body()!!.languagesList).isEmpty()) {
                                            questionArrayList.addAll(response.body()!!.languagesList)
                                        }
                                        if (response.body()!!.optionList != null && !(response.body()!!.optionList).isEmpty()) {
                                            optionsList.addAll(response.body()!!.optionList!!)
                                        }
                                        // The whole response body is serialized back to JSON for
                                        // the view, so the view sees the field names Gson produces
                                        // for CommonDynamicQuestionsResponse, not only the two
                                        // copied lists.
                                        val gson = Gson()
                                        val json = gson.toJson(response.body())
                                        // setContent replaces whatever the ComposeView showed
                                        // before. The view is created with this activity and
                                        // renders the form from the JSON with "en" as the language
                                        // argument.
                                        composeView.setContent {
                                            val dynamicView = DynamicLibraryView(
                                                this@DynamicLibraryDashboardActivity
                                            )
                                            dynamicView.wrapInfra("en", json, false)
                                        }
                                    } else if (responseCode.equals(
                                            "205",
                                            true
                                        )
                                    ) {
                                        // Code 205 goes to the login prompt with the server's
                                        // message.
                                        Utils.showAlertToLogin(
                                            this@DynamicLibraryDashboardActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else if (responseCode.equals(
                                            "302",
                                            true
                                        )
                                    ) {
                                        // Code 302 goes to the update prompt with the server's
                                        // message.
                                        Utils.showAlertToUpdate(
                                            this@DynamicLibraryDashboardActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else {
                                        // Any other code shows the server's message, or the
                                        // unknown-error string when the message is null.
                                        if (response.body()!!.responseMessage != null) {
                                            val alertMsg = response.body()!!.responseMessage
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity, alertMsg,
                                                true
                                            )
                                        } else {
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                true
                                            )
                                        }
                                    }
                                } else {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.unknown_error_occurred),
                                        true
                                    )
                                }
                            } else {
                                Utils.showAlert(
                                    this@DynamicLibraryDashboardActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    true
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while handling the reply, including one from
                            // building the view, ends in the generic retry alert rather than
                            // crashing the callback.
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                true
                            )
                        }
                    }

                    override fun onFailure(call: Call<CommonDynamicQuestionsResponse?>, t: Throwable) {
                        if (this@DynamicLibraryDashboardActivity != null && Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        // SocketTimeoutException is itself an IOException, so it must be tested
                        // first. If the order were swapped, a timeout would be reported as having
                        // no internet.
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.connection_time_out), true
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.please_connect_to_internet), true
                            )
                        } else {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.please_wait_for_some_time), true
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // Reached when building or enqueueing the call throws synchronously; the callbacks
                // are never invoked in that case, so the dialog is closed here.
                e.printStackTrace()
                if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                Utils.showAlert(
                    this@DynamicLibraryDashboardActivity,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again), true
                )
            }
        } else {
            if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(
                this@DynamicLibraryDashboardActivity,
                resources.getString(R.string.please_connect_to_internet), true
            )
        }
    }

    /**
     * Called by the form with all answers. The method makes two passes over the same list: the
     * first collects file bytes into imageByteArrayList, the second builds one JSON row per
     * answer. It then assembles multipart parts and submits. Both lists are recreated here, so
     * files recorded earlier by onPdfSelected or onImageSelected are not used.
     */
    override fun onSuccess(list: DynamicFormSubmissionList) {
        Asyncdialog.setMessage("Submitting the data, Please wait...")
        Asyncdialog.show()
        submittedImagelist = list.submissionList
        imageByteArrayList = ArrayList()
        submissionDataList = ArrayList()

        // Classification by inputType, matched case-insensitively. Image and
        // ImageWithGalleryQuestion go to the else branch and are Base64-decoded. ImageLocation is
        // also Base64-decoded but keeps its data string. Pdf is read from a content Uri. Any other
        // type adds no file.
        for (i in submittedImagelist.indices) {
            if (!(submittedImagelist.get(i).inputType.equals(
                    "ImageWithGalleryQuestion",
                    true
                ) || submittedImagelist.get(i).inputType.equals("Image", true))
            ) {
                // An ImageLocation value is Base64 image data, and its data field carries the
                // location text that the second pass splits into coordinates.
                if (submittedImagelist.get(i).inputType.equals("ImageLocation", true)) {
                    try {
                        val imagebyteArray = this.imageByteArrayList
                        var decodeFile: ByteArray? = null
                        decodeFile =
                            android.util.Base64.decode(submittedImagelist.get(i).value, android.util.Base64.DEFAULT)
                        val toString = submittedImagelist.get(i).data.toString()
                        val byteArray: ByteArray? = decodeFile
                        val questionId = submittedImagelist.get(i).questionId
                        val anInt = submittedImagelist.get(i).inputType.toString()
                        val data = submittedImagelist.get(i).data
                        // The four-argument constructor keeps the data string alongside the bytes;
                        // the other branches use the three-argument form without it.
                        imagebyteArray.add(
                            ConductImageByteArray(
                                questionId,
                                byteArray, anInt, data
                            )
                        )
                    } catch (e: java.lang.Exception) {
                    }
                } else if (submittedImagelist.get(i).inputType.equals("Pdf", true)) {
                    // A Pdf value is a Uri string; the bytes are read through the content
                    // resolver.
                    pdfByteArray = convertUriToByteArray(
                        Uri.parse(submittedImagelist.get(i).value),
                        this@DynamicLibraryDashboardActivity
                    )
                    // An unreadable PDF stops the whole submission. The dialog is closed, an alert
                    // is shown and nothing is sent; the partly filled lists are recreated on the
                    // next attempt.
                    if (pdfByteArray == null) {
                        if (Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        Utils.showAlert(
                            this@DynamicLibraryDashboardActivity,
                            resources.getString(R.string.Something_went_wrong_Please_Try_again), false
                        )
                        return
                    }

                    imageByteArrayList.add(
                        ConductImageByteArray(
                            submittedImagelist.get(i).questionId,
                            pdfByteArray, submittedImagelist.get(i).inputType
                        )
                    )
                }
            } else {
                // Image and ImageWithGalleryQuestion values are decoded with Android's Base64
                // DEFAULT flags, which accept line breaks in the input.
                try {
                    val imagebyteArray = this.imageByteArrayList
                    var decodeFile: ByteArray? = null
                    decodeFile = android.util.Base64.decode(submittedImagelist.get(i).value, android.util.Base64.DEFAULT)
                    val byteArray: ByteArray? = decodeFile
                    val questionId = submittedImagelist.get(i).questionId
                    imagebyteArray.add(
                        ConductImageByteArray(
                            questionId, byteArray, submittedImagelist.get(i).inputType
                        )
                    )
                } catch (e: java.lang.Exception) {
                }
            }
        }

        val datetime =
            LocalDateTime.now()
        // The yyyyMMddHHmmss pattern gives a 14-digit string with no separators, usable inside
        // file and folder names.
        val formatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
        formatted = datetime.format(formatter)

        // submittedImagelist is the same list as list.submissionList, so index i refers to the
        // same answer in both.
        for (i in 0 until list.submissionList.size) {
            if (submittedImagelist.get(i).inputType.equals("ImageLocation", true)) {
                val submissionData = CommonSubmissionData()
                submissionData.componentId = list.submissionList[i].questionId
                submissionData.value = ""
                submissionData.optionId = list.submissionList[i].optionId
                // The data field must hold at least three comma-separated parts in latitude,
                // longitude, accuracy order. For example "17.38,78.48,12.5" gives latitude
                // "17.38", longitude "78.48" and accuracy "12.5". The value is sent empty because
                // the image travels as a file part.
                submissionData.latitude = list.submissionList[i].data.split(",")[0]
                submissionData.longitude = list.submissionList[i].data.split(",")[1]
                submissionData.accuracy = list.submissionList[i].data.split(",")[2]
                submissionDataList.add(submissionData)
            } else if (submittedImagelist.get(i).inputType.equals("Image", true)) {
                val submissionData = CommonSubmissionData()
                submissionData.componentId = list.submissionList[i].questionId
                submissionData.value = ""
                submissionData.optionId = ""
                submissionDataList.add(submissionData)
            } else {
                val submissionData = CommonSubmissionData()
                submissionData.componentId = list.submissionList[i].questionId
                submissionData.value = list.submissionList[i].value
                submissionData.optionId = list.submissionList[i].optionId
                submissionDataList.add(submissionData)
            }
        }

        val commonDynamicQuestionaireSubmission = CommonDynamicQuestionaireSubmission()
        commonDynamicQuestionaireSubmission.userId = GlobalDeclarations.user_name
        // The submit module name follows the fetch key. The student image module uses the fixed
        // SubmitStudentsImage plus school and student; every other module appends "Submission", so
        // "LibraryVisitRegister" becomes "LibraryVisitRegisterSubmission".
        if (moduleName.equals("GetStudentsImageQuestions", true)) {
            commonDynamicQuestionaireSubmission.module = "SubmitStudentsImage"
            commonDynamicQuestionaireSubmission.schoolId = GlobalDeclarations.schoolId
            commonDynamicQuestionaireSubmission.studentId = studentId
        } else {
            commonDynamicQuestionaireSubmission.module = moduleName + "Submission"
        }
        commonDynamicQuestionaireSubmission.version = GlobalDeclarations.version
        commonDynamicQuestionaireSubmission.sessionId = GlobalDeclarations.sessionId
        commonDynamicQuestionaireSubmission.submissionData = submissionDataList

        // The same submission object is serialized once more as a JSON part, for the multipart
        // requests.
        val mediaType: MediaType? = "application/json".toMediaTypeOrNull()
        val gsonData = Gson().toJson(commonDynamicQuestionaireSubmission)
        val jsonBody: RequestBody =
            gsonData.toRequestBody(mediaType)

        // One part per collected file, in the order the first pass added them.
        val imageBodyList = arrayOfNulls<MultipartBody.Part>(imageByteArrayList.size)
        for (i in 0 until imageByteArrayList.size) {
            var fileTypeExtention = ""
            // The extension comes from the stored inputType: a type containing "Pdf" gives ".pdf",
            // one containing "Image" (Image, ImageLocation, ImageWithGalleryQuestion) gives
            // ".jpg", and any other gives no extension.
            if (imageByteArrayList.get(i).inputType.contains("Pdf")) fileTypeExtention =
                ".pdf" else if (imageByteArrayList.get(i).inputType.contains("Image")) fileTypeExtention =
                ".jpg"
            // Requires non-null bytes; every entry added in the first pass holds decoded or read
            // bytes.
            val photoBody: RequestBody =
                imageByteArrayList.get(i).imageByteArray!!.toRequestBody("*/*".toMediaTypeOrNull())
            // The part name is the question id, and the file name is the timestamp, an underscore,
            // the id and the extension. Question "7" with an image gives the 14-digit timestamp
            // followed by "_7.jpg".
            imageBodyList[i] = MultipartBody.Part.createFormData(
                imageByteArrayList.get(i).questionId!!,
                "" + formatted + "_" + imageByteArrayList.get(i).questionId!! + fileTypeExtention,
                photoBody
            )
        }
        // The school part requires GlobalDeclarations.schoolId to be non-null, and this is
        // evaluated before the connectivity check.
        val jsonBodySchoolId =
            MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId!!)
        var jsonModuleNameBody: MultipartBody.Part? = null
        var jsonFoldernameBody: MultipartBody.Part? = null

        // The student image module uploads into the fixed StudentImages folder. Other modules use
        // the module key directly followed by the timestamp, so each submission gets its own
        // folder name.
        if (moduleName.equals("GetStudentsImageQuestions", true)) {
            jsonModuleNameBody = MultipartBody.Part.createFormData("Module", "SubmitStudentsImage")
            jsonFoldernameBody = MultipartBody.Part.createFormData("FolderName", "StudentImages")
        } else {
            jsonModuleNameBody =
                MultipartBody.Part.createFormData("Module", moduleName + "Submission")
            jsonFoldernameBody =
                MultipartBody.Part.createFormData("FolderName", moduleName + "" + formatted)
        }

        if (Utils.checkInternetConnection(this@DynamicLibraryDashboardActivity)) {
            try {
                // With no files the plain JSON submit is used and the multipart parts are ignored.
                // Otherwise the student image module and all other modules use separate multipart
                // endpoints with the same part layout.
                val call: Call<CommonResponse> = if (imageByteArrayList.size == 0) {
                    ApiClient.getInstance().api.submitDynamicLibData(commonDynamicQuestionaireSubmission)
                } else {
                    if (moduleName.equals("GetStudentsImageQuestions", true)) {
                        ApiClient.getInstance().api.submitDynamicLibStudentData(
                            imageBodyList,
                            jsonBodySchoolId, jsonModuleNameBody, jsonFoldernameBody,
                            jsonBody,
                        )
                    } else {
                        ApiClient.getInstance().api.submitDynamicLibData(
                            imageBodyList,
                            jsonBodySchoolId, jsonModuleNameBody, jsonFoldernameBody,
                            jsonBody,
                        )


                    }
                }
                call.enqueue(object : Callback<CommonResponse?> {
                    override fun onResponse(
                        call: Call<CommonResponse?>,
                        response: retrofit2.Response<CommonResponse?>
                    ) {
                        // Same dismissal guard as the fetch callback, for replies that arrive
                        // while the activity is closing.
                        if (this@DynamicLibraryDashboardActivity != null && Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        try {
                            if (response.body() != null) {
                                if (response.body()!!.responseCode != null) {
                                    val responseCode = response.body()!!.responseCode
                                    if (responseCode.equals(
                                            "200",
                                            true
                                        )
                                    ) {
                                        // For the student image module, success shows a
                                        // confirmation popup instead of an alert, and the activity
                                        // closes only from that popup.
                                        if (moduleName.equals("GetStudentsImageQuestions", true)) {
                                            val dialog = Dialog(this@DynamicLibraryDashboardActivity)
                                            dialog.setContentView(R.layout.submission_confirmation_popup)
                                            // A ColorDrawable with value 0 is fully transparent,
                                            // so only the popup layout's own background shows.
                                            dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                                            val yesButton =
                                                dialog.findViewById<ImageView>(R.id.yes)
                                            val noButton = dialog.findViewById<ImageView>(R.id.no)
                                            // Only the yes button is offered, so the user can only
                                            // acknowledge the popup.
                                            noButton.visibility = View.GONE
                                            yesButton.setOnClickListener {
                                                // The result carries an empty imagePath, the student
                                                // id, and the module key under "Image". RESULT_OK is
                                                // set before finish, so the caller receives it.
                                                var intent = Intent();
                                                intent.putExtra("imagePath", "")
                                                intent.putExtra("studentId", studentId)
                                                intent.putExtra("Image", moduleName)
                                                setResult(RESULT_OK, intent)
                                                finish()
                                                dialog.dismiss()

                                            }
                                            dialog.show()
                                        }
                                        else {
                                            // Other modules show the server's success message and
                                            // stay on the screen.
                                            val alertMsg = response.body()!!.responseMessage
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity, alertMsg,
                                                true
                                            )
                                        }

                                    } else if (responseCode.equals(
                                            "205",
                                            true
                                        )
                                    ) {
                                        // Code 205 sends the user to the login prompt, as in the
                                        // fetch.
                                        Utils.showAlertToLogin(
                                            this@DynamicLibraryDashboardActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else if (responseCode.equals(
                                            "302",
                                            true
                                        )
                                    ) {
                                        // Code 302 sends the user to the update prompt, as in the
                                        // fetch.
                                        Utils.showAlertToUpdate(
                                            this@DynamicLibraryDashboardActivity,
                                            response.body()!!.responseMessage
                                        )
                                    } else {
                                        // On the submit path every alert passes false as the last
                                        // argument, whereas the fetch path passes true.
                                        if (response.body()!!.responseMessage != null) {
                                            val alertMsg = response.body()!!.responseMessage
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity, alertMsg,
                                                false
                                            )
                                        } else {
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        }
                                    }
                                } else {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.unknown_error_occurred),
                                        false
                                    )
                                }
                            } else {
                                Utils.showAlert(
                                    this@DynamicLibraryDashboardActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // An exception while handling the submit reply ends in the generic
                            // retry alert.
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }
                    }

                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        if (this@DynamicLibraryDashboardActivity != null && Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        // Timeout is checked before IOException for the same subclass reason as in
                        // the fetch.
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.connection_time_out), false
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.please_connect_to_internet), false
                            )
                        } else {
                            Utils.showAlert(
                                this@DynamicLibraryDashboardActivity,
                                resources.getString(R.string.please_wait_for_some_time), false
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // Synchronous failure while enqueueing the submit; no callback follows, so the
                // dialog is closed here.
                e.printStackTrace()
                if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                    Asyncdialog.dismiss()
                }
                Utils.showAlert(
                    this@DynamicLibraryDashboardActivity,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again), false
                )
            }
        } else {
            // Offline at submit time: nothing is sent, and the answers stay in the form for
            // another try.
            if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                Asyncdialog.dismiss()
            }
            Utils.showAlert(
                this@DynamicLibraryDashboardActivity,
                resources.getString(R.string.please_connect_to_internet), false
            )
        }
    }

    /**
     * Errors raised by the form are shown with the message the form supplied.
     */
    override fun onError(message: String) {
        Utils.showAlertDialog(this@DynamicLibraryDashboardActivity, message)
    }

    /**
     * Empty: lookup requests from the form have no effect on this screen.
     */
    override fun onFind(
        key: String,
        list: MutableList<QuestionValueinfra>,
        position: String,
        quesId: String
    ) {
    }

    /**
     * Reacts to confirmed answers only in the InternshipStudents module. Questions "1" and "2"
     * just store school and class. Question "3" stores the student and fetches that student's
     * earlier answers, using whatever school and class were stored before; fields not yet set are
     * sent as null.
     */
    override fun onConfirmStatus(status: String, item: QuestionValueinfra) {
        if (this@DynamicLibraryDashboardActivity.moduleName.equals(
                "InternshipStudents",
                true
            )
        ) {
            // Question ids are compared as strings, case-insensitively.
            if (item.questionId.equals("1", true)) {
                selectedSchoolId = item.optionId
            }
            if (item.questionId.equals("2", true)) {
                selectedClassId = item.optionId
            }
            // Selecting the student is what triggers the network lookup; changing school or class
            // afterwards does not reload until question "3" is confirmed again.
            if (item.questionId.equals("3", true)) {
                selectedStudentId = item.optionId
                Asyncdialog.setMessage("Fetching the data, Please wait...")
                Asyncdialog.show()
                val reqDynamicLibrary = CommonRequest()
                reqDynamicLibrary.userId = GlobalDeclarations.user_name
                // The module name is built from the key, so InternshipStudents becomes
                // GetInternshipStudentsSubmittedData.
                reqDynamicLibrary.module = "Get" + moduleName + "SubmittedData"
                reqDynamicLibrary.version = GlobalDeclarations.version
                reqDynamicLibrary.sessionId = GlobalDeclarations.sessionId
                reqDynamicLibrary.schoolId = selectedSchoolId
                reqDynamicLibrary.classId = selectedClassId
                reqDynamicLibrary.studentId = selectedStudentId

                val gson = Gson()
                val json = gson.toJson(reqDynamicLibrary)
                // The connectivity check and error branches mirror the fetch in onCreate and pass
                // true to the alerts.
                if (Utils.checkInternetConnection(this@DynamicLibraryDashboardActivity)) {
                    try {
                        val call: Call<CommonDynamicQuestionsResponse>
                        call = ApiClient.getInstance().api.fetchSubmittedQuestionsData(
                            reqDynamicLibrary
                        )
                        call.enqueue(object : Callback<CommonDynamicQuestionsResponse?> {
                            override fun onResponse(
                                call: Call<CommonDynamicQuestionsResponse?>,
                                response: retrofit2.Response<CommonDynamicQuestionsResponse?>
                            ) {
                                if (this@DynamicLibraryDashboardActivity != null && Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                                    Asyncdialog.dismiss()
                                }
                                try {
                                    if (response.body() != null) {
                                        if (response.body()!!.responseCode != null) {
                                            val responseCode = response.body()!!.responseCode
                                            if (responseCode.equals(
                                                    "200",
                                                    true
                                                )
                                            ) {
                                                // Recreated so the earlier answers of a previous
                                                // student are not mixed in.
                                                submittedQuestionsList = ArrayList()
                                                submittedQuestionsList.addAll(response.body()!!.submittedQuestionsList)
                                                // isSubmitFlag "N" (any case) hides the submit
                                                // button and any other non-empty value shows it. A
                                                // null or empty flag leaves the button as it was.
                                                if (response.body()!!.isSubmitFlag != null && response.body()!!.isSubmitFlag!!.isNotEmpty()) {
                                                    if (response.body()!!.isSubmitFlag.equals("N", true)) {
                                                        submitBtn.visibility = View.GONE
                                                    } else {
                                                        submitBtn.visibility = View.VISIBLE
                                                    }
                                                }

                                                // Passes the selected student and the loaded answers
                                                // to LibraryContentView, with this activity given in
                                                // two argument positions.
                                                LibraryContentView.sendAssesmentResponseData(
                                                    this@DynamicLibraryDashboardActivity,
                                                    selectedStudentId,
                                                    submittedQuestionsList,
                                                    this@DynamicLibraryDashboardActivity,
                                                    ""
                                                )
                                            } else if (responseCode.equals(
                                                    "205",
                                                    true
                                                )
                                            ) {
                                                Utils.showAlertToLogin(
                                                    this@DynamicLibraryDashboardActivity,
                                                    response.body()!!.responseMessage
                                                )
                                            } else if (responseCode.equals(
                                                    "302",
                                                    true
                                                )
                                            ) {
                                                Utils.showAlertToUpdate(
                                                    this@DynamicLibraryDashboardActivity,
                                                    response.body()!!.responseMessage
                                                )
                                            } else if (responseCode.equals(
                                                    "305",
                                                    true
                                                )
                                            ) {
                                                val alertMsg =
                                                    response.body()!!.responseMessage
                                                Utils.showAlert(
                                                    this@DynamicLibraryDashboardActivity,
                                                    alertMsg,
                                                    false
                                                )
                                            } else {
                                                if (response.body()!!.responseMessage != null) {
                                                    val alertMsg =
                                                        response.body()!!.responseMessage
                                                    Utils.showAlert(
                                                        this@DynamicLibraryDashboardActivity,
                                                        alertMsg,
                                                        true
                                                    )
                                                } else {
                                                    Utils.showAlert(
                                                        this@DynamicLibraryDashboardActivity,
                                                        resources.getString(R.string.unknown_error_occurred),
                                                        true
                                                    )
                                                }
                                            }
                                        } else {
                                            Utils.showAlert(
                                                this@DynamicLibraryDashboardActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                true
                                            )
                                        }
                                    } else {
                                        Utils.showAlert(
                                            this@DynamicLibraryDashboardActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            true
                                        )
                                    }
                                } catch (e: Exception) {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                        true
                                    )
                                }
                            }

                            override fun onFailure(
                                call: Call<CommonDynamicQuestionsResponse?>,
                                t: Throwable
                            ) {
                                // This failure handler checks only the dialog and the finishing
                                // state before dismissing.
                                if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                                    Asyncdialog.dismiss()
                                }
                                // Timeout is tested before IOException, since it is a subclass of
                                // it.
                                if (t is SocketTimeoutException) {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.connection_time_out),
                                        true
                                    )
                                } else if (t is IOException) {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.please_connect_to_internet),
                                        true
                                    )
                                } else {
                                    Utils.showAlert(
                                        this@DynamicLibraryDashboardActivity,
                                        resources.getString(R.string.please_wait_for_some_time),
                                        true
                                    )
                                }
                            }
                        })
                    } catch (e: Exception) {
                        // Synchronous failure while enqueueing the lookup; the dialog is closed
                        // and the retry alert shown.
                        e.printStackTrace()
                        if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                            Asyncdialog.dismiss()
                        }
                        Utils.showAlert(
                            this@DynamicLibraryDashboardActivity,
                            resources.getString(R.string.Something_went_wrong_Please_Try_again),
                            true
                        )
                    }
                } else {
                    if (Asyncdialog != null && Asyncdialog.isShowing && !isFinishing) {
                        Asyncdialog.dismiss()
                    }
                    Utils.showAlert(
                        this@DynamicLibraryDashboardActivity,
                        resources.getString(R.string.please_connect_to_internet),
                        true
                    )
                }
            }
        }
    }

    /**
     * Keeps only the most recent PDF: the list is replaced, so it holds one entry without an
     * inputType. onSuccess rebuilds the list before uploading, so this entry is not what gets
     * submitted.
     */
    override fun onPdfSelected(
        pdf: Uri?,
        questionId: String?
    ) {
        imageByteArrayList = ArrayList()
        // A null or unreadable Uri yields null bytes, which are stored without a check.
        pdfByteArray = convertUriToByteArray(pdf, this)
        val conductImageByteArray = ConductImageByteArray()
        conductImageByteArray.questionId = questionId
        conductImageByteArray.imageByteArray = pdfByteArray
        imageByteArrayList.add(conductImageByteArray)
    }

    /**
     * Keeps only the most recent image, replacing the list the same way as onPdfSelected, and the
     * inputType argument is not stored.
     */
    override fun onImageSelected(
        imageBase64: String?,
        questionId: String?,
        inputType: String?
    ) {
        imageByteArrayList = ArrayList()
        // java.util's basic decoder accepts only the plain Base64 alphabet; a string with line
        // breaks makes it throw IllegalArgumentException, which is not caught here.
        val base64String = Base64.getDecoder().decode(imageBase64)
        val conductImageByteArray = ConductImageByteArray()
        conductImageByteArray.questionId = questionId
        conductImageByteArray.imageByteArray = base64String
        imageByteArrayList.add(conductImageByteArray)
    }

    /**
     * Empty: QR or barcode confirmations have no effect on this screen.
     */
    override fun onQRBarCodeConfirmStatus(qrBarcode: String?, item: QuestionValueinfra?) {
    }

    /**
     * Empty: mobile number confirmations have no effect on this screen.
     */
    override fun onMobileNumberConfirmStatus(mobileNumber: String?, item: QuestionValueinfra?) {
    }

    companion object {
        /**
         * Reads the whole content behind a Uri into memory. It returns null when the Uri is null
         * (the !! throws and is caught), when the resolver gives no stream, or on any read error,
         * so callers must check for null.
         */
        fun convertUriToByteArray(uri: Uri?, context: DynamicLibraryDashboardActivity): ByteArray? {
            return try {
                val inputStream: InputStream? = context.contentResolver.openInputStream(uri!!)
                // use closes the stream after copying, also when a read throws.
                if (inputStream != null) inputStream.use {
                    val byteArrayOutputStream = ByteArrayOutputStream()
                    // The content is copied in 1024-byte chunks, so a 2500-byte file takes three
                    // reads of 1024, 1024 and 452 bytes before read returns -1.
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        // Only bytesRead bytes are written, since the last chunk usually fills
                        // just part of the buffer.
                        byteArrayOutputStream.write(buffer, 0, bytesRead)
                    }
                    byteArrayOutputStream.toByteArray()
                } else {
                    null
                }
            } catch (e: Exception) {
                // Any failure, including a missing permission for the Uri, is reduced to null
                // without logging.
                null
            }
        }

    }

    /**
     * Empty: search events from the form have no effect on this screen.
     */
    override fun onSearch(search: String?, key: String?, answer: String?) {

    }
}
