/*
 * Lets a user pick a class from the locally stored student data, fetch a questionnaire for that
 * class from the server, and post the answers back. onCreate fills a shared class list from
 * MasterDB and binds it to the spinner. Picking a real class clears the form library and calls
 * fetchDynamicQuestionareApi; a 200 reply becomes a Compose form and decides whether the submit
 * button shows. The submit button passes the activity to LibraryContentView.validateField as its
 * listener, and onSuccess maps the collected answers into a submission request. Both network calls
 * share one progress dialog and the selectedClass field, so a submission carries the class chosen
 * in the spinner.
 */
package com.ap.schoolattendance.workflow

import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.ui.platform.ComposeView

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.ClassData
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionsResponse
import com.ap.schoolattendance.beans.common.CommonSubmissionData
import com.ap.schoolattendance.db.MasterDB
import com.ap.schoolattendance.utils.LibraryContentView
import com.ap.schoolattendance.utils.Utils
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormForInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import java.io.IOException
import java.net.SocketTimeoutException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements FormListenerInfra so the activity can be passed to the dynamic form library as its
 * listener; only onError and onSuccess do any work, and the other callbacks are empty.
 */
class AparIDNotTaggedReasonActivity : AppCompatActivity(), FormListenerInfra {
    lateinit var classSpinner: Spinner
    lateinit var masterDB: MasterDB
    lateinit var back_arrow_button :ImageView
    lateinit var home_button :ImageView

    lateinit var submitBtn: AppCompatButton
    /**
     * Holds the text of the chosen spinner entry, or "" while the placeholder is chosen; both the
     * fetch request and onSuccess send it as classId.
     */
    var selectedClass: String = ""
    lateinit var composeView: ComposeView
    lateinit var header_text_lr:TextView

    /**
     * One dialog serves both the fetch and the submit, and its message is set again before each
     * show.
     */
    lateinit var Asyncdialog: ProgressDialog
    /**
     * Reused across submissions; onSuccess clears it before refilling, so answers from an earlier
     * submit are not sent again.
     */
    val submissionDataList: ArrayList<CommonSubmissionData> = ArrayList()

