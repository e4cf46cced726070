/*
 * Dismisses the registration activity's progress dialog when it is showing and the activity is not
 * finishing, then closes every activity in the task through finishAffinity.
 */
package com.ap.schoolattendance.workflow.attendance

import android.view.View

class ExitClickListener(
    private var activity: AiStudentRegistrationActivity
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (activity.Asyncdialog.isShowing && !activity.isFinishing()) {
            activity.Asyncdialog.dismiss()
        }
        activity.finishAffinity()
    }
}
