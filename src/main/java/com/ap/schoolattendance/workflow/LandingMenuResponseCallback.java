/*
 * Receives the replies to the landing screen's data requests, with the action number picking the
 * reply type: 0 day-wise egg and chikki flags, 1 attendance master data, 2 the teacher list, and
 * any other value the headmaster abstract. Actions 0, 1 and the default share one rule: success
 * needs message SUCCESS and code 200, code 205 shows the server message in a dismiss dialog, and
 * any other reply shows that message through showDialogWithCallback. Those three save their data
 * through masterDb, while action 2 uses the teacher list to choose the next registration step. Any
 * failure, including an exception while reading the body, dismisses progressDialog and shows the
 * fetch-failed message.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchResponse;
import com.ap.schoolattendance.beans.ChildsData;
import com.ap.schoolattendance.beans.DaywiseEggChikkiResponse;
import com.ap.schoolattendance.beans.HMAbstractData;
import com.ap.schoolattendance.beans.HMAbstractDataResponse;
import com.ap.schoolattendance.beans.ImagesDatum;
import com.ap.schoolattendance.beans.SectionsDatum;
import com.ap.schoolattendance.beans.TeachersDataResponse;
import com.ap.schoolattendance.beans.Teachers_Data;
import com.ap.schoolattendance.utils.Utils;

import java.util.List;

import app.listeners.DialogClickListener2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LandingMenuResponseCallback implements Callback {
    /**
     * Chooses the reply type; every value other than 0, 1 and 2 is read as a headmaster abstract.
     */
    public final int action;
    public final LandingActivityNew activity;

    public LandingMenuResponseCallback(LandingActivityNew landingActivity, int action) {
        this.action = action;
        this.activity = landingActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        LandingActivityNew landingActivity = this.activity;
        // All actions handle a transport failure the same way; the branches differ only in how the
        // message string is looked up.
        switch (this.action) {
            case 0:
                landingActivity.progressDialog.dismiss();
                Utils.showDialogForContext(landingActivity, landingActivity.getResources().getString(R.string.data_fetching_failed_please_try_again));
                return;
            case 1:
                landingActivity.progressDialog.dismiss();
                Utils.showDialogForContext(landingActivity, landingActivity.getResources().getString(R.string.data_fetching_failed_please_try_again));
                return;
            case 2:
                landingActivity.progressDialog.dismiss();
                Utils.showDialogForContext(landingActivity, landingActivity.getString(R.string.data_fetching_failed_please_try_again));
                return;
            default:
                landingActivity.progressDialog.dismiss();
                Utils.showDialogForContext(landingActivity, landingActivity.getString(R.string.data_fetching_failed_please_try_again));
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        int index = 0;
        LandingActivityNew landingActivity = this.activity;
        switch (this.action) {
            case 0:
                try {
                    new DaywiseEggChikkiResponse();
                    // A null body makes the next call throw a NullPointerException, which the
                    // catch turns into the fetch-failed dialog.
                    DaywiseEggChikkiResponse daywiseEggChikkiResponse = (DaywiseEggChikkiResponse) response.body();
                    daywiseEggChikkiResponse.getResponseCode();
                    landingActivity.getClass();
                    // The server message is kept in spareText for the fallback dialog below.
                    landingActivity.spareText = daywiseEggChikkiResponse.getResponseMessage();
                    // Both checks ignore case. For example, message "success" with code "200"
                    // passes, while "SUCCESS" with code "500" falls to the last branch.
                    if (daywiseEggChikkiResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") && daywiseEggChikkiResponse.getResponseCode().equalsIgnoreCase("200")) {
                        // The flags are saved before AttendanceWithMealActivity starts.
                        landingActivity.masterDb.saveEggChikkiFlags(daywiseEggChikkiResponse.getEggsFlag(), daywiseEggChikkiResponse.getChikkiFlag());
                        landingActivity.startActivity(new Intent(landingActivity, AttendanceWithMealActivity.class));
                        landingActivity.progressDialog.dismiss();
                    } else if (daywiseEggChikkiResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(landingActivity, daywiseEggChikkiResponse.getResponseMessage());
                    } else {
                        landingActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(landingActivity, landingActivity.spareText, false);
                    }
                    // Reached on every non-exception path, so the dialog is dismissed for 205 and
                    // error replies too; on success it is dismissed a second time.
                    landingActivity.progressDialog.dismiss();
                    return;
                } catch (Exception e) {
                    landingActivity.progressDialog.dismiss();
                    Utils.showDialogForContext(landingActivity, landingActivity.getResources().getString(R.string.data_fetching_failed_please_try_again));
                    return;
                }
            case 1:
                try {
                    new AttDataFetchResponse();
                    AttDataFetchResponse attDataFetchResponse = (AttDataFetchResponse) response.body();
                    attDataFetchResponse.getResponseCode();
                    landingActivity.getClass();
                    landingActivity.spareText = attDataFetchResponse.getResponseMessage();
                    if (attDataFetchResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") && attDataFetchResponse.getResponseCode().equalsIgnoreCase("200")) {
                        List<ChildsData> childrensData = attDataFetchResponse.getChildrensData();
                        List<SectionsDatum> sectionsData = attDataFetchResponse.getSectionsData();
                        List<ImagesDatum> imagesData = attDataFetchResponse.getImagesData();
                        // All three lists are saved before the sync card is recolored, so a throw
                        // while saving skips the recolor and lands in the catch.
                        landingActivity.masterDb.saveChildrenData(childrensData);
                        landingActivity.masterDb.saveSectionsData(sectionsData);
                        landingActivity.masterDb.saveImagesData(imagesData);
                        landingActivity.syncAttendanceCard.setCardBackgroundColor(Color.parseColor("#0e492d"));
                        landingActivity.progressDialog.dismiss();
                    } else if (attDataFetchResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(landingActivity, attDataFetchResponse.getResponseMessage());
                    } else {
                        landingActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(landingActivity, landingActivity.spareText, false);
                    }
                    landingActivity.progressDialog.dismiss();
                    return;
                } catch (Exception e) {
                    landingActivity.progressDialog.dismiss();
                    Utils.showDialogForContext(landingActivity, landingActivity.getResources().getString(R.string.data_fetching_failed_please_try_again));
                    return;
                }
            case 2:
                // This action dismisses the dialog before reading the body, since each branch
                // below ends in a dialog or a new screen.
                landingActivity.progressDialog.dismiss();
                try {
                    if (response.body() == null) {
                        Utils.showDialogForContext(landingActivity, landingActivity.getString(R.string.data_fetching_failed_please_try_again));
                    } else if (((TeachersDataResponse) response.body()).getTeachers_dataList() == null || ((TeachersDataResponse) response.body()).getTeachers_dataList().size() <= 0) {
                        landingActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(landingActivity, landingActivity.getString(R.string.data_not_found), false);
                    } else {
                        landingActivity.pendingItems = ((TeachersDataResponse) response.body()).getTeachers_dataList();
                        // Scans the whole list without stopping early, and any entry with role
                        // "23" (ignoring case) sets locationDone. For roles "3", "23", "5" the
                        // flag becomes true at index 1. The loop only sets the flag and never
                        // clears it.
                        while (index < landingActivity.pendingItems.size()) {
                            if (((Teachers_Data) landingActivity.pendingItems.get(index)).getRole().equalsIgnoreCase("23")) {
                                landingActivity.locationDone = true;
                            }
                            index++;
                        }
                        // With no matching role the user is asked to register the head master
                        // first; otherwise the registration screen opens with isHmRegistered true.
                        if (!landingActivity.locationDone) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(landingActivity);
                            builder.setMessage(R.string.please_register_head_master_initially);
                            builder.setCancelable(true);
                            // The positive button's handler gets this callback object and action
                            // 7.
                            builder.setPositiveButton("OK", new DialogClickListener2(this, 7));
                            builder.create().show();
                        } else {
                            Intent intent = new Intent(landingActivity, TeachersRegistrationActivity.class);
                            intent.putExtra("isHmRegistered", true);
                            landingActivity.startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    landingActivity.progressDialog.dismiss();
                    Utils.showDialogForContext(landingActivity, landingActivity.getString(R.string.data_fetching_failed_please_try_again));
                }
                return;
            default:
                try {
                    new HMAbstractDataResponse();
                    HMAbstractDataResponse hMAbstractDataResponse = (HMAbstractDataResponse) response.body();
                    hMAbstractDataResponse.getResponseCode();
                    landingActivity.getClass();
                    landingActivity.spareText = hMAbstractDataResponse.getResponseMessage();
                    String string;
                    if (hMAbstractDataResponse.getResponseMessage().equalsIgnoreCase("SUCCESS") && hMAbstractDataResponse.getResponseCode().equalsIgnoreCase("200")) {
                        List<HMAbstractData> hmAbstractDataList = hMAbstractDataResponse.getHmAbstractDataList();
                        // On success, a null or empty abstract list shows no-data-found instead of
                        // opening the details screen.
                        if (hmAbstractDataList == null || hmAbstractDataList.size() <= 0) {
                            landingActivity.getString(R.string.app_name);
                            string = landingActivity.getString(R.string.no_data_found);
                            Utils.showDialogWithCallback(landingActivity, string, false);
                        } else {
                            // The list is saved before HMAbstractDetailsActivity starts.
                            landingActivity.masterDb.saveHmAbstractData(hmAbstractDataList);
                            landingActivity.syncAttendanceCard.setCardBackgroundColor(Color.parseColor("#0e492d"));
                            landingActivity.progressDialog.dismiss();
                            landingActivity.startActivity(new Intent(landingActivity, HMAbstractDetailsActivity.class));
                        }
                    } else if (hMAbstractDataResponse.getResponseCode().equalsIgnoreCase("205")) {
                        Utils.showDialogDismiss(landingActivity, hMAbstractDataResponse.getResponseMessage());
                    } else {
                        landingActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(landingActivity, landingActivity.spareText, false);
                    }
                    landingActivity.progressDialog.dismiss();
                    return;
                } catch (Exception e) {
                    landingActivity.progressDialog.dismiss();
                    Utils.showDialogForContext(landingActivity, landingActivity.getString(R.string.data_fetching_failed_please_try_again));
                    return;
                }
        }
    }
}
