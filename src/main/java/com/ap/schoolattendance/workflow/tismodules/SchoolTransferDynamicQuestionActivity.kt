/*
 * Screen that requests a school's dynamic question form and posts the filled answers back.
 * onCreate reads the School passed in the intent, keeps its id in mSchoolId and wires the three
 * buttons. If the device is online, it enqueues the fetch request with a
 * SchoolTransferQuestionsCallback built with 0. As the FormListenerInfra, onSuccess turns the
 * submitted answers into a request for the same school id and enqueues it with a callback built
 * with 1. Both requests carry GlobalDeclarations values and share one progress dialog.
 */
package com.ap.schoolattendance.workflow.tismodules

import android.app.ProgressDialog
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.school_tranfer.GetDynamicQuestionsForSchoolWillingnessRequest
import com.ap.schoolattendance.beans.school_tranfer.GetDynamicQuestionsForSchoolWillingnessResponse
import com.ap.schoolattendance.beans.school_tranfer.School
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestionsBasedOnSchoolIdResponse
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestion
import com.ap.schoolattendance.beans.school_tranfer.SubmitDynamicQuestionsBasedOnSchoolIdRequest
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.google.gson.Gson
import com.tcs.dyamicfromlib.INFRA_Module.data.DynamicFormSubmissionList
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra

import app.network.ApiClient
import retrofit2.Callback
import app.attendance.ui2.SchoolTransferClickListener
import app.attendance.ui2.SchoolTransferQuestionsCallback

class SchoolTransferDynamicQuestionActivity : AppCompatActivity(), FormListenerInfra {

    companion object {
        const val NONE = 0
    }

