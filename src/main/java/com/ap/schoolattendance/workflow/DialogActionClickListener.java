/*
 * Shared click handler whose action is picked by an integer type, with owner and target typed as
 * Object and cast per case. Types 0 and 3 to 5 close the target dialog, type 1 closes two dialogs
 * and reloads subject and teacher data, and type 2 opens a date picker for HMMeetingVsPCMActivity.
 * A type must be paired with the matching owner and target classes, or the casts in onClick throw
 * ClassCastException.
 */
package com.ap.schoolattendance.workflow;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.ap.schoolattendance.workflow.academicmonitoring.HMMeetingVsPCMActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

import app.adapters.DateSetListener;

public final class DialogActionClickListener implements View.OnClickListener {

	public final Object owner;
	public final Object target;
	public final int switching_field;

	/**
	 * Fixes type 2; target holds a Calendar that onClick never reads, since case 2 takes a fresh
	 * Calendar.
	 */
	public DialogActionClickListener(HMMeetingVsPCMActivity activity) {
		this.switching_field = 2;
		owner = activity;
		target = Calendar.getInstance();
	}

	/**
	 * The target dialog must suit the type: a BottomSheetDialog for 0, any Dialog for 1 and 3 and
	 * above, with owner a MappingResponseCallback for 1.
	 */
	public DialogActionClickListener(Object object, Dialog conditional,
			int switching_field) {
		this.switching_field = switching_field;
		owner = object;
		target = conditional;
	}

	@Override
	public void onClick(View view) {
		switch (switching_field) {
			case 0:
				BottomSheetDialog btmDialog = (BottomSheetDialog) target;
				if (btmDialog != null && btmDialog.isShowing()) {
					btmDialog.dismiss();
				}
				break;
			case 1:
				((Dialog) target).dismiss();
				// The owner's activity dialog is closed before the reload, so it is not left open
				// over the refreshed screen.
				MappingResponseCallback responseCallback = (MappingResponseCallback) owner;
				if (responseCallback.activity.dialog != null && responseCallback.activity.dialog.isShowing()) {
					responseCallback.activity.dialog.dismiss();
				}
				SubjectTeacherMappingActivity.fetchSubjectsAndTeachers(responseCallback.activity);
				break;
			case 2:
				Calendar calendar = Calendar.getInstance();
				HMMeetingVsPCMActivity activity = (HMMeetingVsPCMActivity) owner;
				// Today becomes the picker's starting date and is also stored on the activity;
				// Calendar.MONTH counts from 0.
				activity.selectedYear = calendar.get(Calendar.YEAR);
				activity.selectedMonth = calendar.get(Calendar.MONTH);
				activity.selectedDay = calendar.get(Calendar.DATE);

				DatePickerDialog datePickerDialog = new DatePickerDialog(
						activity,
						new DateSetListener(this,7),
						activity.selectedYear,
						activity.selectedMonth,
						activity.selectedDay
				);
				final DatePicker datePicker = datePickerDialog.getDatePicker();
				// The maximum is read before calendar is moved to the minimum below, so the order
				// of these calls matters.
				datePicker.setMaxDate(calendar.getTimeInMillis());
				//set min date
				int year;
				// Month 5 is June because Calendar months start at 0, so the earliest date is 1
				// June. Example: in March (month 2, below 5) the minimum is 1 June of the previous
				// year; in August it is 1 June of the current year.
				int month = 5;
				int day = 1;
				if (activity.selectedMonth < 5) {
					year = activity.selectedYear - 1;
				} else {
					year = activity.selectedYear;
				}
				calendar.set(year, month, day);
				datePicker.setMinDate(calendar.getTimeInMillis());
				datePickerDialog.show();
				break;
			case 3:
				((Dialog) target).cancel();
				break;
			case 4:
				((Dialog) target).dismiss();
				break;
			case 5:
				((Dialog) target).dismiss();
				break;
			default:
				((Dialog) target).dismiss();
		}
	}
}
