/*
 * Handles the reply to a list request made by SVDistrcitSelectionActivity and writes the results
 * into that activity's ids, lists, views, enabled flags and masterDb. On a 200 reply it first pins
 * the levels that the user type fixes, but only when showUserType is set. It then uses which of
 * districtId and mandalId are filled to decide whether the reply's details list holds districts,
 * mandals or schools. Other reply codes, a null body, any exception and a network failure each
 * dismiss the progress dialog and show a Utils dialog. The activity is the only shared state: ids
 * set by earlier selections steer where this reply is stored.
 */
package com.ap.schoolattendance.workflow;

import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.DetailsBean;
import com.ap.schoolattendance.beans.DistrictMandalSchoolRes;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw Retrofit Callback, so onResponse casts the body itself. A body of another type throws
 * ClassCastException, which the catch block turns into the generic try-again dialog.
 */
public final class DistrictSelectionCallback implements Callback {
    /**
     * Screen whose fields this callback reads and writes directly: its progress dialog, layouts,
     * texts, ids, lists, enabled flags and masterDb.
     */
    public final SVDistrcitSelectionActivity activity;
    /**
     * When false, the user-type block is skipped. Only the details list is stored, at the level
     * implied by the ids already on the activity.
     */
    public final boolean showUserType;

    public DistrictSelectionCallback(SVDistrcitSelectionActivity activity, boolean showUserType) {
        this.activity = activity;
        this.showUserType = showUserType;
    }

