/*
 * A Retrofit callback for StudentsMarksActivity that serves two requests, chosen by kind: kind 0
 * reads a CommonResponse, and any other kind reads a StudentSubjectResponse. Both paths first
 * dismiss the activity's progress dialog, then branch on the server's response code. Codes 205,
 * 302, 305 and unrecognised codes go to the same Utils dialogs on both paths. On code 200, kind 0
 * shows a custom alert with a single yes button. The other kind fills the activity's subjects
 * list, tags each subject's submission status and attaches a two-column grid adapter to subjectRv.
 * onFailure picks one of three messages by exception type, the same way for both kinds.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.StudentSubjectResponse;
import com.ap.schoolattendance.beans.SubjectTools;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import app.adapters.MultiViewTypeAdapter;
import app.dialogs.TypedHolder;
import app.listeners.DispatchClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.view.View;

public final class MarksSubmitCallback implements Callback {
    public final int kind;
    public final StudentsMarksActivity target;

    public MarksSubmitCallback(StudentsMarksActivity studentsMarksActivity, int kind) {
        this.kind = kind;
        target = studentsMarksActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        int action = kind;
        StudentsMarksActivity studentsMarksActivity = target;
        switch (action) {
            case 0:
                Dialog dialog = studentsMarksActivity.progressDialog;
                // The dialog is dismissed only when it exists, is showing and the activity is not
                // finishing. On Android, dismissing a dialog whose window has already gone can
                // throw.
                if (dialog != null && dialog.isShowing() && !studentsMarksActivity.isFinishing()) {
                    studentsMarksActivity.progressDialog.dismiss();
                }
                // SocketTimeoutException is itself an IOException, so it has to be tested first.
                // If the order were swapped, a timeout would show the no-internet message. Any
                // other throwable gets the please-wait message.
                if (throwable instanceof SocketTimeoutException) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (throwable instanceof IOException) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
            // This is the same handling as kind 0, because the failure path does not depend on
            // which response type was expected.
            default:
                Dialog loadingDialog = studentsMarksActivity.progressDialog;
                if (loadingDialog != null && loadingDialog.isShowing() && !studentsMarksActivity.isFinishing()) {
                    studentsMarksActivity.progressDialog.dismiss();
                }
                if (throwable instanceof SocketTimeoutException) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.connection_time_out), true);
                    return;
                } else if (throwable instanceof IOException) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.please_connect_to_internet), true);
                    return;
                } else {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.please_wait_for_some_time), true);
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int action = kind;
        StudentsMarksActivity studentsMarksActivity = target;
        switch (action) {
            case 0:
                Dialog dialog = studentsMarksActivity.progressDialog;
                if (dialog != null && dialog.isShowing() && !studentsMarksActivity.isFinishing()) {
                    studentsMarksActivity.progressDialog.dismiss();
                }
                try {
                    // A body of another type throws ClassCastException here. The catch below turns
                    // that, and any other exception in these branches, into the generic try-again
                    // message.
                    CommonResponse commonResponse = (CommonResponse) response.body();
                    // Retrofit gives a null body for non-2xx HTTP replies. A null body or a
                    // missing code cannot be routed, so the unknown-error text is shown.
                    if (commonResponse == null || commonResponse.getResponseCode() == null) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("200")) {
                        new TypedHolder(11);
                        Dialog alertDialog = TypedHolder.showCustomAlert(studentsMarksActivity, commonResponse.getResponseMessage());
                        // With a transparent window background, only the custom layout's own
                        // background shows.
                        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The no button is hidden, so the alert offers one choice. Its click goes
                        // to a DispatchClickListener that holds this callback.
                        Button button = (Button) alertDialog.findViewById(R.id.yes);
                        ((Button) alertDialog.findViewById(R.id.no)).setVisibility(View.GONE);
                        button.setOnClickListener(new DispatchClickListener(this, 23));
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(studentsMarksActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentsMarksActivity, commonResponse.getResponseMessage());
                        return;
                    } else if (commonResponse.getResponseCode().equalsIgnoreCase("305")) {
                        studentsMarksActivity.getString(R.string.app_name);
                        // Code 305 differs from the fallback branches only in passing false as the
                        // last argument to showDialogWithCallback.
                        Utils.showDialogWithCallback(studentsMarksActivity, commonResponse.getResponseMessage(), false);
                        return;
                    } else if (commonResponse.getResponseMessage() != null) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, commonResponse.getResponseMessage(), true);
                        return;
                    } else {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
            default:
                Dialog loadingDialog = studentsMarksActivity.progressDialog;
                if (loadingDialog != null && loadingDialog.isShowing() && !studentsMarksActivity.isFinishing()) {
                    studentsMarksActivity.progressDialog.dismiss();
                }
                try {
                    StudentSubjectResponse studentSubjectResponse = (StudentSubjectResponse) response.body();
                    if (studentSubjectResponse == null || studentSubjectResponse.getResponseCode() == null) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    } else if (studentSubjectResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // A fresh list replaces any earlier one, so reloading does not duplicate
                        // subjects. A null subject list makes addAll throw, and that is handled by
                        // the catch.
                        studentsMarksActivity.subjects = new ArrayList();
                        studentsMarksActivity.subjects.addAll(studentSubjectResponse.getSubjectToolsList());
                        boolean pending = false;
                        // Example with secured marks 45, empty, 30: the first subject gets Y and
                        // hides noteBar; the second gets N and shows both note views; the third
                        // gets Y, but noteBar stays visible because pending is already set.
                        // secondNoteTv is only ever made visible in this loop, never hidden.
                        for (int index = 0; index < studentsMarksActivity.subjects.size(); index++) {
                            // A subject with null or empty total marks is marked "N" and the note
                            // views are shown. Otherwise it is marked "Y" and noteBar is hidden
                            // unless an earlier subject is still unsubmitted.
                            if (((SubjectTools) studentsMarksActivity.subjects.get(index)).getTotalMarksSecured() == null || ((SubjectTools) studentsMarksActivity.subjects.get(index)).getTotalMarksSecured().equalsIgnoreCase("")) {
                                ((SubjectTools) studentsMarksActivity.subjects.get(index)).setSubmissionStatus("N");
                                pending = true;
                                studentsMarksActivity.secondNoteTv.setVisibility(View.VISIBLE);
                                studentsMarksActivity.noteBar.setVisibility(View.VISIBLE);
                            } else {
                                ((SubjectTools) studentsMarksActivity.subjects.get(index)).setSubmissionStatus("Y");
                                if (!pending) {
                                    studentsMarksActivity.noteBar.setVisibility(View.GONE);
                                }
                            }
                        }
                        // The grid has two columns per row. The adapter gets the activity as two
                        // constructor arguments and again as owner, which is set before the
                        // adapter is attached.
                        studentsMarksActivity.subjectRv.setLayoutManager(new GridLayoutManager(studentsMarksActivity, 2));
                        studentsMarksActivity.itemListener = new MultiViewTypeAdapter(studentsMarksActivity.subjects, studentsMarksActivity, studentsMarksActivity, 10);
                        studentsMarksActivity.itemListener.owner = studentsMarksActivity;
                        // With no item animator, changed items are redrawn without the default
                        // change animation.
                        studentsMarksActivity.subjectRv.setItemAnimator(null);
                        studentsMarksActivity.subjectRv.setAdapter(studentsMarksActivity.itemListener);
                        return;
                    } else if (studentSubjectResponse.getResponseCode().equalsIgnoreCase("205")) {
                        // Code 205 uses showDialogDismiss with the server's message, as the kind 0
                        // path does.
                        Utils.showDialogDismiss(studentsMarksActivity, studentSubjectResponse.getResponseMessage());
                        return;
                    } else if (studentSubjectResponse.getResponseCode().equalsIgnoreCase("302")) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogRetry(studentsMarksActivity, studentSubjectResponse.getResponseMessage());
                        return;
                    } else if (studentSubjectResponse.getResponseCode().equalsIgnoreCase("305")) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentSubjectResponse.getResponseMessage(), false);
                        return;
                    } else if (studentSubjectResponse.getResponseMessage() != null) {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentSubjectResponse.getResponseMessage(), true);
                        return;
                    } else {
                        studentsMarksActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.unknown_error_occurred), true);
                        return;
                    }
                } catch (Exception e) {
                    studentsMarksActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(studentsMarksActivity, studentsMarksActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                    return;
                }
        }
    }
}
