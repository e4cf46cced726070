/*
 * Handles the Retrofit results of the four network requests made by the student enrollment screen
 * and updates that screen with them. The constructor fixes the request kind and the owning
 * activity. Retrofit then calls onResponse or onFailure, and both switch on the same callType to
 * pick the branch. The branches read and write the activity's shared fields: its progress dialog,
 * OTP views and timer, section list and spinner, student buffer and list views. The activity must
 * therefore have set up the fields a branch touches before it sends the matching request. Server
 * answers are sorted by their response code string: 200 for success, 205 and 302 for two kinds of
 * special dialog, and anything else for an error message.
 */
package app.enrollment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChangePasswordGetOtpResponse;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.yoga.ClassSection;
import com.ap.schoolattendance.beans.yoga.ClassSectionResponse;
import com.ap.schoolattendance.beans.yoga.GetStudentsResponse;
import com.ap.schoolattendance.beans.yoga.StudentsList;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.smc.ActionClickListener;
import com.ap.schoolattendance.workflow.yoga.StudentEnrollmentActivity;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.MultiTypeAdapter3;
import app.adapters.TimeoutCountDownTimer;

import app.dialogs.TypedHolder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One instance serves one kind of request, because callType is final; each kind of call needs its
 * own instance with its own callType.
 */
public final class StudentEnrollmentCallback implements Callback {

    // Which request this callback serves: 0 OTP, 1 submission, 2 class sections, otherwise the students list.
    public final int callType;
    /**
     * The screen whose views and fields every branch reads and writes; the callback holds it for
     * its whole lifetime.
     */
    public final StudentEnrollmentActivity activity;

    /**
     * The activity comes first in the argument list; the int that follows is stored as the request
     * kind in callType.
     */
    public StudentEnrollmentCallback(StudentEnrollmentActivity studentEnrollmentActivity, int i) {
        this.callType = i;
        this.activity = studentEnrollmentActivity;
    }

