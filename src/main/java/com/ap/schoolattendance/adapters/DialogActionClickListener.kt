package com.ap.schoolattendance.adapters

import android.app.Dialog
import android.view.View

import app.adapters.ClickActionHandler
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails

/**
 * One click listener serves several rows and dialogs, choosing its action by classId. 1 is a row of
 * ClassAdapter (first its ClassAdapter.MyViewHolder, second the ClassAdapter.ItemClickListener
 * screen), which gets the row's position and the adapter's list type. 2 (a student's mobile
 * number, first the click handler of StudentMobileNoCaptureActivity), 3 (a bank account's delete,
 * first the dialog, second ShowBankDetails), 4 (an invitee's removal, first PtmInviteesActivity)
 * and any other (a marks comparison tick) do what app.adapters.ClickActionHandler's kinds of the
 * same screens do. The leave cancel of the pending LSDRequestsAdapter (classId 0) is the build's
 * ClickActionHandler kind 1. A mismatch throws ClassCastException only when clicked.
 */
class DialogActionClickListener : View.OnClickListener {

    private var classId = 0
    private lateinit var first: Any
    private lateinit var second: Any
    private var position: Int = 0

    constructor(first: Any, position: Int, classId: Int, second: Any) {
        this.first = first
        this.position = position
        this.classId = classId
        this.second = second
    }

    /**
     * Bank-details form, which always uses classId 3.
     */
    constructor(dialog: Dialog, objShowBankDetails: ShowBankDetails, position: Int) {
        this.first = dialog
        this.second = objShowBankDetails
        this.position = position
        this.classId = 3
    }

    override fun onClick(v: View?) {
        when (classId) {
            1 -> {
                (second as ClassAdapter.ItemClickListener).onItemClick(position, (first as ClassAdapter.MyViewHolder).outer.dataType as String)
            }
            // The same screens' actions, under ClickActionHandler's kinds.
            2 -> ClickActionHandler(first, second, position, 2).onClick(v)
            3 -> ClickActionHandler(first, second, position, 3).onClick(v)
            4 -> ClickActionHandler(first, second, position, 4).onClick(v)
            0 -> ClickActionHandler(first, second, position, 1).onClick(v)
            else -> ClickActionHandler(first, second, position, 5).onClick(v)
        }
    }
}
