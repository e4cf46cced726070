/*
 * Handles gender changes for a StudentGamesRegistrationActivity. When the change counts as manual,
 * it records "Male" or "Female" on the activity, requests that gender's age categories through
 * HitAgeCategoryDataCallback, and resets the screen to the age-category step. The activity's
 * isGenderSelectionManual flag gates all of this, and the listener itself toggles the flag around
 * resetting the age spinner.
 */
package com.ap.schoolattendance.workflow.sports

import android.view.View
import android.widget.RadioGroup
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.sports.AgeCategoryDataRequest
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.bumptech.glide.load.ScreenAlerts
import com.google.gson.Gson

@Suppress("DEPRECATION")
class StudentGamesGenderCheckedListener(private val activity: StudentGamesRegistrationActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        //get selected radio button from radioGroup
        if (activity.isGenderSelectionManual){
            // Nothing happens while isGenderSelectionManual is false. Otherwise, any id besides
            // the two buttons keeps the previous value.
            if (checkedId == R.id.yesRadio) {
                activity.selectedRadioValue = "Male"
            } else if (checkedId == R.id.noRadio) {
                activity.selectedRadioValue = "Female"
            }
            activity.Asyncdialog.setMessage("Please wait...")
            activity.Asyncdialog.show()
            val request = AgeCategoryDataRequest()
            request.username = GlobalDeclarations.user_name
            request.sessionId = GlobalDeclarations.sessionId
            request.version = GlobalDeclarations.version
            request.module = "GET AGE CATEGORIES"
            request.gender = activity.selectedRadioValue
            request.schoolId = GlobalDeclarations.schoolId

            val gson = Gson()
            gson.toJson(request)
            if (Utils.checkInternetConnection(activity)) {
                try {
                    // The reply goes to HitAgeCategoryDataCallback with this activity. The
                    // progress dialog is closed here only when enqueueing throws or the device is
                    // offline.
                    ApiClient.getInstance().api.getAgeCategory(request)
                        .enqueue(HitAgeCategoryDataCallback(activity, 0))
                } catch (e: Exception) {
                    if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                        activity.Asyncdialog.dismiss()
                    }
                    ScreenAlerts.showAlert(
                        activity,
                        R.string.app_name,
                        R.string.Something_went_wrong_Please_Try_again,
                        activity,
                        false
                    )
                }
            } else {
                if (activity.Asyncdialog.isShowing && !activity.isFinishing) {
                    activity.Asyncdialog.dismiss()
                }
                activity.getString(R.string.app_name)
                Utils.showAlert(
                    activity,
                    "Please connect to internet to get the data",
                    true
                )
            }
            // The reset runs right after enqueueing, before the reply, and also when offline. The
            // age row is shown, and the game, sub-category, search and class views are hidden.
            activity.ageCatLayout.visibility = View.VISIBLE
            activity.gameLayout.visibility = View.GONE
            activity.subCatGameLayout.visibility = View.GONE
            activity.childRecyclerView.adapter = null
            activity.searchView.visibility = View.GONE
            // isGenderSelectionManual is false only during the setSelection(0) call and is true
            // again straight after.
            activity.isGenderSelectionManual = false
            activity.ageCatSpinner.setSelection(0)
            activity.isGenderSelectionManual = true
            activity.classLayout.visibility = View.GONE

        }
    }
}
