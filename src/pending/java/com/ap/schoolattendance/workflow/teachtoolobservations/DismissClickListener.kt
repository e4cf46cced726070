/*
 * Dismisses the given dialog when the attached view is clicked; every classId value leads to the
 * same dismiss call.
 */
package com.ap.schoolattendance.workflow.teachtoolobservations

import android.app.Dialog
import android.view.View

class DismissClickListener(private val dialog: Dialog, private val classId: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> dialog.dismiss()
            1 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
