/*
 * Handles taps on the buttons of one leave request row, reading the inputs from views and the
 * request from holder.leaves at position. Action 0 confirms an approval, action 1 opens
 * LeaveApplicationActivity to edit the request, and any other action confirms a cancellation or a
 * rejection depending on holder.mode. The confirming paths check remarks, and on the approve and
 * reject paths the OTP fields too. Each then opens a yes/no alert whose no button gets a
 * DialogActionListener and whose yes button gets ClickHandler3 or LeaveOtpConfirmClickListener,
 * carrying this listener, the dialog, the views and the position.
 */
package app.adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.ap.schoolattendance.R;

import app.dialogs.TypedHolder;
import helpers.ViewInflater;
import app.listeners.DialogActionListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class LeaveActionClickListener implements View.OnClickListener {
	public final int action; // which action this listener performs
	public final LeaveApprovalAdapter holder;
	public final LeaveRequestFormViewHolder views;
	/**
	 * Index into holder.leaves, fixed when the listener is created.
	 */
	public final int position;

	public LeaveActionClickListener(LeaveApprovalAdapter leaveApprovalAdapter, LeaveRequestFormViewHolder leaveRequestFormViewHolder, int i, int action)
    {
    this.action = action;
	  holder = leaveApprovalAdapter;
	  views = leaveRequestFormViewHolder;
	  position = i;
	}

	@Override
	public final void onClick (View view)
    {

		LeaveApprovalAdapter holder;
		LeaveRequestFormViewHolder  viewHolder;
		int position;
		// The remarks text is compared against this empty string; empty remarks set an error and
		// stop the tap.
		String str = "";
		switch (action)
        {
			case 0:
				holder = this.holder;
				viewHolder = views;
				position = this.position;
				if(ViewInflater.textEquals(this.views.remarksEt, str)){

					this.views.remarksLayout.setError("Please enter remarks");
				}
				else
                {
					// When the Send OTP section is visible but the OTP entry row is gone, a dialog
					// tells the user to press Send OTP first and nothing proceeds.
					if (this.views.sendOtpLayout.getVisibility() == View.VISIBLE && this.views.otpValueLayout.getVisibility() == View.GONE) {
						Activity activity2 = (Activity) holder.context;
						holder.context.getString(R.string.app_name);
						Utils.showDialogWithCallback(activity2, "Please click on Send OTP and enter the correct otp.", false);
						return;
					}
					// Proceeds when the OTP section is hidden or an OTP has been typed; a visible
					// section with an empty OTP falls through to the "Please enter OTP" error
					// below.
					if (views.sendOtpLayout.getVisibility() != View.VISIBLE || !ViewInflater.textEquals(views.otpEt, "")) {
                        viewHolder.remarksLayout.setError(null);
                        TypedHolder snackUtils =  new TypedHolder(11);
                        Dialog   dialog = TypedHolder.showCustomAlert ((Context) holder.context, "Do you want to approve " + ((LeaveData) ((List) holder.leaves).get(this.position)).getLeaveRequestNo() + "?");
						Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog.getWindow(), dialog, com.ap.schoolattendance.R.id.yes);
						Button no = (Button) dialog.findViewById(com.ap.schoolattendance.R.id.no);
						no.setVisibility(View.VISIBLE);
						no.setOnClickListener(new DialogActionListener(dialog, 6));
                        // Yes hands the confirmed approval to ClickHandler3 with selector 1,
                        // together with the dialog, the views and the row position.
                        yes.setOnClickListener(new ClickHandler3(
                                this,
								dialog,
                                views,
                                position,
                                1));
						return;
					}
					viewHolder = views;
					str = "Please enter OTP";
					viewHolder.otpLayout.setError(str);
				}
				return;
			case 1:
			    // Editing needs remarks too, since they are forwarded to the activity as the
			    // remarks extra.
			    if (ViewInflater.textEquals(views.remarksEt, "")) {

                views.remarksLayout.setError("Please enter remarks");
            } else {
                // Mode is compared ignoring case; "Modify Leave" sends the balance data, half-pay
                // details, locations, the selected LeaveData and the typed remarks with category
                // Leave.
                if (((String) this.holder.mode).equalsIgnoreCase("Modify Leave")) {
                    Intent approvalIntent = new Intent(this.holder.context, LeaveApplicationActivity.class);
                    approvalIntent.putExtra("leaveOrSpecialDutyBalanceData", this.holder.items);
                    approvalIntent.putExtra("HalfPayLeaveDetails", (ArrayList) this.holder.auxList);
                    approvalIntent.putExtra("specialDutyLocations", (ArrayList) this.holder.pendingItems);
                    approvalIntent.putExtra("leave_data", (Serializable) ((List) this.holder.leaves).get(this.position));
                    approvalIntent.putExtra("module", "ML");
                    approvalIntent.putExtra("category", "Leave");
                    approvalIntent.putExtra("remarks", views.remarksEt.getText().toString());
                    this.holder.context.startActivity(approvalIntent);
                } else {
                    // "Modify Special Duty" builds the same intent without HalfPayLeaveDetails and
                    // with category Special Duty; any other mode does nothing.
                    if (!((String) this.holder.mode).equalsIgnoreCase("Modify Special Duty")) {
                        return;
                    }
                    Intent modifyDutyIntent = new Intent(this.holder.context, LeaveApplicationActivity.class);
                    modifyDutyIntent.putExtra("leaveOrSpecialDutyBalanceData", this.holder.items);
                    modifyDutyIntent.putExtra("specialDutyLocations", (ArrayList) this.holder.pendingItems);
                    modifyDutyIntent.putExtra("leave_data", (Serializable) ((List) this.holder.leaves).get(this.position));
                    modifyDutyIntent.putExtra("module", "ML");
                    modifyDutyIntent.putExtra("category", "Special Duty");
                    modifyDutyIntent.putExtra("remarks", views.remarksEt.getText().toString());
                    this.holder.context.startActivity(modifyDutyIntent);
                }
            }
				return;
			default:
				holder = this.holder;
				// Both modify modes take the cancel path, and because the test ignores case,
				// "Modify special duty" matches the "Modify Special Duty" used above. Cancelling
				// checks remarks only, not the OTP fields.
				if (((String) holder.mode).equalsIgnoreCase("Modify Leave") || ((String) holder.mode).equalsIgnoreCase("Modify special duty")) {
					if (ViewInflater.textEquals(this.views.remarksEt, "")) {

						this.views.remarksLayout.setError("Please enter remarks");
					} else {
                        TypedHolder  snackUtils = new TypedHolder(11);
                        Dialog  dialog3 = TypedHolder.showCustomAlert((Context) this.holder.context, "Do you want to Cancel " + ((LeaveData) ((List) this.holder.leaves).get(this.position)).getLeaveRequestNo() + "?");
                        Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog3.getWindow(), dialog3, com.ap.schoolattendance.R.id.yes);
                        Button no = (Button) dialog3.findViewById(com.ap.schoolattendance.R.id.no);
                        no.setVisibility(View.VISIBLE);
                        no.setOnClickListener(new DialogActionListener(dialog3, 7));
                        // Yes passes to LeaveOtpConfirmClickListener with selector 0; the reject
                        // path below uses selector 1.
                        yes.setOnClickListener(new LeaveOtpConfirmClickListener(
                                this,
								dialog3,
                                views,
                                this.position,
                                0));
					}
				} else {
					// Other modes reject the request, applying the same remarks and OTP checks as
					// approval before asking for confirmation.
					if (ViewInflater.textEquals(this.views.remarksEt, "")) {

						this.views.remarksLayout.setError("Please enter remarks");
						return;
					}
					View view3 = this.views.sendOtpLayout;
					if (view3.getVisibility() == View.VISIBLE && this.views.otpValueLayout.getVisibility() == View.GONE) {
						Activity activity = (Activity) this.holder.context;
						this.holder.context.getString(R.string.app_name);
						Utils.showDialogWithCallback(activity, "Please click on Send OTP and enter the correct otp.", false);
						return;
					}
					if (this.views.sendOtpLayout.getVisibility() == View.VISIBLE && ViewInflater.textEquals(this.views.otpEt, "")) {
                        TextInputLayout  layout = views.otpLayout;
                        layout.setError("Please enter OTP");
						return;
					}

                    // Clears a remarks error left from an earlier tap once every check has passed.
                    views.remarksLayout.setError(null);
					TypedHolder  snackUtils =  new TypedHolder(11);
                    Dialog   dialog2 = TypedHolder.showCustomAlert ( (Context) this.holder.context, "Do you want to reject " + ((LeaveData) ((List) this.holder.leaves).get(this.position)).getLeaveId() + "?");
					Button yes = (Button) android.support.v4.media.session.AppHelpers.setBackgroundAndFindView(Color.TRANSPARENT, dialog2.getWindow(), dialog2, com.ap.schoolattendance.R.id.yes);
					Button no = (Button) dialog2.findViewById(com.ap.schoolattendance.R.id.no);
					no.setVisibility(View.VISIBLE);
					no.setOnClickListener(new DialogActionListener(dialog2, 8));
                    yes.setOnClickListener(new LeaveOtpConfirmClickListener(
                            this,
							dialog2,
                            views,
                            this.position,
                            1));
				}
		}
	}
}
