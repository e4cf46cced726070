/*
 * Lists school estimations. Each time the screen resumes, it shows a progress dialog the user
 * cannot cancel and sends a GETSchoolEstimations request built from the session globals. The
 * response is handed to ResponseAndFrameHandler. Because onCreate only wires views and buttons,
 * the request runs on first display and again whenever the user comes back to this screen, for
 * example after SchoolDonateAddActivity closes. The new-estimation button clears
 * GlobalDeclarations.estimationId before opening the add screen. The home button picks its target
 * from the decrypted SuperAppFlag preference.
 */
package com.ap.schoolattendance.workflow.school_donate_components

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import com.ap.schoolattendance.workflow.ResponseAndFrameHandler
import com.ap.schoolattendance.utils.Utils
import com.google.android.material.button.MaterialButton

class SchoolDonateEstimationActivity : AppCompatActivity() {

    lateinit var rvSchoolEstimations: RecyclerView

    val estimationsList = ArrayList<Any>()

    lateinit var btnNewEstimation: MaterialButton
    lateinit var asyncDialog: ProgressDialog
    lateinit var backBtn: ImageView
    lateinit var homeBtn: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_school_donate_estimation)

        asyncDialog = ProgressDialog(this)
        asyncDialog.setMessage("Loading..")
        // Not cancelable, so only code can close it; onResume dismisses it itself only in the
        // offline branch.
        asyncDialog.setCancelable(false)

        btnNewEstimation = findViewById(R.id.btn_new_estimation)
        backBtn = findViewById(R.id.back_arrow_button)
        homeBtn = findViewById(R.id.home_button)
        rvSchoolEstimations = findViewById(R.id.rv_school_estimations)

        // Keeps up to 200 off-screen item views ready for reuse without rebinding, trading memory
        // for smoother scrolling.
        rvSchoolEstimations.setItemViewCacheSize(200)

        btnNewEstimation.setOnClickListener {
            val intent = Intent(this, SchoolDonateAddActivity::class.java)
            // The id is held in a shared global rather than passed in the intent, so it is blanked
            // here before the add screen starts.
            GlobalDeclarations.estimationId = ""
            startActivity(intent)
        }
        homeBtn.setOnClickListener {

            // The flag is stored encrypted. If it decrypts to Y in any letter case, home goes to
            // MainActivity; any other value goes to LandingActivityNew.
            val superApp = Decrypt.decrypt(GlobalDeclarations.preferences.getString("SuperAppFlag", ""))
            if (superApp.equals("Y", ignoreCase = true)) {
                val intent1 = Intent(this@SchoolDonateEstimationActivity, MainActivity::class.java)
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target already exists in the task, the
                // activities above it, including this one, are finished.
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent1)
            } else {
                val intent1 = Intent(this@SchoolDonateEstimationActivity, LandingActivityNew::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent1)
            }
        }

        backBtn.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()

        // Replaces the "Loading.." message set in onCreate, so every resume shows this text.
        asyncDialog.setMessage("Please wait...")
        asyncDialog.show()
        // Rebuilt on each resume so it always carries the current userid, sessionId and version
        // globals.
        val DI = CommonRequest()
        DI.userId = GlobalDeclarations.userid
        DI.sessionId = GlobalDeclarations.sessionId
        DI.module = "GETSchoolEstimations"
        DI.version = GlobalDeclarations.version
        if (Utils.checkInternetConnection(this)) {
            try {
                // enqueue returns at once. The reply goes to ResponseAndFrameHandler, which is
                // given this activity and 22.
                ApiClient.getInstance().api
                    .getEstimations(DI).enqueue(
                        ResponseAndFrameHandler(
                            this,
                            22
                        )
                    )
            } catch (ex: java.lang.Exception) {
                // Only exceptions thrown while building or enqueueing the call reach this catch.
                // Failures after enqueue go to the callback instead.
                Log.i("ss", ex.toString())
                getString(R.string.app_name)
                Utils.showAlert(
                    this,
                    "Something went wrong. Please try again",
                    true
                )
            }
        } else {
            // Offline, nothing is sent, and the dialog is closed before the alert appears.
            asyncDialog.dismiss()
            getString(R.string.app_name)
            Utils.showAlert(
                this,
                "Please connect to internet to get the data",
                false
            )
        }
    }
}
