/*
 * Serves the buttons of the tab tagging screen, each choosing its action by mode: 0 checks that a
 * fixed companion package is installed and then shows the submit button, 1 sends the tag or buffer
 * request, 2 goes back, and any other mode returns home. Mode 1 reads the session values in
 * GlobalDeclarations and the activity's device fields, progress dialog, taggedDetails and
 * fromScreen. Its reply goes to ScreenResponseCallback with mode 10.
 */
package com.ap.schoolattendance.workflow;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import app.network.ApiClient;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.TaggedDetails;
import com.ap.schoolattendance.beans.UntagOrTagTabRequest;
import com.ap.schoolattendance.utils.Utils;

public final class TabTaggingClickListener implements View.OnClickListener {

    public final int mode;
    public final TabTaggingActivity activity;

    public TabTaggingClickListener(TabTaggingActivity tabTaggingActivity, int mode) {
        this.mode = mode;
        this.activity = tabTaggingActivity;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        TabTaggingActivity tabTaggingActivity = this.activity;
        switch (mode) {
            case 0:
                // checks whether the companion APK is installed
                PackageManager packageManager = tabTaggingActivity.getApplicationContext().getPackageManager();
                // Only whether getPackageInfo throws matters here. The returned info is discarded.
                boolean installed = true;
                try {
                    packageManager.getPackageInfo("com.cgslate.app.hp1", 1);
                } catch (PackageManager.NameNotFoundException e) {
                    installed = false;
                }
                if (installed) {
                    Toast.makeText(tabTaggingActivity, "APK installed successfully, proceed with submission", Toast.LENGTH_SHORT).show();
                    // The submit button is shown only on this path. A missing package leaves it as
                    // it was and only shows a toast.
                    tabTaggingActivity.submitButton.setVisibility(View.VISIBLE);
                    return;
                }
                Toast.makeText(tabTaggingActivity, "Please install the APK", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                TaggedDetails taggedDetails = tabTaggingActivity.taggedDetails;
                // Without tagged details a blank record is used, so the request sends empty
                // student id, name and class id.
                if (taggedDetails == null) {
                    TaggedDetails taggedDetails2 = new TaggedDetails();
                    taggedDetails2.setStudentId("");
                    taggedDetails2.setStudentName("");
                    taggedDetails2.setMake(tabTaggingActivity.deviceManufacturer);
                    taggedDetails2.setModel(tabTaggingActivity.deviceModel);
                    taggedDetails2.setIsTagged("");
                    taggedDetails2.setClassId("");
                    taggedDetails2.setSection("");
                    taggedDetails2.setSerialNo(tabTaggingActivity.androidId);
                    taggedDetails = taggedDetails2;
                }
                // The dialog is shown before the network check, so the offline path and the
                // failure path below must close it.
                tabTaggingActivity.progressDialog.setMessage("Please wait...");
                tabTaggingActivity.progressDialog.show();
                UntagOrTagTabRequest untagOrTagTabRequest = new UntagOrTagTabRequest();
                untagOrTagTabRequest.setUserName(GlobalDeclarations.user_name);
                untagOrTagTabRequest.setModule("SubmitCBSESchoolsTabTagging");
                untagOrTagTabRequest.setVersion(GlobalDeclarations.version);
                untagOrTagTabRequest.setSessionId(GlobalDeclarations.sessionId);
                untagOrTagTabRequest.setSchoolId(GlobalDeclarations.schoolId);
                untagOrTagTabRequest.setStudentId(taggedDetails.getStudentId());
                untagOrTagTabRequest.setStudentName(taggedDetails.getStudentName());
                untagOrTagTabRequest.setClassId(taggedDetails.getClassId());
                // Make, model and serial always come from the activity's device fields. Only the
                // student id, name and class id come from taggedDetails.
                untagOrTagTabRequest.setMake(tabTaggingActivity.deviceManufacturer);
                untagOrTagTabRequest.setModel(tabTaggingActivity.deviceModel);
                untagOrTagTabRequest.setIsInstalled("Y");
                untagOrTagTabRequest.setSerialNo(tabTaggingActivity.androidId);
                // fromScreen must not be null here, since this call is outside any try.
                // "StudentList" in any case gives "Tag" and every other screen gives "Buffer".
                untagOrTagTabRequest.setType(tabTaggingActivity.fromScreen.equalsIgnoreCase("StudentList") ? "Tag" : "Buffer");
                if (Utils.isNetworkConnected(tabTaggingActivity)) {
                    try {
                        // Errors in the network reply reach the callback. This catch only covers
                        // exceptions thrown while building or queuing the call.
                        ApiClient.getInstance().getApiService().submitTabTagging(untagOrTagTabRequest).enqueue(new androidx.fragment.app.ScreenResponseCallback(tabTaggingActivity, 10));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        Dialog dialog = tabTaggingActivity.progressDialog;
                        // The dialog is closed only while it is showing and the activity is not
                        // finishing, so no dismiss is attempted on a window that is going away.
                        if (dialog != null && dialog.isShowing() && !tabTaggingActivity.isFinishing()) {
                            tabTaggingActivity.progressDialog.dismiss();
                        }
                        tabTaggingActivity.getString(R.string.app_name);
                        Utils.showDialogWithCallback(tabTaggingActivity, tabTaggingActivity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                        return;
                    }
                }
                Dialog dialog2 = tabTaggingActivity.progressDialog;
                if (dialog2 != null && dialog2.isShowing() && !tabTaggingActivity.isFinishing()) {
                    tabTaggingActivity.progressDialog.dismiss();
                }
                tabTaggingActivity.getString(R.string.app_name);
                Utils.showDialogWithCallback(tabTaggingActivity, tabTaggingActivity.getResources().getString(R.string.please_connect_to_internet), false);
                return;
            case 2:
                tabTaggingActivity.onBackPressed();
                return;
            default:
                Intent intent;
                // The SuperAppFlag preference decides which home screen opens. "Y" opens
                // MainActivity and any other value opens LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(tabTaggingActivity, MainActivity.class);
                } else {
                    intent = new Intent(tabTaggingActivity, LandingActivityNew.class);
                }
                // CLEAR_TOP finishes the activities above the home screen's existing instance, so
                // back from home does not come back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                tabTaggingActivity.startActivity(intent);
                return;
        }
    }
}
