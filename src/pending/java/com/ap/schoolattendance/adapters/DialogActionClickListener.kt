package com.ap.schoolattendance.adapters

import android.app.Activity
import android.app.Dialog
import android.view.View

import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.ApprovalRequest
import com.ap.schoolattendance.beans.bank_details.DeleteAccountDetailsRequest
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.StudentMobileNoCaptureActivity
import com.ap.schoolattendance.workflow.bankDetails.BankDetailsCallback
import com.ap.schoolattendance.workflow.bankDetails.ShowBankDetails
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity
import com.ap.schoolattendance.workflow.studentmarksandattendance.MarksComparisonAdapter

import com.google.gson.Gson

/**
 * One click listener serves several screens, choosing its action by classId. It expects first and
 * second as follows: 0 is the LSDRequestsAdapter and Dialog, 1 is ClassAdapter.MyViewHolder and
 * ItemClickListener, 2 is StudentMobileNoCaptureActivity and Dialog, 3 is ShowBankDetails and
 * Dialog, and 4 is PtmInviteesActivity and Dialog. Any other classId expects MarksCompViewHolder
 * and MarksComparisonAdapter. A mismatch throws ClassCastException only when clicked.
 */
class DialogActionClickListener: View.OnClickListener{

    private var classId = 0
    private lateinit var first : Any
    private lateinit var second : Any
    private var position: Int = 0


    constructor(first: Any, position: Int, classId: Int, second: Any){
        this.first = first
        this.position = position
        this.classId = classId
        this.second = second
    }

    /**
     * Bank-details form, which always uses classId 3.
     */
    constructor(dialog: Dialog,objShowBankDetails: ShowBankDetails,position:Int){
        this.first=objShowBankDetails
        this.second = dialog
        this.position = position
        this.classId=3
    }

    override fun onClick(v: View?) {
        when(classId) {
            // Cancels the leave request at position. The adapter's progressDialog must be
            // initialized. When offline or when the call cannot be queued, the progress is
            // dismissed and an alert is shown.
            0 -> {
                val adapter = first as LSDRequestsAdapter
                (second as Dialog).dismiss()
                val leaveRequestNo: String = adapter.leaveDetails!![position].leaveRequestNo
                val teacherId: String = adapter.leaveDetails!![position].teacherId
                adapter.progressDialog.show()
                val approvalRequest = ApprovalRequest()
                approvalRequest.userId = GlobalDeclarations.user_name
                approvalRequest.module = "SAVE LEAVE APPROVAL DATA"
                approvalRequest.schoolId = GlobalDeclarations.schoolId
                approvalRequest.version = GlobalDeclarations.version
                approvalRequest.sessionId = GlobalDeclarations.sessionId
                approvalRequest.status = "Cancelled"
                approvalRequest.remarks = ""
                // The server's leaveId field carries the request number, not the leave type id.
                approvalRequest.leaveId = leaveRequestNo
                approvalRequest.teacherId = teacherId
                val approvalRequestObj = Gson()
                approvalRequestObj.toJson(approvalRequest)
                val isConnected: Boolean = Utils.checkInternetConnection(adapter.context as Activity)
                if (isConnected) {
                    try {
                        // The call runs asynchronously, and SanctionLeaveCallback receives the
                        // result.
                        ApiClient.getInstance().api!!.sanctionLeaveSubmission(approvalRequest)
                            .enqueue(SanctionLeaveCallback(adapter, 26))
                    } catch (e: Exception) {
                        adapter.progressDialog.dismiss()
                        Utils.showAlert(adapter.context as Activity, adapter.context.getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    adapter.progressDialog.dismiss()
                    Utils.showAlert(adapter.context as Activity, adapter.context.getString(R.string.please_connect_to_internet), false);
                }
            }
            1 ->{
                (second as ClassAdapter.ItemClickListener).onItemClick(position, (first as ClassAdapter.MyViewHolder).outer.dataType as String)
            }

            2-> {
                (second as Dialog).dismiss()
                val studentMobileNoCaptureActivity = first as StudentMobileNoCaptureActivity
                studentMobileNoCaptureActivity.hitSubmitService(
                    position,
                    studentMobileNoCaptureActivity.studentsData[position].childId,
                    studentMobileNoCaptureActivity.mobile_no_et.text.toString().trim { it <= ' ' }
                )
            }
            3->{
                (second as Dialog).dismiss()
                // The account id is read before any dialog work, so an invalid position throws
                // before the progress appears.
                val id: String = (first as ShowBankDetails).accountDetailsList[position].id
                (first as ShowBankDetails).Asyncdialog.setMessage("Please wait...")
                (first as ShowBankDetails).Asyncdialog.show()
                val isConnected = com.ap.schoolattendance.workflow.Utils.checkInternetConnection(first as ShowBankDetails)
                if (isConnected) {
                    val deleteAccountDetails =  DeleteAccountDetailsRequest(
                        GlobalDeclarations.userid,
                        GlobalDeclarations.sessionId,
                        GlobalDeclarations.schoolId,
                        GlobalDeclarations.version,
                        "DELETE BANK DETAILS",
                        id
                    )
                    try {
                        val call = ApiClient.getInstance().api!!.deleteBankDetails(deleteAccountDetails)
                        call.enqueue(BankDetailsCallback(first as ShowBankDetails,1))
                    } catch (e: Exception) {
                        // The dialog is dismissed only if it is showing and the activity is not
                        // finishing, so a dialog whose window is going away is left alone.
                        if ((first as ShowBankDetails).Asyncdialog.isShowing() && !(first as ShowBankDetails).isFinishing()) {
                            (first as ShowBankDetails).Asyncdialog.dismiss()
                        }
                        com.ap.schoolattendance.workflow.Utils.showAlert(
                            first as ShowBankDetails,
                            "Something went wrong. Please try again",
                            true
                        )
                    }
                } else {
                    if ((first as ShowBankDetails).Asyncdialog.isShowing() && !(first as ShowBankDetails).isFinishing()) {
                        (first as ShowBankDetails).Asyncdialog.dismiss()
                    }
                    com.ap.schoolattendance.workflow.Utils.showAlert(
                        first as ShowBankDetails,
                        "Please connect to internet to get the data",
                        false
                    )
                }
            }
            // The invitee at position is removed and the list is refreshed. The submit button
            // shows only while invitees remain.
            4->{
                (second as Dialog).dismiss()
                (first as PtmInviteesActivity).otherInviteesList.removeAt(position)
                (first as PtmInviteesActivity).otherInviteesAdapter!!.notifyDataSetChanged()
                if((first as PtmInviteesActivity).otherInviteesList!!.isEmpty()) {
                    (first as PtmInviteesActivity).submitBtn.visibility=View.GONE
                }else{
                    (first as PtmInviteesActivity).submitBtn.visibility=View.VISIBLE
                }
            }
            else -> {
                (first as MarksComparisonAdapter.MarksCompViewHolder).checkBox.isChecked =
                    !(first as MarksComparisonAdapter.MarksCompViewHolder).checkBox.isChecked
                // The checkbox is toggled by hand, then mirrored into values, keyed by the list
                // pair's first element. Unchecking removes the key.
                val isChecked = (first as MarksComparisonAdapter.MarksCompViewHolder).checkBox.isChecked
                val key = (second as MarksComparisonAdapter).list[position].first
                val value = (second as MarksComparisonAdapter).list[position].second
                val values = (second as MarksComparisonAdapter).onCheckListener.values
                if (isChecked) {
                    values.put(key, value)
                } else {
                    values.remove(key)
                }
            }
        }
    }
}