    /**
     * Replaced by the MasterDB rows in onCreate and used only there to build the spinner entries.
     */
    var classesData= ArrayList<ClassData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_apar_idnot_tagged_reason)
        masterDB = MasterDB(this)
        classSpinner = findViewById(R.id.classSpinner)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        submitBtn = findViewById(R.id.submitBtn)
        composeView = findViewById(R.id.my_composable)
        header_text_lr = findViewById(R.id.header_text_lr)
        // Stays hidden until a fetched questionnaire reply allows submitting.
        submitBtn.visibility=View.GONE

        // If the ModuleName extra is missing, the header keeps the text from the layout.
        var modultitle=intent.getStringExtra("ModuleName")
        if (modultitle!=null)
            header_text_lr.setText(modultitle)
        // The dialog cannot be cancelled by back or by touch, so it stays up until one of the
        // paths below dismisses it.
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        Asyncdialog.setCanceledOnTouchOutside(false)

        // Classes are loaded only when this count parses to a positive number; a count of zero
        // shows the Click_on_Student_Synchronize_data alert instead.
        val totalCount = masterDB.studentsCountWithDate
        masterDB.studentsCountWithoutDate
        if (Integer.parseInt(totalCount) > 0) {
            classesData = masterDB.classesData as ArrayList<ClassData>
            if (classesData.size > 0) {
                // GlobalNames.classes_ifs is shared, and the adapter below is bound to it; it is
                // rebuilt only when class rows exist, so with no rows it keeps whatever it already
                // held.
                GlobalNames.classes_ifs.clear()
                // Index 0 is the placeholder entry, which the selection listener treats as no
                // class chosen.
                GlobalNames.classes_ifs.add("Select Class")
                for (i in classesData.indices) {
                    // Several rows can share one class name, so duplicates are skipped: three rows
                    // for class "6" give one spinner entry.
                    if (!GlobalNames.classes_ifs.contains(classesData[i].get_class())) {
                        GlobalNames.classes_ifs.add(classesData[i].get_class())
                    }
                }
            }
        }else if (Integer.parseInt(totalCount) == 0) {

            // The spinner is still set up after this alert, using the list as it stands.
            Utils.showAlert(
                this@AparIDNotTaggedReasonActivity,
                getString(R.string.Click_on_Student_Synchronize_data),
                true
            )
        }

        // Shows GlobalNames.classes_ifs exactly as filled above, placeholder first.
        val adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_item, GlobalNames.classes_ifs)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        classSpinner.adapter = adapter
        back_arrow_button.setOnClickListener {
            onBackPressed()
        }
        home_button.setOnClickListener {
            // Only the stored value "Y" goes to MainActivity; a missing flag reads as "" and goes
            // to LandingActivityNew. FLAG_ACTIVITY_CLEAR_TOP reuses an instance already in the
            // back stack and closes the screens above it.
            if (GlobalDeclarations.preferences.getString("SuperAppFlag", "") == "Y") {

                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)


            } else {
                val intent = Intent(this, LandingActivityNew::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)

            }
        }

        submitBtn.setOnClickListener {
            // The activity is passed as both context and listener; in this class, answers are
            // posted only from onSuccess and never from this click.
            LibraryContentView.validateField(this, this)

        }

        classSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                i: Int,
                l: Long
            ) {
                // GlobalDeclarations.clas_val is set to the label on every selection, the
                // placeholder included.
                GlobalDeclarations.clas_val=classSpinner.selectedItem.toString()
                selectedClass = classSpinner.getSelectedItem().toString()
                // A spinner reports its first item once when it is laid out, so the placeholder
                // branch also runs when the screen opens.
                if (classSpinner.selectedItemPosition != 0) {
                    // clearData runs before the request is sent, so it takes effect even when the
                    // fetch then fails.
                    DynamicFormForInfra.clearData()
                    fetchDynamicQuestionareApi(selectedClass)

                } else {
                    selectedClass = ""
                    submitBtn.visibility = View.GONE
                    // The error mark and red "Select class" text go on the spinner's shown view
                    // only; the adapter list stays unchanged.
                    val errorText = classSpinner.selectedView as TextView
                    errorText.error = ""
                    errorText.setTextColor(Color.RED)
                    errorText.text = "Select class"
                    // An empty content block removes the previous class's form from the screen.
                    composeView.setContent {
                    }
                    DynamicFormForInfra.clearData()
                }
            }

            // Makes the same reset as the placeholder branch, except that the form and the library
            // data are left as they are.
            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                selectedClass = ""
                submitBtn.visibility = View.GONE
                val errorText = classSpinner.selectedView as TextView
                errorText.error = ""
                errorText.setTextColor(Color.RED)
                errorText.text = "Select class"


            }
        }
    }

    /**
     * Posts a CommonRequest with module "APAARIDNotTaggedStudents", the session globals, and the
     * chosen class label as classId, then builds the form from the reply. The dialog is shown
     * first, and every path dismisses it, including no connection, a thrown exception and each
     * reply code. Every path except a 200 reply also hides the submit button.
     */
    private fun fetchDynamicQuestionareApi(selectedClass: String) {
        Asyncdialog.setMessage("Please wait.")
        Asyncdialog.show()
        val requestBean = CommonRequest()
        requestBean.module = "APAARIDNotTaggedStudents"
        requestBean.userId = GlobalDeclarations.user_name
        requestBean.sessionId = GlobalDeclarations.sessionId
        requestBean.version = GlobalDeclarations.version
        requestBean.schoolId = GlobalDeclarations.schoolId
        requestBean.classId = selectedClass
        val gson = Gson()
        val requestString = gson.toJson(requestBean)

        // Without a connection no request is made; the else branch at the end dismisses the dialog
        // shown above.
        if (Utils.checkInternetConnection(this)) {
            try {
                // This try covers only getting the service and queueing the call; errors inside
                // the callbacks are handled by their own try blocks.
                val apiService = ApiClient.getInstance().api

                val finalResponse =
                    apiService!!.getAparIdNotTaggedStudents(requestBean)
                // Retrofit runs the call off the main thread and, on Android, delivers onResponse
                // and onFailure on the main thread, so the views are changed directly in them.
                finalResponse.enqueue(object :
                    Callback<CommonDynamicQuestionsResponse> {
                    override fun onResponse(
                        call: Call<CommonDynamicQuestionsResponse>,
                        response: Response<CommonDynamicQuestionsResponse>
                    ) {

                        try {
                            // body() is null for a reply outside the 2xx range, which ends in the
                            // no_data_found alert below.
                            val responseBean = response.body()
                            if (responseBean != null) {
                                // Reply codes are compared as strings, ignoring case: "200" builds
                                // the form, "205" and "302" lead to the login and update prompts,
                                // and any other code shows the server message.
                                if (responseBean.responseCode != null
                                    && responseBean.responseCode.equals("200", ignoreCase = true)
                                ) {
                                    // Only "Y" hides the button; a null flag or any other value
                                    // shows it.
                                    if (responseBean.isSubmitFlag != null && responseBean.isSubmitFlag.equals("Y", ignoreCase = true)) {
                                        submitBtn.visibility = View.GONE
                                    }
                                    else
                                    {
                                        submitBtn.visibility = View.VISIBLE
                                    }

                                    // The dialog is dismissed before the form content is set, and
                                    // only while the activity is not finishing.
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }

                                    // Logs the whole reply and its language and option lists under
                                    // the tag "TAG".
                                    Log.i("TAG", "onResponse: " + Gson().toJson(responseBean))
                                    Log.i("TAG", "onResponse: " + responseBean.getLanguagesList())
                                    Log.i("TAG", "onResponse: " + responseBean.getOptionList())

                                    // The form is built from the whole response serialised back to
                                    // JSON. The dialog is dismissed before this point, so it never
                                    // covers the form. It is composed anew, so that it takes the
                                    // view model made after clearData (the same questions again
                                    // kept the cleared one, and the answers given on it were lost).
                                    composeView.disposeComposition()
                                    composeView.setContent {
                                        LibraryContentView.SetcommonDynamicQuestionsView(
                                            Gson().toJson(responseBean),
                                            this@AparIDNotTaggedReasonActivity
                                        )
                                    }
                                } else if (responseBean.responseCode!!.equals("205", ignoreCase = true)) {
                                    submitBtn.visibility = View.GONE
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }
                                    // A 205 reply passes the server message to
                                    // Utils.showAlertToLogin rather than to a plain alert.
                                    Utils.showAlertToLogin(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage
                                    )

                                } else if (responseBean.responseCode!!.equals("302", ignoreCase = true)) {
                                    //version mismatch
                                    submitBtn.visibility = View.GONE
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }
                                    // A 302 reply passes the server message to
                                    // Utils.showAlertToUpdate.
                                    Utils.showAlertToUpdate(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage
                                    )

                                } else {
                                    submitBtn.visibility = View.GONE
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }

                                    // A null message falls back to the unknown_error_occurred
                                    // string.
                                    if (responseBean.responseMessage != null) {
                                        Utils.showAlert(
                                            this@AparIDNotTaggedReasonActivity,
                                            responseBean.responseMessage,
                                            false
                                        )
                                    } else {
                                        Utils.showAlert(
                                            this@AparIDNotTaggedReasonActivity,
                                            getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                }
                            } else {
                                // A null body ends here, with the submit button hidden and the
                                // no_data_found alert.
                                submitBtn.visibility = View.GONE
                                if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                    Asyncdialog.dismiss()
                                }

                                Utils.showAlert(
                                    this@AparIDNotTaggedReasonActivity,
                                    resources.getString(R.string.no_data_found), false
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception raised while handling the reply ends here, with the
                            // button hidden and the generic retry alert.
                            submitBtn.visibility = View.GONE
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                Asyncdialog.dismiss()
                            }
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }

                    }

                    override fun onFailure(call: Call<CommonDynamicQuestionsResponse>, t: Throwable) {
                        submitBtn.visibility = View.GONE
                        if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                            Asyncdialog.dismiss()
                        }

                        // SocketTimeoutException is itself an IOException, so it has to be tested
                        // first; otherwise timeouts would show the connect-to-internet message.
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.connection_time_out), false
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.please_connect_to_internet), false
                            )

                        } else {
                            // Any other Throwable gets the please_wait_for_some_time message.
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.please_wait_for_some_time), false
                            )
                        }
                    }

                })
            } catch (e: Exception) {
                // This catch is reached only when getting the service or queueing the call throws.
                submitBtn.visibility = View.GONE
                e.printStackTrace()
                if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                    Asyncdialog.dismiss()
                }

                Utils.showAlert(
                    this@AparIDNotTaggedReasonActivity,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
        } else {
            submitBtn.visibility = View.GONE
            if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                Asyncdialog.dismiss()
            }

            Utils.showAlert(
                this@AparIDNotTaggedReasonActivity,
                resources.getString(R.string.please_connect_to_internet), false
            )
        }
    }

    /**
     * The form library can call the callbacks from here through onFind, but this screen does
     * nothing with PDFs, confirmations, images, mobile numbers, QR or bar codes, or searches.
     */
    override fun onPdfSelected(uri: Uri, name: String) {
    }

    override fun onConfirmStatus(
        status: String,
        questionValue: QuestionValueinfra
    ) {
    }

    override fun onImageSelected(questionId: String, imagePath: String, extra: String?) {
    }

    override fun onMobileNumberConfirmStatus(status: String, questionValue: QuestionValueinfra) {
    }

    override fun onQRBarCodeConfirmStatus(status: String, questionValue: QuestionValueinfra) {
    }

    override fun onSearch(query: String, questionId: String, extra: String) {
    }

    override fun onFind(query: String, values: List<Questions>, questionId: String, extra: String) {
    }

    /**
     * Shows the library's error text in a dialog; no request is sent.
     */
    override fun onError(error: String) {

        Utils.showAlertDialog(this@AparIDNotTaggedReasonActivity, error)
    }

    /**
     * Receives the collected answers, turns each one into a CommonSubmissionData, and posts them
     * with module "AparID Not Tagged Reason Submission". For example, answers to questions q1 and
     * q2 with options a and b become two entries, {componentId q1, value a} and {q2, b}. An empty
     * list still posts a request with no entries.
     */
    override fun onSuccess(submission: DynamicFormSubmissionList) {

        val submissionList: List<QuestionValueinfra> = submission.submissionList

        Asyncdialog.setMessage("Submitting the data, Please wait...")
        Asyncdialog.show()
        val requestData = CommonDynamicQuestionaireSubmission()
        requestData.userId = GlobalDeclarations.user_name
        requestData.sessionId = GlobalDeclarations.sessionId
        requestData.version = GlobalDeclarations.version
        // Sends the spinner label last chosen; the submit button shows only after a 200 fetch for
        // a real class.
        requestData.classId = selectedClass
        requestData.schoolId = GlobalDeclarations.schoolId
        requestData.module = "AparID Not Tagged Reason Submission"
        submissionDataList.clear()
        for (i in submissionList.indices) {
            val submissionData = CommonSubmissionData()
            submissionData.componentId = submissionList[i].questionId
            // Only optionId is sent as the value; no other field of QuestionValueinfra is copied.
            submissionData.value = submissionList[i].optionId

            submissionDataList.add(submissionData)
        }
        requestData.submissionData = submissionDataList
        val requestString = Gson().toJson(requestData)

        // Without a connection nothing is posted, and the message comes from showAlertDialog
        // rather than showAlert.
        if (Utils.checkInternetConnection(this)) {
            try {
                // As in the fetch, this try covers only getting the service and queueing the call.
                val apiService = ApiClient.getInstance().api
                val finalResponse =
                    apiService!!.submitAparIdNotTaggedReason(requestData)
                finalResponse.enqueue(object :
                    Callback<CommonResponse> {
                    override fun onResponse(
                        call: Call<CommonResponse>,
                        response: Response<CommonResponse>
                    ) {
                        try {
                            // The dialog is closed before the body is read, so the dismiss checks
                            // in the branches below find it already closed and do nothing.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                Asyncdialog.dismiss()
                            }

                            val responseBean = response.body()
                            if (responseBean != null) {
                                // Reply codes are matched one by one: "200", "205", "209" and
                                // "302" each have their own branch, and anything else falls
                                // through to the last branch.
                                if (responseBean.responseCode != null
                                    && responseBean.responseCode.equals("200", ignoreCase = true)
                                ) {
                                    // This is the only submit branch that calls showAlert with
                                    // true, as the zero-count alert in onCreate does; the form and
                                    // the button are left as they are.
                                    Utils.showAlert(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage,
                                        true
                                    )

                                } else if (responseBean.responseCode != null && responseBean.responseCode.equals(
                                        "205",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }
                                    // A 205 reply sends the user to the login prompt with the
                                    // server message.
                                    Utils.showAlertToLogin(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage
                                    )

                                } else if (responseBean.responseCode != null && responseBean.responseCode.equals(
                                        "209",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }
                                    // A 209 reply shows the server message with the same false
                                    // flag as other errors, but it is matched as its own case.
                                    Utils.showAlert(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage,
                                        false
                                    )

                                } else if (responseBean.responseCode != null && responseBean.responseCode.equals(
                                        "302",
                                        ignoreCase = true
                                    )
                                ) {
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }
                                    // A 302 reply passes the server message to the update prompt.
                                    Utils.showAlertToUpdate(
                                        this@AparIDNotTaggedReasonActivity,
                                        responseBean.responseMessage
                                    )

                                } else {
                                    if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                        Asyncdialog.dismiss()
                                    }

                                    // A null code always gives unknown_error_occurred; a non-null
                                    // code uses the server message when one is present.
                                    if (responseBean.responseCode != null) {
                                        if (responseBean.responseMessage != null) {
                                            Utils.showAlert(
                                                this@AparIDNotTaggedReasonActivity,
                                                responseBean.responseMessage,
                                                false
                                            )
                                        } else {
                                            Utils.showAlert(
                                                this@AparIDNotTaggedReasonActivity,
                                                resources.getString(R.string.unknown_error_occurred),
                                                false
                                            )
                                        }
                                    } else {
                                        Utils.showAlert(
                                            this@AparIDNotTaggedReasonActivity,
                                            resources.getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                }
                            } else {
                                // A null body gives unknown_error_occurred here, whereas the fetch
                                // used no_data_found.
                                if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                    Asyncdialog.dismiss()
                                }

                                Utils.showAlert(
                                    this@AparIDNotTaggedReasonActivity,
                                    resources.getString(R.string.unknown_error_occurred),
                                    false
                                )
                            }
                        } catch (e: Exception) {
                            // Any exception while reading the reply ends in the generic retry
                            // alert; the submit button is not hidden, so the form can be sent
                            // again.
                            if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                                Asyncdialog.dismiss()
                            }

                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }

                    }

                    // Maps failures the same way as the fetch, timeout before IOException, but
                    // leaves the submit button as it is.
                    override fun onFailure(call: Call<CommonResponse>, t: Throwable) {

                        if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                            Asyncdialog.dismiss()
                        }

                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.connection_time_out),
                                false
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.please_connect_to_internet),
                                false
                            )
                        } else {
                            Utils.showAlert(
                                this@AparIDNotTaggedReasonActivity,
                                resources.getString(R.string.please_wait_for_some_time),
                                false
                            )
                        }
                    }

                })
            } catch (e: Exception) {
                // This catch is reached only when getting the service or queueing the submit call
                // throws.
                e.printStackTrace()

                if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                    Asyncdialog.dismiss()
                }

                Utils.showAlert(
                    this@AparIDNotTaggedReasonActivity,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
        } else {

            if (Asyncdialog != null && Asyncdialog.isShowing() && !this@AparIDNotTaggedReasonActivity.isFinishing){
                Asyncdialog.dismiss()
            }

            // This branch runs before any request is made; the dialog shown at the start of
            // onSuccess is closed just above.
            Utils.showAlertDialog(this@AparIDNotTaggedReasonActivity, "Please connect to internet to submit the data")
        }
    }
}
