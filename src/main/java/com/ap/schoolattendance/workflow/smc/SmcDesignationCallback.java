/*
 * Handles the Retrofit results of two SMC designation requests for SmcDesignationActivity, with
 * switching_field choosing the branch: 0 loads designations, and any other value handles a request
 * answered with a CommonResponse. Each path closes the activity's progress dialog when it is
 * showing and the activity is not finishing, then branches on the response code string. On a
 * successful load, the designations and remarks are stored on the activity and copied into
 * mappedData. They are then either shown in a remarks dialog or bound to the RecyclerView through
 * MixedListAdapter. The other request's success opens a single-button alert wired to
 * ActionClickListener, and failures or unexpected codes end in one of the Utils dialogs.
 */
package com.ap.schoolattendance.workflow.smc;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MixedListAdapter;
import app.dialogs.TypedHolder;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonResponse;
import com.ap.schoolattendance.beans.smc.Designations;
import com.ap.schoolattendance.beans.smc.SmcDesignationResponse;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class SmcDesignationCallback implements Callback {
    // Selects which request this callback handles
    public final int switching_field;
    /**
     * Activity whose progressDialog, designation fields, mappedData, RecyclerView and adapter both
     * callback methods read and replace.
     */
    public final SmcDesignationActivity activity;
    public SmcDesignationCallback(SmcDesignationActivity activity, int switching_field) {
        this.switching_field = switching_field;
        this.activity = activity;
    }
    @Override
    public final void onFailure(Call call, Throwable t) {
        // The two branches pick the message text the same way and differ only in the flag given to
        // showDialogWithCallback: true for the load request, false for the other one.
        switch (switching_field) {
            case 0: {
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String errorMessage;
                // SocketTimeoutException is itself an IOException, so it has to be tested first;
                // with the two checks swapped, a timeout would be reported as a missing
                // connection.
                if (t instanceof SocketTimeoutException) {
                    errorMessage=activity.getString(R.string.connection_time_out);
                    activity.getString(R.string.app_name);
                } else if (t instanceof IOException) {
                    errorMessage=activity.getString(R.string.please_connect_to_internet);
                    activity.getString(R.string.app_name);
                } else {
                    errorMessage=activity.getString(R.string.please_wait_for_some_time);
                    activity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(activity, errorMessage, true);
                break;
            }
            default:
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                String errorMessage2;
                // Same timeout-before-IOException ordering as the load branch.
                if (t instanceof SocketTimeoutException) {
                    errorMessage2 = activity.getResources().getString(R.string.connection_time_out);
                    activity.getString(R.string.app_name);
                } else if (t instanceof IOException) {
                    errorMessage2 = activity.getResources().getString(R.string.please_connect_to_internet);
                    activity.getString(R.string.app_name);
                } else {
                    errorMessage2 = activity.getResources().getString(R.string.please_wait_for_some_time);
                    activity.getString(R.string.app_name);
                }
                Utils.showDialogWithCallback(activity, errorMessage2, false);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch (switching_field) {
            case 0: {
                // Dismissed before the body is read, so the spinner closes on every outcome of
                // this branch, including the catch.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                try {
                    // A body of another type throws ClassCastException here, which the catch turns
                    // into the generic retry message.
                    SmcDesignationResponse data = (SmcDesignationResponse) response.body();
                    if (data != null && data.getResponseCode() != null) {
                        // Codes are compared as strings, ignoring case; a null body or null code
                        // skips to the unknown-error dialog below.
                        if (data.getResponseCode().equalsIgnoreCase("200")) {
                            List<Designations> designationsList = new ArrayList<>();
                            activity.designations = new ArrayList<>();
                            activity.designations = data.getDesignations();
                            activity.remarks = data.getRemarks();
                            // A null or empty designation list leaves the screen untouched: no
                            // adapter, no remarks dialog and no message.
                            if (activity.designations != null && activity.designations.size() > 0) {
                                // Each copy carries only the id and name, so other fields of the
                                // server objects do not reach mappedData.
                                for (int i = 0; i < activity.designations.size(); i++) {
                                    Designations designations = new Designations();
                                    designations.setDesignationId(activity.designations.get(i).getDesignationId());
                                    designations.setDesignationName(activity.designations.get(i).getDesignationName());
                                    designationsList.add(designations);
                                }
                                // LinkedHashSet keeps server order and drops entries that
                                // Designations' equals and hashCode treat as the same. For
                                // example, ids 3, 5, 3 with value equality become 3, 5; with
                                // identity equality every copy stays.
                                Set<Designations> set = new LinkedHashSet<>(designationsList);
                                // This appends to mappedData without clearing it first. The
                                // same collection is handed to the adapter as its selection.
                                activity.mappedData.addAll(set);
                                // Only Y, in any case, routes to the remarks dialog, and that path
                                // binds no adapter in this method; a null flag throws into the
                                // catch.
                                if (data.getIsAlertVisible().equalsIgnoreCase("Y")) {
                                    SmcDesignationActivity.showRemarksDialog(activity, activity.designations, activity.remarks);
                                } else {
                                    // RecyclerView lays out nothing without a layout manager, so
                                    // one is set along with the adapter.
                                    activity.designationList.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext()));
                                    // The adapter rows come from the full server objects, not from
                                    // the trimmed copies.
                                    activity.adapter = new MixedListAdapter(activity.designations, activity.mappedData, activity, activity);
                                    Animation rightToLeft = AnimationUtils.loadAnimation(activity, R.anim.left_to_right);
                                    activity.designationList.startAnimation(rightToLeft);
                                    activity.designationList.setAdapter(activity.adapter);
                                }
                            }
                        } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                            // 205 and 302 hand the server message as is to the dismiss and retry
                            // dialogs.
                            Utils.showDialogDismiss(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                            Utils.showDialogRetry(activity, data.getResponseMessage());
                        } else {
                            // Other codes show the server message, or the unknown-error text when
                            // the message is null.
                            String message = data.getResponseMessage() != null ? data.getResponseMessage() : activity.getResources().getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, message, true);
                        }
                    } else {
                        Utils.showDialogWithCallback(activity,
                                activity.getResources().getString(R.string.unknown_error_occurred), true);
                    }
                } catch (Exception e) {
                    // Any exception while reading or binding the response, such as a null list or
                    // flag, ends here.
                    Utils.showDialogWithCallback(activity,
                            activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
                }
                break;
            }
            default:
                try {
                    // This branch dismisses the progress dialog inside each outcome rather than
                    // once up front; every path, the catch included, does so before its dialog
                    // appears.
                    CommonResponse data = (CommonResponse) response.body();
                    if (data != null && data.getResponseCode() != null) {
                        if (data.getResponseCode() != null && data.getResponseCode().equalsIgnoreCase("200")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            new TypedHolder(11);
                            // requireNonNull throws if the dialog has no window, and the catch
                            // then shows the generic message.
                            Dialog dialog = TypedHolder.showCustomAlert(activity, data.getResponseMessage());
                            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            Button yes = dialog.findViewById(R.id.yes);
                            Button no = dialog.findViewById(R.id.no);
                            // With no hidden, yes is the only way out; its listener gets code 0
                            // with this callback and the dialog.
                            no.setVisibility(View.GONE);
                            yes.setOnClickListener(new ActionClickListener(0, this, dialog));
                        } else if (data.getResponseCode().equalsIgnoreCase("205")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogDismiss(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("302")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            Utils.showDialogRetry(activity, data.getResponseMessage());
                        } else if (data.getResponseCode().equalsIgnoreCase("305")) {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }
                            Utils.showDialogWithCallback(activity, data.getResponseMessage(), true);
                        } else {
                            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                                activity.progressDialog.dismiss();
                            }

                            // Unknown codes fall back to the resource text only when the server
                            // message is null.
                            String message = data.getResponseMessage() != null ? data.getResponseMessage() : activity.getString(R.string.unknown_error_occurred);
                            Utils.showDialogWithCallback(activity, message, false);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                            activity.progressDialog.dismiss();
                        }
                        Utils.showDialogWithCallback(activity,
                                activity.getResources().getString(R.string.unknown_error_occurred), false);
                    }

                } catch (Exception e) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogWithCallback(activity,
                            activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                }
                break;
        }
    }
}
