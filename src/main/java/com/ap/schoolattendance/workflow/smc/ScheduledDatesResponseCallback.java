/*
 * Handles the network results on the scheduled-meeting-dates screen. Type 0 reads a generic
 * code-and-message response, and any other type reads the dates list and fills the screen's
 * RecyclerView. Both first close the activity's progress dialog, then map the response code, or
 * the kind of failure, to a message dialog. Failures and unreadable bodies end in a dialog rather
 * than a crash.
 */
package com.ap.schoolattendance.workflow.smc;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.smc.ScheduledMeetingDate;
import com.ap.schoolattendance.beans.smc.ScheduledSMCMeetingDatesResponse;
import com.ap.schoolattendance.utils.Utils;

import agenda.ui.ScheduledMeetingDatesAdapter;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

/**
 * A raw Callback: the body is cast per type. A body of the wrong class throws inside the try and
 * shows the generic error dialog.
 */
public final class ScheduledDatesResponseCallback implements Callback {

    public final int type;

    public final ScheduledSMCMeetingDatesListActivity activity;

    public ScheduledDatesResponseCallback(final ScheduledSMCMeetingDatesListActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onFailure(final Call call, final Throwable t) {

        switch (this.type) {

            case 0 -> {
                // Dismisses only a dialog that is showing on an activity that is not finishing, so
                // a late reply after the screen closes does not touch a dying window.
                if (this.activity.asyncDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.asyncDialog.dismiss();
                }
                String message;
                this.activity.getString(R.string.app_name);
                // SocketTimeoutException is itself an IOException, so it must be tested first or
                // timeouts would show the offline message.
                if (t instanceof SocketTimeoutException) {
                    message = this.activity.getResources().getString(R.string.connection_time_out);
                } else {
                    message = t instanceof IOException ? this.activity.getResources().getString(R.string.please_connect_to_internet) : this.activity.getResources().getString(R.string.please_wait_for_some_time);
                }
                Utils.showDialogWithCallback(this.activity, message, true);
            }

            default -> {
                if (this.activity.asyncDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.asyncDialog.dismiss();
                }
                this.activity.getString(R.string.app_name);
                // The same failure mapping as type 0, in one expression: timeout, then other I/O
                // failure, then any other error.
                String message = t instanceof SocketTimeoutException ? this.activity.getResources().getString(R.string.connection_time_out) : t instanceof IOException ? this.activity.getResources().getString(R.string.please_connect_to_internet) : this.activity.getResources().getString(R.string.please_wait_for_some_time);
                Utils.showDialogWithCallback(this.activity, message, true);
            }
        }
    }

    @Override
    public void onResponse(final Call call, final Response response) {

        switch (this.type) {

            case 0 -> {
                // Handles a common response with a response code and message
                if (this.activity.asyncDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.asyncDialog.dismiss();
                }
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // A null body or a null code both go to the unknown-error dialog.
                    if ((commonResponse != null ? commonResponse.getResponseCode() : null) != null) {
                        // Codes are compared as strings, ignoring case. Any code not listed falls
                        // to the last branch and still shows the server message.
                        if (StringsKt.equals(commonResponse.getResponseCode(), "200", true)) {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, commonResponse.getResponseMessage(), true);
                        } else if (StringsKt.equals(commonResponse.getResponseCode(), "205", true)) {
                            Utils.showDialogDismiss(this.activity, commonResponse.getResponseMessage());
                        } else if (StringsKt.equals(commonResponse.getResponseCode(), "302", true)) {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, commonResponse.getResponseMessage());
                        } else if (StringsKt.equals(commonResponse.getResponseCode(), "305", true)) {
                            this.activity.noDataFoundText.setVisibility(View.VISIBLE);
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, commonResponse.getResponseMessage(), false);
                        } else {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, commonResponse.getResponseMessage(), true);
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            }

            default -> {
                // Handles the list of scheduled meeting dates
                if (this.activity.asyncDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.asyncDialog.dismiss();
                }
                try {
                    ScheduledSMCMeetingDatesResponse datesResponse = (ScheduledSMCMeetingDatesResponse) response.body();
                    if ((datesResponse != null ? datesResponse.getResponseCode() : null) != null) {
                        if (StringsKt.equals(datesResponse.getResponseCode(), "200", true)) {
                            // A null dates list would throw here and end in the catch below. An
                            // empty list only reveals the no-data text.
                            if (!datesResponse.getDatesList().isEmpty()) {
                                List<ScheduledMeetingDate> dateList = datesResponse.getDatesList();

                                // The adapter gets the activity in three roles, plus the
                                // conduct-mode flag that also decides whether type 0 clicks act.
                                ScheduledMeetingDatesAdapter adapter = new ScheduledMeetingDatesAdapter(this.activity,
                                        dateList, this.activity, this.activity, this.activity.isConductMode);

                                // The dates are shown in the activity's dates list.
                                RecyclerView recyclerView = this.activity.datesListRecyclerView;
                                recyclerView.setAdapter(adapter);
                            } else {
                                this.activity.noDataFoundText.setVisibility(View.VISIBLE);
                            }
                        } else if (StringsKt.equals(datesResponse.getResponseCode(), "205", true)) {
                            Utils.showDialogDismiss(this.activity, datesResponse.getResponseMessage());
                        } else if (StringsKt.equals(datesResponse.getResponseCode(), "302", true)) {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogRetry(this.activity, datesResponse.getResponseMessage());
                        } else if (StringsKt.equals(datesResponse.getResponseCode(), "305", true)) {
                            this.activity.noDataFoundText.setVisibility(View.VISIBLE);
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, datesResponse.getResponseMessage(), false);
                        } else {
                            this.activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(this.activity, datesResponse.getResponseMessage(), true);
                        }
                    } else {
                        this.activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    this.activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
            }
        }
    }
}