    /**
     * Picks a message from the type of the failure and shows it in a dialog after hiding the
     * progress dialog. The four branches differ only in the extra steps noted below.
     */
    @Override
    public void onFailure(final Call call, final Throwable th) {
        int messageId = R.string.please_connect_to_internet;
        switch (this.callType) {
            case 0:
                this.activity.progressDialog.dismiss();
                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                // SocketTimeoutException is itself an IOException, so it must be tested first, or
                // timeouts would get the connect-to-internet text. Other IOExceptions keep that
                // default text, and any throwable that is not an IOException gets the please-wait
                // text.
                if (th instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(this.activity, this.activity.getString(messageId), false);
                return;
            case 1:
                // Dismiss only when the dialog exists, is on screen and the activity is not
                // finishing. Dismissing a window whose activity is going away can throw from the
                // window manager. The same guard is repeated throughout the class.
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                // A failed submission clears the entered OTP inputs, so the user has to enter them
                // again before resubmitting.
                this.activity.resetOtpFields();
                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                if (th instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(messageId), false);
                return;
            case 2:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                if (th instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                // Only the class-section branch passes true as the last argument to
                // showDialogWithCallback; the other request kinds pass false.
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(messageId), true);
                return;
            default:
                if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                    this.activity.progressDialog.dismiss();
                }
                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                if (th instanceof SocketTimeoutException) {
                    messageId = R.string.connection_time_out;
                } else if (!(th instanceof IOException)) {
                    messageId = R.string.please_wait_for_some_time;
                }
                Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(messageId), false);
                return;
        }
    }

    /**
     * Casts the response body to the type this request kind returns, then branches on its response
     * code. Each outcome either updates the screen or shows one dialog.
     */
    @Override
    public void onResponse(final Call call, final Response response) {
        String str;
        switch (this.callType) {
            case 0:
                this.activity.progressDialog.dismiss();
                new ChangePasswordGetOtpResponse();
                ChangePasswordGetOtpResponse changePasswordGetOtpResponse = (ChangePasswordGetOtpResponse) response.body();
                // For the OTP request, 200 opens OTP entry. Otherwise 302 is tested next, then
                // 205, and any other code or a null body falls through to a generic error dialog.
                if (changePasswordGetOtpResponse == null || changePasswordGetOtpResponse.getResponseCode() == null || !changePasswordGetOtpResponse.getResponseCode().equalsIgnoreCase("200")) {
                    StudentEnrollmentActivity studentEnrollmentActivity = this.activity;
                    // response.body() returns the same object already cast above, so this is the
                    // 302 test on the same response; 302 leads to a retry dialog with the server's
                    // message.
                    if (response.body() == null || ((ChangePasswordGetOtpResponse) response.body()).getResponseCode() == null || !((ChangePasswordGetOtpResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        if (changePasswordGetOtpResponse == null || changePasswordGetOtpResponse.getResponseCode() == null || !changePasswordGetOtpResponse.getResponseCode().equalsIgnoreCase("205")) {
                            String responseMessage = changePasswordGetOtpResponse != null ? changePasswordGetOtpResponse.getResponseMessage() : null;
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // Shows the server's message when there is one. With a null body or a
                            // null message it falls back to the unknown_error_occurred text.
                            Utils.showDialogWithCallback(studentEnrollmentActivity, responseMessage != null ? responseMessage : this.activity.getString(R.string.unknown_error_occurred), false);
                        } else {
                            // On 205 the server's message goes to the dismiss-style dialog.
                            Utils.showDialogDismiss(studentEnrollmentActivity, changePasswordGetOtpResponse.getResponseMessage());
                        }
                    } else {
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(studentEnrollmentActivity, ((ChangePasswordGetOtpResponse) response.body()).getResponseMessage());
                    }
                } else {
                    // On 200 the OTP input area is revealed and a countdown of 60000 ms, which is
                    // 60 seconds, starts. The value that start() returns is kept in the activity's
                    // otpTimer, so the activity can still reach the timer later.
                    this.activity.otpLayout.setVisibility(View.VISIBLE);
                    this.activity.otpTimer = new TimeoutCountDownTimer(this, 60000L, 6).start();
                }
                return;
            // For the submission result, 200 shows a confirmation alert and 205 and 302 show their
            // own dialogs. Other codes or a null body clear the OTP fields and show a message. Any
            // exception raised on the way is caught and reported with a generic message.
            case 1:
                try {
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    final StudentEnrollmentActivity studentEnrollmentActivity2 = this.activity;
                    if (commonResponse != null) {
                        if (commonResponse.getResponseCode() != null && commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            new TypedHolder(11);
                            // Builds the success alert with the server's message. The yes button's
                            // listener receives this callback and the dialog, and the no button is
                            // hidden so the alert offers a single action.
                            final Dialog showCustomAlert = TypedHolder.showCustomAlert(this.activity, commonResponse.getResponseMessage());
                            // With a transparent window background, only the custom alert
                            // layout is visible, not the default window background.
                            showCustomAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            ((Button) showCustomAlert.findViewById(R.id.yes)).setOnClickListener(new ActionClickListener(19, this, showCustomAlert));
                            ((Button) showCustomAlert.findViewById(R.id.no)).setVisibility(View.GONE);
                            // Success returns without resetting the OTP fields, unlike the error
                            // paths of this branch.
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(studentEnrollmentActivity2, commonResponse.getResponseMessage());
                            return;
                        } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            // On 302 the server's message goes to the retry dialog.
                            Utils.showDialogRetry(studentEnrollmentActivity2, commonResponse.getResponseMessage());
                            return;
                        } else {
                            if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                                this.activity.progressDialog.dismiss();
                            }
                            // Any other code clears the OTP inputs before its message is shown, as
                            // the network-failure branch does.
                            this.activity.resetOtpFields();
                            if (commonResponse.getResponseMessage() != null) {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                str = commonResponse.getResponseMessage();
                            } else {
                                this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                                str = this.activity.getString(R.string.unknown_error_occurred);
                            }
                        }
                    } else {
                        int i = StudentEnrollmentActivity.DEFAULT_FLAGS;
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.resetOtpFields();
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // A null body yields the no_data_found text. The str from either path is
                        // shown by the shared call after the if-else.
                        str = this.activity.getResources().getString(R.string.no_data_found);
                    }
                    // Reached only from the unhandled-code and null-body paths; the 200, 205 and
                    // 302 paths have already returned.
                    Utils.showDialogWithCallback(studentEnrollmentActivity2, str, false);
                    return;
                } catch (final Exception ex) {
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.resetOtpFields();
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    // An exception raised while reading the body or building the dialogs ends
                    // here. The progress dialog is closed, the OTP fields are cleared and a
                    // generic try-again message is shown.
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
            // For the class-section result, 200 fills the section spinner. A null body, 205, 302
            // and other codes each show a dialog and return without touching the spinner.
            case 2:
                try {
                    final ClassSectionResponse classSectionResponse = (ClassSectionResponse) response.body();
                    final StudentEnrollmentActivity studentEnrollmentActivity3 = this.activity;
                    if (classSectionResponse == null) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(studentEnrollmentActivity3, this.activity.getResources().getString(R.string.no_data_found), true);
                        return;
                    }

                    // Only 200 falls out of this if-else chain to the spinner code below; every
                    // other branch returns.
                    if (classSectionResponse.getResponseCode() != null && classSectionResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        // A 200 without classSections returns after hiding the progress dialog and
                        // leaves the spinner as it was.
                        if (classSectionResponse.classSections != null) {
                            studentEnrollmentActivity3.sectionList = new ArrayList<>();
                            // The activity keeps the server's section list, and the spinner
                            // entries below are built from it.
                            studentEnrollmentActivity3.sectionList = classSectionResponse.getClassSections();
                        } else {
                            return;
                        }
                    } else if (classSectionResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(studentEnrollmentActivity3, classSectionResponse.getResponseMessage());
                        return;
                    } else if (classSectionResponse.getResponseCode().equalsIgnoreCase("302")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(studentEnrollmentActivity3, classSectionResponse.getResponseMessage());
                        return;
                    } else {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        // Unhandled codes show the server's message, or unknown_error_occurred
                        // when that is null. They pass the same true flag as this branch's failure
                        // dialog.
                        Utils.showDialogWithCallback(studentEnrollmentActivity3, classSectionResponse.getResponseMessage() != null ? classSectionResponse.getResponseMessage() : this.activity.getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                    // The "Select" placeholder is added first, so spinner position 0 is not a
                    // section and position n matches sectionList index n-1. For example, three
                    // sections give four entries: Select, then the three class IDs in server
                    // order.
                    this.activity.selectedEntries.add("Select");
                    if (this.activity.sectionList != null) {
                        for (int i2 = 0; i2 < this.activity.sectionList.size(); i2++) {
                            this.activity.selectedEntries.add(((ClassSection) this.activity.sectionList.get(i2)).getClassId());
                        }
                    }
                    // The adapter wraps selectedEntries, the list just filled. It uses the
                    // platform's stock spinner layouts for the closed view and for the drop-down
                    // rows.
                    final ArrayAdapter arrayAdapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, this.activity.selectedEntries);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    this.activity.classSectionSpinner.setAdapter(arrayAdapter);
                    return;
                } catch (final Exception ex2) {
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            // Handles the students-list result, meaning any callType other than 0, 1 or 2. On 200
            // with a list it shows the list views and binds the students to the recycler view;
            // other outcomes show a dialog instead.
            default:
                try {
                    final GetStudentsResponse getStudentsResponse = (GetStudentsResponse) response.body();
                    final StudentEnrollmentActivity studentEnrollmentActivity4 = this.activity;
                    // A null body dismisses the progress dialog and shows no data found.
                    if (getStudentsResponse == null) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(studentEnrollmentActivity4, this.activity.getResources().getString(R.string.no_data_found), false);
                        return;
                    }

                    if (getStudentsResponse.getResponseCode() != null && getStudentsResponse.getResponseCode().equalsIgnoreCase("200")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        // A 200 without a student list is treated as an error: the OTP fields are
                        // cleared and the unknown-error text is shown.
                        if (getStudentsResponse.studentsList == null) {
                            this.activity.resetOtpFields();
                            this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                            Utils.showDialogWithCallback(studentEnrollmentActivity4, this.activity.getString(R.string.unknown_error_occurred), false);
                            return;
                        }
                        // The recycler view, its label and the submit button are made visible
                        // before the data is bound further down.
                        this.activity.studentRecyclerView.setVisibility(View.VISIBLE);
                        this.activity.listOfStudentsLabel.setVisibility(View.VISIBLE);
                        this.activity.submitButton.setVisibility(View.VISIBLE);

                    } else if (getStudentsResponse.getResponseCode().equalsIgnoreCase("205")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        Utils.showDialogDismiss(studentEnrollmentActivity4, getStudentsResponse.getResponseMessage());
                        return;
                    } else if (getStudentsResponse.getResponseCode().equalsIgnoreCase("302")) {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogRetry(studentEnrollmentActivity4, getStudentsResponse.getResponseMessage());
                        return;
                    } else {
                        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                            this.activity.progressDialog.dismiss();
                        }
                        this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                        Utils.showDialogWithCallback(studentEnrollmentActivity4, getStudentsResponse.getResponseMessage() != null ? getStudentsResponse.getResponseMessage() : this.activity.getString(R.string.unknown_error_occurred), false);
                        return;
                    }
                    // entryBuffer is emptied and refilled from the response, so it holds only this
                    // load's students and none left from an earlier call.
                    this.activity.entryBuffer.clear();
                    this.activity.entryBuffer.addAll(getStudentsResponse.studentsList);
                    for (int i3 = 0; i3 < this.activity.entryBuffer.size(); i3++) {
                        // A student whose attendanceFlag is "Y", in either case, is marked
                        // disabled; a null or any other flag leaves it enabled. For example, the
                        // flags Y, n and null give disabled true, false and false.
                        if (((StudentsList) this.activity.entryBuffer.get(i3)).attendanceFlag != null && ((StudentsList) this.activity.entryBuffer.get(i3)).attendanceFlag.equalsIgnoreCase("Y")) {
                            ((StudentsList) this.activity.entryBuffer.get(i3)).setDisabled(Boolean.TRUE);
                        } else {
                            ((StudentsList) this.activity.entryBuffer.get(i3)).setDisabled(Boolean.FALSE);
                        }
                    }
                    // The adapter is built from the response's own studentsList together with the
                    // activity.
                    final MultiTypeAdapter3 multiTypeAdapter3 = new MultiTypeAdapter3(getStudentsResponse.studentsList, this.activity);
                    // The layout manager and the layout animation are in place before setAdapter,
                    // so they apply when the new items are first laid out, running the
                    // top-to-bottom animation.
                    this.activity.studentRecyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                    final LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this.activity, R.anim.layout_animation_top_to_bottom);
                    this.activity.studentRecyclerView.setLayoutAnimation(loadLayoutAnimation);
                    this.activity.studentRecyclerView.setAdapter(multiTypeAdapter3);
                    return;
                } catch (final Exception ex3) {
                    // An exception in the students branch closes the progress dialog and shows the
                    // generic try-again message. Unlike the submission branch, it leaves the OTP
                    // fields as they are.
                    if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing() && !this.activity.isFinishing()) {
                        this.activity.progressDialog.dismiss();
                    }
                    this.activity.getString(com.ap.schoolattendance.R.string.app_name);
                    Utils.showDialogWithCallback(this.activity, this.activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    return;
                }
        }
    }
}
