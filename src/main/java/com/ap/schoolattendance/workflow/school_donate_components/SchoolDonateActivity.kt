/*
 * Lists the donated components for the current estimation, lets the user tick consent and submit
 * them as final, and routes the back and home buttons to other screens. onResume reloads the list
 * every time the screen comes to the foreground and copies the global estimation id into
 * estimationId, which the submit handler later sends. Both network calls show the shared
 * Asyncdialog before enqueueing a Retrofit call, then dismiss it on every callback branch.
 * Response codes "200", "205" and "305" select success, re-login or a code-specific path. The
 * isSubmitted flag from the last fetch decides whether the consent box and action buttons are
 * visible.
 */
package com.ap.schoolattendance.workflow.school_donate_components

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.adapters.SchoolsListAdapter
import com.ap.schoolattendance.beans.CommonResponse
import com.ap.schoolattendance.beans.bank_details.FetchBankDetailsRequest
import com.ap.schoolattendance.beans.common.CommonDynamicQuestionaireSubmission
import com.ap.schoolattendance.beans.school_donate_components.DonatedComponentsResponse
import com.ap.schoolattendance.encryption.Decrypt
import app.dialogs.TypedHolder
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.utils.Utils
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.io.IOException
import java.net.SocketTimeoutException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SchoolDonateActivity : AppCompatActivity() {
    lateinit var backBtn: ImageView
    lateinit var homeBtn: AppCompatImageView
    lateinit var addDataBtn : FloatingActionButton
    lateinit var componentsRcv : RecyclerView
    /**
     * Holds the rows from the latest fetch. It is cleared and refilled in place on each "200"
     * response and then handed to a new SchoolsListAdapter. It is typed Any, so it accepts
     * whatever donatedComponents carries.
     */
    lateinit var componentsList: ArrayList<Any>
    /**
     * One progress dialog is shared by the fetch and the submit. It is non-cancelable, so the user
     * cannot dismiss it while a request is pending. Each caller resets its message before showing
     * it.
     */
    lateinit var Asyncdialog: ProgressDialog
    lateinit var submitBtn: MaterialButton
    lateinit var consentCheckBox: AppCompatCheckBox
    /**
     * Empty until onResume copies GlobalDeclarations.estimationId. The submit request sends
     * whatever value this holds at the moment of the click.
     */
    var estimationId = ""
    /**
     * Mirrors the consent checkbox. The submit handler refuses to send anything while this is
     * false.
     */
    var consentChecked = false
    /**
     * Set only when the launched activity returns RESULT_OK, so a cancelled pick keeps the earlier
     * value. data?.data yields null if the result carries no intent.
     */
    var pdfUri: Uri? = null
    var fileNameTv: TextView? = null
    var pdfBrowse: MaterialButton? = null
    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches the STARTED state.
     */
    private val activityResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) {
            pdfUri = activityResult.data?.data
        }
    }

    var fileName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_school_donate)
        // The dialog must be built here because onResume, which always runs after onCreate, calls
        // show on it.
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Loading...")
        Asyncdialog.setCancelable(false)
        backBtn = findViewById(R.id.back_arrow_button)
        homeBtn = findViewById(R.id.home_button)
        addDataBtn = findViewById(R.id.addDataBtn)
        componentsRcv = findViewById(R.id.rv_components)
        submitBtn = findViewById(R.id.submit_btn)
        consentCheckBox = findViewById(R.id.consent_checkBox)
        pdfBrowse = findViewById(R.id.btn_browse)
        fileNameTv = findViewById(R.id.tv_file_name)

        consentCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            consentChecked = isChecked
        }

        submitBtn.setOnClickListener {
            // Without consent only an alert is shown: no dialog, no request.
            if (!consentChecked){
                Utils.showAlert(this, "Please click on consent to submit",false)
            } else{
                    Asyncdialog.setMessage("Please wait...")
                    Asyncdialog.show()
                    // The progress dialog is already showing at this point, so the offline branch
                    // below has to dismiss it too.
                    if (Utils.checkInternetConnection(this)){
                        var submitRequest = CommonDynamicQuestionaireSubmission()
                        submitRequest.userId = GlobalDeclarations.userid
                        submitRequest.sessionId = GlobalDeclarations.sessionId
                        submitRequest.schoolId = GlobalDeclarations.schoolId
                        // The module and action strings tell the server which operation to run.
                        // submissionData carries no rows, so the estimation is identified only by
                        // estimationId.
                        submitRequest.module = "SUBMIT DONATED COMPONENTS"
                        submitRequest.version = GlobalDeclarations.version
                        submitRequest.estimationId = estimationId
                        submitRequest.action = "Final"
                        submitRequest.submissionData = arrayListOf()
                        try {
                            val call = ApiClient.getInstance().api.submitDonationWithConsent(submitRequest)
                            call.enqueue(object : Callback<CommonResponse> {
                                override fun onFailure(call: Call<CommonResponse>, t: Throwable) {
                                    // Dismisses only when the dialog is showing and the activity
                                    // is not finishing. This avoids touching the window of an
                                    // activity that is going away.
                                    if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                    // The order of checks matters. SocketTimeoutException is a
                                    // subclass of IOException, so testing IOException first would
                                    // report timeouts as a missing connection.
                                    if (t is SocketTimeoutException) {
                                        Utils.showAlert(
                                            this@SchoolDonateActivity,
                                            getString(R.string.connection_time_out),
                                            true
                                        )
                                    } else if (t is IOException) {
                                        Utils.showAlert(this@SchoolDonateActivity, getString(R.string.please_connect_to_internet), true)
                                    } else {
                                        Utils.showAlert(this@SchoolDonateActivity, getString(R.string.please_wait_for_some_time), true)
                                    }
                                }

                                override fun onResponse(call: Call<CommonResponse>, response: Response<CommonResponse>) {
                                    // Retrofit's body() is null for non-2xx HTTP statuses or an
                                    // empty body. That case falls through to the unknown-error
                                    // alert at the end.
                                    val response = response.body()
                                    if (response != null) {
                                        // On success the server message appears in a dialog with
                                        // only the yes button. Pressing it closes the dialog and
                                        // finishes this activity.
                                        if (response.responseCode != null && response.responseCode == "200") {
                                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                            val dialog =
                                                TypedHolder.showAlertDialog(
                                                    this@SchoolDonateActivity,
                                                    response.responseMessage
                                                )
                                            val window = dialog.window
                                            // Replaces the default window background with a
                                            // transparent one, so only the dialog layout itself is
                                            // drawn.
                                            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            val yesb: AppCompatButton = dialog.findViewById(R.id.yes)
                                            val nob: AppCompatButton = dialog.findViewById(R.id.no)
                                            nob.setVisibility(View.GONE)
                                            yesb.setOnClickListener {
                                                dialog.dismiss()
                                                finish()
                                            }
                                        } else if (response.responseCode == "205") {
                                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                            Utils.showAlertToLogin(
                                                this@SchoolDonateActivity,
                                                response.responseMessage
                                            )
                                        } else if (response.responseCode == "305") {
                                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                            Utils.showAlert(
                                                this@SchoolDonateActivity,
                                                response.responseMessage, false
                                            )
                                        } else {
                                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                            Utils.showAlert(
                                                this@SchoolDonateActivity,
                                                response.responseMessage, false
                                            )
                                        }
                                    } else {
                                        if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                        Utils.showAlert(
                                            this@SchoolDonateActivity,
                                            getString(R.string.unknown_error_occurred),
                                            false
                                        )
                                    }
                                }
                            })
                        } catch (e: java.lang.Exception) {
                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                            Utils.showAlert(
                                this,
                                "Something went wrong. Please try again",
                                true
                            )
                        }
                    }
                    else{
                        if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                        Utils.showAlert(
                            this,
                            "Please connect to internet to get the data",
                            false
                        )
                    }

            }
        }
        // The layout manager is set once here; the adapter is replaced on every successful fetch.
        componentsRcv.layoutManager = LinearLayoutManager(this)
        componentsList = ArrayList()
        homeBtn.setOnClickListener {
            val intent: Intent
            // The stored flag is decrypted first. "Y" in any letter case opens MainActivity, and
            // any other value, including an empty default, opens LandingActivityNew. With
            // CLEAR_TOP, if the target is already in the task, every activity above it is removed.
            if ((Decrypt.decrypt(
                    GlobalDeclarations.preferences.getString("SuperAppFlag", "")
                )
                    .equals("Y", ignoreCase = true))
            ) {
                intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            } else {
                intent = Intent(this, LandingActivityNew::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }

        }
        // The toolbar back arrow and the system back gesture both go through backPressed, so they
        // behave the same.
        backBtn.setOnClickListener { backPressed() }
        addDataBtn.setOnClickListener {
            // Opens the add screen. Coming back from it triggers onResume, which refetches the
            // list with any new entry.
            val intent = Intent(this, SchoolDonateAddActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        // This callback is enabled from the start, so system back never performs the default
        // finish; it always runs backPressed.
        onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backPressed()
                }
            }
        )
    }

    /**
     * Runs after onCreate and again each time the user returns to this screen, so the list is
     * fetched fresh on every visit rather than once.
     */
    override fun onResume() {
        super.onResume()
        // Copied on every resume so both this fetch and a later submit use the current global
        // estimation id.
        estimationId = GlobalDeclarations.estimationId
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.show()
        if (Utils.checkInternetConnection(this)){
            // The arguments are passed by position: user, session, school, version, module name,
            // then estimation id. The module string selects the server operation.
            val requestBody = FetchBankDetailsRequest(
                GlobalDeclarations.userid,
                GlobalDeclarations.sessionId,
                GlobalDeclarations.schoolId,
                GlobalDeclarations.version,
                "GET DONATED COMPONENTS",
                estimationId
            )
            try {
                val call = ApiClient.getInstance().api.getDonatedComponents(requestBody)
                call.enqueue(object : Callback<DonatedComponentsResponse> {
                    override fun onFailure(
                        call: Call<DonatedComponentsResponse>,
                        t: Throwable
                    ) {
                        if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                        if (t is SocketTimeoutException) {
                            Utils.showAlert(
                                this@SchoolDonateActivity,
                                getString(R.string.connection_time_out),
                                true
                            )
                        } else if (t is IOException) {
                            Utils.showAlert(
                                this@SchoolDonateActivity,
                                getString(R.string.please_connect_to_internet),
                                true
                            )
                        } else {
                            Utils.showAlert(
                                this@SchoolDonateActivity,
                                getString(R.string.please_wait_for_some_time),
                                true
                            )
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(
                        call: Call<DonatedComponentsResponse>,
                        response: Response<DonatedComponentsResponse>
                    ) {
                        val response = response.body()
                        if (response != null) {
                            if (response.responseCode == "200") {
                                if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                // The list is cleared before addAll, so rows from an earlier
                                // resume do not pile up. A new adapter is attached each time
                                // instead of notifying the old one.
                                var estimatedComponentsList = response.donatedComponents
                                componentsList.clear()
                                componentsList.addAll(estimatedComponentsList)
                                // The empty lambda makes row taps do nothing on this screen.
                                componentsRcv.adapter =  SchoolsListAdapter(componentsList) {

                                }
                                // "N" hides consent, submit and add. Any other value shows consent
                                // and add but leaves submitBtn's visibility as it was.
                                if (response.isSubmitted == "N"){
                                    consentCheckBox.visibility = View.GONE
                                    submitBtn.visibility = View.GONE
                                    addDataBtn.visibility = View.GONE
                                }
                                else{
                                    consentCheckBox.visibility = View.VISIBLE
                                    addDataBtn.visibility = View.VISIBLE
                                }
                            }
                            else if (response.responseCode == "205") {
                                if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                Utils.showAlertToLogin(
                                    this@SchoolDonateActivity,
                                    response.responseMessage
                                )
                            }
                            else if (response.responseCode == "305"){
                                // "305" is handled as "nothing to show yet". The missing "from"
                                // extra becomes "" through the elvis operator, and in that case
                                // the estimation screen opens in add mode; otherwise this activity
                                // finishes.
                                if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                var from = intent.getStringExtra("from")?:""
                                if (from.isEmpty()){
                                    // This local intent shadows the activity's own intent property
                                    // inside this block only.
                                    var intent = Intent(this@SchoolDonateActivity,
                                        SchoolDonateEstimationActivity::class.java)
                                    intent.putExtra("flag","add")
                                    startActivity(intent)
                                }
                                else{
                                    finish()
                                }

                            }

                            else{
                                if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                                Utils.showAlert(
                                    this@SchoolDonateActivity,
                                    response.responseMessage, false
                                )
                            }
                        } else {
                            // A null body here reaches the same unknown-error message as in the
                            // submit path.
                            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                            Utils.showAlert(
                                this@SchoolDonateActivity,
                                getString(R.string.unknown_error_occurred),
                                true
                            )
                        }
                    }
                })
            } catch (e: java.lang.Exception) {
                if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
                Utils.showAlert(
                    this,
                    "Something went wrong. Please try again",
                    true
                )
            }
        }
        else{
            if (Asyncdialog!!.isShowing && !isFinishing) Asyncdialog!!.dismiss()
            Utils.showAlert(
                this,
                "Please connect to internet to get the data",
                false
            )
        }

    }

    /**
     * Back opens the estimation screen with CLEAR_TOP instead of calling finish. If that screen is
     * already lower in the task, this activity is removed from the stack.
     */
    fun backPressed() {
        val intent = Intent(this, SchoolDonateEstimationActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }
}
