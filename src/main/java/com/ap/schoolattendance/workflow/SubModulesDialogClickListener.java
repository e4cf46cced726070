/*
 * Dialog button handler for SubModulesClickListener: type 0 just dismisses the dialog, and any
 * other type also reloads teacher attendance for the listener's activity.
 */
package com.ap.schoolattendance.workflow;

import android.content.DialogInterface;

public final class SubModulesDialogClickListener implements DialogInterface.OnClickListener {

	public final int switching_field;
	public final SubModulesClickListener clickListener;

	public SubModulesDialogClickListener(SubModulesClickListener listener, int type) {
		this.switching_field = type;
		this.clickListener = listener;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		switch (switching_field) {
			case 0:
				dialogInterface.dismiss();
				break;
			default:
				dialogInterface.dismiss();
				// Dismissal comes first, so the dialog is closed before the reload starts.
				SubModulesActivity.fetchTeacherAttendance(clickListener.activity);
		}
	}

}
