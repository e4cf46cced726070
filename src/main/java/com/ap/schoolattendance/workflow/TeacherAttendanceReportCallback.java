/*
 * Receives Retrofit results for the teacher attendance report screen and writes them straight into
 * that activity's public views and fields. The kind code set at construction picks the handling.
 * Kind 0 treats the body as a leave-details report, stores it on the activity and, on code 200,
 * starts an AttendanceTask. Any other kind treats the body as teacher attendance data and fills
 * the in-time and out-time cards, loading the captured photos through one Picasso instance shared
 * by all callbacks. Response codes 205 and 302 lead to session-expired and update alerts, and
 * network failures map to timeout, connection or wait messages.
 */
package com.ap.schoolattendance.workflow;

import android.text.TextUtils;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.LeaveDetailsReportResponse;
import com.ap.schoolattendance.beans.TeachersAttDataResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class TeacherAttendanceReportCallback implements Callback {
    public final TeacherAttendanceReportActivity activity;
    // 0: leave details report, any other value: teacher attendance data
    public final int requestKind;

    /**
     * Process-wide loader reused by every instance of this callback. It is rebuilt only when the
     * logged-in user or session id changes, so photos are fetched with an HTTP client built for
     * the current credentials.
     */
    private static Picasso sharedImageLoader;
    /**
     * User and session the shared loader was built for. They are compared with TextUtils.equals,
     * so two null values count as equal and do not force a rebuild.
     */
    private static String sharedLoaderUser;
    private static String sharedLoaderSession;

    public TeacherAttendanceReportCallback(TeacherAttendanceReportActivity activity, int i) {
        this.requestKind = i;
        this.activity = activity;
    }

    /**
     * Returns the shared loader, building one on first use or when GlobalDeclarations.user_name or
     * sessionId differ from the recorded pair. For example, after a re-login with a new session
     * id, the old loader is shut down and a new one wraps a client from Utils.createHttpClient for
     * the new user and session.
     */
    private Picasso imageLoader() {
        String user = GlobalDeclarations.user_name;
        String session = GlobalDeclarations.sessionId;
        if (sharedImageLoader == null || !TextUtils.equals(user, sharedLoaderUser) || !TextUtils.equals(session, sharedLoaderSession)) {
            // Shut down the previous loader before replacing it so the stale instance stops its
            // work instead of running alongside the new one.
            if (sharedImageLoader != null) {
                sharedImageLoader.shutdown();
            }
            Picasso.Builder builder = new Picasso.Builder(this.activity);
            builder.downloader(new OkHttp3Downloader(Utils.createHttpClient(user, session)));
            sharedImageLoader = builder.build();
            sharedLoaderUser = user;
            sharedLoaderSession = session;
        }
        return sharedImageLoader;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Every path in case 0 ends in a return, so the leave-report handling never falls through
        // into the attendance handling under default.
        switch (this.requestKind) {
            case 0:
                // The progress dialog is closed first on every response. The isFinishing check
                // avoids dismissing it on an activity that is already being torn down.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    this.activity.leaveDetailsReport = new LeaveDetailsReportResponse();
                    // Retrofit gives a null body for a non-successful HTTP status, so that case
                    // and an empty success body both lead to the unknown-error alert below.
                    this.activity.leaveDetailsReport = (LeaveDetailsReportResponse) response.body();
                    if (this.activity.leaveDetailsReport == null) {
                        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                            this.activity.dialog.dismiss();
                        }
                        this.activity.getString(R.string.app_name);
                        Utils.showAlert(this.activity, this.activity.getString(R.string.unknown_error_occurred), false);
                        return;
                    } else if (this.activity.leaveDetailsReport.getResponseCode() != null && this.activity.leaveDetailsReport.getResponseCode().equalsIgnoreCase("200")) {
                        new AttendanceTask(2, this.activity, this).execute();
                        return;
                    } else if (this.activity.leaveDetailsReport.getResponseCode() != null && this.activity.leaveDetailsReport.getResponseCode().equalsIgnoreCase("205")) {
                        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                            this.activity.dialog.dismiss();
                        }
                        Utils.showSessionExpiredAlert(this.activity, this.activity.leaveDetailsReport.getResponseMessage());
                        return;
                    } else if (this.activity.leaveDetailsReport.getResponseCode() == null || !this.activity.leaveDetailsReport.getResponseCode().equalsIgnoreCase("302")) {
                        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                            this.activity.dialog.dismiss();
                        }
                        this.activity.getString(R.string.app_name);
                        String message;
                        if (this.activity.leaveDetailsReport.getResponseMessage() != null) {
                            message = this.activity.leaveDetailsReport.getResponseMessage();
                        } else {
                            message = this.activity.getString(R.string.unknown_error_occurred);
                        }
                        Utils.showAlert(this.activity, message, false);
                        return;
                    } else {
                        // Only code 302 reaches this branch, which shows the update alert with the
                        // server message.
                        if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                            this.activity.dialog.dismiss();
                        }
                        this.activity.getString(R.string.app_name);
                        Utils.showUpdateAlert(this.activity, this.activity.leaveDetailsReport.getResponseMessage());
                        return;
                    }
                } catch (Exception e) {
                    if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                        this.activity.dialog.dismiss();
                    }
                    if (!(this.activity.progressDialog == null || !this.activity.progressDialog.isShowing() || this.activity.isFinishing())) {
                        this.activity.progressDialog.dismiss();
                    }
                    Utils.showMessage(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
                    return;
                }
            // Every kind other than 0 reads the body as teacher attendance data for the date
            // currently selected on the activity.
            default:
                String str;
                DateFormat simpleDateFormat;
                Date date;
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                try {
                    new TeachersAttDataResponse();
                    TeachersAttDataResponse attendanceData = (TeachersAttDataResponse) response.body();
                    // A null body or a non-200 code is handled here: 205 shows the session alert
                    // and 302 the update alert. Any other code resets the date label and
                    // selectedDate and hides the time views, so no earlier day's data stays on
                    // screen.
                    if (attendanceData == null || !attendanceData.getResponseCode().equalsIgnoreCase("200")) {
                        if (!(response.body() == null || ((TeachersAttDataResponse) response.body()).getResponseCode() == null || !((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("205"))) {
                            Utils.showSessionExpiredAlert(this.activity, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                            return;
                        } else if (response.body() == null || !((TeachersAttDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                            this.activity.selectedDateView.setText("Select Date");
                            this.activity.selectedDate = "";
                            Utils.showMessage(this.activity, attendanceData.getResponseMessage());
                            this.activity.hideTimeViews();
                            return;
                        } else {
                            this.activity.getString(R.string.app_name);
                            Utils.showUpdateAlert(this.activity, ((TeachersAttDataResponse) response.body()).getResponseMessage());
                            return;
                        }
                    } else if (attendanceData.getInTimeAttendanceStatus().equalsIgnoreCase("Y") || attendanceData.getInTimeAttendanceStatus().equalsIgnoreCase("P") || attendanceData.getInTimeAttendanceStatus().equalsIgnoreCase("R")) {
                        this.activity.inTimeLayout.setVisibility(View.VISIBLE);
                        this.activity.inTimeCard.setVisibility(View.VISIBLE);
                        this.activity.inTimeWithoutData.setVisibility(View.GONE);
                        this.activity.inTimeWithData.setVisibility(View.VISIBLE);
                        this.activity.inStatusMsg.setBackgroundColor(this.activity.getResources().getColor(R.color.light_green));
                        this.activity.inTimeCard.setBackground(this.activity.getResources().getDrawable(R.drawable.success_rounded_bg));
                        this.activity.inTimeHeader.setBackground(this.activity.getResources().getDrawable(R.drawable.semi_rounded_green_bg));
                        RequestCreator d2 = imageLoader().load(attendanceData.getInTimeImage());
                        d2.fit();
                        d2.centerCrop();
                        d2.into(this.activity.inCapturedImageView);
                        String inTimeDate = attendanceData.getInTimeDate();
                        Locale locale = Locale.US;
                        // The server timestamp is parsed with the pattern dd-MMM-yyyy hh:mm:ss aa
                        // under Locale.US, so month and AM/PM names are read in English whatever
                        // the device locale. It is shown as hours, minutes and marker; for
                        // example, a time part of 09:15:30 pm becomes 09:15 PM.
                        DateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", locale);
                        DateFormat simpleDateFormat3 = new SimpleDateFormat("dd-MMM-yyyy", locale);
                        simpleDateFormat = new SimpleDateFormat("hh:mm", locale);
                        DateFormat simpleDateFormat4 = new SimpleDateFormat("aa", locale);
                        try {
                            date = simpleDateFormat2.parse(inTimeDate);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            date = null;
                        }
                        String format = simpleDateFormat.format(date);
                        // Under Locale.US the aa pattern yields AM or PM. toUpperCase keeps the
                        // suffix in capitals before it is appended after a space.
                        str = simpleDateFormat4.format(date).toUpperCase();
                        this.activity.inTime.setText(format);
                        this.activity.inTime.append(" " + str);
                        this.activity.inStatusTextView.setText("Submitted");
                    } else if (attendanceData.getInTimeAttendanceStatus().equalsIgnoreCase("N")) {
                        this.activity.inTimeLayout.setVisibility(View.VISIBLE);
                        this.activity.inTimeCard.setVisibility(View.VISIBLE);
                        this.activity.inStatusMsg.setBackgroundColor(this.activity.getResources().getColor(R.color.light_black));
                        this.activity.inTimeCard.setBackground(this.activity.getResources().getDrawable(R.drawable.not_avail_rounded_bg));
                        this.activity.inTimeWithoutData.setVisibility(View.VISIBLE);
                        this.activity.inTimeWithData.setVisibility(View.GONE);
                    }
                    // The out-time is checked on its own, with the same Y/P/R and N rules,
                    // whatever the in-time result. A day can therefore show a submitted in-time
                    // next to an empty out-time card.
                    if (attendanceData.getOutTimeAttendanceStatus().equalsIgnoreCase("Y") || attendanceData.getOutTimeAttendanceStatus().equalsIgnoreCase("P") || attendanceData.getOutTimeAttendanceStatus().equalsIgnoreCase("R")) {
                        this.activity.outTimeLayout.setVisibility(View.VISIBLE);
                        this.activity.outTimeCard.setVisibility(View.VISIBLE);
                        this.activity.outTimeWithoutData.setVisibility(View.GONE);
                        this.activity.outTimeWithData.setVisibility(View.VISIBLE);
                        this.activity.outStatusMsg.setBackgroundColor(this.activity.getResources().getColor(R.color.light_green));
                        this.activity.outTimeCard.setBackground(this.activity.getResources().getDrawable(R.drawable.success_rounded_bg));
                        this.activity.outTimeHeader.setBackground(this.activity.getResources().getDrawable(R.drawable.semi_rounded_green_bg));
                        RequestCreator d3 = imageLoader().load(attendanceData.getOutTimeImage());
                        d3.fit();
                        d3.centerCrop();
                        d3.into(this.activity.outCapturedImageView);
                        String outTimeDate = attendanceData.getOutTimeDate();
                        Locale locale2 = Locale.US;
                        // Same parsing and display as the in-time: the full timestamp pattern
                        // under Locale.US, shown as hh:mm plus an uppercase AM/PM marker.
                        DateFormat simpleDateFormat5 = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss aa", locale2);
                        DateFormat simpleDateFormat6 = new SimpleDateFormat("dd-MMM-yyyy", locale2);
                        simpleDateFormat = new SimpleDateFormat("hh:mm", locale2);
                        DateFormat simpleDateFormat7 = new SimpleDateFormat("aa", locale2);
                        try {
                            date = simpleDateFormat5.parse(outTimeDate);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            date = null;
                        }
                        String format2 = simpleDateFormat.format(date);
                        str = simpleDateFormat7.format(date).toUpperCase();
                        this.activity.outTime.setText(format2);
                        this.activity.outTime.append(" " + str);
                        this.activity.outStatusTextView.setText("Submitted");
                        return;
                    } else if (attendanceData.getOutTimeAttendanceStatus().equalsIgnoreCase("N")) {
                        this.activity.outTimeLayout.setVisibility(View.VISIBLE);
                        this.activity.outTimeCard.setVisibility(View.VISIBLE);
                        this.activity.outStatusMsg.setBackgroundColor(this.activity.getResources().getColor(R.color.light_black));
                        this.activity.outTimeCard.setBackground(this.activity.getResources().getDrawable(R.drawable.not_avail_rounded_bg));
                        this.activity.outTimeWithoutData.setVisibility(View.VISIBLE);
                        this.activity.outTimeWithData.setVisibility(View.GONE);
                        return;
                    } else {
                        // Any other out-time status changes nothing on the out-time card.
                        return;
                    }
                } catch (Exception e4) {
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.selectedDateView.setText("Select Date");
                    this.activity.selectedDate = "";
                    Utils.showMessage(this.activity, this.activity.getString(R.string.Something_went_wrong_Please_Try_again));
                    this.activity.hideTimeViews();
                    return;
                }
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        // This default message is used for an I/O failure other than a timeout. A timeout is
        // tested before IOException because SocketTimeoutException is itself an IOException;
        // testing IOException first would hide the timeout message.
        int i = R.string.please_connect_to_internet;
        switch (this.requestKind) {
            case 0:
                // A failed leave-report call closes both the progress dialog and the second dialog
                // before choosing the message.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                if (this.activity.dialog != null && this.activity.dialog.isShowing()) {
                    this.activity.dialog.dismiss();
                }
                if (th instanceof SocketTimeoutException) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    // A failure that is not an IOException, such as a conversion error, maps to
                    // the wait-for-some-time message.
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showMessage(this.activity, this.activity.getString(i));
                return;
            default:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
                    this.activity.progressDialog.dismiss();
                }
                // A failed attendance call also clears the selected date and, after the message,
                // hides the time views, so the screen asks for a date again.
                this.activity.selectedDateView.setText("Select Date");
                this.activity.selectedDate = "";
                if (th instanceof SocketTimeoutException) {
                    i = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    i = R.string.please_wait_for_some_time;
                }
                Utils.showMessage(this.activity, this.activity.getString(i));
                this.activity.hideTimeViews();
                return;
        }
    }
}
