/*
 * Handles Retrofit replies for the tab-tagging student list screen, with the mode chosen at
 * construction. Mode 0 reads a tagged-details response, refills the activity's list, tallies
 * tagged and untagged students and installs a fresh adapter; any other mode reads a common
 * response and, on success, shows a single-button alert. Both modes first dismiss the progress
 * dialog, then dispatch on the response code string: 200 is success, 205 and 302 each get their
 * own Utils dialog, and other codes get a message dialog. On failure the exception type picks the
 * message text.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MultiTypeAdapter;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.StudentTabTaggedDetailsResponse;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A raw Callback, so body() is cast by hand to the type the mode expects; a body of another type
 * throws ClassCastException, which the surrounding try turns into the generic error dialog.
 */
public final class ResponseCallback implements Callback {
    public final int mode;
    public final TabTaggingStudentListActivity activity;

    public ResponseCallback(TabTaggingStudentListActivity activity, int mode) {
            this.mode = mode ;
            this.activity = activity ;
    }

    @Override
    public void onResponse(Call call, Response response) {

        switch (mode) {
            case 0: {
                // Runs before any parsing, so the spinner goes away whatever the outcome,
                // including the exception path.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    StudentTabTaggedDetailsResponse studentTabTaggedDetailsResponse = (StudentTabTaggedDetailsResponse) response.body();
                    // A null body, which Retrofit gives for a non-2xx HTTP status, or a missing
                    // code falls to the unknown-error dialog at the outer else.
                    if (studentTabTaggedDetailsResponse != null && studentTabTaggedDetailsResponse.getResponseCode() != null) {
                        if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            // Clear then addAll replaces the contents while keeping the list
                            // object the activity holds; a null tagged-details list makes addAll
                            // throw, which ends in the generic error dialog.
                            activity.taggedDetailsList.clear();
                            activity.taggedDetailsList.addAll(studentTabTaggedDetailsResponse.getTaggedDetails());
                            activity.projectName = studentTabTaggedDetailsResponse.getProjectName();
                            // The loop tallies while walking the list and, once index reaches its
                            // size, publishes counts and adapter and then breaks; an empty list
                            // publishes at once with nothing added. The counters are added to on
                            // the activity and not reset here, so they build on their earlier
                            // values. Example: flags "Y", "n", "x" add one to taggedCount, one to
                            // notTaggedCount and nothing for "x".
                            int index = 0;
                            while(true) {
                                if (index >= activity.taggedDetailsList.size()) {
                                    activity.taggedCountText.setText(String.valueOf(activity.taggedCount));
                                    activity.notTaggedCountText.setText(String.valueOf(activity.notTaggedCount));
                                    // A new MultiTypeAdapter in mode 11 is built over the
                                    // refreshed list each time, and its extras is set to the
                                    // activity before it is attached.
                                    activity.adapter = new MultiTypeAdapter(activity, activity.taggedDetailsList, 11);
                                    activity.studentsRecycler.setLayoutManager(new LinearLayoutManager(activity));
                                    MultiTypeAdapter adapter = activity.adapter;
                                    adapter.extras = activity;
                                    activity.studentsRecycler.setAdapter(adapter);
                                    break ;
                                }
                                // Matching ignores case, so "Y" and "y" both count; a null flag
                                // throws NullPointerException and ends in the generic error
                                // dialog.
                                if (((TaggedDetails) activity.taggedDetailsList.get(index)).getIsTagged().toLowerCase().equalsIgnoreCase("y")) {
                                    ++activity.taggedCount;
                                } else if (((TaggedDetails) activity.taggedDetailsList.get(index)).getIsTagged().toLowerCase().equalsIgnoreCase("n")) {
                                    ++activity.notTaggedCount;
                                }

                                ++index;
                            }
                        } else if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 and 302 only show the server message through Utils dialogs and
                            // leave the list alone, so earlier rows stay on screen.
                            Utils.showDialogDismiss(activity, studentTabTaggedDetailsResponse.getResponseMessage());
                        } else if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, studentTabTaggedDetailsResponse.getResponseMessage());
                        } else {
                            // Other codes show the server's message when present, else the
                            // unknown-error text; mode 0 passes true to the dialog, the other mode
                            // false.
                            if (studentTabTaggedDetailsResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                String responseMessage = studentTabTaggedDetailsResponse.getResponseMessage();
                                Utils.showDialogWithCallback(activity, responseMessage, true);
                            } else {
                                activity.getString(R.string.app_name);
                                String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, errorMessage, true);
                            }
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, true);
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, true);
                }
                break;
            }
            default: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    CommonResponse studentTabTaggedDetailsResponse = (CommonResponse) response.body();
                    if (studentTabTaggedDetailsResponse != null && studentTabTaggedDetailsResponse.getResponseCode() != null) {
                        if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("200")) {
                            new TypedHolder(11);
                            // The dialog's window gets a transparent background, so the default
                            // window frame does not draw around the custom layout.
                            final Dialog dialog = TypedHolder.showCustomAlert(activity, studentTabTaggedDetailsResponse.getResponseMessage());

                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            android.view.View yes = (Button) dialog.findViewById(R.id.yes);
                            android.view.View no = (Button) dialog.findViewById(R.id.no);
                            // Hiding the no button leaves yes as the only action; its listener
                            // gets code 5, this callback and the dialog.
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new DialogButtonListener( 5, this, dialog));

                        } else if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, studentTabTaggedDetailsResponse.getResponseMessage());
                        } else if (studentTabTaggedDetailsResponse.getResponseCode().equalsIgnoreCase("302")) {
                            activity.getString(R.string.app_name);
                            Utils.showDialogRetry(activity, studentTabTaggedDetailsResponse.getResponseMessage());
                        } else {
                            if (studentTabTaggedDetailsResponse.getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                String responseMessage = studentTabTaggedDetailsResponse.getResponseMessage();
                                Utils.showDialogWithCallback(activity, responseMessage, false);
                            } else {
                                activity.getString(R.string.app_name);
                                String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                                Utils.showDialogWithCallback(activity, errorMessage, false);
                            }
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        String errorMessage = activity.getResources().getString(R.string.unknown_error_occurred);
                        Utils.showDialogWithCallback(activity, errorMessage, false);
                    }
                } catch (Exception e) {
                    activity.getString(R.string.app_name);
                    String errorMessage = activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again);
                    Utils.showDialogWithCallback(activity, errorMessage, false);
                }
            }
        }
    }



    @Override
    public void onFailure(Call call, Throwable t) {

            switch (mode){
                case 0 :{
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    String message ;
                    // SocketTimeoutException is tested first because it is itself an IOException;
                    // the other order would show the no-internet text for timeouts. Other
                    // throwables, such as a conversion failure, get the please-wait text.
                    if (t instanceof SocketTimeoutException) {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.connection_time_out);
                    } else if (t instanceof IOException) {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.please_connect_to_internet);
                    } else {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.please_wait_for_some_time);
                    }

                    Utils.showDialogWithCallback(activity, message , true);
                    break ;
                }

                default :{
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    String message ;
                    // Same mapping as mode 0; only the flag passed to the dialog differs.
                    if (t instanceof SocketTimeoutException) {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.connection_time_out);
                    } else if (t instanceof IOException) {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.please_connect_to_internet);
                    } else {
                        activity.getString(R.string.app_name);
                        message = activity.getResources().getString(R.string.please_wait_for_some_time);
                    }

                    Utils.showDialogWithCallback(activity, message, false);
                }
            }

    }
}
