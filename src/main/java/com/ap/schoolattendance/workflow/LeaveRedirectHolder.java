/*
 * Handles the two Retrofit responses of DeclareLocalHolidayActivity, picked by mode. Mode 0 takes
 * a LeaveHolidayDataResponse: on code 200 it flags the activity's calendar days with availed
 * leaves and holidays, binds them to a seven-column grid and shows the activity's dialog. Any
 * other mode takes a DeclareLocalHolidaySubmissionResponse and shows a confirmation alert on 200.
 * Both modes first dismiss the progress dialog when it is showing and the activity is not
 * finishing. Codes 205 and 302 go to the dismiss and retry dialogs in Utils, and anything else
 * shows the server message or a generic one. Mode 0 also closes activity.dialog on each failure
 * path, so the dialog is shown only after a successful load.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AvailedLeaveDetails;
import com.ap.schoolattendance.beans.DeclareLocalHolidaySubmissionResponse;
import com.ap.schoolattendance.beans.EachDate;
import com.ap.schoolattendance.beans.LeaveHolidayDataResponse;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.DateAndOptionAdapter;
import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class LeaveRedirectHolder
        implements Callback {
    /**
     * 0 for the calendar-data request, any other value for the submission request.
     */
    public final int mode;
    public final DeclareLocalHolidayActivity activity;

    public LeaveRedirectHolder(DeclareLocalHolidayActivity declareLocalHolidayActivity, int n) {
        this.mode = n;
        this.activity = declareLocalHolidayActivity;
    }

    /**
     * Maps the failure to a message. SocketTimeoutException gives connection_time_out, any other
     * IOException keeps please_connect_to_internet, and every other throwable gives
     * please_wait_for_some_time.
     */
    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int n = this.mode;
        int messageId = R.string.please_connect_to_internet;
        DeclareLocalHolidayActivity declareLocalHolidayActivity = this.activity;
        switch (n) {
            case 0: {
                Dialog dialog = declareLocalHolidayActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                    declareLocalHolidayActivity.progressDialog.dismiss();
                }
                // Only the calendar-data mode closes activity.dialog; the submission mode leaves
                // it as it is.
                declareLocalHolidayActivity.dialog.dismiss();
                // SocketTimeoutException is itself an IOException, so it must be tested first, or
                // timeouts would be reported as no connection.
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(declareLocalHolidayActivity, declareLocalHolidayActivity.getString(messageId));
                return;
            }
            default: {
                Dialog dialog = declareLocalHolidayActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                    declareLocalHolidayActivity.progressDialog.dismiss();
                }
                if (throwable instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(throwable instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogForContext(declareLocalHolidayActivity, declareLocalHolidayActivity.getString(messageId));
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int n = this.mode;
        DeclareLocalHolidayActivity declareLocalHolidayActivity = this.activity;
        switch (n) {
            case 0: {
                Dialog dialog = declareLocalHolidayActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                    declareLocalHolidayActivity.progressDialog.dismiss();
                }
                try {
                    new LeaveHolidayDataResponse();
                    // Retrofit gives a null body for a non-2xx HTTP status or an empty body, and
                    // that case is reported as an unknown error.
                    LeaveHolidayDataResponse body = (LeaveHolidayDataResponse) response.body();
                    String message;
                    if (body == null) {
                        declareLocalHolidayActivity.dialog.dismiss();
                        declareLocalHolidayActivity.getString(R.string.app_name);
                        message = declareLocalHolidayActivity.getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(declareLocalHolidayActivity, message, false);
                        return;
                    }
                    // Codes are strings compared ignoring case; a null code fails every test and
                    // ends in the generic message branch.
                    if (body.getResponseCode() == null || !body.getResponseCode().equalsIgnoreCase("200")) {
                        if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("205")) {
                            declareLocalHolidayActivity.dialog.dismiss();
                            Utils.showDialogDismiss(declareLocalHolidayActivity, body.getResponseMessage());
                            return;
                        }
                        if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("302")) {
                            declareLocalHolidayActivity.dialog.dismiss();
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(declareLocalHolidayActivity, body.getResponseMessage());
                            return;
                        }
                        declareLocalHolidayActivity.dialog.dismiss();
                        if (body.getResponseMessage() != null) {
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            message = body.getResponseMessage();
                        } else {
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            message = declareLocalHolidayActivity.getString(R.string.unknown_error_occurred);
                        }
                        Utils.showDialogWithCallback(declareLocalHolidayActivity, message, false);
                        return;
                    }
                    // When the list is null the loop is skipped, and the calendar is still shown
                    // with its flags unchanged.
                    declareLocalHolidayActivity.pendingDates = body.getAvailedLeaveDetails();
                    if (declareLocalHolidayActivity.pendingDates != null) {
                        // Flag calendar days that match availed leaves and holidays
                        for (int i = 0; i < declareLocalHolidayActivity.pendingDates.size(); i++) {
                            // Every leave entry is compared with every day, so the work grows as
                            // the number of leaves times the number of days.
                            for (int j = 0; j < declareLocalHolidayActivity.days.size(); j++) {
                                try {
                                    DateFormat format = declareLocalHolidayActivity.displayFormat;
                                    // Formatting the day with displayFormat and parsing it back
                                    // keeps only the fields in that pattern. This lets a day that
                                    // carries a time of day still equal the leave date parsed by
                                    // dashDateFormat. A match needs compareTo to return 0.
                                    Date date = format.parse(format.format(
                                            ((EachDate) declareLocalHolidayActivity.days.get(j)).getDate()));
                                    if (date == null || date.compareTo(declareLocalHolidayActivity.dashDateFormat.parse(
                                            ((AvailedLeaveDetails) declareLocalHolidayActivity.pendingDates.get(i))
                                                    .getDate())) != 0) {
                                        continue;
                                    }
                                    AvailedLeaveDetails details = (AvailedLeaveDetails) declareLocalHolidayActivity.pendingDates.get(i);
                                    EachDate day = (EachDate) declareLocalHolidayActivity.days.get(j);
                                    // Type S sets flag S, SS sets SS and PH sets H; any other type
                                    // leaves the day alone. A day flagged D keeps D, and when
                                    // several entries match one day, the last one in the list
                                    // wins.
                                    if (details.getType().equalsIgnoreCase("S")) {
                                        if (!day.getFlag().equalsIgnoreCase("D")) {
                                            day.setFlag("S");
                                        }
                                    } else if (details.getType().equalsIgnoreCase("SS")) {
                                        if (!day.getFlag().equalsIgnoreCase("D")) {
                                            day.setFlag("SS");
                                        }
                                    } else if (details.getType().equalsIgnoreCase("PH")
                                            && !day.getFlag().equalsIgnoreCase("D")) {
                                        day.setFlag("H");
                                    }
                                } catch (Exception e) {
                                    // entries that cannot be compared are skipped
                                }
                            }
                        }
                    }
                    Context applicationContext = declareLocalHolidayActivity.getApplicationContext();
                    // The adapter gets the flagged days, the activity's calendar and the activity
                    // itself.
                    DateAndOptionAdapter adapter = new DateAndOptionAdapter(applicationContext,
                            declareLocalHolidayActivity.days, declareLocalHolidayActivity.calendar,
                            declareLocalHolidayActivity);
                    // Seven columns, so the days list fills rows of seven cells.
                    GridLayoutManager manager = new GridLayoutManager(declareLocalHolidayActivity.getApplicationContext(), 7);
                    declareLocalHolidayActivity.calendarRecycler.setLayoutManager(manager);
                    declareLocalHolidayActivity.calendarRecycler.setAdapter(adapter);
                    // The dialog is shown only after the grid has its adapter, so it never opens
                    // empty.
                    declareLocalHolidayActivity.dialog.show();
                } catch (Exception e) {
                    // Any other exception while parsing or binding closes both dialogs and shows a
                    // generic try-again message.
                    declareLocalHolidayActivity.dialog.dismiss();
                    Dialog currentDialog = declareLocalHolidayActivity.progressDialog;
                    if (currentDialog != null && currentDialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                        declareLocalHolidayActivity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(declareLocalHolidayActivity,
                            declareLocalHolidayActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            }
            default: {
                Dialog dialog = declareLocalHolidayActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                    declareLocalHolidayActivity.progressDialog.dismiss();
                }
                try {
                    new DeclareLocalHolidaySubmissionResponse();
                    DeclareLocalHolidaySubmissionResponse body = (DeclareLocalHolidaySubmissionResponse) response.body();
                    String responseMessage;
                    if (body != null) {
                        // On 200 the server message is shown in a custom alert with a transparent
                        // window background. Its no button is hidden, which leaves one button
                        // wired to DispatchClickListener with this handler and 11. The method
                        // returns before reaching the generic dialog below.
                        if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            Dialog alert = TypedHolder.showCustomAlert(declareLocalHolidayActivity, body.getResponseMessage());
                            alert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yesButton = (Button) alert.findViewById(R.id.yes);
                            ((Button) alert.findViewById(R.id.no)).setVisibility(View.GONE);
                            yesButton.setOnClickListener(new DispatchClickListener(this, 11));
                            return;
                        }
                        if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(declareLocalHolidayActivity, body.getResponseMessage());
                            return;
                        }
                        if (body.getResponseCode() != null && body.getResponseCode().equalsIgnoreCase("302")) {
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            Utils.showDialogRetry(declareLocalHolidayActivity, body.getResponseMessage());
                            return;
                        }
                        // Results that are not 200, 205 or 302 show the server message, or
                        // unknown_error_occurred when that message is null.
                        if (body.getResponseMessage() != null) {
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            responseMessage = body.getResponseMessage();
                        } else {
                            declareLocalHolidayActivity.getString(R.string.app_name);
                            responseMessage = declareLocalHolidayActivity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        // A null body, as after a non-2xx HTTP status, also falls back to
                        // unknown_error_occurred.
                        declareLocalHolidayActivity.getString(R.string.app_name);
                        responseMessage = declareLocalHolidayActivity.getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(declareLocalHolidayActivity, responseMessage, false);
                } catch (Exception e) {
                    // An exception while handling the body shows the generic try-again message;
                    // unlike mode 0, activity.dialog is not closed here.
                    Dialog currentDialog = declareLocalHolidayActivity.progressDialog;
                    if (currentDialog != null && currentDialog.isShowing() && !declareLocalHolidayActivity.isFinishing()) {
                        declareLocalHolidayActivity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(declareLocalHolidayActivity,
                            declareLocalHolidayActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            }
        }
    }
}
