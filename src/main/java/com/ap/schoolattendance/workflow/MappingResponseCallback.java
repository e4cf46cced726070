/*
 * Handles three kinds of reply for SubjectTeacherMappingActivity, chosen by callbackType. Type 0
 * fills the medium spinner and stores class sections. Type 1 shows the result message in a
 * one-button custom dialog. Any other value loads teacher and subject data into a
 * SubjectMappingAdapter. Every branch of both methods follows one outline: dismiss the progress
 * dialog if it is showing, act on a 200 code, and otherwise show a Utils dialog for 205, 302,
 * other codes, a null body, an exception or a network failure. The callback writes straight into
 * the activity's fields, which are its only shared state.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.MediumClassesResponse;
import com.ap.schoolattendance.beans.SubjectTeacherResponse;
import com.ap.schoolattendance.utils.Utils;

import app.adapters.SubjectMappingAdapter;
import app.dialogs.TypedHolder;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Retrofit Callback. onResponse casts the body to the type its callbackType implies, so a
 * mismatched body throws ClassCastException and is shown as the generic error.
 */
public final class MappingResponseCallback implements Callback {
    /**
     * 0, 1 or any other value picks the branch in both methods. It must match the request this
     * callback was queued for, because it decides how the body is cast.
     */
    public final int callbackType;
    public final SubjectTeacherMappingActivity activity;

