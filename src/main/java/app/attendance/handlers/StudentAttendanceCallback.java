/*
 * Retrofit callback shared by two requests, with requestType choosing which handler reads the
 * response. Each handler first dismisses the activity's progress dialog, then branches on the
 * string responseCode: "200" stores server lists into activity fields, "205" and "302" show their
 * server message in dismiss and retry dialogs, and anything else shows the server message or a
 * generic error. The month request only stores monthsTwo. The attendance request fills monthsOne,
 * monthsThree, monthsFour and monthsFive, builds the month spinner and shows the first
 * financial-year summary, the same state AttendanceViewToggleListener restores when its toggle is
 * turned off.
 */
package app.attendance.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.attendance.ui4.AttendanceAdapter;
import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.studentmarksandattendance.AttendanceData;
import com.ap.schoolattendance.beans.studentmarksandattendance.MonthDataResponse;
import com.ap.schoolattendance.beans.studentmarksandattendance.ViewStudentAttendanceResponse;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.studentmarksandattendance.ViewStudentAttendanceActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class StudentAttendanceCallback implements Callback {
    // 0 handles the month data request; any other value handles the attendance summary request
    public final int requestType;
    /**
     * Activity whose public fields receive the parsed lists and whose views are updated.
     */
    public final ViewStudentAttendanceActivity activity;

    public StudentAttendanceCallback(ViewStudentAttendanceActivity activity, int requestType) {
        this.requestType = requestType;
        this.activity = activity;

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Both request types go to handleFailure, so the failure message depends only on the
        // exception type.
        switch (requestType) {
            case 0:
                handleFailure(t);
                break;

            default:
                handleFailure(t);
                break;
        }
    }

    private void handleFailure(Throwable t) {
        // Dismisses only a dialog that exists and is showing, and not while the activity is
        // finishing; the same guard opens both response handlers.
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            Dialog dialog = activity.progressDialog;
            dialog.dismiss();
        }
        String msg;
        // SocketTimeoutException is a subclass of IOException, so it must be tested first or
        // timeouts would get the connect-to-internet message.
        if (t instanceof SocketTimeoutException) {
            String string = activity.getResources().getString(R.string.app_name);
            msg = activity.getResources().getString(R.string.connection_time_out);
        } else if (t instanceof IOException) {
            String string = activity.getResources().getString(R.string.app_name);
            msg = activity.getResources().getString(R.string.please_connect_to_internet);
        } else {
            String string = activity.getResources().getString(R.string.app_name);
            msg = activity.getResources().getString(R.string.please_wait_for_some_time);
        }
        Utils.showDialogWithCallback(activity, msg, true);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The casts are unchecked because generics are erased; if requestType is paired with the
        // wrong Call, the mismatch surfaces as a ClassCastException when response.body() is
        // assigned, and the handler's catch turns it into the try-again message.
        switch (requestType) {
            case 0:
                handleMonthDataResponse((Response<MonthDataResponse>) response);
                break;

            default:
                handleAttendanceResponse((Response<ViewStudentAttendanceResponse>) response);
                break;
        }
    }

    private void handleMonthDataResponse(Response<MonthDataResponse> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            Dialog dialog = activity.progressDialog;
            dialog.dismiss();
        }

        try {
            // Retrofit returns a null body for non-2xx HTTP responses, which falls to the
            // unknown-error branch below.
            MonthDataResponse dataObject = response.body();
            String msg = "";
            if (dataObject != null && dataObject.getResponseCode() != null) {
                if (dataObject.getResponseCode().equalsIgnoreCase("200")) {
                    if (!dataObject.getResponseCode().equals("200")) {
                        return;
                    }

                    // On success with a non-empty list, monthsTwo is replaced by a fresh copy and
                    // no dialog is shown; a null or empty list gives the no-data message instead.
                    if (dataObject.getMonthViewData() != null && !dataObject.getMonthViewData().isEmpty()) {
                        activity.monthsTwo = new ArrayList<>();
                        activity.monthsTwo.addAll(dataObject.getMonthViewData());
                        return;
                    } else {
                        String title1 = activity.getResources().getString(R.string.app_name);
                        msg = activity.getResources().getString(R.string.no_data_found);
                    }
                } else if (dataObject.getResponseCode().equalsIgnoreCase("205")) {
                    String message = dataObject.getResponseMessage();
                    Utils.showDialogDismiss(activity, message);
                    return;
                } else if (dataObject.getResponseCode().equalsIgnoreCase("302")) {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    String message = dataObject.getResponseMessage();
                    Utils.showDialogRetry(activity, message);
                    return;
                } else if (dataObject.getResponseMessage() != null) {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    msg = dataObject.getResponseMessage();
                } else {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    msg = activity.getResources().getString(R.string.unknown_error_occurred);
                }
            } else {
                String title1 = activity.getResources().getString(R.string.app_name);
                msg = activity.getResources().getString(R.string.unknown_error_occurred);
            }
            // Single exit for every branch that set msg without returning.
            Utils.showDialogWithCallback(activity, msg, true);

        } catch (Exception e) {
            // Any exception inside the try, including the cast failure described above, ends here
            // with the generic try-again message.
            String msg;
            String title1 = activity.getResources().getString(R.string.app_name);
            msg = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogWithCallback(activity, msg, true);
        }
    }

    /**
     * On "200" each list field is replaced only when the server sent a non-empty list for it;
     * otherwise the activity keeps what it already held. The summary view is then built from those
     * fields.
     */
    private void handleAttendanceResponse(Response<ViewStudentAttendanceResponse> response) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            Dialog dialog = activity.progressDialog;
            dialog.dismiss();
        }

        try {
            ViewStudentAttendanceResponse dataObject = response.body();
            String msg = "";
            if (dataObject != null && dataObject.getResponseCode() != null) {
                if (dataObject.getResponseCode().equalsIgnoreCase("200")) {
                    if (!dataObject.getResponseCode().equals("200")) {
                        return;
                    }

                    // monthsOne takes the per-month attendance rows.
                    if (dataObject.getMonthAttendanceData() != null && !dataObject.getMonthAttendanceData().isEmpty()) {
                        activity.monthsOne = new ArrayList<>();
                        activity.monthsOne.addAll(dataObject.getMonthAttendanceData());
                    }
                    // monthsThree takes the financial-year attendance rows that back the summary
                    // list and the first-record chart data.
                    if (dataObject.getFinancialYearAttData() != null && !dataObject.getFinancialYearAttData().isEmpty()) {
                        activity.monthsThree = new ArrayList<>();
                        activity.monthsThree.addAll(dataObject.getFinancialYearAttData());
                    }
                    // monthsFour supplies the financial-year name shown in the header below.
                    if (dataObject.getFinancialYearData() != null && !dataObject.getFinancialYearData().isEmpty()) {
                        activity.monthsFour = new ArrayList<>();
                        activity.monthsFour.addAll(dataObject.getFinancialYearData());
                        ArrayList<CharSequence> arraySpinner = new ArrayList<>();
                        arraySpinner.add("Select financial year");
                        int x = activity.monthsFour.size();
                        for (int i = 0; i < x; i++) {
                            arraySpinner.add(activity.monthsFour.get(i).getFinancialYearName());
                        }
                        ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, arraySpinner);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    }
                    // The month spinner gets a "Select month" placeholder at index 0 followed by
                    // month names in server order, so spinner position n maps to monthsFive.get(n
                    // - 1); with 12 months the list has 13 items and position 3 is monthsFive
                    // index 2.
                    if (dataObject.getMonthsData() != null && !dataObject.getMonthsData().isEmpty()) {
                        activity.monthsFive = new ArrayList<>();
                        activity.monthsFive.addAll(dataObject.getMonthsData());
                        ArrayList<CharSequence> monthListA = new ArrayList<>();
                        monthListA.add("Select month");
                        int x = activity.monthsFive.size();
                        for (int z = 0; z < x; z++) {
                            monthListA.add(activity.monthsFive.get(z).getMonthName());
                        }
                        ArrayAdapter monthAdapterA = new ArrayAdapter(activity, android.R.layout.simple_spinner_item, monthListA);
                        monthAdapterA.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        activity.monthSpinner.setAdapter(monthAdapterA);
                    }
                    // From here the screen is set to the financial-year summary; get(0) on
                    // monthsFour and monthsThree throws if either is null or empty, which lands in
                    // the catch below.
                    activity.monthLayout.setVisibility(View.GONE);
                    activity.getBarHeaderText().setVisibility(View.VISIBLE);
                    activity.getBarHeaderText().setText("Attendance data for " + activity.monthsFour.get(0).getFinancialYearName());
                    activity.getDataRecyclerView().setVisibility(View.VISIBLE);
                    // The summary adapter is rebuilt over monthsThree and stored as the activity's
                    // loader.
                    activity.loader = new AttendanceAdapter(activity.monthsThree, activity);
                    activity.getDataRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
                    activity.getDataRecyclerView().setHasFixedSize(true);
                    activity.getDataRecyclerView().setAdapter(activity.loader);
                    // attendanceData is reset to one record copied from the first financial-year
                    // row.
                    activity.attendanceData = new ArrayList<>();
                    AttendanceData recordA = new AttendanceData();
                    recordA.setWorkingDays(activity.monthsThree.get(0).getWorkingDays());
                    recordA.setAbsentedDays(activity.monthsThree.get(0).getAbsentedDays());
                    recordA.setPresentedDays(activity.monthsThree.get(0).getPresentedDays());
                    recordA.setMidDayMealsTaken(activity.monthsThree.get(0).getMidDayMealsTaken());
                    activity.attendanceData.add(recordA);
                    // The exact string "0" for working days shows the no-data text instead of the
                    // chart; unlike the toggle listener, the header stays visible and the calendar
                    // is left as it is.
                    if(activity.monthsThree.get(0).getWorkingDays().equals("0")) {
                        activity.getNoDataText().setVisibility(View.VISIBLE);
                        activity.getBarChart().setVisibility(View.GONE);
                    } else {
                        activity.getNoDataText().setVisibility(View.GONE);
                        activity.getBarChart().setVisibility(View.VISIBLE);
                        activity.setupAttendanceChart();
                    }
                    // Returning here skips the shared dialog, so a successful load shows no
                    // message.
                    return;
                } else if (dataObject.getResponseCode().equalsIgnoreCase("205")) {
                    String message = dataObject.getResponseMessage();
                    Utils.showDialogDismiss(activity, message);
                    return;
                } else if (dataObject.getResponseCode().equalsIgnoreCase("302")) {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    String message = dataObject.getResponseMessage();
                    Utils.showDialogRetry(activity, message);
                    return;
                } else if (dataObject.getResponseMessage() != null) {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    msg = dataObject.getResponseMessage();
                } else {
                    String title1 = activity.getResources().getString(R.string.app_name);
                    msg = activity.getResources().getString(R.string.unknown_error_occurred);
                }
            } else {
                String title1 = activity.getResources().getString(R.string.app_name);
                msg = activity.getResources().getString(R.string.unknown_error_occurred);
            }
            // Reached only by the unknown-code and missing-body branches, each of which set msg.
            Utils.showDialogWithCallback(activity, msg, true);

        } catch (Exception e) {
            // Exceptions from parsing, the casts or the get(0) calls above end here with the
            // generic try-again message.
            String msg1;
            String title1 = activity.getResources().getString(R.string.app_name);
            msg1 = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
            Utils.showDialogWithCallback(activity, msg1, true);
        }
    }
}
