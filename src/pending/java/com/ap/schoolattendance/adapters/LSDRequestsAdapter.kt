/*
 * Lists a user's leave or special-duty requests in a RecyclerView and opens dialogs for each row.
 * The owner must set context, module and leaveDetails before the list binds, and context must be a
 * LeaveReportActivity for the download and image taps. Each bound row shows a status badge, day
 * count, period and coloured leave type. It also wires three taps: a download icon that opens the
 * certificate or falls back to showCustomSelectionAlert, a card tap that builds a detail popup
 * into the adapter's view fields, and a cancel button for pending rows that passes confirmation to
 * DialogActionClickListener. alertDialog is shared by the detail popup and the fallback prompt and
 * holds whichever was built last.
 */
package com.ap.schoolattendance.adapters

import android.app.Activity
import android.app.DownloadManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.ap.schoolattendance.R
import com.ap.schoolattendance.beans.ApprovalResponse
import com.ap.schoolattendance.beans.LeaveData
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity

import java.util.ArrayList

import okhttp3.Credentials

class LSDRequestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set before the first bind. Click handlers cast it to Activity or
     * LeaveReportActivity, so any other context throws ClassCastException on tap.
     */
    lateinit var context: Context
    /**
     * When this is null the list shows zero rows. Once rows exist, onBindViewHolder reads it with
     * !! and card taps read it again at click time.
     */
    var leaveDetails: ArrayList<LeaveData>? = null
    lateinit var progressDialog: ProgressDialog
    /**
     * Compared without case against "Leave" and "Special Duty" to choose which detail rows the
     * popup shows. Any other value leaves those rows as the layout declares them.
     */
    lateinit var module: String
    lateinit var approvalResponse: ApprovalResponse
    /**
     * Shared by the detail popup and the Drive prompt. Each dialog's close taps dismiss whatever
     * this holds at click time, which is the dialog most recently built.
     */
    lateinit var alertDialog: AlertDialog
    /**
     * This field and those below it are reassigned from a freshly inflated popup on every card
     * tap, so they always point at the latest popup's views.
     */
    lateinit var status_tv_alert: TextView
    lateinit var tv_lvRequestNo: TextView
    lateinit var tv_leave_name: TextView
    lateinit var image: ImageView
    lateinit var linearlayout_3: LinearLayout
    lateinit var linearlayout_4: LinearLayout
    lateinit var linearlayout_5: LinearLayout
    lateinit var linearlayout_location: LinearLayout
    lateinit var viewLocation: View
    lateinit var view6: View
    lateinit var view4: View
    lateinit var view5: View
    lateinit var tv_hfDayFlDay: TextView
    lateinit var tv_ftHalfSdHalf: TextView
    lateinit var tv_period: TextView
    lateinit var tv_comments: TextView
    lateinit var tv_location: TextView
    lateinit var tv_noOfDays: TextView
    lateinit var approver_remarks_tv: TextView
    lateinit var approved_date_tv: TextView
    lateinit var approver_remarks_layout: LinearLayout
    lateinit var approved_date_layout: LinearLayout
    lateinit var view8: View
    lateinit var close_btn: TextView

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lsd_requests_item, parent, false)
        return LSDRequestsViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView binds nothing until leaveDetails is
        // set.
        return leaveDetails?.size ?: 0
    }

    /**
     * Fills one row from leaveDetails[position] and attaches listeners that capture that position.
     * Those listeners fire later, when the list may have been reassigned.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val lsdRequestsViewHolder = holder as LSDRequestsViewHolder
        val context = context
        val leaveDetails1 = leaveDetails!!
        // A blank noOfDays leaves the text unchanged. A non-blank value must parse as a number.
        // For example, "0.5" and "1" get " Day" and "2" gets " Days".
        if (!leaveDetails1[position].noOfDays.trim { it <= ' ' }.equals("", ignoreCase = true)) {
            if (leaveDetails1[position].noOfDays.toDouble() <= 1) {
                lsdRequestsViewHolder.no_of_days_tv_req.text = leaveDetails1[position].noOfDays + " Day"
            } else lsdRequestsViewHolder.no_of_days_tv_req.text = leaveDetails1[position].noOfDays + " Days"
        }
        // Status codes P, Y, S, R and C pick the badge drawable, colour and label. Only P shows
        // the cancel button. An unknown code leaves the badge and button as the view already had
        // them.
        if (leaveDetails1[position].approvalStatus.equals("P", ignoreCase = true)) {
            lsdRequestsViewHolder.status_tv_req.background = context.resources.getDrawable(R.drawable.rounded_light_orange)
            lsdRequestsViewHolder.status_tv_req.setTextColor(context.resources.getColor(R.color.orange))
            lsdRequestsViewHolder.status_tv_req.text = "Pending"
            lsdRequestsViewHolder.cancel_btn!!.visibility = View.VISIBLE
        } else if (leaveDetails1[position].approvalStatus.equals("Y", ignoreCase = true)) {
            lsdRequestsViewHolder.status_tv_req.background =
                context.resources.getDrawable(R.drawable.rounded_light_green)
            lsdRequestsViewHolder.status_tv_req.setTextColor(context.resources.getColor(R.color.green1))
            lsdRequestsViewHolder.status_tv_req.text = "Approved"
            lsdRequestsViewHolder.cancel_btn!!.visibility = View.GONE
        } else if (leaveDetails1[position].approvalStatus.equals("S", ignoreCase = true)) {
            lsdRequestsViewHolder.status_tv_req.background =
                context.resources.getDrawable(R.drawable.rounded_light_green)
            lsdRequestsViewHolder.status_tv_req.setTextColor(context.resources.getColor(R.color.green1))
            lsdRequestsViewHolder.status_tv_req.text = "System Approved"
            lsdRequestsViewHolder.cancel_btn!!.visibility = View.GONE
        } else if (leaveDetails1[position].approvalStatus.equals("R", ignoreCase = true)) {
            lsdRequestsViewHolder.status_tv_req.background =
                context.resources.getDrawable(R.drawable.rounded_red_light)
            lsdRequestsViewHolder.status_tv_req.setTextColor(context.resources.getColor(R.color.red1))
            lsdRequestsViewHolder.status_tv_req.text = "Rejected"
            lsdRequestsViewHolder.cancel_btn!!.visibility = View.GONE
        } else if (leaveDetails1[position].approvalStatus.equals("C", ignoreCase = true)) {
            lsdRequestsViewHolder.status_tv_req.background =
                context.resources.getDrawable(R.drawable.rounded_light_purple)
            lsdRequestsViewHolder.status_tv_req.setTextColor(context.resources.getColor(R.color.voilet))
            lsdRequestsViewHolder.status_tv_req.text = "Cancelled"
            lsdRequestsViewHolder.cancel_btn!!.visibility = View.GONE
        }
        val period_tv_req = lsdRequestsViewHolder.period_tv_req
        val download_pdf = lsdRequestsViewHolder.download_pdf
        val leave_name_tv_req = lsdRequestsViewHolder.leave_name_tv_lsd
        // Dates are joined as stored, with " - " between them and no reformatting.
        period_tv_req.text = leaveDetails1[position].fromDate + " - " + leaveDetails1[position].toDate
        leave_name_tv_req.text = leaveDetails1[position].leaveType
        // The leave id picks the name colour by exact case-insensitive match, and every other id
        // falls to blue. The "\$" is Kotlin's escape for a literal dollar sign.
        if (leaveDetails1[position].leaveId.equals("001", ignoreCase = true)) {
            leave_name_tv_req.setTextColor(context.resources.getColor(R.color.orange))
        } else if (leaveDetails1[position].leaveId.equals("007", ignoreCase = true)) {
            leave_name_tv_req.setTextColor(context.resources.getColor(R.color.parrot_blue))
        } else if (leaveDetails1[position].leaveId.equals("004\$001", ignoreCase = true)) {
            leave_name_tv_req.setTextColor(context.resources.getColor(R.color.pure_red))
        } else {
            leave_name_tv_req.setTextColor(context.resources.getColor(R.color.blue))
        }
        // The download icon appears only when the certificate string is non-empty. Whitespace
        // counts as non-empty here.
        if (!leaveDetails1[position].specialDutyCertificate.isEmpty()) {
            download_pdf.visibility = View.VISIBLE
        } else {
            download_pdf.visibility = View.GONE
        }
        // On tap, it checks the connection first. If there is no launch intent for the Drive
        // package, it shows the install-or-download prompt. Otherwise it sends the certificate URL
        // as a PDF view intent, and any exception from the launch is ignored.
        download_pdf.setOnClickListener(View.OnClickListener {
            val isConnected = Utils.checkInternetConnection(context as LeaveReportActivity)
            if (isConnected) {
                try {
                    if (context.packageManager.getLaunchIntentForPackage("com.google.android.apps.docs") == null) {
                        showCustomSelectionAlert()
                    } else {
                        val intent = Intent()
                        intent.setDataAndType(
                            Uri.parse(leaveDetails!![position].specialDutyCertificate),
                            "application/pdf"
                        )
                        // FLAG_ACTIVITY_NO_HISTORY keeps the viewer off the back stack once the
                        // user leaves it.
                        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                }
            } else {
                Utils.showAlertDialog(context, "Please connect to internet.")
            }
        })
        // A card tap inflates a new detail popup, rebinds every popup view field and fills it from
        // the list entry at click time.
        lsdRequestsViewHolder.request_card_ll.setOnClickListener {
            val module = module
            val context = context
            val vi = (context as Activity).findViewById<View>(android.R.id.content)
            val inflater = LayoutInflater.from(context)
            // The content view is passed only to supply layout params. With attachToRoot false,
            // the popup is not added to the screen and is shown through the dialog instead.
            val popupView = inflater.inflate(R.layout.custom_alert_lsd_req_data, vi as ViewGroup, false)
            status_tv_alert = popupView.findViewById(R.id.status_tv_alert)
            tv_leave_name = popupView.findViewById(R.id.tv_leave_name)
            tv_lvRequestNo = popupView.findViewById(R.id.tv_lvRequestNo)
            image = popupView.findViewById(R.id.image)
            linearlayout_3 = popupView.findViewById(R.id.linearlayout_3)
            linearlayout_4 = popupView.findViewById(R.id.linearlayout_4)
            linearlayout_5 = popupView.findViewById(R.id.linearlayout_5)
            linearlayout_location = popupView.findViewById(R.id.linearlayout_location)
            viewLocation = popupView.findViewById(R.id.view7)
            view6 = popupView.findViewById(R.id.view6)
            view4 = popupView.findViewById(R.id.view4)
            view5 = popupView.findViewById(R.id.view5)
            tv_lvRequestNo = popupView.findViewById(R.id.tv_lvRequestNo)
            tv_hfDayFlDay = popupView.findViewById(R.id.tv_hfDayFlDay)
            tv_ftHalfSdHalf = popupView.findViewById(R.id.tv_ftHalfSdHalf)
            tv_period = popupView.findViewById(R.id.tv_period)
            tv_comments = popupView.findViewById(R.id.tv_comments)
            tv_location = popupView.findViewById(R.id.tv_location)
            tv_noOfDays = popupView.findViewById(R.id.tv_noOfDays)
            approver_remarks_tv = popupView.findViewById(R.id.approver_remarks_tv)
            approved_date_tv = popupView.findViewById(R.id.approved_date_tv)
            approver_remarks_layout = popupView.findViewById(R.id.approver_remarks_layout)
            approved_date_layout = popupView.findViewById(R.id.approved_date_layout)
            view8 = popupView.findViewById(R.id.view8)
            close_btn = popupView.findViewById(R.id.close_btn)
            // Creates a custom alert builder
            val builder = AlertDialog.Builder(context)
            builder.setView(popupView)
            // The new dialog replaces whatever alertDialog held before, so close_btn below
            // dismisses this popup.
            alertDialog = builder.create()
            alertDialog.setCancelable(true)
            // A transparent window background lets the popup layout's own shape show instead of
            // the default dialog frame.
            alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // Reads the list again with !! instead of using leaveDetails1, so it sees the list as
            // it is at tap time.
            val currentData = leaveDetails!![position]

            // Status also decides whether approver remarks, approved date and divider view8
            // appear. P hides all three, Y, S and R show all three, and C shows only the approved
            // date.
            if (currentData.approvalStatus.equals("P", ignoreCase = true)) {
                status_tv_alert.setBackgroundColor(context.resources.getColor(R.color.light_orange))
                status_tv_alert.setTextColor(context.resources.getColor(R.color.orange))
                status_tv_alert.text = "Pending"
                approver_remarks_layout!!.visibility = View.GONE
                approved_date_layout!!.visibility = View.GONE
                view8!!.visibility = View.GONE
            } else if (currentData.approvalStatus.equals("Y", ignoreCase = true)) {
                status_tv_alert.setBackgroundColor(context.resources.getColor(R.color.light_green1))
                status_tv_alert.setTextColor(context.resources.getColor(R.color.green1))
                status_tv_alert.text = "Approved"
                approver_remarks_layout!!.visibility = View.VISIBLE
                approved_date_layout!!.visibility = View.VISIBLE
                view8!!.visibility = View.VISIBLE
            } else if (currentData.approvalStatus.equals("S", ignoreCase = true)) {
                status_tv_alert.setBackgroundColor(context.resources.getColor(R.color.light_green1))
                status_tv_alert.setTextColor(context.resources.getColor(R.color.green1))
                status_tv_alert.text = "System Approved"
                approver_remarks_layout!!.visibility = View.VISIBLE
                approved_date_layout!!.visibility = View.VISIBLE
                view8!!.visibility = View.VISIBLE
            } else if (currentData.approvalStatus.equals("R", ignoreCase = true)) {
                status_tv_alert.setBackgroundColor(context.resources.getColor(R.color.light_red))
                status_tv_alert.setTextColor(context.resources.getColor(R.color.red1))
                status_tv_alert.text = "Rejected"
                approver_remarks_layout!!.visibility = View.VISIBLE
                approved_date_layout!!.visibility = View.VISIBLE
                view8!!.visibility = View.VISIBLE
            } else if (currentData.approvalStatus.equals("C", ignoreCase = true)) {
                status_tv_alert.setBackgroundColor(context.resources.getColor(R.color.light_purple))
                status_tv_alert.setTextColor(context.resources.getColor(R.color.voilet))
                status_tv_alert.text = "Cancelled"
                approver_remarks_layout!!.visibility = View.GONE
                approved_date_layout!!.visibility = View.VISIBLE
                view8!!.visibility = View.GONE
            }
            tv_leave_name!!.text = currentData.leaveType
            if (currentData.leaveId.equals("001", ignoreCase = true)) {
                tv_leave_name!!.setTextColor(context.resources.getColor(R.color.orange))
            } else if (currentData.leaveId.equals("007", ignoreCase = true)) {
                tv_leave_name!!.setTextColor(context.resources.getColor(R.color.parrot_blue))
            } else if (currentData.leaveId.equals("004\$001", ignoreCase = true)) {
                tv_leave_name!!.setTextColor(context.resources.getColor(R.color.pure_red))
            } else {
                tv_leave_name!!.setTextColor(context.resources.getColor(R.color.blue))
            }
            tv_lvRequestNo!!.text = currentData.leaveRequestNo
            tv_period!!.text = currentData.fromDate + " - " + currentData.toDate
            tv_noOfDays!!.text = currentData.noOfDays
            // The half/full-day row is hidden when hfDayFlDay is blank or noOfDays exceeds 1. If
            // noOfDays is blank, the row keeps the layout's default visibility. For example, "0.5"
            // with "Half Day" shows the row.
            if (currentData.hfDayFlDay.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                linearlayout_3!!.visibility = View.GONE
                view4!!.visibility = View.GONE
            } else {
                if (!currentData.noOfDays.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    if (currentData.noOfDays.toDouble() > 1) {
                        linearlayout_3!!.visibility = View.GONE
                        view4!!.visibility = View.GONE
                    } else {
                        linearlayout_3!!.visibility = View.VISIBLE
                        view4!!.visibility = View.VISIBLE
                        tv_hfDayFlDay!!.text = currentData.hfDayFlDay
                    }
                }
            }
            // For "Leave", the first/second-half row shows only when ftHalfSdHalf is non-blank.
            // For "Special Duty", exactly one of the two rows shows, and this overrides the step
            // above. A blank ftHalfSdHalf brings back the half/full-day row even when noOfDays is
            // 3.
            if (module.equals("Leave", ignoreCase = true)) {
                if (currentData.ftHalfSdHalf.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    linearlayout_4!!.visibility = View.GONE
                    view5!!.visibility = View.GONE
                } else {
                    linearlayout_4!!.visibility = View.VISIBLE
                    view5!!.visibility = View.VISIBLE
                    tv_ftHalfSdHalf!!.text = currentData.ftHalfSdHalf
                }
            } else if (module.equals("Special Duty", ignoreCase = true)) {
                if (currentData.ftHalfSdHalf.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                    linearlayout_4!!.visibility = View.GONE
                    view5!!.visibility = View.GONE
                    linearlayout_3!!.visibility = View.VISIBLE
                    view4!!.visibility = View.VISIBLE
                    tv_hfDayFlDay!!.text = currentData.hfDayFlDay
                } else {
                    linearlayout_3!!.visibility = View.GONE
                    view4!!.visibility = View.GONE
                    linearlayout_4!!.visibility = View.VISIBLE
                    view5!!.visibility = View.VISIBLE
                    tv_ftHalfSdHalf!!.text = currentData.ftHalfSdHalf
                }
            }
            // The attachment icon shows only for a non-blank imageUrl, but its tap listener is
            // attached either way.
            if (currentData.imageUrl.trim { it <= ' ' }.equals("", ignoreCase = true)) {
                image!!.visibility = View.GONE
            } else {
                image!!.visibility = View.VISIBLE
            }
            // On tap, it reads width and height from the Options that getBitmapFromImageView
            // returns, then passes them with the URL to showZoomImage. That call needs context to
            // be a LeaveReportActivity.
            image!!.setOnClickListener {
                // Get the size of the image
                val bitmap: BitmapFactory.Options = getBitmapFromImageView(image!!)
                val imageWidth: Int = bitmap.outWidth
                val imageHeight: Int = bitmap.outHeight
                val imgUrl = currentData.imageUrl
                showZoomImage(context as LeaveReportActivity, imgUrl, imageWidth, imageHeight).show()
            }
            // Leave requests show the comments row and hide location. Special-duty requests do the
            // reverse. Other module values change neither.
            if (module.equals("Leave", ignoreCase = true)) {
                linearlayout_5!!.visibility = View.VISIBLE
                view6!!.visibility = View.VISIBLE
                linearlayout_location!!.visibility = View.GONE
                viewLocation!!.visibility = View.GONE
                tv_comments!!.text = currentData.comments
            } else if (module.equals("Special Duty", ignoreCase = true)) {
                linearlayout_5!!.visibility = View.GONE
                view6!!.visibility = View.GONE
                linearlayout_location!!.visibility = View.VISIBLE
                viewLocation!!.visibility = View.VISIBLE
                tv_location!!.text = currentData.location
            }
            // Both fields are filled for every status. The rows are hidden above for statuses that
            // don't use them.
            approver_remarks_tv!!.text = currentData.approverRemarks
            approved_date_tv!!.text = currentData.approvedDate
            // Dismisses the dialog held by alertDialog when the button is tapped.
            close_btn!!.setOnClickListener { alertDialog.dismiss() }
            alertDialog.show()
        }
        // Asks for confirmation with the leave type and dates. "Yes" passes this adapter, the
        // position and the dialog to DialogActionClickListener with classId 0, which its own
        // comment maps to the leave cancel. "No" only dismisses, since 0 is not 4.
        lsdRequestsViewHolder.cancel_btn!!.setOnClickListener {
            showAlertDialog(context, "Do you want to cancel " + leaveDetails1[position].leaveType + " ("
                    + leaveDetails1[position].fromDate + "-" + leaveDetails1[position].toDate + ") ?").apply {
                // Clears the dialog window's default background so the layout's own shape shows.
                window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val yes = this.findViewById<Button>(R.id.yes)
                val no = this.findViewById<Button>(R.id.no)
                // The shared dialog layout's buttons are set visible here. The dialog is passed as
                // the second argument, so the action handler receives it.
                no.visibility = View.VISIBLE
                yes.visibility = View.VISIBLE
                no.setOnClickListener(DialogDismissClickListener(this, 0))
                yes.setOnClickListener(DialogActionClickListener(this@LSDRequestsAdapter, position, 0,this))
            }
        }
    }

    /**
     * Offers two choices when the Drive app is missing: open its store page, or download the file.
     * All three taps first dismiss alertDialog, which by then holds this prompt because it is
     * assigned below before showing.
     */
    private fun showCustomSelectionAlert() {
        val context = context
        val vi = (context as Activity).findViewById<View>(android.R.id.content)
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.class_subject_teacher_module_alert_layout, vi as ViewGroup, false)
        val class_teacher_ll = popupView.findViewById<RelativeLayout>(R.id.class_teacher_ll)
        val cls_teacher_map_icon = popupView.findViewById<ImageView>(R.id.cls_teacher_map_icon)
        val subject_teacher_map_icon = popupView.findViewById<ImageView>(R.id.subject_teacher_map_icon)
        val moduleTextTv1 = popupView.findViewById<TextView>(R.id.moduleTextTv1)
        val moduleTextTv2 = popupView.findViewById<TextView>(R.id.moduleTextTv2)
        val subject_teacher_ll = popupView.findViewById<RelativeLayout>(R.id.subject_teacher_ll)
        val close_btn = popupView.findViewById<ImageView>(R.id.close_btn)
        moduleTextTv1.text =
            "Unable to open the file, Because Google drive is not installed in this device,Do you want to install the Google drive?"
        moduleTextTv2.text = "Do you want to open the file with download?"
        cls_teacher_map_icon.setImageDrawable(context.getDrawable(R.drawable.google_drive_1))
        subject_teacher_map_icon.setImageDrawable(context.getDrawable(R.drawable.download_icon_map))
        class_teacher_ll.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            // If no activity can handle the store link, the exception is ignored and nothing
            // visible happens.
            try {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")
                    )
                )
            } catch (e: Exception) {
            }
        }
        subject_teacher_ll.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
            // Downloads the URL held in GlobalDeclarations.ptmResouresLink through
            // DownloadManager.
            downloadFile(GlobalDeclarations.ptmResouresLink)
        }
        close_btn.setOnClickListener {
            if (alertDialog.isShowing) {
                alertDialog.dismiss()
            }
        }
        // Creates a custom alert builder
        val builder = AlertDialog.Builder(context)
        builder.setView(popupView)
        // Replaces the detail popup in alertDialog, so later close taps on either dialog act on
        // this prompt.
        alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * Enqueues a DownloadManager job that carries the session as Basic auth built from user_name
     * and sessionId, plus separate UserId and SessionId headers. The job runs over Wi-Fi or mobile
     * data.
     */
    private fun downloadFile(downloadImageUrl: String) {
        val uri = Uri.parse(downloadImageUrl)
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request: DownloadManager.Request = DownloadManager.Request(uri)
            .addRequestHeader(
                "Authorization",
                "Basic " + Credentials.basic(GlobalDeclarations.user_name, GlobalDeclarations.sessionId)
            )
        request.addRequestHeader("UserId", GlobalDeclarations.userid)
        request.addRequestHeader("SessionId", GlobalDeclarations.sessionId)
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        request.setTitle(context.resources.getString(R.string.app_name))
        request.setDescription("Document Downloaded Successfully.")
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        // This second call replaces the first, so the notification stays visible after the
        // download completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        // Every download uses the same name in the public Downloads directory, whatever the URL.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf")
        request.setMimeType("*/*")
        downloadManager.enqueue(request)
    }

    /**
     * Caches each row's views once per inflation. The root's own click handler does nothing, and
     * the real taps are set on request_card_ll, download_pdf and cancel_btn in onBindViewHolder.
     */
    inner class LSDRequestsViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {
        val no_of_days_tv_req = view.findViewById<TextView>(R.id.no_of_days_tv_req)
        val status_tv_req = view.findViewById<TextView>(R.id.status_tv_req)
        val period_tv_req = view.findViewById<TextView>(R.id.period_tv_req)
        val leave_name_tv_lsd = view.findViewById<TextView>(R.id.leave_name_tv_lsd)
        val request_card_ll = view.findViewById<RelativeLayout>(R.id.request_card_ll)
        /**
         * findViewById returns a platform type here, which is why the adapter reaches this with
         * !!. The layout must contain cancel_btn.
         */
        val cancel_btn = view.findViewById<TextView>(R.id.cancel_btn)
        val download_pdf = view.findViewById<ImageView>(R.id.download_pdf)

        override fun onClick(view: View) {}

        init {
            // Makes the whole row clickable with an empty handler, so taps outside the inner views
            // trigger nothing.
            view.setOnClickListener(this);
        }
    }
}
