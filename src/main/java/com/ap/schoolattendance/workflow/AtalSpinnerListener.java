/*
 * Routes selections from AtalActivity's spinners into the activity's public fields: one instance
 * per spinner, told apart by an integer type fixed at construction. A year choice rebuilds the
 * month spinner and preselects an entry, and a month choice combines the stored month and year
 * into a request and enqueues it through ApiClient, with DynamicQuestionsCallback receiving the
 * reply. Clearing either spinner empties the matching field and invalidates compose_view. The
 * month request reads selectedYear, so the year spinner must have run first for the key to carry a
 * year.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.GetAtalDataRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import app.network.ApiClient;

/**
 * Handles AtalActivity's two spinners. Type 0 (the month spinner) reads its choice from periodList
 * into selectedMonth and fetches that month's form. Other types (the year spinner) read from
 * yearList into selectedYear and refill monthSpinner.
 */
public final class AtalSpinnerListener implements AdapterView.OnItemSelectedListener {

	/**
	 * Fixed at construction and chosen once per event in the switch: 0 gives month behaviour, and
	 * any other value gives year behaviour.
	 */
	public final int switching_field;
	public final AtalActivity atalActivity;

	public AtalSpinnerListener(AtalActivity atalActivity, int switching_var) {
		switching_field = switching_var;
		this.atalActivity = atalActivity;
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		switch (switching_field) {
			case 0:
				// Position 0 is treated as no choice and goes to the else branch, which clears
				// selectedMonth and hides compose_view instead of fetching.
				if (i != 0) {
					atalActivity.selectedMonth = atalActivity.periodList.get(i);
					// The request key is the month, a hyphen, then the year ("March-2025"), as
					// AtalActivity.onSuccess sends it.
					String monthYear = atalActivity.selectedMonth + "-" + atalActivity.selectedYear;
					try {
						// The dialog is shown before the network check, so each failure path below
						// has to dismiss it itself.
						atalActivity.progressDialog.setMessage("Please wait....");
						atalActivity.progressDialog.show();
							GetAtalDataRequest request = new GetAtalDataRequest();
							request.setUserId(GlobalDeclarations.user_name);
							request.setSessionId(GlobalDeclarations.sessionId);
							request.setVersion(GlobalDeclarations.version);
							request.setModule("GetATALLABData");
							request.setSchoolId(GlobalDeclarations.schoolId);
							request.setSelectedMonth(monthYear);
							new Gson().toJson(request);
							// With no connection, no request is sent: the dialog is dismissed, the
							// submit button hidden and a message shown.
							if (Utils.isNetworkConnected(atalActivity)) {
								try {
									// On success the progress dialog is left showing; closing it
									// is up to DynamicQuestionsCallback.
									ApiClient.getClient().getApi().fetchAtalLabData(request).enqueue(new DynamicQuestionsCallback(atalActivity));
								} catch (Exception e) {
									e.printStackTrace();
									// The isFinishing check avoids dismissing a dialog whose
									// activity is already closing.
									if (atalActivity.progressDialog != null && atalActivity.progressDialog.isShowing() && !atalActivity.isFinishing()) {
										atalActivity.progressDialog.dismiss();
									}
									atalActivity.submitButton.setVisibility(View.GONE);
									atalActivity.getString(R.string.app_name);
									String message = atalActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
									Utils.showDialogWithCallback(atalActivity, message, true);
								}
							} else {
								if (atalActivity.progressDialog != null && atalActivity.progressDialog.isShowing() && !atalActivity.isFinishing()) {
									atalActivity.progressDialog.dismiss();
								}
								atalActivity.submitButton.setVisibility(View.GONE);
								atalActivity.getString(R.string.app_name);
								String message = "Please connect to internet to submit the data";
								Utils.showDialogWithCallback(atalActivity, message, true);
							}
					} catch (Exception e) {
						e.printStackTrace();
						if (atalActivity.progressDialog != null && atalActivity.progressDialog.isShowing() && !atalActivity.isFinishing()) {
							atalActivity.progressDialog.dismiss();
						}
						atalActivity.submitButton.setVisibility(View.GONE);
						String message = "Data Request Failed due to exception";
						Utils.showDialogForContext(atalActivity, message);
					}
				} else {
					atalActivity.selectedMonth = "";
					atalActivity.compose_view.invalidate();
					atalActivity.compose_view.setVisibility(View.GONE);
				}

				break;
			default:
				if (i != 0) {
					atalActivity.selectedYear = atalActivity.yearList.get(i);
					// The month list is rebuilt from periodList on every year change, so month
					// positions follow the same list that case 0 reads by index.
					ArrayAdapter<String> dataAdapterMY = new ArrayAdapter<>(atalActivity, android.R.layout.simple_spinner_item, atalActivity.periodList);

					// Drop down layout style
					dataAdapterMY.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

					// attaching data adapter to the month spinner
					atalActivity.monthSpinner.setAdapter(dataAdapterMY);
					// Setting position 6 makes the month spinner report a selection; if its
					// listener is this class with type 0, that month's data is fetched at once for
					// the new year.
					atalActivity.monthSpinner.setSelection(6);
				} else {
					atalActivity.selectedYear = "";
					// Unlike the month case, compose_view is only invalidated here and stays
					// visible.
					atalActivity.compose_view.invalidate();
				}
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {
		switch (switching_field) {
			case 0:
				atalActivity.selectedMonth = "";
				atalActivity.compose_view.invalidate();
				atalActivity.compose_view.setVisibility(View.GONE);
				break;
			default:
				atalActivity.selectedYear = "";
				atalActivity.compose_view.invalidate();
				break;
		}
	}

}
