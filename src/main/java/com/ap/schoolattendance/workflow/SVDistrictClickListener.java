/*
 * Handles the supervisor selection screen's buttons by action code. The actions go back or home,
 * open a district, mandal or school picker when that level is enabled, search by the selected
 * school or by a typed UDISE code, or open school inspection. Both searches fetch visit data when
 * online. Offline, they fall back to a school location stored in the local master database, but
 * only when questions are already stored there. The selection type and search source are written
 * to the activity before the calls that use them.
 */
package com.ap.schoolattendance.workflow;

import android.content.Intent;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;

import java.util.ArrayList;

public final class SVDistrictClickListener implements View.OnClickListener {
    public final int action;
    public final SVDistrcitSelectionActivity activity;

    public SVDistrictClickListener(SVDistrcitSelectionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                Intent i;
                // Only a stored "Y" picks MainActivity; a missing key reads as empty and picks
                // LandingActivityNew.
                if (GlobalDeclarations.preferences.getString("SuperAppFlag", "").equalsIgnoreCase("Y")) {
                    i = new Intent(activity, MainActivity.class);
                } else {
                    i = new Intent(activity, LandingActivityNew.class);
                }
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(i);
                break;
            case 2:
                // Districts
                if (activity.districtsEnabled) {
                    // The type is set before showSelectionDialog, which receives only the
                    // activity; while the level is disabled the click does nothing.
                    activity.selectionType = "Districts";
                    SVDistrcitSelectionActivity.showSelectionDialog(activity);
                }
                break;
            case 3:
                // Mandals
                if (activity.mandalsEnabled) {
                    activity.selectionType = "Mandals";
                    SVDistrcitSelectionActivity.showSelectionDialog(activity);
                }
                break;
            case 4:
                // Schools
                if (activity.schoolsEnabled) {
                    activity.selectionType = "Schools";
                    SVDistrcitSelectionActivity.showSelectionDialog(activity);
                }
                break;
            case 5:
                // Search by the spinner selection
                activity.searchSource = "spinner";
                // The first test holds whenever the device is online, whatever the count, so
                // online always fetches; offline, an empty store prompts for a connection and a
                // non-empty one checks the location from stored data.
                long questionsCount = activity.masterDb.getQuestionsCount();
                if ((questionsCount > 0 && Utils.isNetworkConnected(activity))
                        || (questionsCount == 0 && Utils.isNetworkConnected(activity))) {
                    // Uses the school id the activity already holds from the pickers.
                    SVDistrcitSelectionActivity.fetchVisitProformaData(activity, activity.schoolId);
                } else if (questionsCount == 0 && !Utils.isNetworkConnected(activity)) {
                    Utils.showDialogForContext(activity, "Please connect to Internet and try again");
                } else if (questionsCount > 0 && !Utils.isNetworkConnected(activity)) {
                    // The stored list is looked up by user and school id. A non-empty list must
                    // hold at least three entries, or get(1) or get(2) throws.
                    ArrayList<String> list = activity.masterDb.getInspectionLocation(GlobalDeclarations.user_name, activity.schoolId);
                    if (list.size() > 0) {
                        // Entries 0, 1 and 2 become latitude, longitude and radius, all set before
                        // checkSchoolLocation runs.
                        activity.schoolLatitude = list.get(0);
                        activity.schoolLongitude = list.get(1);
                        activity.schoolRadius = list.get(2);
                        activity.checkSchoolLocation();
                    } else {
                        activity.getString(R.string.app_name);
                        // An empty stored list means no location for this user and school, and it
                        // is reported as a failed fetch.
                        Utils.showDialogWithCallback(activity, activity.getString(R.string.data_fetching_failed_please_try_again), false);
                    }
                }
                break;
            case 6:
                // UDISE search
                activity.searchSource = "search";
                // The code is trimmed first; an empty code gets one error and any length other
                // than exactly 11 gets another, so "  12345678901 " passes while a 10-character
                // code is refused.
                if (activity.schoolIdInput.getText().toString().trim().length() == 0) {
                    activity.schoolIdInput.setError("Please enter UDISE Code");
                } else if (activity.schoolIdInput.getText().toString().trim().length() == 11) {
                    long questionsCount2 = activity.masterDb.getQuestionsCount();
                    if ((questionsCount2 > 0 && Utils.isNetworkConnected(activity))
                            || (questionsCount2 == 0 && Utils.isNetworkConnected(activity))) {
                        // Online, the search uses the typed code. The offline branch below also
                        // looks up by the typed code.
                        SVDistrcitSelectionActivity.fetchVisitProformaData(activity, activity.schoolIdInput.getText().toString().trim());
                    } else if (questionsCount2 == 0 && !Utils.isNetworkConnected(activity)) {
                        Utils.showDialogForContext(activity, "Please connect to Internet and try again");
                    } else if (questionsCount2 > 0 && !Utils.isNetworkConnected(activity)) {
                        // Offline, the stored location is looked up by the typed code rather than
                        // by activity.schoolId.
                        ArrayList<String> list = activity.masterDb.getInspectionLocation(GlobalDeclarations.user_name, activity.schoolIdInput.getText().toString().trim());
                        if (list.size() > 0) {
                            activity.schoolLatitude = list.get(0);
                            activity.schoolLongitude = list.get(1);
                            activity.schoolRadius = list.get(2);
                            activity.checkSchoolLocation();
                        } else {
                            activity.getString(R.string.app_name);
                            Utils.showDialogWithCallback(activity, activity.getString(R.string.data_fetching_failed_please_try_again), false);
                        }
                    }
                } else {
                    activity.schoolIdInput.setError("Please enter valid UDISE Code");
                }
                break;
            default:
                // Open the school inspection screen
                if (Utils.isNetworkConnected(activity)) {
                    // Any action code from 7 up lands here; the inspection screen opens only when
                    // online, otherwise the same connect prompt as the searches is shown.
                    activity.startActivity(new Intent(activity, SchoolInspectionActivity.class));
                } else {
                    Utils.showDialogForContext(activity, "Please connect to Internet and try again");
                }
                break;
        }
    }
}
