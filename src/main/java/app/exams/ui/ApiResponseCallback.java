/*
 * Turns the results of Retrofit calls into screen updates for three activities, with the integer
 * kind choosing which one: 0 for StudentInformationActivity, 1 for LeaveApplicationActivity, any
 * other value for LeaveManagementDashboard. The constructor stores the activity, a navigate flag
 * and an extra payload, and each callback casts them to the types its branch expects. For the exam
 * screen, each successful response stores a Base64 image on the current question and then asks the
 * activity for the next one. For the two leave screens, a response code decides whether balance
 * lists are stored, filtered and shown, or which message dialog appears. Network failures become
 * localized error dialogs.
 */
package app.exams.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ExamsModel.Base64ImageDataResponse;
import com.ap.schoolattendance.beans.ExamsModel.ExamMasterResponse;
import com.ap.schoolattendance.beans.LeaveData;
import com.ap.schoolattendance.beans.LeaveDataResponse;
import com.ap.schoolattendance.beans.LeaveOrSpecialDutyBalanceData;
import com.ap.schoolattendance.beans.LeaveSubDetails;
import com.ap.schoolattendance.beans.SpecialDutyLocations;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.exams_module.StudentInformationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveApplicationActivity;
import com.ap.schoolattendance.workflow.leavesmodules.LeaveManagementDashboard;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one request, and its fields are final, so a new callback is built for each
 * call.
 */
