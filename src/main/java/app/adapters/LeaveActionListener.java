/*
 * Handles clicks from rows of a leave-detail list, choosing behaviour by the action code fixed at
 * construction. Action 0 opens the row's special-duty certificate as a PDF, but only when the
 * network is up and the Drive package has a launch intent; otherwise it shows a message or the
 * install dialog. Action 1 inflates a detail dialog and stores its views and the dialog itself on
 * fields of the shared LeaveDetailAdapter. It fills them from the LeaveData at this position,
 * based on approval status, leave id and the adapter's title. Any other action asks for
 * confirmation before cancelling the leave and hands the yes and no buttons to other listeners
 * that receive this one.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveReportActivity;

import app.dialogs.TypedHolder;

import java.util.ArrayList;

/**
 * One instance is bound per row and per action, and every field is final, so the row index and the
 * behaviour never change after construction.
 */
public final class LeaveActionListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 opens the certificate, 1 shows the detail dialog, and any
     * other value shows the cancel confirmation.
     */
    public final int action;

    /**
     * Supplies context, items and title, and receives the detail dialog's view references. Case 1
     * overwrites those references on every click.
     */
    public final LeaveDetailAdapter host;

    /**
     * Index into host.items, fixed at construction. If items changes later, a click reads whatever
     * entry then sits at this index.
     */
    public final int position;

    /**
     * The parameter order differs from the field order: i is the position and t the action. For
     * example, new LeaveActionListener(adapter, 3, 1) shows the detail dialog for row 3.
     */
    public LeaveActionListener (LeaveDetailAdapter leaveDetailAdapter, int i, int t) {
        this.action = t;
        this.host = leaveDetailAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(final View vv) {
        int action = this.action;
        int position = this.position;
        LeaveDetailAdapter host = this.host;
        switch (action) {
            case 0: {
                Context ctx = host.context;
                // The context is cast to LeaveReportActivity, so the adapter must be created with
                // that activity. Any other context type throws ClassCastException here, outside
                // the try block.
                if (Utils.isNetworkConnected((LeaveReportActivity) ctx)) {
                    try {
                        // The launch intent serves only as a presence check for the Drive package.
                        // A null result sends control to the install dialog, and no view intent is
                        // started.
                        Intent LaunchIntent = ctx.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (LaunchIntent != null) {
                            Intent intent = new Intent();
                            // The certificate string is parsed as a URI as it stands. A malformed
                            // or null value fails inside the try block and the user is told.
                            intent.setDataAndType(Uri.parse(((LeaveData) host.items.get(position)).getSpecialDutyCertificate()), "application/pdf");
                            // FLAG_ACTIVITY_NO_HISTORY, so the viewer is not kept on the back
                            // stack. setFlags replaces any flags already on the intent.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            ctx.startActivity(intent);
                        } else {
                            // Called statically with host, so the install prompt is built from the
                            // adapter's state rather than from this listener.
                            LeaveDetailAdapter.showDriveInstallDialog(host);
                        }
                    } catch (Exception e) {
                        // failures while opening the certificate are reported to the user
                        Utils.showDialogForContext(ctx, "Unable to open the certificate.");
                    }
                } else {
                    Utils.showDialogForContext(ctx, "Please connect to internet.");
                }
                return;
            }
            case 1: {
                Context ctx = host.context;
                // The content view is passed only so the layout's params resolve. attachToRoot is
                // false, so dialogView stays detached until setView adopts it.
                ViewGroup nullParent = (ViewGroup) ((Activity) ctx).findViewById(android.R.id.content);
                View dialogView = LayoutInflater.from(ctx).inflate(R.layout.custom_alert_lsd_req_data, nullParent, false);
                LeaveDetailAdapter adapter2 = host;
                // Each lookup is stored on the adapter and replaces references from any earlier
                // dialog, so only the latest dialog's views are reachable through host.
                adapter2.titleText = dialogView.findViewById(R.id.status_tv_alert);
                adapter2.subtitleText = dialogView.findViewById(R.id.tv_leave_name);
                adapter2.cancelText = dialogView.findViewById(R.id.tv_lvRequestNo);
                adapter2.certificateIcon = dialogView.findViewById(com.ap.schoolattendance.R.id.image);
                adapter2.attachmentIcon = dialogView.findViewById(R.id.linearlayout_3);
                adapter2.firstLayout = dialogView.findViewById(R.id.linearlayout_4);
                adapter2.thirdLayout = dialogView.findViewById(R.id.linearlayout_5);
                adapter2.secondLayout = dialogView.findViewById(R.id.linearlayout_location);
                adapter2.emptyView = dialogView.findViewById(R.id.view7);
                adapter2.thirdDivider = dialogView.findViewById(R.id.view6);
                adapter2.firstDivider = dialogView.findViewById(R.id.view4);
                adapter2.secondDivider = dialogView.findViewById(R.id.view5);
                adapter2.cancelText = dialogView.findViewById(R.id.tv_lvRequestNo);
                adapter2.leaveTypeText = dialogView.findViewById(R.id.tv_hfDayFlDay);
                adapter2.reasonText = dialogView.findViewById(R.id.tv_ftHalfSdHalf);
                adapter2.sessionText = dialogView.findViewById(R.id.tv_period);
                adapter2.teacherText = dialogView.findViewById(R.id.tv_comments);
                adapter2.dayCountText = dialogView.findViewById(R.id.tv_location);
                adapter2.dateRangeText = dialogView.findViewById(R.id.tv_noOfDays);
                adapter2.statusDetailText = dialogView.findViewById(R.id.approver_remarks_tv);
                adapter2.remarksText = dialogView.findViewById(R.id.approved_date_tv);
                adapter2.fifthLayout = dialogView.findViewById(R.id.approver_remarks_layout);
                adapter2.fourthLayout = dialogView.findViewById(R.id.approved_date_layout);
                adapter2.divider = dialogView.findViewById(R.id.view8);
                adapter2.actionText = dialogView.findViewById(R.id.close_btn);
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(ctx);
                alertBuilder.setView(dialogView);
                AlertDialog pickerDialog = alertBuilder.create();
                // Stored in driveDialog, replacing whatever dialog that field held before. The
                // close listener bound at the end reaches the dialog through host.
                adapter2.driveDialog = pickerDialog;
                pickerDialog.setCancelable(true);
                // After create the window exists, and a transparent background lets the inflated
                // layout's own shape show.
                adapter2.driveDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                LeaveData data = (LeaveData) adapter2.items.get(position);
                // P hides the remarks, approved date and divider; Y and S show them with green
                // styling; R shows them in red; C shows only the approved date. Any other code
                // leaves the title and these sections as inflated. A null status throws
                // NullPointerException here.
                if (data.getApprovalStatus().equalsIgnoreCase("P")) {
                    adapter2.titleText.setBackgroundColor(ctx.getResources().getColor(R.color.light_orange));
                    adapter2.titleText.setTextColor(ctx.getResources().getColor(R.color.orange));
                    adapter2.titleText.setText("Pending");
                    adapter2.fifthLayout.setVisibility(View.GONE);
                    adapter2.fourthLayout.setVisibility(View.GONE);
                    adapter2.divider.setVisibility(View.GONE);
                } else if (data.getApprovalStatus().equalsIgnoreCase("Y")) {
                    adapter2.titleText.setBackgroundColor(ctx.getResources().getColor(R.color.light_green1));
                    adapter2.titleText.setTextColor(ctx.getResources().getColor(R.color.green1));
                    adapter2.titleText.setText("Approved");
                    adapter2.fifthLayout.setVisibility(View.VISIBLE);
                    adapter2.fourthLayout.setVisibility(View.VISIBLE);
                    adapter2.divider.setVisibility(View.VISIBLE);
                } else if (data.getApprovalStatus().equalsIgnoreCase("S")) {
                    adapter2.titleText.setBackgroundColor(ctx.getResources().getColor(R.color.light_green1));
                    adapter2.titleText.setTextColor(ctx.getResources().getColor(R.color.green1));
                    adapter2.titleText.setText("System Approved");
                    adapter2.fifthLayout.setVisibility(View.VISIBLE);
                    adapter2.fourthLayout.setVisibility(View.VISIBLE);
                    adapter2.divider.setVisibility(View.VISIBLE);
                } else if (data.getApprovalStatus().equalsIgnoreCase("R")) {
                    adapter2.titleText.setBackgroundColor(ctx.getResources().getColor(R.color.light_red));
                    adapter2.titleText.setTextColor(ctx.getResources().getColor(R.color.red1));
                    adapter2.titleText.setText("Rejected");
                    adapter2.fifthLayout.setVisibility(View.VISIBLE);
                    adapter2.fourthLayout.setVisibility(View.VISIBLE);
                    adapter2.divider.setVisibility(View.VISIBLE);
                } else if (data.getApprovalStatus().equalsIgnoreCase("C")) {
                    adapter2.titleText.setBackgroundColor(ctx.getResources().getColor(R.color.light_purple));
                    adapter2.titleText.setTextColor(ctx.getResources().getColor(R.color.voilet));
                    adapter2.titleText.setText("Cancelled");
                    adapter2.fifthLayout.setVisibility(View.GONE);
                    adapter2.fourthLayout.setVisibility(View.VISIBLE);
                    adapter2.divider.setVisibility(View.GONE);
                }
                adapter2.subtitleText.setText(data.getLeaveType());
                // The leave id picks the subtitle colour, ignoring case: "001" is orange, "007" is
                // parrot blue, "004$001" is pure red, and every other id is blue.
                if (data.getLeaveId().equalsIgnoreCase("001")) {
                    adapter2.subtitleText.setTextColor(ctx.getResources().getColor(R.color.orange));
                } else if (data.getLeaveId().equalsIgnoreCase("007")) {
                    adapter2.subtitleText.setTextColor(ctx.getResources().getColor(R.color.parrot_blue));
                } else if (data.getLeaveId().equalsIgnoreCase("004$001")) {
                    adapter2.subtitleText.setTextColor(ctx.getResources().getColor(R.color.pure_red));
                } else {
                    adapter2.subtitleText.setTextColor(ctx.getResources().getColor(R.color.blue));
                }
                adapter2.cancelText.setText(data.getLeaveRequestNo());
                adapter2.sessionText.setText(data.getFromDate() + " - " + data.getToDate());
                adapter2.dateRangeText.setText(data.getNoOfDays());
                // A blank half/full-day value hides its row. Otherwise the row shows only when
                // noOfDays parses to 1.0 or less, so "0.5" shows it and "2" hides it. If noOfDays
                // is blank, the row keeps its inflated visibility. A non-numeric value throws
                // NumberFormatException, which nothing here catches.
                if (data.getHfDayFlDay().trim().equalsIgnoreCase("")) {
                    adapter2.attachmentIcon.setVisibility(View.GONE);
                    adapter2.firstDivider.setVisibility(View.GONE);
                } else if (!data.getNoOfDays().trim().equalsIgnoreCase("")) {
                    if (Double.parseDouble(data.getNoOfDays()) > 1.0d) {
                        adapter2.attachmentIcon.setVisibility(View.GONE);
                        adapter2.firstDivider.setVisibility(View.GONE);
                    } else {
                        adapter2.attachmentIcon.setVisibility(View.VISIBLE);
                        adapter2.firstDivider.setVisibility(View.VISIBLE);
                        adapter2.leaveTypeText.setText(data.getHfDayFlDay());
                    }
                }
                // The adapter title selects the Leave or Special Duty layout. Any other title
                // skips both blocks, leaving those sections as inflated.
                String str2 = adapter2.title;
                if (str2.equalsIgnoreCase("Leave")) {
                    if (data.getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
                        adapter2.firstLayout.setVisibility(View.GONE);
                        adapter2.secondDivider.setVisibility(View.GONE);
                    } else {
                        adapter2.firstLayout.setVisibility(View.VISIBLE);
                        adapter2.secondDivider.setVisibility(View.VISIBLE);
                        adapter2.reasonText.setText(data.getFtHalfSdHalf());
                    }
                } else if (str2.equalsIgnoreCase("Special Duty")) {
                    // For Special Duty, the half/full-day row set above is overridden: it shows
                    // when ftHalfSdHalf is blank and hides otherwise, the opposite of the reason
                    // row.
                    if (data.getFtHalfSdHalf().trim().equalsIgnoreCase("")) {
                        adapter2.firstLayout.setVisibility(View.GONE);
                        adapter2.secondDivider.setVisibility(View.GONE);
                        adapter2.attachmentIcon.setVisibility(View.VISIBLE);
                        adapter2.firstDivider.setVisibility(View.VISIBLE);
                        adapter2.leaveTypeText.setText(data.getHfDayFlDay());
                    } else {
                        adapter2.attachmentIcon.setVisibility(View.GONE);
                        adapter2.firstDivider.setVisibility(View.GONE);
                        adapter2.firstLayout.setVisibility(View.VISIBLE);
                        adapter2.secondDivider.setVisibility(View.VISIBLE);
                        adapter2.reasonText.setText(data.getFtHalfSdHalf());
                    }
                }
                // The icon shows only when the image URL has non-whitespace text, but the listener
                // below is attached in both cases.
                if (data.getImageUrl().trim().equalsIgnoreCase("")) {
                    adapter2.certificateIcon.setVisibility(View.GONE);
                } else {
                    adapter2.certificateIcon.setVisibility(View.VISIBLE);
                }
                // Listener code 5 receives the adapter and this row's LeaveData, so the
                // certificate tap works on the same entry as the dialog.
                adapter2.certificateIcon.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(5, adapter2, data));
                if (str2.equalsIgnoreCase("Leave")) {
                    adapter2.thirdLayout.setVisibility(View.VISIBLE);
                    adapter2.thirdDivider.setVisibility(View.VISIBLE);
                    adapter2.secondLayout.setVisibility(View.GONE);
                    adapter2.emptyView.setVisibility(View.GONE);
                    adapter2.teacherText.setText(data.getComments());
                } else if (str2.equalsIgnoreCase("Special Duty")) {
                    adapter2.thirdLayout.setVisibility(View.GONE);
                    adapter2.thirdDivider.setVisibility(View.GONE);
                    adapter2.secondLayout.setVisibility(View.VISIBLE);
                    adapter2.emptyView.setVisibility(View.VISIBLE);
                    adapter2.dayCountText.setText(data.getLocation());
                }
                adapter2.statusDetailText.setText(data.getApproverRemarks());
                adapter2.remarksText.setText(data.getApprovedDate());
                // Code 3 with host lets the close button reach driveDialog. It must be bound
                // before show so the dialog can be closed from its own button.
                adapter2.actionText.setOnClickListener(new DialogActionListener(host, 3));
                adapter2.driveDialog.show();
                return;
            }
            default: {
                // This TypedHolder is built and discarded; the dialog comes from the static
                // showCustomAlert call.
                new TypedHolder(11);
                Context ctx = host.context;
                ArrayList items = host.items;
                // For leave type X running from A to B, the message reads "Do you want to cancel X
                // (A-B) ?". The entry is fetched three times, all from the same position.
                Dialog confirmDialog = TypedHolder.showCustomAlert(ctx, "Do you want to cancel " + ((LeaveData) items.get(position)).getLeaveType() + " (" + ((LeaveData) items.get(position)).getFromDate() + "-" + ((LeaveData) items.get(position)).getToDate() + ") ?");
                // The helper gives the confirmation window a transparent background and returns
                // the yes view, which is cast to Button.
                Button cancelBtn = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, confirmDialog.getWindow(), confirmDialog, R.id.yes);
                Button closeBtn = confirmDialog.findViewById(R.id.no);
                closeBtn.setVisibility(View.VISIBLE);
                cancelBtn.setVisibility(View.VISIBLE);
                // No receives code 4 with this listener and the dialog. Yes goes to
                // ClickActionHandler with the position and code 1, so the cancellation itself runs
                // there, not in this class.
                closeBtn.setOnClickListener(new androidx.appcompat.widget.RowAndDialogClickListener(4, this, confirmDialog));
                cancelBtn.setOnClickListener(new ClickActionHandler(this, confirmDialog, position, 1));
                return;
            }
        }
    }
}
