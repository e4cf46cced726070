/*
 * Shows leave and special-duty requests as RecyclerView cards and lets an approver approve,
 * reject, cancel or edit each one. The owner assigns leaveDataList, context, module and the lookup
 * lists. onBindViewHolder then shapes each card by module and wires its buttons. Approve and
 * reject pass remarks, and for special duty an OTP, into submitLeaveData, which posts an
 * ApprovalRequest through ApiClient. Tapping Send OTP calls the OTP endpoint, and a
 * SendOtpCallback response starts a SanctionCountDownTimer kept in the timer field, which
 * submitLeaveData cancels; the progressDialog and timer are shared by all rows.
 */
package com.ap.schoolattendance.adapters

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.TypedHolder
import app.network.ApiClient
import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.ApprovalRequest
import com.ap.schoolattendance.beans.ApprovalResponse
import com.ap.schoolattendance.beans.LeaveData
import com.ap.schoolattendance.beans.Master
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.Serializable

/**
 * The lateinit fields are filled from outside. context and module are read on every bind, so both
 * must be set before items are shown. context must also be an Activity, because clicks and
 * submissions cast it to one.
 */
class LeaveSanctionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows to display. While this is unassigned, getItemCount reports 0, so no bind reaches the
     * other lateinit fields.
     */
    lateinit var leaveDataList: ArrayList<LeaveData>
    lateinit var context: Context
    /**
     * Overwritten with the row being bound on each bind. Click handlers instead read
     * leaveDataList[position], using the position captured when the row was bound.
     */
    lateinit var data: LeaveData
    lateinit var progressDialog: ProgressDialog
    /**
     * Holds the last parsed reply received by submitLeaveData.
     */
    lateinit var approvalResponse: ApprovalResponse
    /**
     * One countdown for the whole adapter. It is set when an OTP request gets a response and
     * cancelled when a decision is submitted.
     */
    var timer: CountDownTimer? = null
    /**
     * Compared case-insensitively against "Leave", "Special Duty", "Modify Leave" and "Modify
     * Special Duty". Any other value leaves the module-specific visibility as the layout or a
     * recycled row had it.
     */
    lateinit var module: String
    /**
     * These three lists are only forwarded as Intent extras when an edit is launched, so they must
     * be assigned before the edit icon is tapped in a modify module, or the lateinit read throws.
     */
    lateinit var specialDutyLocations: ArrayList<*>
    lateinit var leaveOrSpecialDutyBalanceData: ArrayList<*>
    lateinit var leaveOptionsList: ArrayList<*>

    override fun getItemCount(): Int {
        // The isInitialized guard lets an adapter without data report no rows instead of throwing.
        return if (!::leaveDataList.isInitialized || leaveDataList.size == 0) 0 else leaveDataList.size
    }


    /**
     * Inflates with the adapter's context rather than the parent's, and looks up each view once so
     * that binding only reads holder fields.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View =
            LayoutInflater.from(context).inflate(R.layout.leave_sanction_rv_item, parent, false)
        val myViewHolder = MyViewHolder(itemView)
        val layoutParams = itemView.layoutParams

        // Under a FlexboxLayoutManager, the card is kept from shrinking below its measured size.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            val flexboxLp = layoutParams
            flexboxLp.flexShrink = 0.0f
            flexboxLp.alignSelf = 0
        }

        myViewHolder.tv_lvRequestNo = itemView.findViewById(R.id.tv_lvRequestNo)
        myViewHolder.tv_lvType = itemView.findViewById(R.id.tv_lvType)
        myViewHolder.from_date_tv = itemView.findViewById(R.id.from_date_tv)
        myViewHolder.to_date_tv = itemView.findViewById(R.id.to_date_tv)
        myViewHolder.tv_ftHalfSdHalf = itemView.findViewById(R.id.tv_ftHalfSdHalf)
        myViewHolder.tv_comments = itemView.findViewById(R.id.tv_comments)
        myViewHolder.tv_approve = itemView.findViewById(R.id.tv_approve)
        myViewHolder.tv_reject = itemView.findViewById(R.id.tv_reject)
        myViewHolder.tv_noOf_days = itemView.findViewById(R.id.tv_noOf_days)
        myViewHolder.et_remarks = itemView.findViewById(R.id.et_remarks)
        myViewHolder.linearlayout_location = itemView.findViewById(R.id.linearlayout_location)
        myViewHolder.tv_location = itemView.findViewById(R.id.tv_location)
        myViewHolder.et_remarks_layout = itemView.findViewById(R.id.et_remarks_layout)
        myViewHolder.image = itemView.findViewById(R.id.image)
        myViewHolder.comments_tl = itemView.findViewById(R.id.comments_tl)
        myViewHolder.tv_edit = itemView.findViewById(R.id.tv_edit)

        // OTP widgets: the Send OTP row, its label, the hidden OTP entry area, and its field and
        // layout.
        myViewHolder.send_otp_LL = itemView.findViewById(R.id.sendOTPLL)
        myViewHolder.sendOTP_TV = itemView.findViewById(R.id.sendOTP_TV)
        myViewHolder.OTPvalueLL = itemView.findViewById(R.id.OTPvalue)
        myViewHolder.otpET = itemView.findViewById(R.id.otpET)
        myViewHolder.otpETLL = itemView.findViewById(R.id.otpETLL)
        return myViewHolder
    }

    /**
     * Resets per-row inputs, shows fields and buttons by module, then wires the image, approve,
     * edit, reject and Send OTP handlers for this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast to MyViewHolder holds.
        var holder: MyViewHolder = holder as MyViewHolder

        data = leaveDataList[position]

        // One dialog is built on the first bind and reused, and both the OTP request and
        // submitLeaveData show and dismiss that instance.
        if (!::progressDialog.isInitialized) {
            progressDialog = ProgressDialog(context);
            progressDialog.setMessage("Please wait")
            progressDialog.setCancelable(false)
        }

        holder.tv_lvRequestNo?.text = data?.leaveRequestNo
        holder.tv_lvType?.text = data?.leaveType
        holder.from_date_tv?.setText(data?.fromDate)
        holder.to_date_tv?.setText(data?.toDate)
        holder.tv_noOf_days?.text = data?.noOfDays
        // Recycled holders keep typed text, so remarks and OTP are cleared and the OTP entry is
        // hidden on every bind. Send OTP must then be tapped again before a special-duty row can
        // be approved.
        holder.et_remarks.setText("")
        holder.otpET.setText("")
        holder.OTPvalueLL.visibility = View.GONE

        // Approve is shown for the two pending modules and edit for the two modify modules; only
        // the special-duty variants show the Send OTP row. Because ignoreCase is true, a module of
        // "modify special duty" matches the fourth branch.
        if (module.equals("Leave", true)) {
            holder.tv_approve.visibility = View.VISIBLE
            holder.tv_edit.visibility = View.GONE
            holder.et_remarks_layout.visibility = View.VISIBLE
            holder.send_otp_LL.visibility = View.GONE

            // In the pending modules an empty half-day value hides the label but keeps its space
            // (INVISIBLE). The modify branches below use GONE, which collapses it.
            if (data.ftHalfSdHalf.trim().equals("", true)) {
                holder.tv_ftHalfSdHalf?.visibility = View.INVISIBLE
            } else {
                holder.tv_ftHalfSdHalf?.visibility = View.VISIBLE
                holder.tv_ftHalfSdHalf?.text = data?.ftHalfSdHalf
            }
        } else if (module.equals("Special Duty", true)) {
            holder.tv_approve.visibility = View.VISIBLE
            holder.tv_edit.visibility = View.GONE
            holder.et_remarks_layout.visibility = View.VISIBLE
            holder.send_otp_LL.visibility = View.VISIBLE

            if (data.ftHalfSdHalf.trim().equals("", true)) {
                holder.tv_ftHalfSdHalf?.visibility = View.INVISIBLE
            } else {
                holder.tv_ftHalfSdHalf?.visibility = View.VISIBLE
                holder.tv_ftHalfSdHalf?.text = data?.ftHalfSdHalf
            }
        } else if (module.equals("Modify Leave", true)) {
            holder.tv_approve.visibility = View.GONE
            holder.tv_edit.visibility = View.VISIBLE
            holder.et_remarks_layout.visibility = View.VISIBLE
            holder.send_otp_LL.visibility = View.GONE

            if (data.ftHalfSdHalf.trim().equals("", true)) {
                holder.tv_ftHalfSdHalf?.visibility = View.GONE
            } else {
                holder.tv_ftHalfSdHalf?.visibility = View.VISIBLE
                holder.tv_ftHalfSdHalf?.text = data?.ftHalfSdHalf
            }
        } else if (module.equals("Modify Special Duty", true)) {
            holder.tv_approve.visibility = View.GONE
            holder.tv_edit.visibility = View.VISIBLE
            holder.et_remarks_layout.visibility = View.VISIBLE
            holder.send_otp_LL.visibility = View.VISIBLE

            if (data.ftHalfSdHalf.trim().equals("", true)) {
                holder.tv_ftHalfSdHalf?.visibility = View.GONE
            } else {
                holder.tv_ftHalfSdHalf?.visibility = View.VISIBLE
                holder.tv_ftHalfSdHalf?.text = data?.ftHalfSdHalf
            }
        }


        // A whitespace-only imageUrl counts as no image. The click listener is still set, but the
        // view is gone.
        if (data.imageUrl.trim().equals("", true)) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
        }

        holder.image.setOnClickListener(View.OnClickListener {
            fullScreenImage(leaveDataList[position])
        })

        // Leave rows show comments, while special-duty rows show the duty location instead.
        if (module.equals("Leave", true)) {
            holder.linearlayout_location.setVisibility(View.GONE)
            holder.comments_tl.setVisibility(View.VISIBLE)
            holder.tv_comments?.text = data?.comments
        } else if (module.equals("Special Duty", true)) {
            holder.comments_tl.setVisibility(View.GONE)
            holder.linearlayout_location.setVisibility(View.VISIBLE)
            holder.tv_location.text = data.location
        } else if (module.equals("Modify Leave", true)) {
            holder.comments_tl.setVisibility(View.VISIBLE)
            holder.linearlayout_location.setVisibility(View.GONE)
            holder.tv_comments?.text = data?.comments
        } else if (module.equals("Modify Special Duty", true)) {
            holder.comments_tl.setVisibility(View.GONE)
            holder.linearlayout_location.setVisibility(View.VISIBLE)
            holder.tv_location.text = data.location
        }

        holder.tv_approve?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // Checks run in order and stop at the first failure: remarks are present, Send OTP
                // was tapped since this bind when the OTP row is visible, then the OTP is
                // non-empty. For a plain Leave row the OTP row is gone, so only remarks are
                // needed.
                if (holder.et_remarks.text.toString().trim() == "") {
                    holder.et_remarks_layout.error = "Please enter remarks"
                }else if (holder.send_otp_LL.visibility == View.VISIBLE && holder.OTPvalueLL.visibility == View.GONE){
                    Utils.showAlert(
                        (context as Activity),
                        "Please click on Send OTP and enter the correct otp.",
                        false
                    )
                }else if (holder.send_otp_LL.visibility == View.VISIBLE && holder.otpET.text.toString().trim() == ""){
                    holder.otpETLL.error = "Please enter OTP"
                }
                else {
                    // Clears an earlier remarks error; the OTP field's error is not cleared here.
                    holder.et_remarks_layout.error = null

                    // Nothing is sent until the user confirms with the yes button.
                    val dialog = TypedHolder.showAlertDialog(
                        context,
                        "Do you want to approve " + leaveDataList[position].leaveRequestNo + "?"
                    )
                    // Transparent window so only the dialog layout is visible
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val yesbutton: Button = dialog.findViewById(R.id.yes) as Button
                    val nobutton: Button = dialog.findViewById(R.id.no) as Button
                    // The no button is made visible explicitly, since the dialog layout may hide
                    // it.
                    nobutton.visibility = View.VISIBLE
                    nobutton.setOnClickListener {
                        dialog.dismiss()
                    }

                    yesbutton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dialog.dismiss()

                            // The label is reset before submission. submitLeaveData then cancels
                            // the countdown that would otherwise overwrite this text every second.
                            holder.sendOTP_TV.text = "Resend OTP"

                            // Remarks and OTP are read at confirm time, not when the first tap was
                            // validated.
                            submitLeaveData(
                                leaveDataList[position].teacherId,
                                leaveDataList[position].leaveRequestNo,
                                holder.et_remarks.text.toString().trim(),
                                "Approved",
                                holder.otpET.text.toString().trim()
                            )
                        }
                    })
                }
            }
        })


        // Edit requires remarks, then opens LeaveApplicationActivity for the selected request with
        // module "ML". The typed remarks travel in the "remarks" extra.
        holder.tv_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (holder.et_remarks.text.toString().trim() == "") {
                    holder.et_remarks_layout.error = "Please enter remarks"
                } else {

                    if (module.equals("Modify Leave", true)) {
                        val intent =
                            Intent(context, LeaveApplicationActivity::class.java)
                        intent.putExtra(
                            "leaveOrSpecialDutyBalanceData",
                            leaveOrSpecialDutyBalanceData
                        )
                        // HalfPayLeaveDetails is sent only for Modify Leave; the special-duty
                        // branch omits it.
                        intent.putExtra("HalfPayLeaveDetails", leaveOptionsList)
                        intent.putExtra("specialDutyLocations", specialDutyLocations)
                        // LeaveData must be Serializable at runtime, or this cast throws.
                        intent.putExtra("leave_data", leaveDataList[position] as Serializable)
                        intent.putExtra("module", "ML")
                        intent.putExtra("category", "Leave")
                        intent.putExtra("remarks", holder.et_remarks.text.toString())
                        context.startActivity(intent)
                    } else if (module.equals("Modify Special Duty", true)) {
                        val intent =
                            Intent(context, LeaveApplicationActivity::class.java)
                        intent.putExtra(
                            "leaveOrSpecialDutyBalanceData",
                            leaveOrSpecialDutyBalanceData
                        )
                        intent.putExtra("specialDutyLocations", specialDutyLocations)
                        intent.putExtra("leave_data", leaveDataList[position] as Serializable)
                        intent.putExtra("module", "ML")
                        intent.putExtra("category", "Special Duty")
                        intent.putExtra("remarks", holder.et_remarks.text.toString())
                        context.startActivity(intent)
                    }
                }
            }
        })

        // In the modify modules, reject acts as a cancellation: only remarks are checked, no OTP
        // is demanded even when the OTP row is shown, and the status sent is "Cancelled". Other
        // modules run the same checks as approve and send "Rejected".
        holder.tv_reject?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The comparison ignores case, so this also matches "Modify Special Duty".
                if (module.equals("Modify Leave", true) || module.equals(
                        "Modify special duty",
                        true
                    )
                ) {
                    if (holder.et_remarks.text.toString().trim() == "") {
                        holder.et_remarks_layout.error = "Please enter remarks"
                    } else {
                        val dialog = TypedHolder.showAlertDialog(
                            context,
                            "Do you want to Cancel " + leaveDataList[position].leaveRequestNo + "?"
                        )
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        val yesbutton: Button =
                            dialog.findViewById(R.id.yes) as Button
                        val nobutton: Button = dialog.findViewById(R.id.no) as Button
                        nobutton.visibility = View.VISIBLE
                        nobutton.setOnClickListener {
                            dialog.dismiss()
                        }

                        yesbutton.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                dialog.dismiss()
                                holder.sendOTP_TV.text = "Resend OTP"

                                submitLeaveData(
                                    leaveDataList[position].teacherId,
                                    leaveDataList[position].leaveRequestNo,
                                    holder.et_remarks.text.toString().trim(),
                                    "Cancelled",
                                    holder.otpET.text.toString().trim()
                                )
                            }
                        })
                    }
                } else if (holder.et_remarks.text.toString().trim() == "") {
                    holder.et_remarks_layout.error = "Please enter remarks"
                }else if (holder.send_otp_LL.visibility == View.VISIBLE && holder.OTPvalueLL.visibility == View.GONE){
                    Utils.showAlert(
                        (context as Activity),
                        "Please click on Send OTP and enter the correct otp.",
                        false
                    )
                }else if (holder.send_otp_LL.visibility == View.VISIBLE && holder.otpET.text.toString().trim() == ""){
                    holder.otpETLL.error = "Please enter OTP"
                }

                else {
                    holder.et_remarks_layout.error = null
                    val dialog = TypedHolder.showAlertDialog(
                        context,
                        "Do you want to reject " + leaveDataList[position].leaveId + "?"
                    )
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    val yesbutton: Button =
                        dialog.findViewById(R.id.yes) as Button
                    val nobutton: Button = dialog.findViewById(R.id.no) as Button
                    nobutton.visibility = View.VISIBLE
                    nobutton.setOnClickListener {
                        dialog.dismiss()
                    }

                    yesbutton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            dialog.dismiss()
                            holder.sendOTP_TV.text = "Resend OTP"

                            // Reject goes through the same submitLeaveData path as approve; only
                            // the status string differs.
                            submitLeaveData(
                                leaveDataList[position].teacherId,
                                leaveDataList[position].leaveRequestNo,
                                holder.et_remarks.text.toString().trim(),
                                "Rejected",
                                holder.otpET.text.toString().trim()
                            )
                        }
                    })
                }
            }
        })

        // Send OTP first reveals the OTP field, then asks the server for an OTP for the user,
        // school and session held in GlobalDeclarations.
        holder.sendOTP_TV?.setOnClickListener(View.OnClickListener {
            // The approve and reject checks test for this visibility. Because it is set here, it
            // stays visible even when the request below fails or the device is offline.
            holder.OTPvalueLL.visibility = View.VISIBLE

            // Shown before the connectivity check; every branch below, or SendOtpCallback,
            // dismisses it.
            progressDialog.show()
            val master: Master = Master()
            master.user_name = GlobalDeclarations.user_name
            master.module = "Generate OTP"
            master.schoolId = GlobalDeclarations.schoolId
            master.version = GlobalDeclarations.version
            master.sessionId = GlobalDeclarations.sessionId

            val gson = Gson()
            val string = gson.toJson(master)

            val activity = context as Activity
            // When offline, no request is made and the user is asked to connect.
            if (Utils.checkInternetConnection(activity)) {
                try {

                    // The label view is handed to the callback so the countdown can write into it.
                    ApiClient.getInstance().getApi()
                        .sendOTP(master)
                        .enqueue(SendOtpCallback(holder.sendOTP_TV))
                } catch (e: Exception) {
                    e.printStackTrace()
                    progressDialog.dismiss()
                    val title = context.getString(R.string.app_name)
                    Utils.showAlert(
                        activity,
                        context.getString(R.string.Something_went_wrong_Please_Try_again),
                        false
                    )
                }
            } else {
                progressDialog.dismiss()
                val title = context.getString(R.string.app_name)
                Utils.showAlert(
                    activity,
                    context.getString(R.string.please_connect_to_internet),
                    false
                )
            }
        })
    }

    /**
     * Plain view cache; every field is assigned in onCreateViewHolder before the holder is bound.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var tv_lvRequestNo: TextView
        lateinit var tv_lvType: TextView
        lateinit var from_date_tv: TextInputEditText
        lateinit var to_date_tv: TextInputEditText
        lateinit var tv_ftHalfSdHalf: TextView
        lateinit var tv_comments: TextView
        lateinit var tv_approve: ImageView
        lateinit var tv_reject: ImageView
        lateinit var tv_noOf_days: TextView
        lateinit var et_remarks: TextInputEditText
        lateinit var linearlayout_location: LinearLayout
        lateinit var tv_location: TextView
        lateinit var et_remarks_layout: TextInputLayout
        lateinit var image: ImageView
        lateinit var comments_tl: TextInputLayout
        lateinit var tv_edit: ImageView

        lateinit var send_otp_LL: LinearLayout
        lateinit var sendOTP_TV: TextView
        lateinit var OTPvalueLL: LinearLayout
        lateinit var otpET: TextInputEditText
        lateinit var otpETLL: TextInputLayout
    }

    // Callback for the OTP request; starts the resend countdown shown on sendOtpView
    inner class SendOtpCallback<T>(val sendOtpView: TextView) : Callback<T> {

        /**
         * Gives SanctionCountDownTimer access to the outer adapter, whose context it uses to
         * colour the label.
         */
        val adapter: LeaveSanctionAdapter
            get() = this@LeaveSanctionAdapter

        /**
         * Any HTTP response, including an error status, dismisses the dialog and starts a
         * 60-second countdown with caseId 0. The response body is not read.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            progressDialog.dismiss()
            // Replaces the adapter-wide timer reference, so the timer cancelled later is the most
            // recently started one.
            timer = SanctionCountDownTimer(this, 0)
            timer?.start()
        }

        /**
         * A transport failure only dismisses the dialog; the label and the OTP field stay as they
         * are.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            progressDialog.dismiss()
        }
    }

    /**
     * Opens ShowFullImageActivity with the row's imageUrl and an empty caption. A failed launch is
     * only logged.
     */
    private fun fullScreenImage(data: LeaveData) {
        try {
            val activity = context as Activity
            activity
                .startActivity(
                    Intent(
                        context,
                        ShowFullImageActivity::class.java
                    ).putExtra("caption", "").putExtra("imageUrl", data.imageUrl)
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds an ApprovalRequest from the session values in GlobalDeclarations plus the given
     * decision, then posts it. Callers pass the leave request number as leaveId.
     */
    private fun submitLeaveData(
        teacherId: String,
        leaveId: String,
        remarks: String,
        status: String,
        otp: String,
    ) {
        // Stops the OTP countdown so it no longer rewrites the Send OTP label.
        timer?.cancel()
        progressDialog.show()
        val approvalRequest: ApprovalRequest =
            ApprovalRequest()
        approvalRequest.setUserId(GlobalDeclarations.user_name)
        approvalRequest.setSchoolId(GlobalDeclarations.schoolId)
        approvalRequest.setVersion(GlobalDeclarations.version)
        approvalRequest.setSessionId(GlobalDeclarations.sessionId)
        approvalRequest.setStatus(status)
        approvalRequest.setRemarks(remarks)
        approvalRequest.setLeaveId(leaveId)
        approvalRequest.setTeacherId(teacherId)

        // Both modify modules are sent as "Cancel Approved Leave", and all others as "SAVE LEAVE
        // APPROVAL DATA". The OTP is attached only for "Special Duty"; otherwise setOtp is never
        // called, even when an OTP was typed.
        if (module.equals("Modify Leave", true)) {
            approvalRequest.setModule("Cancel Approved Leave")
        } else if (module.equals("Modify Special Duty", true)) {
            approvalRequest.setModule("Cancel Approved Leave")
        } else {

            if (module.equals("Special Duty", true)) {
                approvalRequest.setOtp(otp)
            }
            approvalRequest.setModule("SAVE LEAVE APPROVAL DATA")
        }

        val gson = Gson()
        val string = gson.toJson(approvalRequest)

        val activity = context as Activity
        // When offline, or when building or enqueuing the call throws, the dialog is dismissed and
        // an alert is shown. No retry is made.
        if (Utils.checkInternetConnection(activity)) {
            try {
                ApiClient.getInstance().getApi().sanctionLeaveSubmission(approvalRequest)
                    .enqueue(object : Callback<ApprovalResponse> {

                        override fun onResponse(
                            call: Call<ApprovalResponse>,
                            response: Response<ApprovalResponse>
                        ) {
                            progressDialog.dismiss()
                            // A null body, as with an unsuccessful HTTP status, only dismisses the
                            // dialog without any alert. A present, non-empty server message is
                            // shown as is, and leaveDataList is not changed here.
                            if (response.body() != null) {
                                approvalResponse = response.body() as ApprovalResponse
                                val commonReportMessage =
                                    approvalResponse.commonReportMessage
                                if (commonReportMessage != null) {
                                    val message: String? =
                                        commonReportMessage.message
                                    if (!TextUtils.isEmpty(message)) {
                                        Utils.showAlert(activity, message, true)
                                    }
                                }
                            }
                        }

                        // Network failures are logged and an alert is shown to the user.
                        override fun onFailure(call: Call<ApprovalResponse>, t: Throwable) {
                            Utils.log("failure" + t.localizedMessage)
                            progressDialog.dismiss()
                            Utils.showAlert(
                                activity,
                                context.getString(R.string.Something_went_wrong_Please_Try_again),
                                false
                            )
                        }

                    })
            } catch (e: java.lang.Exception) {
                // Catches exceptions thrown while building or enqueuing the call, not errors in
                // the network response.
                progressDialog.dismiss()
                val title = context.getString(R.string.app_name)
                Utils.showAlert(
                    activity,
                    context.getString(R.string.Something_went_wrong_Please_Try_again),
                    false
                )
            }
        } else {
            progressDialog.dismiss()
            val title = context.getString(R.string.app_name)
            Utils.showAlert(
                activity,
                context.getString(R.string.please_connect_to_internet),
                false
            )
        }
    }


}