    @Override
    public void onResponse(Call call, Response response) {
        SVDistrcitSelectionActivity activity = this.activity;
        try {
            DistrictMandalSchoolRes listResponse = (DistrictMandalSchoolRes) response.body();
            if (listResponse != null) {
                // The code is compared as a string, ignoring case. A null code skips this branch.
                // The 205 and 302 checks below call equalsIgnoreCase on the literal, so a null
                // code also skips them and ends in the last else.
                if (listResponse.getResponseCode() != null && listResponse.getResponseCode().equalsIgnoreCase("200")) {
                    // Dismissal is guarded, so a dialog that is already gone or an activity that
                    // is finishing is left alone. Every path in both methods uses this same guard.
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    // Each user type pins the levels above it. DISTRICT gets a one-entry district
                    // list, MANDAL one district and one mandal, and SCHOOL one of each, with the
                    // school rows also shown. The pinned lists are written to masterDb and the
                    // pinned rows stop opening their lists. STATE only shows the selection layout.
                    if (this.showUserType) {
                        // getUserType must be non-null, or the NullPointerException is caught
                        // below and shown as the generic error. A type that matches none of the
                        // four names changes nothing in this block.
                        if (listResponse.getUserType().equalsIgnoreCase("STATE")) {
                            activity.selectionLayout.setVisibility(View.VISIBLE);
                            activity.districtLayout.setVisibility(View.GONE);
                            activity.mandalLayout.setVisibility(View.GONE);
                        } else if (listResponse.getUserType().equalsIgnoreCase("DISTRICT")) {
                            activity.selectionLayout.setVisibility(View.VISIBLE);
                            activity.districtLayout.setVisibility(View.VISIBLE);
                            activity.mandalLayout.setVisibility(View.GONE);
                            activity.districtText.setText(listResponse.getDistrictName());
                            activity.districtId = listResponse.getDistrictId();
                            activity.districtList = new ArrayList<>();

                            DetailsBean districtbean = new DetailsBean();
                            districtbean.setId(listResponse.getDistrictId());
                            districtbean.setName(listResponse.getDistrictName());
                            activity.districtList.add(districtbean);

                            activity.masterDb.replaceDistricts(activity.districtList);
                            activity.districtsEnabled = false;
                        } else if (listResponse.getUserType().equalsIgnoreCase("MANDAL")) {
                            activity.selectionLayout.setVisibility(View.VISIBLE);
                            activity.districtLayout.setVisibility(View.VISIBLE);
                            activity.mandalLayout.setVisibility(View.VISIBLE);
                            activity.districtText.setText(listResponse.getDistrictName());
                            activity.districtId = listResponse.getDistrictId();
                            activity.districtList = new ArrayList<>();

                            DetailsBean districtbean = new DetailsBean();
                            districtbean.setId(listResponse.getDistrictId());
                            districtbean.setName(listResponse.getDistrictName());
                            activity.districtList.add(districtbean);

                            activity.masterDb.replaceDistricts(activity.districtList);

                            activity.mandalText.setText(listResponse.getMandalName());
                            activity.mandalId = listResponse.getMandalId();
                            activity.mandalList = new ArrayList<>();

                            DetailsBean mandalbean = new DetailsBean();
                            mandalbean.setId(listResponse.getMandalId());
                            mandalbean.setName(listResponse.getMandalName());
                            activity.mandalList.add(mandalbean);

                            // saveMandals is keyed by the districtId assigned a few lines above,
                            // so that assignment must come first.
                            activity.masterDb.saveMandals(activity.districtId, activity.mandalList);
                            activity.districtsEnabled = false;
                            activity.mandalsEnabled = false;
                        } else if (listResponse.getUserType().equalsIgnoreCase("SCHOOL")) {
                            activity.selectionLayout.setVisibility(View.VISIBLE);
                            activity.districtLayout.setVisibility(View.VISIBLE);
                            activity.mandalLayout.setVisibility(View.VISIBLE);
                            activity.districtText.setText(listResponse.getDistrictName());
                            activity.districtId = listResponse.getDistrictId();
                            activity.districtList = new ArrayList<>();

                            DetailsBean districtbean = new DetailsBean();
                            districtbean.setId(listResponse.getDistrictId());
                            districtbean.setName(listResponse.getDistrictName());
                            activity.districtList.add(districtbean);

                            activity.masterDb.replaceDistricts(activity.districtList);

                            activity.mandalText.setText(listResponse.getMandalName());
                            activity.mandalId = listResponse.getMandalId();
                            activity.mandalList = new ArrayList<>();

                            DetailsBean mandalbean = new DetailsBean();
                            mandalbean.setId(listResponse.getMandalId());
                            mandalbean.setName(listResponse.getMandalName());
                            activity.mandalList.add(mandalbean);

                            activity.masterDb.saveMandals(activity.districtId, activity.mandalList);

                            activity.schoolText.setText(listResponse.getSchoolName());
                            activity.schoolId = listResponse.getSchoolId();
                            activity.schoolList = new ArrayList<>();

                            DetailsBean schoolbean = new DetailsBean();
                            schoolbean.setId(listResponse.getSchoolId());
                            schoolbean.setName(listResponse.getSchoolName());
                            activity.schoolList.add(schoolbean);

                            // Schools are saved under both the mandal and district ids assigned
                            // earlier in this same branch.
                            activity.masterDb.saveSchools(activity.schoolList, activity.mandalId, activity.districtId);
                            activity.districtsEnabled = false;
                            activity.mandalsEnabled = false;
                            activity.schoolsEnabled = false;
                            activity.schoolLayout.setVisibility(View.VISIBLE);
                            activity.schoolDetailsLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    // The reply's details list is stored one level below the deepest filled id.
                    // Example: a DISTRICT user leaves districtId filled, and if mandalId is still
                    // empty the list is saved as that district's mandals. A STATE user with both
                    // ids empty gets districts. Both ids must be non-null here. A filled mandalId
                    // with an empty districtId matches no branch, so nothing is stored.
                    if (activity.districtId.equalsIgnoreCase("") && activity.mandalId.equalsIgnoreCase("")) {
                        activity.districtList = listResponse.getDetailsList();
                        activity.masterDb.replaceDistricts(activity.districtList);
                    } else if (!activity.districtId.equalsIgnoreCase("") && activity.mandalId.equalsIgnoreCase("")) {
                        activity.mandalList = listResponse.getDetailsList();
                        activity.masterDb.saveMandals(activity.districtId, activity.mandalList);
                    } else if (!activity.districtId.equalsIgnoreCase("") && !activity.mandalId.equalsIgnoreCase("")) {
                        // For a SCHOOL user this replaces the one-entry schoolList built above
                        // with the reply's list before saving.
                        activity.schoolList = listResponse.getDetailsList();
                        activity.masterDb.saveSchools(activity.schoolList, activity.mandalId, activity.districtId);
                    }
                } else if ("205".equalsIgnoreCase(listResponse.getResponseCode())) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    Utils.showDialogDismiss(activity, listResponse.getResponseMessage());
                } else if ("302".equalsIgnoreCase(listResponse.getResponseCode())) {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    String message = activity.getString(R.string.app_name);
                    Utils.showDialogRetry(activity, listResponse.getResponseMessage());
                } else {
                    if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }

                    String message = "";
                    // Uses the server's message when there is one, and otherwise the unknown-error
                    // string.
                    if (listResponse.getResponseMessage() != null) {
                        message = activity.getString(R.string.app_name);

                        message = listResponse.getResponseMessage();
                    }else{
                        message = activity.getString(R.string.app_name);
                        message = activity.getString(R.string.unknown_error_occurred);
                    }

                    Utils.showDialogWithCallback(activity, message,
                            true);
                }
            } else {
                // A null body, which Retrofit gives for a non-2xx HTTP status, gets the generic
                // try-again message.
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }


        } catch (Exception e) {
            // Any exception from the cast, a null field or a database call ends here. The progress
            // dialog is still dismissed and the user sees the try-again text.
            if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                activity.progressDialog.dismiss();
            }
            String message = activity.getString(R.string.app_name);

            Utils.showDialogWithCallback(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
        }

    }

    @Override
    public void onFailure(Call call, Throwable t) {
        String message = "";
        SVDistrcitSelectionActivity activity = this.activity;
        if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }

        // SocketTimeoutException is a subclass of IOException, so it must be tested first or a
        // timeout would be reported as having no connection.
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
}
