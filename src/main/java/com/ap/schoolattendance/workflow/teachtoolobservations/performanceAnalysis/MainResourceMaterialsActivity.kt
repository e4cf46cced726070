/*
 * Shows teaching resource materials. onCreate wires the back and home buttons, then immediately
 * shows a progress dialog the user cannot cancel and sends a GetTeachMaterials request through
 * getResourceMaterial. The callback is a GlideExperiments object created with this activity and 10
 * and cast to Callback<ResourceMaterialDataResponse>, so the response handling and any filling of
 * the dropdown, list or header happen outside this class. The request is sent once each time the
 * activity is created, not on every resume. If enqueueing throws or there is no connection, it
 * closes the dialog while the activity is still alive and shows an alert.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations.performanceAnalysis

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.CommonRequest
import com.ap.schoolattendance.encryption.Decrypt
import com.ap.schoolattendance.utils.SearchableDropdown
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.LandingActivityNew
import com.ap.schoolattendance.workflow.MainActivity
import app.hubs.GlideExperiments
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceContent
import com.ap.schoolattendance.beans.teachtoolobservations.ResourceMaterialDataResponse
import retrofit2.Callback

class MainResourceMaterialsActivity : AppCompatActivity() {
    var resourcesList: ArrayList<ResourcesData>? = null
    var resourcesRv: RecyclerView? = null
    lateinit var Asyncdialog: ProgressDialog
    var selectedResourceType: String? = ""
    lateinit var resourceTypeDropdown: SearchableDropdown
    /**
     * This property is never assigned in onCreate, so reading it before something else sets it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var resourceContentList: ArrayList<ResourceContent>
    lateinit var resourcesHeader: TextView
    lateinit var back_arrow_button: ImageView
    lateinit var home_button: ImageView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_resource_materials)
        resourceTypeDropdown = findViewById(R.id.resourceTypeDropdown)
        resourcesRv = findViewById(R.id.resourcesRv)
        resourcesHeader = findViewById(R.id.resourceHeaderTv)
        back_arrow_button = findViewById(R.id.back_arrow_button)
        home_button = findViewById(R.id.home_button)
        Asyncdialog = ProgressDialog(this)
        Asyncdialog.setMessage("Please wait...")
        Asyncdialog.setCancelable(false)
        // Both the back key and touches outside the dialog are blocked, so the dialog stays up
        // until code dismisses it.
        Asyncdialog.setCanceledOnTouchOutside(false)
        // Routed through onBackPressed, so the on-screen arrow behaves exactly like the system
        // back action.
        back_arrow_button.setOnClickListener { onBackPressed() }
        home_button.setOnClickListener(View.OnClickListener {
            val superApp = Decrypt.decrypt(
                GlobalDeclarations.preferences.getString(
                    "SuperAppFlag",
                    ""
                )
            )
            if (superApp.equals("Y", ignoreCase = true)) {
                val intent1 =
                    Intent(this@MainResourceMaterialsActivity, MainActivity::class.java)
                // setFlags replaces any existing intent flags with FLAG_ACTIVITY_CLEAR_TOP alone;
                // if the target is already in the task, the screens above it are finished.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent1)
            } else {
                val intent1 =
                    Intent(this@MainResourceMaterialsActivity, LandingActivityNew::class.java)
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent1)
            }
        })
        Asyncdialog.show()
        // Request fields come from session globals; here userId is filled from
        // GlobalDeclarations.user_name.
        val DI = CommonRequest()
        DI.setUserId(GlobalDeclarations.user_name)
        DI.setModule("GetTeachMaterials")
        DI.setVersion(GlobalDeclarations.version)
        DI.setSessionId(GlobalDeclarations.sessionId)
        if (Utils.checkInternetConnection(this)) {
            try {
                // The cast only checks the raw Callback type at runtime, because the generic
                // argument is erased; the call succeeds as long as GlideExperiments implements
                // Callback.
                ApiClient.getInstance().api.getResourceMaterial(DI)
                    .enqueue(GlideExperiments(this, 10) as Callback<ResourceMaterialDataResponse>)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // On this failure path, the shared subComponentId is also blanked in addition to
                // showing the alert.
                GlobalDeclarations.subComponentId = ""
                // The isShowing and isFinishing checks limit dismiss to a dialog that is actually
                // visible on an activity that is not closing.
                if (Asyncdialog.isShowing && !isFinishing()) Asyncdialog.dismiss()
                getString(R.string.app_name)
                Utils.showAlert(
                    this,
                    resources.getString(R.string.Something_went_wrong_Please_Try_again),
                    true
                )
            }
        } else {
            // The same guarded dismiss as the exception path is used; no request is sent while
            // offline.
            if (Asyncdialog.isShowing && !isFinishing()) Asyncdialog.dismiss()
            getString(R.string.app_name)
            Utils.showAlert(
                this,
                resources.getString(R.string.please_connect_to_internet),
                true
            )
        }
    }
}
