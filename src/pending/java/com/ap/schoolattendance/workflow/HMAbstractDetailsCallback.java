package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAbstractDataResponse;
import com.ap.schoolattendance.beans.HMAttendanceDataFetchingResponse;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.utils.Utils;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for HMAbstractDetailsActivity. requestType picks the body type and the success
 * handling.
 */
public final class HMAbstractDetailsCallback implements Callback {
    // 0: attendance data fetching, otherwise: HM abstract data
    public final int requestType;
    public final HMAbstractDetailsActivity activity;

    public HMAbstractDetailsCallback(HMAbstractDetailsActivity abstractDetailsActivity, int requestType) {
        this.requestType = requestType;
        this.activity = abstractDetailsActivity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (requestType) {
            case 0:
                try {
                    if (response.body() != null) {
                        HMAttendanceDataFetchingResponse attendanceDataFetchingResponse = (HMAttendanceDataFetchingResponse) response.body();
                        // Success needs both message "SUCCESS" and code "200". A null message or
                        // code throws into the catch, which shows the retry text.
                        if (attendanceDataFetchingResponse != null
                                && attendanceDataFetchingResponse.getResponseMessage()
                                .equalsIgnoreCase("SUCCESS")
                                && attendanceDataFetchingResponse.getResponseCode()
                                .equalsIgnoreCase("200")) {

                            ArrayList<ChildsData> childsDataList = new ArrayList<>();
                            if (response.body() != null
                                    && ((HMAttendanceDataFetchingResponse) response.body()).getChildrensDataList() != null) {
                                childsDataList = ((HMAttendanceDataFetchingResponse) response.body()).getChildrensDataList();
                                // Meal totals come from the first section only, so an empty
                                // section list throws into the catch. Extra names are plain
                                // strings; the receiving screen must use the same spelling,
                                // including the space in "Image URL".
                                Intent intent = new Intent(activity, AttendanceWithMealActivity.class);
                                intent.putParcelableArrayListExtra("studentsList", childsDataList);
                                intent.putExtra("reasonsList", attendanceDataFetchingResponse.getNotAttendedReasonsMasterList());
                                intent.putExtra("Image URL", "");
                                intent.putExtra("TotalEggs", ((SectionsDatum) attendanceDataFetchingResponse.getSectionsDataList().get(0)).getNoOfEggs());
                                intent.putExtra("TotalChikki", ((SectionsDatum) attendanceDataFetchingResponse.getSectionsDataList().get(0)).getNoOfChikki());
                                intent.putExtra("TotalRagi", ((SectionsDatum) attendanceDataFetchingResponse.getSectionsDataList().get(0)).getNoOfRagi());
                                intent.putExtra("TotalMeals", ((SectionsDatum) attendanceDataFetchingResponse.getSectionsDataList().get(0)).getMealsCount());
                                intent.putExtra("isFromHmModule", "Y");
                                activity.startActivity(intent);

                            } else {
                                Utils.showDialogForContext(activity, activity.getString(R.string.data_fetching_failed_please_try_again));
                            }
                        } else if (attendanceDataFetchingResponse != null && attendanceDataFetchingResponse.getResponseCode().equalsIgnoreCase("205")) {
                            Utils.showDialogDismiss(activity, attendanceDataFetchingResponse.getResponseMessage());
                        } else {
                            // Codes other than 200, 205 and 302 that come with a null message show
                            // no dialog; only the progress dialog is closed.
                            if (response.body() != null && ((HMAttendanceDataFetchingResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogRetry(activity,
                                        ((HMAttendanceDataFetchingResponse) response.body()).getResponseMessage());
                            } else if (response.body() != null && ((HMAttendanceDataFetchingResponse) response.body()).getResponseMessage() != null) {
                                activity.getString(R.string.app_name);
                                Utils.showDialogWithCallback(activity,
                                        ((HMAttendanceDataFetchingResponse) response.body()).getResponseMessage(), false);
                            }
                        }
                    } else {
                        activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity,
                                activity.getString(R.string.unknown_error_occurred), false);
                    }
                    // The progress dialog is closed only after the dialog or the next screen has
                    // been started. This call has no null or finishing check.
                    activity.progressDialog.dismiss();
                } catch (Exception e) {
                    activity.progressDialog.dismiss();
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
            default:
                try {
                    // A null body throws at getResponseMessage and ends in the catch with the
                    // retry text. In this request the dismiss code is 201, not 205.
                    HMAbstractDataResponse abstractDataResponse = (HMAbstractDataResponse) response.body();
                    String responseMessage = abstractDataResponse.getResponseMessage();
                    if (abstractDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        List<HMAbstractData> hmAbstractDataList = abstractDataResponse.getHmAbstractDataList();
                        // A non-empty list is saved through masterDb before loadAbstractData
                        // runs. A null or empty list shows the no-attendance message instead.
                        if (hmAbstractDataList != null && hmAbstractDataList.size() > 0) {
                            activity.masterDb.saveClassDetails(hmAbstractDataList);
                            HMAbstractDetailsActivity.loadAbstractData(activity);
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity,
                                    activity.getString(R.string.Student_attendance_of_any_class_was_not), true);
                        }
                    } else if (abstractDataResponse.getResponseCode().equalsIgnoreCase("201")) {
                        Utils.showDialogDismiss(activity, abstractDataResponse.getResponseMessage());
                    } else if (response.body() != null
                            && ((HMAbstractDataResponse) response.body()).getResponseCode().equalsIgnoreCase("302")) {
                        activity.getString(R.string.app_name);
                        Utils.showDialogRetry(activity, ((HMAbstractDataResponse) response.body()).getResponseMessage());
                    } else {
                        activity.getString(R.string.app_name);
                        // Uses the message read before the branches, which may be null.
                        Utils.showDialogWithCallback(activity, responseMessage, true);
                    }
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    Dialog dialog = activity.progressDialog;
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        activity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(activity, activity.getString(R.string.Something_went_wrong_Please_Try_again));
                }
                return;
        }
    }

    @Override
    public void onFailure(Call call, Throwable th) {
        String string;
        switch (requestType) {
            // The data-fetching request closes the dialog without checks; the other request uses
            // the guarded form.
            case 0:
                activity.progressDialog.dismiss();
                break;
            default: {
                Dialog dialog = activity.progressDialog;
                if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            }
        }
        // The timeout is tested before IOException because SocketTimeoutException is one of its
        // subclasses.
        if (th instanceof SocketTimeoutException) {
            string = activity.getString(R.string.connection_time_out);
        } else if (th instanceof IOException) {
            string = activity.getString(R.string.please_connect_to_internet);
        } else {
            string = activity.getString(R.string.please_wait_for_some_time);
        }
        Utils.showDialogForContext(activity, string);
    }

}
