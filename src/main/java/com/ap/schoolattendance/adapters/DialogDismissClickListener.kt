/*
 * Closes a dialog when a view is clicked: a value of 4 cancels it, so any cancel listener also
 * fires, while any other value only dismisses it.
 */
package com.ap.schoolattendance.adapters

import android.app.Dialog
import android.view.View

class DialogDismissClickListener: View.OnClickListener{

    private var classId: Int? = null
    private lateinit var dialog: Dialog

    constructor(dialog: Dialog, position: Int){
        this.dialog=dialog
        this.classId = position
    }

    override fun onClick(v: View?) {
        when(classId) {
            4 -> dialog.cancel()
            else -> {
                dialog.dismiss()
            }
        }
    }
}