    public MappingResponseCallback(SubjectTeacherMappingActivity activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        SubjectTeacherMappingActivity activity = this.activity;
        switch (this.callbackType) {
            case 0: {

                try {

                    MediumClassesResponse mediumClassesResponse = new MediumClassesResponse();
                    mediumClassesResponse = (MediumClassesResponse) response.body();
                    if (mediumClassesResponse != null) {
                        // Only "200", ignoring case, counts as success. Each comparison checks for
                        // a null code first, so a null code reaches the last else.
                        if (mediumClassesResponse.getResponseCode() != null && mediumClassesResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // Both the medium list and the class-section list must be non-empty.
                            // If either is null or empty, no activity field is changed and the
                            // unknown-error dialog is shown.
                            if (mediumClassesResponse.getMediumList() != null && mediumClassesResponse.getMediumList().size() > 0 &&
                                    mediumClassesResponse.getClassSectionList() != null && mediumClassesResponse.getClassSectionList().size() > 0) {
                                activity.mediums = new ArrayList<>();
                                activity.mediums = mediumClassesResponse.getMediumList();
                                // The class-section list is only stored on the activity here; this
                                // branch puts it into no spinner.
                                activity.classes = mediumClassesResponse.getClassSectionList();
                                // Spinner items are a "Select medium" placeholder at position 0,
                                // followed by the medium names in list order. So spinner position
                                // p maps to activity.mediums.get(p - 1).
                                List<String> mediums = new ArrayList<>();
                                mediums.add("Select medium");
                                for (int m = 0; m < activity.mediums.size(); m++) {
                                    mediums.add(activity.mediums.get(m).getMediumName());
                                }

                                ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                        (activity, android.R.layout.simple_spinner_item, mediums);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                activity.mediumSpinner.setAdapter(adapter);
                                // A lone medium is picked for the user: one medium gives two
                                // items, and position 1 is that medium. With two or more mediums
                                // the placeholder stays selected.
                                if (activity.mediums.size() == 1) {
                                    activity.mediumSpinner.setSelection(1);
                                } else {
                                    activity.mediumSpinner.setSelection(0);
                                }
                            } else {
                                String message = "";
                                message = activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);

                                Utils.showDialogWithCallback(activity, message,
                                        true);
                            }
                        } else if (mediumClassesResponse.getResponseCode() != null && mediumClassesResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // 205 shows the server message in a dismiss dialog and leaves the
                            // spinner untouched.
                            Utils.showDialogDismiss(activity, mediumClassesResponse.getResponseMessage());
                        } else if (mediumClassesResponse.getResponseCode() != null && mediumClassesResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message = activity.getString(R.string.app_name);
                            // 302 passes the server message to the retry dialog.
                            Utils.showDialogRetry(activity, mediumClassesResponse.getResponseMessage());
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            String message = "";
                            // The server message is used only when both the code and the message
                            // are non-null. Otherwise the unknown-error text is shown.
                            if (mediumClassesResponse.getResponseCode() != null && mediumClassesResponse.getResponseMessage() != null) {
                                message = activity.getString(R.string.app_name);

                                message = mediumClassesResponse.getResponseMessage();
                            }else{
                                message = activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            Utils.showDialogWithCallback(activity, message,
                                    true);
                        }
                    } else {
                        // A null body, which Retrofit gives for a non-2xx HTTP status, gets the
                        // unknown-error text.
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }

                        String message = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message,
                                true);
                    }
                } catch (Exception e) {
                    // Any exception ends here with the generic try-again text, including a failed
                    // cast or a list getter returning null inside the loop.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }

            }
            break;
            case 1: {
                try {

                    // This type reads only the code and the message. No field of the activity is
                    // changed on any path.
                    CommonResponse mappingResponse = (CommonResponse) response.body();
                    if (mappingResponse != null) {
                        if (mappingResponse.getResponseCode() != null && mappingResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            new TypedHolder(11);
                            // The custom alert carries the server message. Its window background
                            // is made transparent so no default window frame is drawn behind the
                            // dialog's own layout.
                            Dialog d1 = TypedHolder.showCustomAlert(activity, mappingResponse.getResponseMessage());
                            d1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // The dialog layout must contain buttons with ids yes and no, or the
                            // calls below throw and the catch shows the generic error. Only yes is
                            // shown, so the dialog offers a single action.
                            Button yes = (Button) d1.findViewById(R.id.yes);
                            Button no = (Button) d1.findViewById(R.id.no);
                            yes.setVisibility(View.VISIBLE);
                            no.setVisibility(View.GONE);
                            // What happens after the message is acknowledged is left to
                            // DialogActionClickListener. It receives this callback, the dialog and
                            // action 1.
                            yes.setOnClickListener(new DialogActionClickListener(this, d1, 1));
                        } else if (mappingResponse.getResponseCode() != null && mappingResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            Utils.showDialogDismiss(activity, mappingResponse.getResponseMessage());
                        } else if (mappingResponse.getResponseCode() != null && mappingResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message = activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, mappingResponse.getResponseMessage());
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            String message = "";
                            if (mappingResponse.getResponseCode() != null && mappingResponse.getResponseMessage() != null) {
                                message = activity.getString(R.string.app_name);

                                message = mappingResponse.getResponseMessage();
                            }else{
                                message = activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                            }
                            // Type 1 and the default type pass false to showDialogWithCallback,
                            // where type 0 passes true.
                            Utils.showDialogWithCallback(activity, message,
                                    false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }

                        String message = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);

                        Utils.showDialogWithCallback(activity, message,
                                false);
                    }
                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }

            }
            break;
            default: {
                try {

                    // The body must be a SubjectTeacherResponse. Its teacher data sets the
                    // assigned flag, and its subject data builds the recycler rows.
                    SubjectTeacherResponse subjectTeacherResponse = (SubjectTeacherResponse) response.body();
                    if (subjectTeacherResponse != null) {
                        if (subjectTeacherResponse.getResponseCode() != null && subjectTeacherResponse.getResponseCode().equalsIgnoreCase("200")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            // A non-null teacher list marks teachers as assigned ("Y") and hides
                            // teacherLayout, even when the list is empty. A null list means "N"
                            // and shows teacherLayout.
                            if (subjectTeacherResponse.getTeacherData() != null) {
                                activity.teacherAssigned = "Y";
                                // teachers and teachersBackup are two new lists filled with the
                                // same elements. Adding to or removing from one leaves the other
                                // intact, but both hold the same element objects.
                                activity.teachers = new ArrayList<>();
                                activity.teachersBackup = new ArrayList<>();
                                activity.teachers.addAll(subjectTeacherResponse.getTeacherData());
                                activity.teachersBackup.addAll(subjectTeacherResponse.getTeacherData());
                                activity.teacherLayout.setVisibility(View.GONE);
                            } else {
                                activity.teacherAssigned = "N";
                                activity.teacherLayout.setVisibility(View.VISIBLE);
                            }
                            // Subjects must be non-empty. Otherwise the class-section spinner goes
                            // back to position 0, the unknown-error dialog is shown, and any
                            // earlier adapter stays on the recycler.
                            if (subjectTeacherResponse.getSubjectData() != null && subjectTeacherResponse.getSubjectData().size() > 0) {
                                activity.subjects = new ArrayList<>();
                                activity.subjects = subjectTeacherResponse.getSubjectData();
                                // With no teachers assigned, the logged-in user becomes the
                                // selected teacher. Each subject whose tagged teacher id equals
                                // GlobalDeclarations.user_name, ignoring case, starts selected.
                                // Example: with user_name "t01", a subject tagged "T01" is
                                // preselected, while a subject with a null tag is not.
                                if (activity.teacherAssigned.equalsIgnoreCase("N")) {
                                    activity.selectedTeacher = GlobalDeclarations.user_name;
                                    for (int s = 0; s < activity.subjects.size(); s++) {
                                        if (activity.subjects.get(s).getTaggedTeacherId() != null &&
                                                activity.subjects.get(s).getTaggedTeacherId().equalsIgnoreCase(GlobalDeclarations.user_name)) {
                                            activity.subjects.get(s).setSelected(true);
                                        }
                                    }
                                }
                                // A new adapter is built on each successful load from the assigned
                                // flag and the subject list. Its listener is the activity, so the
                                // activity must be of the adapter's listener type.
                                activity.adapter = new SubjectMappingAdapter(activity, activity.teacherAssigned, activity.subjects);
                                // A fresh LinearLayoutManager replaces any earlier one each time
                                // subjects load.
                                activity.subjectRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                activity.adapter.listener = activity;
                                activity.subjectRecycler.setAdapter(activity.adapter);
                            } else {
                                activity.classSectionSpinner.setSelection(0);
                                String message = "";
                                message = activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, message,
                                        false);
                            }
                        } else if (subjectTeacherResponse.getResponseCode() != null && subjectTeacherResponse.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            // The 205 and 302 paths of this type do not reset the class-section
                            // spinner. The other-code, null-body, exception and failure paths all
                            // reset it to position 0.
                            Utils.showDialogDismiss(activity, subjectTeacherResponse.getResponseMessage());
                        } else if (subjectTeacherResponse.getResponseCode() != null && subjectTeacherResponse.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            String message = activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, subjectTeacherResponse.getResponseMessage());
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            activity.classSectionSpinner.setSelection(0);
                            String message = "";
                            if (subjectTeacherResponse.getResponseCode() != null && subjectTeacherResponse.getResponseMessage() != null) {
                                message = activity.getString(R.string.app_name);

                                message = subjectTeacherResponse.getResponseMessage();
                            }else{
                                message = activity.getString(R.string.app_name);
                                message = activity.getResources().getString(R.string.unknown_error_occurred);
                            }

                            Utils.showDialogWithCallback(activity, message,
                                    false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        activity.classSectionSpinner.setSelection(0);
                        String message = activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, message,
                                false);
                    }
                } catch (Exception e) {
                    // Any exception also resets the class-section spinner to position 0 before the
                    // try-again dialog.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    activity.classSectionSpinner.setSelection(0);
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }

            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        String message = "";
        SubjectTeacherMappingActivity activity = this.activity;
        switch (this.callbackType) {
            case 0: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                // SocketTimeoutException is a subclass of IOException, so it must be checked first
                // to get the timeout text rather than the connect-to-internet text.
                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_wait_for_some_time);
                }

                Utils.showDialogWithCallback(activity, message,
                        true);
            }
            break;
            case 1: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_wait_for_some_time);
                }

                Utils.showDialogWithCallback(activity, message,
                        false);
            }
            break;
            default: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }

                // The default type also returns the class-section spinner to position 0 when the
                // request fails.
                activity.classSectionSpinner.setSelection(0);

                if (t instanceof SocketTimeoutException) {
                    // "Connection Timeout";
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.connection_time_out);
                } else if (t instanceof IOException) {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_connect_to_internet);
                } else {
                    message = activity.getString(R.string.app_name);
                    message = activity.getResources().getString(R.string.please_wait_for_some_time);
                }

                Utils.showDialogWithCallback(activity, message,
                        false);
            }
        }
    }
}