public final class ApiResponseCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0 and 1 have their own cases, and every other value
     * falls to the LeaveManagementDashboard branch.
     */
    public final int kind;
    /**
     * Must be an instance of the activity class that kind selects, because each branch casts it
     * without a check and a mismatch throws ClassCastException.
     */
    public final AppCompatActivity target;
    /**
     * For kind 0 it is passed on to fetchAndSaveExamData. For the leave kinds, false shows the
     * summed leave balance, while true filters the balances by the category in extra and then
     * refreshes the form or opens the application screen.
     */
    public final boolean navigate;
    /**
     * For kind 0 this is cast to ExamMasterResponse and passed on. For the leave kinds it is cast
     * to a String category, but only when navigate is true.
     */
    public final Object extra;

    /**
     * The arguments come in a different order than the fields, with kind last, so callers must
     * pass the selector as the fourth argument.
     */
    public ApiResponseCallback(AppCompatActivity target, boolean navigate, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.navigate = navigate;
        this.extra = extra;
    }

    /**
     * Every branch first closes the progress dialog and then shows a message chosen by the type of
     * the throwable.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (kind) {
            default: { // LeaveManagementDashboard
                LeaveManagementDashboard activity = (LeaveManagementDashboard) target;
                // The dialog is dismissed only when it exists, is showing and its activity is not
                // finishing, so a failure that arrives while the screen closes does not touch a
                // window that is going away.
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) activity.progressDialog.dismiss();

                int messageRes = R.string.please_connect_to_internet;
                // The timeout test must come first because SocketTimeoutException is itself an
                // IOException; swapped, a timeout would get the connect-to-internet text. Any
                // throwable that is not an IOException gets the please-wait text.
                if (t instanceof java.net.SocketTimeoutException) {
                    messageRes = R.string.connection_time_out;
                } else if (!(t instanceof java.io.IOException)) {
                    messageRes = R.string.please_wait_for_some_time;
                }

                Utils.showDialogForContext(activity, activity.getString(messageRes));
                break;
            }
            case 1: { // LeaveApplicationActivity
                LeaveApplicationActivity activity = (LeaveApplicationActivity) target;
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) activity.progressDialog.dismiss();

                int messageRes = R.string.please_connect_to_internet;
                if (t instanceof java.net.SocketTimeoutException) {
                    messageRes = R.string.connection_time_out;
                } else if (!(t instanceof java.io.IOException)) {
                    messageRes = R.string.please_wait_for_some_time;
                }

                Utils.showDialogForContext(activity, activity.getString(messageRes));
                break;
            }
            case 0: { // StudentInformationActivity
                StudentInformationActivity activity = (StudentInformationActivity) target;
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) activity.progressDialog.dismiss();

                // Unlike the leave branches, this branch puts the throwable's own text into the
                // message, for example the exception string followed by the connect-to-internet
                // line. It shows it with showDialogDismiss.
                String message;
                if (t instanceof java.net.SocketTimeoutException) {
                    message = activity.getResources()
                            .getString(R.string.connection_time_out);
                } else if (t instanceof java.io.IOException) {
                    message = t + "\n" +
                            activity.getString(R.string.please_connect_to_internet);
                } else {
                    message = "Question : " + t.toString() + "\n" +
                            activity.getResources()
                                    .getString(R.string.please_wait_for_some_time);
                }

                Utils.showDialogDismiss(activity, message);
                return;
            }
        }
    }

    /**
     * Only kind 0 checks isSuccessful; the leave branches read the body directly and decide by the
     * response code inside it.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final void onResponse(Call call, Response response) {
        switch (kind) {
            case 0: { // StudentInformationActivity
                // A response that is not successful closes the progress dialog and shows an error
                // dialog.
                if (response.isSuccessful()) {
                    try {
                        // A body of the wrong type throws ClassCastException, and a null body
                        // makes the next line throw; both are caught below and shown as the
                        // exception text.
                        Base64ImageDataResponse response2 = (Base64ImageDataResponse) response.body();
                        ((StudentInformationActivity) target).questions.get(((StudentInformationActivity) target).questionIndex).setImage(response2.getImageBase64());
                        // Questions are filled from questionIndex down to 0. With questionIndex 3,
                        // this call fills question 3, lowers the index to 2 and requests again
                        // with the caller's navigate flag. The call that fills question 0 passes
                        // false instead.
                        if (((StudentInformationActivity) target).questionIndex != 0) {
                            ((StudentInformationActivity) target).questionIndex--;
                            ((StudentInformationActivity) target).fetchAndSaveExamData(navigate, (ExamMasterResponse) extra);
                        } else {
                            ((StudentInformationActivity) target).fetchAndSaveExamData(false, (ExamMasterResponse) extra);
                        }
                    } catch (Exception e) {
                        // The progress dialog is not closed on this path, so the exception dialog
                        // appears on top of it.
                        Utils.showDialogDismiss((StudentInformationActivity) target, e.toString());
                    }
                } else {
                    StudentInformationActivity activity = (StudentInformationActivity) target;
                    if (activity.progressDialog != null &&
                            activity.progressDialog.isShowing() &&
                            !activity.isFinishing()) activity.progressDialog.dismiss();
                    Utils.showDialogDismiss(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                break;
            }
            case 1: { // LeaveApplicationActivity
                LeaveApplicationActivity activity = (LeaveApplicationActivity) target;
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) activity.progressDialog.dismiss();

                // Any exception in parsing or filtering, such as a cast failure or a null category
                // in the later filters, lands in the catch below and shows the generic retry
                // message.
                try {
                    LeaveDataResponse leaveDataResponseList = new LeaveDataResponse();
                    leaveDataResponseList = (LeaveDataResponse) response.body();
                    String message = null;
                    // A null body skips every response-code check and falls through to the
                    // unknown-error dialog at the end.
                    if (leaveDataResponseList != null) {
                        if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("200")) {

                            ArrayList<LeaveOrSpecialDutyBalanceData> balanceData = new ArrayList<>();
                            ArrayList<SpecialDutyLocations> specialDutyLocations = new ArrayList<>();
                            balanceData = leaveDataResponseList.getLeaveBalanceData();
                            specialDutyLocations = leaveDataResponseList.getSpecialDutyLocations();
                            // The response is applied only when it carries both lists. If
                            // either is null, the unknown-error dialog is shown instead.
                            if (balanceData != null &&
                                    specialDutyLocations != null) {

                                activity.balanceList = balanceData;
                                activity.specialDutyLocations = specialDutyLocations;
                                // The pending items are stored without a null check, and the Leave
                                // navigation path below iterates over them.
                                activity.pendingItems = leaveDataResponseList.getHalfPayLeaveDetails();
                                double balance = 0;
                                ArrayList<LeaveSubDetails> subDetails = new ArrayList<LeaveSubDetails>();
                                ArrayList<LeaveOrSpecialDutyBalanceData> balanceData1 = new ArrayList<>();
                                // The loop sums the balances of entries whose category is "Leave"
                                // and collects those entries. For balances "10" and "2.5" the
                                // total is 12.5, passed on as "12.5". An entry whose category is
                                // null, or whose balance does not parse, throws inside the try and
                                // is neither summed nor collected.
                                for (int i = 0; i < activity.balanceList.size(); i++) {
                                    try {
                                        if (activity.balanceList.get(i).getCategory().equalsIgnoreCase("Leave")) {
                                            balance += Double.parseDouble(activity.balanceList.get(i).getLeaveBalance());
                                            balanceData1.add(activity.balanceList.get(i));
                                        }
                                    } catch (Exception e) {
                                        // entries without a parsable balance are skipped
                                    }
                                }

                                // Without navigation, only the Leave entries and their summed
                                // total go to the pager. With navigation, the category in extra
                                // picks which entries replace balanceList.
                                if (!navigate) {
                                    LeaveApplicationActivity.showBalancePager(activity, balanceData1, String.valueOf(balance));
                                } else {
                                    // This filter compares against the leave string resource
                                    // rather than the literal used for the total. Because it has
                                    // no parse step, it also keeps Leave entries whose balance is
                                    // not a number.
                                    if (((String) extra).equalsIgnoreCase("Leave")) {
                                        balanceData1.clear();

                                        for (int j = 0; j < activity.balanceList.size(); j++) {
                                            if (activity.balanceList.get(j).getCategory().equalsIgnoreCase(activity.getString(R.string.leave))) {
                                                balanceData1.add(activity.balanceList.get(j));
                                            }

                                        }
                                        for (int i = 0; i < activity.pendingItems.size(); i++) {
                                            // Only pending entries whose leave id equals this
                                            // fixed value become the half-pay list. A null leave
                                            // id throws and ends up in the outer catch.
                                            if (activity.pendingItems.get(i).getLeaveId().equalsIgnoreCase("004$001")) {
                                                subDetails.add(activity.pendingItems.get(i));
                                            }
                                        }
                                        // The activity's full list is replaced by the filtered
                                        // one, so later code sees only the chosen category. If
                                        // extra matches none of the three categories, balanceList
                                        // keeps every entry set above.
                                        activity.balanceList = balanceData1;
                                        activity.halfPayLeaveList = subDetails;


                                    } else if (((String) extra).equalsIgnoreCase("Special Duty")) {
                                        balanceData1.clear();

                                        for (int i = 0; i < activity.balanceList.size(); i++) {
                                            if (activity.balanceList.get(i).getCategory().equalsIgnoreCase(activity.getString(R.string.special_duty_category))) {
                                                balanceData1.add(activity.balanceList.get(i));
                                            }
                                        }

                                        // Special Duty and Optional Holiday also reset leaveData
                                        // to a fresh LeaveData, which the Leave path does not do.
                                        activity.balanceList = balanceData1;
                                        activity.leaveData = new LeaveData();
                                    } else if (((String) extra).equalsIgnoreCase("Optional Holiday")) {
                                        balanceData1.clear();

                                        for (int i = 0; i < activity.balanceList.size(); i++) {
                                            if (activity.balanceList.get(i).getCategory().equalsIgnoreCase("Optional Holiday")) {
                                                balanceData1.add(activity.balanceList.get(i));
                                            }
                                        }

                                        activity.balanceList = balanceData1;
                                        activity.leaveData = new LeaveData();
                                    }
                                }
                                // Reached on every successful path, whether or not navigate was
                                // set. The early return skips the message dialog at the end of the
                                // try.
                                LeaveApplicationActivity.refreshLeaveForm(activity);
                                return;
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(R.string.unknown_error_occurred);
                            }
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("205")) {
                            // Code 205 shows the server's message in a dismiss dialog and returns,
                            // so the shared dialog at the end is not shown.
                            Utils.showDialogDismiss(activity, leaveDataResponseList.getResponseMessage());
                            return;
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Code 302 offers a retry dialog with the server's message and also
                            // returns early.
                            Utils.showDialogRetry(activity, leaveDataResponseList.getResponseMessage());
                            return;
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("299") ||
                                leaveDataResponseList.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Because && binds tighter than ||, this branch is taken for code 299
                            // or for any other code whose response carries a non-null message.
                            // That message is then shown.
                            message = leaveDataResponseList.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Reached only when the code is not one of the handled values and the
                            // response message is null.
                            message = activity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getString(R.string.unknown_error_occurred);
                    }
                    // One dialog shows whichever message the branches above chose: the
                    // unknown-error text, or the server message.
                    Utils.showDialogWithCallback(activity, message, false);
                } catch (Exception e) {
                    // The progress dialog was already closed before the try, so this repeats the
                    // same guarded check and finds nothing still showing.
                    if (activity.progressDialog != null &&
                            activity.progressDialog.isShowing() &&
                            !activity.isFinishing()) activity.progressDialog.dismiss();

                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));

                }
                break;
            }
            // Mirrors the LeaveApplicationActivity branch but stores the lists on the dashboard.
            // With navigation, it opens LeaveApplicationActivity with the filtered data as extras
            // instead of refreshing a form.
            default: { // LeaveManagementDashboard
                LeaveManagementDashboard activity = (LeaveManagementDashboard) target;
                if (activity.progressDialog != null &&
                        activity.progressDialog.isShowing() &&
                        !activity.isFinishing()) activity.progressDialog.dismiss();

                try {
                    LeaveDataResponse leaveDataResponseList = new LeaveDataResponse();
                    leaveDataResponseList = (LeaveDataResponse) response.body();
                    String message = null;
                    if (leaveDataResponseList != null) {
                        if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("200")) {

                            ArrayList<LeaveOrSpecialDutyBalanceData> balanceData = new ArrayList<>();
                            ArrayList<SpecialDutyLocations> specialDutyLocations = new ArrayList<>();
                            balanceData = leaveDataResponseList.getLeaveBalanceData();
                            specialDutyLocations = leaveDataResponseList.getSpecialDutyLocations();
                            if (balanceData != null &&
                                    specialDutyLocations != null) {

                                // The balance entries go into approvedList, the special-duty
                                // locations into rejectedList and the half-pay details into
                                // pendingList; the code below reads those fields with that
                                // meaning.
                                activity.approvedList = balanceData;
                                activity.rejectedList = specialDutyLocations;
                                activity.pendingList = leaveDataResponseList.getHalfPayLeaveDetails();
                                double balance = 0;
                                ArrayList<LeaveSubDetails> subDetails = new ArrayList<LeaveSubDetails>();
                                ArrayList<LeaveOrSpecialDutyBalanceData> balanceData1 = new ArrayList<>();
                                for (int i = 0; i < activity.approvedList.size(); i++) {
                                    try {
                                        if (activity.approvedList.get(i).getCategory().equalsIgnoreCase("Leave")) {
                                            balance += Double.parseDouble(activity.approvedList.get(i).getLeaveBalance());
                                            balanceData1.add(activity.approvedList.get(i));
                                        }
                                    } catch (Exception e) {
                                        // entries without a parsable balance are skipped
                                    }
                                }

                                // Without navigation, the Leave entries and their summed total, as
                                // in 12.5 becoming "12.5", are shown in the dashboard's balance
                                // sheet.
                                if (!navigate) {
                                    LeaveManagementDashboard.showBalanceSheet(activity, balanceData1, String.valueOf(balance));
                                } else {
                                    if (((String) extra).equalsIgnoreCase("Leave")) {
                                        balanceData1.clear();

                                        for (int j = 0; j < activity.approvedList.size(); j++) {
                                            if (activity.approvedList.get(j).getCategory().equalsIgnoreCase(activity.getString(R.string.leave))) {
                                                balanceData1.add(activity.approvedList.get(j));
                                            }

                                        }

                                        for (int i = 0; i < activity.pendingList.size(); i++) {
                                            if (activity.pendingList.get(i).getLeaveId().equalsIgnoreCase("004$001")) {
                                                subDetails.add(activity.pendingList.get(i));
                                            }
                                        }

                                        // The started screen gets the Leave-category balances, the
                                        // half-pay entries, all special-duty locations, module
                                        // "L", an empty LeaveData and an empty category. Only this
                                        // path sends HalfPayLeaveDetails.
                                        Intent intent = new Intent(activity, LeaveApplicationActivity.class);
                                        intent.putExtra("leaveOrSpecialDutyBalanceData", balanceData1);
                                        intent.putExtra("HalfPayLeaveDetails", subDetails);
                                        intent.putExtra("specialDutyLocations", activity.rejectedList);
                                        intent.putExtra("module", "L");
                                        intent.putExtra("leave_data", new LeaveData());
                                        intent.putExtra("category", "");
                                        activity.startActivity(intent);
                                    } else if (((String) extra).equalsIgnoreCase("Special Duty")) {
                                        balanceData1.clear();

                                        for (int i = 0; i < activity.approvedList.size(); i++) {
                                            if (activity.approvedList.get(i).getCategory().equalsIgnoreCase(activity.getString(R.string.special_duty_category))) {
                                                balanceData1.add(activity.approvedList.get(i));
                                            }
                                        }

                                        // The same extras as the Leave path, but without half-pay
                                        // details and with module "SD".
                                        Intent intent = new Intent(activity, LeaveApplicationActivity.class);
                                        intent.putExtra("leaveOrSpecialDutyBalanceData", balanceData1);
                                        intent.putExtra("specialDutyLocations", activity.rejectedList);
                                        intent.putExtra("module", "SD");
                                        intent.putExtra("leave_data", new LeaveData());
                                        intent.putExtra("category", "");
                                        activity.startActivity(intent);
                                    } else if (((String) extra).equalsIgnoreCase("Optional Holiday")) {
                                        balanceData1.clear();

                                        for (int i = 0; i < activity.approvedList.size(); i++) {
                                            if (activity.approvedList.get(i).getCategory().equalsIgnoreCase("Optional Holiday")) {
                                                balanceData1.add(activity.approvedList.get(i));
                                            }
                                        }

                                        // Module "OH" marks an Optional Holiday application, and
                                        // its balances are filtered by the literal category text
                                        // rather than a string resource.
                                        final Intent intent = new Intent(activity, LeaveApplicationActivity.class);
                                        intent.putExtra("leaveOrSpecialDutyBalanceData", balanceData1);
                                        intent.putExtra("specialDutyLocations", activity.rejectedList);
                                        intent.putExtra("module", "OH");
                                        intent.putExtra("leave_data", new LeaveData());
                                        intent.putExtra("category", "");
                                        activity.startActivity(intent);
                                    }
                                }
                                // This return also covers an extra that matches none of the three
                                // categories: nothing is launched and no dialog is shown.
                                return;
                            } else {
                                activity.getString(com.ap.schoolattendance.R.string.app_name);
                                message = activity.getString(R.string.unknown_error_occurred);
                            }
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, leaveDataResponseList.getResponseMessage());
                            return;
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogRetry(activity, leaveDataResponseList.getResponseMessage());
                            return;
                        } else if (leaveDataResponseList.getResponseCode() != null && leaveDataResponseList.getResponseCode().equalsIgnoreCase("299") ||
                                leaveDataResponseList.getResponseMessage() != null) {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            message = leaveDataResponseList.getResponseMessage();
                        } else {
                            activity.getString(com.ap.schoolattendance.R.string.app_name);
                            message = activity.getString(R.string.unknown_error_occurred);
                        }
                    } else {
                        activity.getString(com.ap.schoolattendance.R.string.app_name);
                        message = activity.getString(R.string.unknown_error_occurred);
                    }
                    Utils.showDialogWithCallback(activity, message, false);

                } catch (Exception e) {
                    if (activity.progressDialog != null &&
                            activity.progressDialog.isShowing() &&
                            !activity.isFinishing()) activity.progressDialog.dismiss();

                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));

                }
            }
            break;
        }
    }
}
