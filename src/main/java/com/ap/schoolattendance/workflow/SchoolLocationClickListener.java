/*
 * Routes every button on LocateSchoolActivity through one listener, told apart by type. The
 * actions are back, home, three location captures that tag which fix the activity is waiting for,
 * opening the captured point in Google Maps, and submitting. Submission checks that both photos
 * exist, builds a SchoolLocationRequest from the activity's fields and GlobalDeclarations, and
 * enqueues it so that a ResponseCallback handles the reply.
 */
package com.ap.schoolattendance.workflow;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.response.ResponseCallback;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.ImageData;
import com.ap.schoolattendance.beans.SchoolLocationRequest;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.network.ApiClient;

public final class SchoolLocationClickListener implements View.OnClickListener {
    /**
     * 0 is back, 1 is home, 2 to 4 are the main, entrance and name-board captures, 5 is the map
     * view, and anything else is submit.
     */
    public final int type;
    public final LocateSchoolActivity activity;

    public SchoolLocationClickListener(LocateSchoolActivity locateSchoolActivity, int i) {
        this.type = i;
        this.activity = locateSchoolActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // Used by submit as a pass flag; it becomes 1 only when both image strings are present.
        int i = 0;
        switch (this.type) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // An unset flag reads as "", so only a stored "Y" in any case leads to
                // MainActivity.
                String string = GlobalDeclarations.preferences.getString("SuperAppFlag", "");
                LocateSchoolActivity locateSchoolActivity = this.activity;
                if (string.equalsIgnoreCase("Y")) {
                    intent = new Intent(locateSchoolActivity, MainActivity.class);
                } else {
                    intent = new Intent(locateSchoolActivity, LandingActivityNew.class);
                }
                // An existing home instance is brought forward and the screens above it are
                // closed instead of a new one being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                locateSchoolActivity.startActivity(intent);
                return;
            case 2:
                LocateSchoolActivity locateSchoolActivity2 = this.activity;
                // captureType tells the location callback which set of fields the next fix belongs to.
                // Only the main capture clears the shown coordinates first.
                locateSchoolActivity2.captureType = "main";
                locateSchoolActivity2.latitudeText.setText("");
                locateSchoolActivity2.longitudeText.setText("");
                locateSchoolActivity2.fetchLocation();
                return;
            case 3:
                LocateSchoolActivity locateSchoolActivity3 = this.activity;
                // Unlike case 2, the coordinates shown on screen are left as they are.
                locateSchoolActivity3.captureType = "entrance";
                locateSchoolActivity3.fetchLocation();
                return;
            case 4:
                LocateSchoolActivity locateSchoolActivity4 = this.activity;
                locateSchoolActivity4.captureType = "nameboard";
                locateSchoolActivity4.fetchLocation();
                return;
            case 5:
                LocateSchoolActivity locateSchoolActivity5 = this.activity;
                // Builds a geo URI whose query carries the point and a pin label, e.g. latitude
                // 16.5 and longitude 80.6 give "geo:0,0?q=16.5,80.6(Captured School Location)".
                String str = "geo:0,0?q=" + locateSchoolActivity5.schoolLatitude + "," + locateSchoolActivity5.schoolLongitude + "(Captured School Location)";
                Uri parse = Uri.parse(str);
                Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                // Limits the intent to the Google Maps app. If that app is not installed,
                // startActivity throws ActivityNotFoundException and the store fallbacks run.
                intent3.setPackage("com.google.android.apps.maps");
                try {
                    locateSchoolActivity5.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // The fallback store page is for this app's own package name, tried first with
                    // the market scheme and then as a web link.
                    String packageName = locateSchoolActivity5.getPackageName();
                    try {
                        locateSchoolActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        return;
                    } catch (ActivityNotFoundException unused2) {
                        // An ActivityNotFoundException from this last attempt is not caught.
                        locateSchoolActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        return;
                    }
                }
            default:
                LocateSchoolActivity locateSchoolActivity6 = this.activity;
                // The entrance image is checked before the name board, and only the first missing
                // image is reported; null and "" both count as missing.
                if (locateSchoolActivity6.entranceImageBase64 != null && !locateSchoolActivity6.entranceImageBase64.equalsIgnoreCase("")) {
                    if (locateSchoolActivity6.nameboardImageBase64 != null && !locateSchoolActivity6.nameboardImageBase64.equalsIgnoreCase("")) {
                        i = 1;
                    } else {
                        Utils.showDialogForContext(locateSchoolActivity6, "Please capture School Name board image");
                    }
                } else {
                    Utils.showDialogForContext(locateSchoolActivity6, "Please capture School entrance image");
                }
                if (i != 0) {
                    locateSchoolActivity6.progressDialog.setMessage(locateSchoolActivity6.getString(R.string.please_wait));
                    locateSchoolActivity6.progressDialog.show();
                    // User, school and session come from GlobalDeclarations. The main coordinates
                    // and accuracy are whatever the activity holds at submit time.
                    SchoolLocationRequest schoolLocationRequest = new SchoolLocationRequest();
                    schoolLocationRequest.setUserId(GlobalDeclarations.user_name);
                    schoolLocationRequest.setVersion(locateSchoolActivity6.appVersion);
                    schoolLocationRequest.setSchoolId(GlobalDeclarations.schoolId);
                    schoolLocationRequest.setModule("SCHOOL LOCATION SUBMISSION");
                    schoolLocationRequest.setSessionId(GlobalDeclarations.sessionId);
                    schoolLocationRequest.setSchoolLatitude(locateSchoolActivity6.schoolLatitude);
                    schoolLocationRequest.setSchoolLongitude(locateSchoolActivity6.schoolLongitude);
                    schoolLocationRequest.setAccuracy(locateSchoolActivity6.schoolAccuracy);
                    // Two images in fixed order, entrance first, each carrying the location fix
                    // captured with it.
                    ArrayList<ImageData> arrayList = new ArrayList<>();
                    ImageData imageData = new ImageData();
                    imageData.setImageName("Entrance");
                    imageData.setImage(locateSchoolActivity6.entranceImageBase64);
                    imageData.setImageLat(locateSchoolActivity6.entranceLatitude);
                    imageData.setImageLong(locateSchoolActivity6.entranceLongitude);
                    imageData.setImageAcc(locateSchoolActivity6.entranceAccuracy);
                    arrayList.add(imageData);
                    ImageData imageData2 = new ImageData();
                    imageData2.setImageName("Name Board");
                    imageData2.setImage(locateSchoolActivity6.nameboardImageBase64);
                    imageData2.setImageLat(locateSchoolActivity6.nameBoardLatitude);
                    imageData2.setImageLong(locateSchoolActivity6.nameBoardLongitude);
                    imageData2.setImageAcc(locateSchoolActivity6.nameBoardAccuracy);
                    arrayList.add(imageData2);
                    schoolLocationRequest.setImages(arrayList);
                    new Gson().toJson(schoolLocationRequest);
                    // Error message to show if sending fails; it is switched to the no-internet
                    // text when offline.
                    int i3 = R.string.Something_went_wrong_Please_Try_again;
                    if (Utils.isNetworkConnected(locateSchoolActivity6)) {
                        try {
                            // Sending is asynchronous: this returns at once with the progress
                            // dialog still shown, and the ResponseCallback built with this
                            // activity and 13 receives the reply.
                            ApiClient.getInstance().getApi().submitSchoolLocation(schoolLocationRequest).enqueue(new ResponseCallback(locateSchoolActivity6, 13));
                            return;
                        } catch (Exception unused3) {
                            locateSchoolActivity6.progressDialog.dismiss();
                        }
                    } else {
                        locateSchoolActivity6.progressDialog.dismiss();
                        i3 = R.string.please_connect_to_internet;
                    }
                    // Reached only when the request was not sent.
                    Utils.showDialogForContext(locateSchoolActivity6, locateSchoolActivity6.getString(i3));
                    return;
                }
                return;
        }
    }
}
