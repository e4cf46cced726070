/*
 * Shows a server-driven form for adding, updating or deleting a donated school component, then
 * submits the answers. onCreate fetches the question set, turns it back into JSON and hands it to
 * ComposeContent to render. The form library calls back through FormListenerInfra, and confirming
 * question 2 refetches the form with data already submitted for the chosen component. Proceed,
 * Update and Delete each record an action string before validation. onSuccess packs the answers,
 * with any images as multipart files, into one submission tagged with that action. The estimation
 * id is shared with other screens through GlobalDeclarations and decides where back and
 * post-submit navigation lead.
 */
package com.ap.schoolattendance.workflow.school_donate_components

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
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
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.SubModulesActivity
import app.dialogs.TypedHolder
import com.ap.schoolattendance.utils.Utils
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class SchoolDonateAddActivity : AppCompatActivity(), FormListenerInfra {

    lateinit var backBtn: ImageView
    lateinit var homeBtn: AppCompatImageView
    lateinit var composeView: ComposeView
    /**
     * A single non-cancelable dialog is reused for every network call here, and each path that
     * ends a call tries to dismiss it.
     */
    lateinit var asyncDialog: ProgressDialog
    /**
     * Holds the latest question response; each fetch overwrites it, even when the body is null.
     */
    var donationResponse: CommonDynamicQuestionsResponse? = null
    /**
     * Display values of the chosen component and sub-component. In edit mode they come from the
     * launching intent; otherwise they stay empty until questions 1 and 2 are confirmed. They are
     * sent as the component ids in the initial fetch.
     */
    var selectedComponentId = ""
    var selectedSubComponentId = ""
    /**
     * Estimation id of the current donation. It is read from GlobalDeclarations at start and
     * replaced by the server's value after a successful submission.
     */
    var estimationId = ""
    /**
     * Holds the "edit" extra as text, and a missing extra becomes the string "null", which selects
     * add mode.
     */
    var flag = ""
    /**
     * Set to Add, Update or Delete by the button that started validation, then copied into the
     * submission.
     */
    var action = ""
    /**
     * Option ids of the confirmed component and sub-component, sent as the selected ids when
     * loading submitted data.
     */
    var componentId = ""
    var subComponentId = ""
    lateinit var proceedBtn : MaterialButton
    lateinit var updateBtn: MaterialButton
    lateinit var deleteBtn: MaterialButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_school_donate_add)
        // toString on a null extra yields "null", so only an extra exactly equal to "edit" turns
        // on edit mode below.
        flag = (intent.getStringExtra("edit") as String?).toString()
        estimationId = GlobalDeclarations.estimationId
        backBtn = findViewById(R.id.back_arrow_button)
        homeBtn = findViewById(R.id.home_button)
        composeView = findViewById(R.id.compose_view)
        proceedBtn = findViewById(R.id.proceed_btn)
        updateBtn = findViewById(R.id.update_btn)
        deleteBtn= findViewById(R.id.delete_btn)

        asyncDialog = ProgressDialog(this)
        asyncDialog.setCancelable(false)

        homeBtn.setOnClickListener {
            // The flag is stored encrypted. Only a decrypted "Y" or "y" routes home to
            // MainActivity; any other value, including empty, goes to LandingActivityNew.
            val isSuperApp = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", ""))
            val intent = if (isSuperApp.equals("Y", ignoreCase = true)) {
                Intent(this, MainActivity::class.java)
            } else {
                Intent(this, LandingActivityNew::class.java)
            }

            // CLEAR_TOP removes any activities stacked above the home screen if it is already in
            // the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }

        backBtn.setOnClickListener {
            backPressed()
        }

        // All three buttons only record the action and run validation, and submission happens
        // later in onSuccess. Because onSuccess reads action, it must be set before validateField
        // is called.
        proceedBtn.setOnClickListener {
            action = "Add"
            LibraryContentView.validateField(this, this)
        }

        updateBtn.setOnClickListener {
            action = "Update"
            LibraryContentView.validateField(this, this)
        }

        deleteBtn.setOnClickListener {
            action = "Delete"
            LibraryContentView.validateField(this, this)
        }

        // Edit mode swaps Proceed for Update and Delete and takes the ids to preload from the
        // intent. A missing id extra turns into the string "null" here.
        if(flag.equals("edit")) {
            proceedBtn.visibility = View.GONE
            updateBtn.visibility = View.VISIBLE
            deleteBtn.visibility = View.VISIBLE
            selectedComponentId = intent.getStringExtra("componentId").toString()
            selectedSubComponentId = intent.getStringExtra("subComponentId").toString()
        } else {
            proceedBtn.visibility = View.VISIBLE
            updateBtn.visibility = View.GONE
            deleteBtn.visibility = View.GONE
        }

        // System back goes through the same confirmation dialog as the on-screen arrow.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressed()
            }
        })

        asyncDialog.setMessage("Please wait...")
        asyncDialog.show()
        // The initial load asks for the component form, scoped by the estimation id. In add mode
        // both selected ids are empty strings; in edit mode they come from the intent.
        var request = CommonRequest()
        request.setUserId(GlobalDeclarations.userid)
        request.setSessionId(GlobalDeclarations.sessionId)
        request.setModule("GetDonationComponents")
        request.setVersion(GlobalDeclarations.version)
        request.setComponentId(selectedComponentId)
        request.setSubComponentId(selectedSubComponentId)
        request.setEstimationId(estimationId)

        // Without a connection no request is made, and only an alert is shown.
        if (Utils.checkInternetConnection(this)) {
            try {
                ApiClient.getInstance().api.fetchSchoolDonation(request)
                    .enqueue(object : Callback<CommonDynamicQuestionsResponse?> {
                        override fun onResponse(
                            call: Call<CommonDynamicQuestionsResponse?>,
                            response: Response<CommonDynamicQuestionsResponse?>
                        ) {
                            // Retrofit gives a null body for non-2xx responses, and that case
                            // falls to the generic alert below.
                            donationResponse = response.body()
                            if (donationResponse != null) {
                                if (asyncDialog.isShowing || !isFinishing) asyncDialog.dismiss()
                                if (donationResponse?.responseCode.equals("200")) {
                                    val gson = Gson()
                                    // The typed response is turned back into JSON because
                                    // ComposeContent is built from a JSON string. setContent
                                    // replaces whatever form was shown before.
                                    val json = gson.toJson(donationResponse)
                                    val composeContent = ComposeContent(
                                        json, this@SchoolDonateAddActivity)
                                    composeView.setContent {
                                        composeContent.DonationContent()
                                    }
                                } else if(donationResponse?.responseCode.equals("205")) {
                                    Utils.showAlertToLogin(this@SchoolDonateAddActivity, donationResponse?.responseMessage)
                                } else {
                                    Utils.showAlert(this@SchoolDonateAddActivity, donationResponse?.responseMessage, false)
                                }
                            } else {
                                if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
                                Utils.showAlert(this@SchoolDonateAddActivity, "Something went wrong. Please try again", false)
                            }
                        }
                        override fun onFailure(call: Call<CommonDynamicQuestionsResponse?>, t: Throwable) {
                            if (asyncDialog.isShowing && !isFinishing) {asyncDialog.dismiss()}
                            // SocketTimeoutException is a subclass of IOException, so it must be
                            // tested first, or timeouts would be reported as no internet.
                            if (t is SocketTimeoutException) {
                                Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.connection_time_out), true)
                            } else if (t is IOException) {
                                Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.please_connect_to_internet), true)
                            } else {
                                Utils.showAlert(this@SchoolDonateAddActivity,getString(R.string.please_wait_for_some_time), true)
                            }
                        }
                    })

            } catch (e: Exception) {
                if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
                Utils.showAlert(this, "Something went wrong. Please try again", true)
            }
        } else {
            if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
            Utils.showAlert(this, "Please connect to internet to get the data", false)
        }

    }

    /**
     * Asks for confirmation before leaving, because unsaved answers are lost. The dialog comes
     * from TypedHolder and has yes and no buttons.
     */
    fun backPressed() {
        val promptsView = TypedHolder.showAlertDialog(this, "Your data will be lost. Do you want to continue ?")
        promptsView.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = promptsView.findViewById<AppCompatButton>(R.id.yes)
        val noBtn = promptsView.findViewById<AppCompatButton>(R.id.no)

        yesBtn.setOnClickListener {
            promptsView.dismiss()
            // from is nullable, and Kotlin's String?.equals returns false when it is null. So a
            // missing extra falls through to the estimation-id check.
            val from = intent.getStringExtra("from")
            if(from.equals("estimation")) {
                val intent = Intent(this, SubModulesActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("from", "donateActivity")
                startActivity(intent)
            } else {
                // No estimation id means nothing has been saved yet, so the user returns to the
                // estimation screen; otherwise to the donation screen.
                if(estimationId.isEmpty()) {
                    val intent = Intent(this, SchoolDonateEstimationActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("from", "donateActivity")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, SchoolDonateActivity::class.java)
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("from", "donateActivity")
                    startActivity(intent)
                }
            }
        }

        // No only closes the dialog and leaves the form as it is.
        noBtn.setOnClickListener { view: View? -> promptsView.dismiss() }
    }

    /**
     * Receives validation messages and pushes them into DynamicFormViewModelInfra.
     * ViewModelProvider returns the same instance for this activity's store on each call.
     */
    override fun onError(errorString: String) {
        val infraViewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(DynamicFormViewModelInfra::class.java)
        infraViewModel.updateErrorMessage(errorString)
    }

    override fun onSearch(schoolId: String, questionId: String, infraType: String) {

    }

    override fun onFind(
        assessmentId: String,
        questionList: List<Questions>,
        questionId: String,
        dependentParentQuestionID: String
    ) {

    }

    override fun onPdfSelected(uri: Uri, questionId: String) {

    }

    override fun onImageSelected(base64String: String, questionId: String, uriLat: String?) {

    }

    override fun onMobileNumberConfirmStatus(questionId: String, value: QuestionValueinfra) {

    }

    override fun onQRBarCodeConfirmStatus(questionId: String, value: QuestionValueinfra) {}

    /**
     * Question 1 only stores the component. Question 2 stores the sub-component and reloads the
     * form with data already submitted for that pair. The request uses componentId, so question 1
     * must be confirmed first or an empty id is sent.
     */
    override fun onConfirmStatus(questionId: String, value: QuestionValueinfra) {
       if(questionId.equals("1")) {
           // optionId is the id sent to the server, and value is the displayed text kept in the
           // selected fields.
           componentId = value.optionId
           selectedComponentId = value.value
       } else if(questionId.equals("2")) {
           subComponentId = value.optionId
           selectedSubComponentId = value.value
           asyncDialog.setMessage("Please wait...")
           asyncDialog.show()
           var request = CommonRequest()
           request.setUserId(GlobalDeclarations.userid)
           request.setSessionId(GlobalDeclarations.sessionId)
           // This uses the same endpoint as the initial load but a different module name, and the
           // ids go into the selected-id fields.
           request.setModule("GetDonationComponentsSubmittedData")
           request.setVersion(GlobalDeclarations.version)
           request.setSelectedComponentId(componentId)
           request.setSelectedSubComponentId(subComponentId)
           request.setEstimationId(estimationId)

           if (Utils.checkInternetConnection(this)) {
               try {
                   ApiClient.getInstance().api.fetchSchoolDonation(request)
                       .enqueue(object : Callback<CommonDynamicQuestionsResponse?> {
                           override fun onResponse(
                               call: Call<CommonDynamicQuestionsResponse?>,
                               response: Response<CommonDynamicQuestionsResponse?>
                           ) {
                               // Overwrites the response from the initial load, and the rebuilt
                               // form replaces the current one in composeView.
                               donationResponse = response.body()
                               if (donationResponse != null) {
                                   if (asyncDialog.isShowing || !isFinishing) asyncDialog.dismiss()
                                   if (donationResponse?.responseCode.equals("200")) {
                                       val gson = Gson()
                                       val json = gson.toJson(donationResponse)
                                       val composeContent = ComposeContent(
                                           json, this@SchoolDonateAddActivity)
                                       composeView.setContent {
                                           composeContent.DonationContent()
                                       }
                                   } else if(donationResponse?.responseCode.equals("205")) {
                                       Utils.showAlertToLogin(this@SchoolDonateAddActivity, donationResponse?.responseMessage)
                                   } else {
                                       Utils.showAlert(this@SchoolDonateAddActivity, donationResponse?.responseMessage, false)
                                   }
                               } else {
                                   if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
                                   Utils.showAlert(this@SchoolDonateAddActivity, "Something went wrong. Please try again", false)
                               }
                           }
                           override fun onFailure(call: Call<CommonDynamicQuestionsResponse?>, t: Throwable) {
                               if (asyncDialog.isShowing && !isFinishing) {asyncDialog.dismiss()}
                               if (t is SocketTimeoutException) {
                                   Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.connection_time_out), true)
                               } else if (t is IOException) {
                                   Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.please_connect_to_internet), true)
                               } else {
                                   Utils.showAlert(this@SchoolDonateAddActivity,getString(R.string.please_wait_for_some_time), true)
                               }
                           }
                       })
               } catch (e: Exception) {
                   if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
                   Utils.showAlert(this, "Something went wrong. Please try again", true)
               }
           } else {
               if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
               Utils.showAlert(this, "Please connect to internet to get the data", false)
           }
       }
    }

    /**
     * Called with the validated answers. Builds two lists: image answers decoded into bytes for
     * upload, and one CommonSubmissionData per answer for the JSON part.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList) {
        asyncDialog.setMessage("Submitting the data, Please wait...")
        asyncDialog.show()
        val submissionList = submissionData.submissionList
        // Only image answers land here, so its size decides below whether the request is
        // multipart.
        val imageArray: MutableList<ConductImageByteArray> = ArrayList()
        var submissionArray: ArrayList<CommonSubmissionData?> = ArrayList()
        for (i in submissionList.indices) {
            // Gallery images are decoded without their data field. The three camera image types
            // also keep data, which carries the location.
            if (submissionList[i].inputType.equals("ImageWithGalleryQuestion", ignoreCase = true)) {
                val imageByteArray = Base64.decode(submissionList[i].value, Base64.DEFAULT)
                imageArray.add(
                    ConductImageByteArray(
                        submissionList[i].questionId,
                        imageByteArray, submissionList[i].inputType))
            } else if (submissionList[i].inputType.equals("ImageLocation", ignoreCase = true) || submissionList[i].inputType.equals("ImageLocationWithDateTimePrint", ignoreCase = true) || submissionList[i].inputType.equals("Image", ignoreCase = true)
            ) {
                val imageByteArray = Base64.decode(submissionList[i].value, Base64.DEFAULT)
                imageArray.add(
                    ConductImageByteArray(
                        submissionList[i].questionId,
                        imageByteArray, submissionList[i].inputType, submissionList[i].data))
            }
        }
        val currentDate = LocalDateTime.now()
        // A 14-digit timestamp shared by every file name and the folder name in this submission.
        // For example, question 7 becomes the stamp followed by "_7.jpg".
        val tFSLName = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(currentDate)
        for (i in submissionList.indices) {
            val commonSubmissionData = CommonSubmissionData()
            commonSubmissionData.componentId = submissionList[i].questionId
            commonSubmissionData.optionId = submissionList[i].optionId
            // Only the three camera types count as images here. A gallery image does not, so its
            // Base64 text also goes into value, along with its inputType.
            val isImage = submissionList[i].inputType.equals("ImageLocation", ignoreCase = true) || submissionList[i].inputType.equals("ImageLocationWithDateTimePrint", ignoreCase = true) || submissionList[i].inputType.equals("Image", ignoreCase = true)

            if (isImage) {
                // Image bytes travel as multipart files, so the JSON entry carries an empty value
                // plus the location fields, and no inputType is set.
                commonSubmissionData.value = ""
                // Image data carries "latitude,longitude,accuracy"
                val data = submissionList[i].data
                if (data.isNullOrEmpty()) {
                    commonSubmissionData.latitude = ""
                    commonSubmissionData.longitude = ""
                    commonSubmissionData.accuracy = ""
                } else {
                    // Fields 0, 1 and 2 become latitude, longitude and accuracy. The string is
                    // split once per field, and data needs at least three comma-separated parts to
                    // fill all three.
                    commonSubmissionData.latitude = data.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    commonSubmissionData.longitude = data.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()[1]
                    commonSubmissionData.accuracy = data.split(",").dropLastWhile { it.isEmpty() }.toTypedArray()[2]
                }

            } else{
                commonSubmissionData.value = submissionList[i].value
                commonSubmissionData.inputType = submissionList[i].inputType
            }

            submissionArray.add(commonSubmissionData)
        }

        val submitData = CommonDynamicQuestionaireSubmission()
        submitData.userId = GlobalDeclarations.userid
        submitData.sessionId = GlobalDeclarations.sessionId
        // The same module name is sent again below as the Module form field of the multipart
        // request.
        submitData.module = "SUBMIT DONATED COMPONENTS"
        submitData.version = GlobalDeclarations.version
        submitData.submissionData = submissionArray
        submitData.action = action
        submitData.estimationId = estimationId

        // The same payload as JSON text, used only as the body part when images are present.
        val body: RequestBody = Gson().toJson(submitData).toRequestBody("application/json".toMediaTypeOrNull())

        val imageSize = imageArray.size
        val filesList = arrayOfNulls<MultipartBody.Part>(imageSize)
        // The extension is chosen by a case-sensitive substring: "Pdf" gives .pdf, and "Image"
        // gives .jpg (every image type here, including ImageWithGalleryQuestion). Anything else
        // gets no extension. Each part is named after its question id.
        for (m in 0 until imageSize) {
            var ending = ""
            if (imageArray[m].inputType.contains("Pdf")) {
                ending = ".pdf"
            } else if (imageArray[m].inputType.contains("Image")) {
                ending = ".jpg"
            }
            // Bytes are sent with a wildcard media type, and only the file name's extension
            // indicates the kind of file.
            val requestFile = RequestBody.create("*/*".toMediaTypeOrNull(), imageArray[m].imageByteArray)
            filesList[m] = MultipartBody.Part.createFormData(
                imageArray[m].questionId,
                tFSLName + "_" + imageArray[m].questionId + ending, requestFile)
        }

        // Plain form fields are sent beside the files. FolderName reuses the timestamp from the
        // file names, so one submission's files share a folder.
        val schoolId = MultipartBody.Part.createFormData("SchoolId", GlobalDeclarations.schoolId)
        val moduleType: MultipartBody.Part =
            MultipartBody.Part.createFormData("Module", "SUBMIT DONATED COMPONENTS")
        val folderName: MultipartBody.Part =  MultipartBody.Part.createFormData("FolderName", "SchoolDonateComponents" + tFSLName)

        if (Utils.checkInternetConnection(this)) {
            try {
                // With no images the typed object is posted directly. Otherwise the files, form
                // fields and JSON body go together as one multipart request.
                val call = if(imageSize == 0) {
                    ApiClient.getInstance().getApi().submitDonationDetails(submitData)
                } else {
                    ApiClient.getInstance().getApi().submitDonationDetailsWithImage(filesList, schoolId, moduleType, folderName, body)
                }

                call.enqueue(object : Callback<CommonResponse?> {
                    override fun onResponse(call: Call<CommonResponse?>, response: Response<CommonResponse?>) {
                        val commonResponse: CommonResponse? = response.body()
                        if (commonResponse != null) {
                            if (asyncDialog.isShowing && !isFinishing) {asyncDialog.dismiss()}
                            if (commonResponse.responseCode.equals("200")) {
                                // The returned estimation id is saved globally and locally, so
                                // later screens and back navigation see it. After a delete it may
                                // come back empty.
                                GlobalDeclarations.estimationId = commonResponse.estimationId
                                estimationId = commonResponse.estimationId
                                val promptsView = TypedHolder.showAlertDialog(this@SchoolDonateAddActivity, commonResponse.responseMessage)
                                promptsView.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                val yesBtn = promptsView.findViewById<AppCompatButton>(R.id.yes)
                                val noBtn = promptsView.findViewById<AppCompatButton>(R.id.no)
                                noBtn.visibility = View.GONE
                                yesBtn.setOnClickListener { v: View? ->
                                    promptsView.dismiss()
                                    // An empty id after Delete means no estimation remains, so the
                                    // user goes to the estimation screen instead of the donation
                                    // screen.
                                    if(action.equals("Delete") && estimationId.isEmpty()) {
                                        val intent = Intent(this@SchoolDonateAddActivity, SchoolDonateEstimationActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        startActivity(intent)
                                    } else {
                                        val intent = Intent(this@SchoolDonateAddActivity, SchoolDonateActivity::class.java)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        intent.putExtra("from", "donateActivity")
                                        startActivity(intent)
                                    }
                                    
                                }
                            } else if(commonResponse.responseCode.equals("205")) {
                                Utils.showAlertToLogin(this@SchoolDonateAddActivity, commonResponse.responseMessage)
                            } else {
                                // On a rejected submission Proceed is hidden before the server
                                // message is shown; Update and Delete keep their visibility.
                                proceedBtn.visibility = View.GONE
                                Utils.showAlert(this@SchoolDonateAddActivity, commonResponse.responseMessage,true)
                            }
                        } else {
                            if (asyncDialog.isShowing && !isFinishing) {asyncDialog.dismiss()}
                            Utils.showAlert(this@SchoolDonateAddActivity, "Something went wrong. Please try again", false)
                        }
                    }
                    // Same failure mapping as the fetches: a timeout is checked before the broader
                    // IOException.
                    override fun onFailure(call: Call<CommonResponse?>, t: Throwable) {
                        if (asyncDialog.isShowing && !isFinishing) {asyncDialog.dismiss()}
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.connection_time_out), true)
                        } else if (t is IOException) {
                            Utils.showAlert(this@SchoolDonateAddActivity, getString(R.string.please_connect_to_internet), true)
                        } else {
                            Utils.showAlert(this@SchoolDonateAddActivity,getString(R.string.please_wait_for_some_time), true)
                        }
                    }
                })
            } catch (e: Exception) {
                if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
                Utils.showAlert(this, "Something went wrong. Please try again", true)
            }
        } else {
            if (asyncDialog.isShowing && !isFinishing) asyncDialog.dismiss()
            Utils.showAlert(this, "Please connect to internet to get the data", false)
        }
    }
}
