/*
 * Handles the confirm button of a leave OTP dialog. It closes the dialog, relabels the holder's
 * send button to "Resend OTP" and submits the leave at the stored position through
 * LeaveApprovalAdapter.submitApproval. The request carries the leave's teacher id and request
 * number, both taken from the adapter's leaves list, plus the trimmed remarks and OTP text. Its
 * status is "Cancelled" in mode 0 and "Rejected" in any other mode.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import com.ap.schoolattendance.beans.LeaveData;

import java.util.List;

public final class LeaveOtpConfirmClickListener implements View.OnClickListener {

    public final int mode;

    public final LeaveActionClickListener owner;
    public final Dialog dialog;
    public final LeaveRequestFormViewHolder views;
    /**
     * Index into owner.holder.leaves; it is fixed when the listener is built rather than read from
     * the view at click time.
     */
    public final int position;

    public LeaveOtpConfirmClickListener(LeaveActionClickListener leaveActionClickListener, Dialog dialog, LeaveRequestFormViewHolder leaveRequestFormViewHolder, int position, int mode) {
        this.mode = mode;
        this.owner = leaveActionClickListener;
        this.dialog = dialog;
        this.views = leaveRequestFormViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        int position = this.position;
        LeaveRequestFormViewHolder leaveRequestFormViewHolder = this.views;
        Dialog dialog = this.dialog;
        LeaveActionClickListener leaveActionClickListener = this.owner;
        switch (mode) {
            case 0:
                leaveActionClickListener.getClass();
                // The label changes before the submission is made, so it reads "Resend OTP"
                // whatever submitApproval does with the request.
                dialog.dismiss();
                leaveRequestFormViewHolder.sendOtpTv.setText("Resend OTP");
                LeaveApprovalAdapter leaveApprovalAdapter = leaveActionClickListener.holder;
                LeaveApprovalAdapter.submitApproval(leaveApprovalAdapter, ((LeaveData) ((List) leaveApprovalAdapter.leaves).get(position)).getTeacherId(), ((LeaveData) ((List) leaveActionClickListener.holder.leaves).get(position)).getLeaveRequestNo(), leaveRequestFormViewHolder.remarksEt.getText().toString().trim(), "Cancelled", leaveRequestFormViewHolder.otpEt.getText().toString().trim());
                return;
            default:
                leaveActionClickListener.getClass();
                dialog.dismiss();
                leaveRequestFormViewHolder.sendOtpTv.setText("Resend OTP");
                LeaveApprovalAdapter leaveApprovalAdapter2 = leaveActionClickListener.holder;
                LeaveApprovalAdapter.submitApproval(leaveApprovalAdapter2, ((LeaveData) ((List) leaveApprovalAdapter2.leaves).get(position)).getTeacherId(), ((LeaveData) ((List) leaveActionClickListener.holder.leaves).get(position)).getLeaveRequestNo(), leaveRequestFormViewHolder.remarksEt.getText().toString().trim(), "Rejected", leaveRequestFormViewHolder.otpEt.getText().toString().trim());
                return;
        }
    }
}
