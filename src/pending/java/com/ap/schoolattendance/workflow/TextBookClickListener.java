package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TextBookTitleSubmissionReq;
import com.ap.schoolattendance.beans.Titles;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;

/**
 * One listener for the textbook screen's buttons: 0 goes back, 1 goes home, and any other index
 * submits.
 */
public final class TextBookClickListener implements View.OnClickListener{

    public final int buttonIndex;
    public final TextBookActivity activity;

    public TextBookClickListener(TextBookActivity activity, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (buttonIndex) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent mIntent;
                // A "SuperAppFlag" of "Y" makes MainActivity the home screen. Otherwise
                // LandingActivityNew is used.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equals("Y")) {
                    mIntent = new Intent(activity, MainActivity.class);
                } else {
                    mIntent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP removes the activities above the home screen when it is already in the
                // stack.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(mIntent);
                break;
            default:
                boolean validation = true;
                // Position 0 is the prompt row in both spinners, so it means nothing is chosen.
                if (activity.mediumSpinner.getSelectedItemPosition() == 0) {
                    validation = false;
                    String subMessage = "Please select medium";
                    Utils.showDialogForContext(activity, subMessage);
                } else if (activity.classesSpinner.getSelectedItemPosition() == 0) {
                    validation = false;
                    String subMessage = "Please select class";
                    Utils.showDialogForContext(activity, subMessage);
                } else {
                    // Every selected title needs a quantity. The first title without one is named
                    // in the dialog, and checking stops there.
                    for (int i = 0; i < activity.selectedItems.size(); i++) {
                        try {
                            if (activity.selectedItems.get(i).getQuantity() == null || activity.selectedItems.get(i).getQuantity().equalsIgnoreCase("")) {
                                validation = false;
                                String subMessage = "Please enter the quantity for " + activity.selectedItems.get(i).getTitleName();
                                Utils.showDialogForContext(activity, subMessage);
                                break;
                            }
                        } catch (Exception e) {
                            validation = false;
                            String subMessage = "Please enter the quantity for " + activity.selectedItems.get(i).getTitleName();
                            Utils.showDialogForContext(activity, subMessage);
                            break;
                        }
                    }
                }
                // The progress dialog opened here is dismissed below when the send fails early or
                // no network is available.
                if (validation) {
                    activity.progressDialog.setMessage("Submitting the data, please wait.");
                    activity.progressDialog.show();
                    TextBookTitleSubmissionReq textBookTitleSubmissionReq = new TextBookTitleSubmissionReq();
                    textBookTitleSubmissionReq.setUserId(GlobalDeclarations.user_name);
                    textBookTitleSubmissionReq.setModule("Textbook Quantity Submission");
                    textBookTitleSubmissionReq.setSchoolId(GlobalDeclarations.schoolId);
                    textBookTitleSubmissionReq.setVersion(GlobalDeclarations.version);
                    textBookTitleSubmissionReq.setSessionId(GlobalDeclarations.sessionId);

                    textBookTitleSubmissionReq.setMediumId(activity.selectedMedium);
                    textBookTitleSubmissionReq.setClassId(activity.selectedClass);
                    // classesList is replaced with the titles being sent, each holding only a
                    // title id and a quantity.
                    activity.classesList = new ArrayList<>();
                    for (int i = 0; i < activity.selectedItems.size(); i++) {
                        Titles titles = new Titles();
                        titles.setTitleId(activity.selectedItems.get(i).getTitleId());
                        titles.setQuantity(activity.selectedItems.get(i).getQuantity());
                        activity.classesList.add(titles);
                    }
                    textBookTitleSubmissionReq.setTitlesArrayList(activity.classesList);
                    new Gson().toJson(textBookTitleSubmissionReq);
                    // Without a connection nothing is sent. The dialog closes and the user is
                    // asked to connect.
                    if (Utils.isNetworkConnected(activity)) {
                        try {
                            ApiClient.getInstance().getApiService().submitTextBooks(textBookTitleSubmissionReq)
                                    .enqueue(new TextBookCallback(activity, 0));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Dismissal is skipped while the activity is finishing, so a window
                            // being torn down is not touched.
                            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                                if (!activity.isFinishing())
                                    activity.progressDialog.dismiss();
                            }
                            String message = activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getResources()
                                    .getString(R.string.Something_went_wrong_Please_Try_again), false);
                            // After a failed send, the class spinner returns to its prompt row.
                            activity.classesSpinner.setSelection(0);
                        }
                    } else {
                        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                            if (!activity.isFinishing())
                                activity.progressDialog.dismiss();
                        }
                        String message1 = activity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(activity, activity.getResources()
                                .getString(R.string.please_connect_to_internet), false);
                    }
                }
                break;
        }
    }
}