    private var backArrowButton: ImageView? = null
    private var homeButton: ImageView? = null
    private var submitButton: Button? = null
    @JvmField
    var progressDialog: ProgressDialog? = null
    /**
     * Set in onCreate from the intent's School and sent as the school id in both requests; reading
     * it before onCreate sets it throws UninitializedPropertyAccessException.
     */
    lateinit var mSchoolId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_school_transfer_dynamic_question)

        // With edge-to-edge drawing the layout sits under the status and navigation bars, so the
        // root view is padded by the system bar insets; returning the insets unconsumed lets child
        // views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(left = systemBars.left, top = systemBars.top, right = systemBars.right, bottom = systemBars.bottom)
            insets
        }
        // Requires a School under the "SchoolWillingnessData" extra: if the extra is missing the
        // cast throws NullPointerException, and if it holds another type it throws
        // ClassCastException, so the screen fails to open.
        val school = intent.getSerializableExtra("SchoolWillingnessData") as School
        mSchoolId = school.schoolId
        backArrowButton = findViewById(R.id.back_arrow_button)
        homeButton = findViewById(R.id.home_button)
        submitButton = findViewById(R.id.submitBtn)

        // Not cancellable by back press or outside tap, so it stays up while a request is pending.
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Please wait...")
        progressDialog!!.setCancelable(false)
        progressDialog!!.setCanceledOnTouchOutside(false)


        // All three buttons share the listener class and differ only by the index passed: 0 for
        // back, 1 for home and 2 for submit.
        backArrowButton!!.setOnClickListener(SchoolTransferClickListener(this, 0))
        homeButton!!.setOnClickListener(SchoolTransferClickListener(this, 1))
        submitButton!!.setOnClickListener(SchoolTransferClickListener(this, 2))

        // Shown before the connectivity check; each branch below that fails to start a request
        // dismisses it again.
        progressDialog!!.show()


        // The request takes the session id, user name and version from GlobalDeclarations, passed
        // in that order after the school id.
        val position = GlobalDeclarations.sessionId
        val schoolji = GlobalDeclarations.user_name
        val timeStamp = GlobalDeclarations.version
        val getDynamicQuestionsForSchoolWillingnessRequest = GetDynamicQuestionsForSchoolWillingnessRequest("GET SCHOOl WILLINGNESS TEACHERS", mSchoolId, position, schoolji, timeStamp)


        val gson = Gson()
        gson.toJson(getDynamicQuestionsForSchoolWillingnessRequest)
        if(Utils.isNetworkConnected(this))
        {
            // enqueue runs the call asynchronously and hands the outcome to the callback, so this
            // catch only sees errors thrown while building or enqueueing the call, not later
            // network failures.
            try{
                val call =
                    ApiClient.getInstance().getApi().getDynamicQuestionsForSchoolWillingness(getDynamicQuestionsForSchoolWillingnessRequest)
                call.enqueue(
                    SchoolTransferQuestionsCallback(
                        this@SchoolTransferDynamicQuestionActivity,
                        0

                    ) as Callback<GetDynamicQuestionsForSchoolWillingnessResponse>
                )
            }catch (e: Exception) {
                e.printStackTrace()
                // Dismiss is skipped when the dialog isn't showing or the activity is finishing,
                // so a dialog whose window is being torn down is left alone.
                if ((progressDialog != null && progressDialog!!.isShowing) && !isFinishing) {
                    progressDialog!!.dismiss()
                }
                Utils.showDialogWithCallback(
                    this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    true
                )
            }
        }else {
            if ((progressDialog != null && progressDialog!!.isShowing) && !isFinishing) {
                progressDialog!!.dismiss()
            }
            Utils.showDialogWithCallback(
                this,
                resources.getString(R.string.please_connect_to_internet),
                true
            )
        }
    }
    override fun onSearch(schoolId: String, questionId: String, infraTypeId: String) {

    }

    override fun onFind(assessmentId: String, questionList: List<Questions>, questionId: String, dependentParentQuestionID: String) {

    }

    /**
     * Form library errors are only shown as a short toast; no other state changes.
     */
    override fun onError(errorString: String) {
        Toast.makeText(this, errorString, Toast.LENGTH_SHORT).show()
    }

    override fun onConfirmStatus(questionId: String, value: QuestionValueinfra) {

    }

    override fun onMobileNumberConfirmStatus(
        questionId: String,
        value: QuestionValueinfra
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Called with the filled form; an empty submission list does nothing, with no dialog and no
     * request.
     */
    override fun onSuccess(submissionData: DynamicFormSubmissionList) {
        if (submissionData.submissionList.isNotEmpty()) {
            progressDialog?.setMessage("Please wait.")
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setCancelable(false)
            progressDialog?.show()
            val submitBasedOnWorkOrderPaymentStatusList = ArrayList<SubmitDynamicQuestion>()
            // Each entry becomes one SubmitDynamicQuestion of its question id and value, kept in
            // list order; for example, answers to questions 5 and 9 give a two-item list for 5,
            // then 9.
            for (values in submissionData.submissionList) {
                val submitQuestions = SubmitDynamicQuestion(
                    values.questionId,
                    values.value
                )
                submitBasedOnWorkOrderPaymentStatusList.add(submitQuestions)
            }
            val sessionId = GlobalDeclarations.sessionId
            val schoolji = GlobalDeclarations.user_name
            val timeStamp = GlobalDeclarations.version
            // Uses the same school id and GlobalDeclarations values as the fetch in onCreate, plus
            // the answer list.
            val submitDynamicQuestionsRequest = SubmitDynamicQuestionsBasedOnSchoolIdRequest(
                "SUBMIT SCHOOl WILLINGNESS TEACHERS",
                mSchoolId,
                sessionId,
                submitBasedOnWorkOrderPaymentStatusList,
                schoolji,
                timeStamp
            )

            if(Utils.isNetworkConnected(this)){
                try {
                    val call = ApiClient.getInstance().getApi().submitDynamicQuestionsBasedOnSchoolId(submitDynamicQuestionsRequest)
                    // The same callback class as the fetch, constructed with 1 instead of 0.
                    call.enqueue(SchoolTransferQuestionsCallback(this, 1) as Callback<SubmitDynamicQuestionsBasedOnSchoolIdResponse>)

                } catch (e: Exception) {
                e.printStackTrace()
                if ((progressDialog != null && progressDialog!!.isShowing) && !isFinishing) {
                    progressDialog!!.dismiss()
                }
                Utils.showDialogWithCallback(
                    this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
            }else {
                // When offline, the dialog shown above is dismissed and the answers are not sent.
                if ((progressDialog != null && progressDialog!!.isShowing) && !isFinishing) {
                    progressDialog!!.dismiss()
                }
                Utils.showDialogWithCallback(
                    this,
                    resources.getString(R.string.please_connect_to_internet),
                    false
                )
            }
        }
    }

    override fun onImageSelected(base64String: String, questionId: String) {
        TODO("Not yet implemented")
    }

    override fun onPdfSelected(uri: Uri, questionId: String) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()

        // Device security status checks; the status compared here is empty
        if ("".equals("Rooted", true)) {
            Utils.showDialogExit(this, "The device has been rooted. The application won't run on rooted devices.")
        }
        else if ("".equals("Tampered", true))
        {
            Utils.showDialogExit(this, "This app has been tampered. The application will not run")
        }
        else if ("".equals("DeveloperOptions", true))
        {
            Utils.showDialogExit(this, "Please disable Developer Option to use the app.")
        }
    }

}
