/*
 * Handles clicks on the sub-modules screen by the mode given at construction, working on the
 * fields and methods of the SubModulesActivity it holds and on static state in GlobalDeclarations.
 * Modes 0 and 1 handle back and home. Modes 2 and 3 download the user manual or open the location
 * screen when a connection exists. Mode 4 opens or closes the floating action menu, modes 5 and 6
 * send attendance and teacher data requests whose replies go to SubModulesCallback, and the
 * default case starts employee attendance sync. Modes 0 and 4 share the activity's allFabsVisible
 * flag.
 */
package com.ap.schoolattendance.workflow;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.AttDataFetchRequest;
import com.ap.schoolattendance.beans.TeachersDataRequest;
import com.ap.schoolattendance.encryption.Decrypt;
import com.ap.schoolattendance.encryption.Encrypt;
import com.ap.schoolattendance.utils.Utils;
import com.google.gson.Gson;
import app.network.ApiClient;

public final class SubModulesClickListener implements View.OnClickListener {
    public final int mode;
    public final SubModulesActivity activity;

    /**
     * i selects the action in onClick, and every value above 6 takes the default sync branch.
     */
    public SubModulesClickListener(SubModulesActivity subModulesActivity, int i) {
        mode = i;
        activity = subModulesActivity;

    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                SubModulesActivity backActivity = activity;
                // Mode 4 sets allFabsVisible when it opens the menu, so while the flag is true,
                // back only calls hideAllFabs instead of leaving the screen.
                if (backActivity.allFabsVisible) {
                    backActivity.hideAllFabs();
                    break;
                } else {
                    backActivity.onBackPressed();
                    break;
                }
            case 1:
                SubModulesActivity homeActivity = activity;
                // MainActivity is chosen only when decryptedPreferenceEquals returns true for
                // SuperAppFlag and Y, and every other result goes to LandingActivityNew.
                // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing instance of the
                // target.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    Intent mainhome = new Intent(homeActivity, MainActivity.class);
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeActivity.startActivity(mainhome);
                    break;
                } else {
                    Intent mainhome = new Intent(homeActivity, LandingActivityNew.class);
                    mainhome.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    homeActivity.startActivity(mainhome);
                    break;
                }
            case 2:
                SubModulesActivity manualActivity = activity;
                // Without a connection nothing is queued, and a connect-to-internet dialog is
                // shown instead.
                if (Utils.isNetworkConnected(manualActivity)) {
                    Uri uri = Uri.parse(GlobalDeclarations.user_manual_path);
                    DownloadManager downloadmanager = (DownloadManager) manualActivity.getSystemService(Context.DOWNLOAD_SERVICE);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    // The user id and session id from GlobalDeclarations are sent as HTTP headers
                    // on the download of user_manual_path.
                    request.addRequestHeader("UserId", GlobalDeclarations.userid);
                    request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setDescription("School Attendance Manual Downloaded Successfully.");
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                    // This later call replaces the visibility set just above, so the notification
                    // shows during the download and stays after it completes.
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    // The file is saved as sample.pdf in the public Downloads folder, whatever
                    // name the source has.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "sample.pdf");
                    request.setMimeType("application/pdf");
                    downloadmanager.enqueue(request);
                    break;
                } else {
                    Utils.showDialogForContext(manualActivity, manualActivity.getResources().getString(R.string.please_connect_to_internet));
                    break;
                }
            case 3:
                SubModulesActivity locationActivity = activity;
                // Like mode 2, this needs a connection; offline it only shows the
                // connect-to-internet dialog.
                if (Utils.isNetworkConnected(locationActivity)) {
                    Intent intent2 = new Intent(locationActivity, FindMyLocationActivity.class);
                    locationActivity.startActivity(intent2);
                    break;
                }
                Utils.showDialogForContext(locationActivity, locationActivity.getResources().getString(R.string.please_connect_to_internet));
                break;
            case 4:
                SubModulesActivity fabActivity = activity;
                // When the menu is closed, each FAB group is shown or hidden according to the
                // current global flags. When it is open, the else branch simply collapses it
                // through hideAllFabs.
                if (!fabActivity.allFabsVisible) {
                    fabActivity.shadowView.setVisibility(View.VISIBLE);
                    // The student attendance FAB and its sync status appear only when
                    // isStudentAttendanceRequired equals Y, ignoring case.
                    if (GlobalDeclarations.isStudentAttendanceRequired.equalsIgnoreCase("Y")) {
                        fabActivity.studentAttFab.show();
                        fabActivity.updateStudentAttSyncStatus();
                        fabActivity.studentAttText.setVisibility(View.VISIBLE);
                        fabActivity.studentAttSyncLayout.setVisibility(View.VISIBLE);
                    } else {
                        fabActivity.studentAttFab.hide();
                        fabActivity.studentAttSyncStatusImage.setVisibility(View.GONE);
                        fabActivity.studentAttText.setVisibility(View.GONE);
                        fabActivity.studentAttSyncLayout.setVisibility(View.GONE);
                    }
                    // Only the listed role ids get the employee registration FAB and its sync
                    // status, and every other role has that group hidden.
                    if (GlobalDeclarations.RoleId.equalsIgnoreCase("23") || GlobalDeclarations.RoleId.equalsIgnoreCase("51") || GlobalDeclarations.RoleId.equalsIgnoreCase("52") || GlobalDeclarations.RoleId.equalsIgnoreCase("54") || GlobalDeclarations.RoleId.equalsIgnoreCase("55") || GlobalDeclarations.RoleId.equalsIgnoreCase("56") || GlobalDeclarations.RoleId.equalsIgnoreCase("57") || GlobalDeclarations.RoleId.equalsIgnoreCase("58")) {
                        fabActivity.employeeRegFab.show();
                        fabActivity.updateEmpRegSyncStatus();
                        fabActivity.employeeRegText.setVisibility(View.VISIBLE);
                        fabActivity.empRegSyncLayout.setVisibility(View.VISIBLE);
                    } else {
                        fabActivity.employeeRegFab.hide();
                        fabActivity.empRegSyncStatusImage.setVisibility(View.GONE);
                        fabActivity.employeeRegText.setVisibility(View.GONE);
                        fabActivity.empRegSyncLayout.setVisibility(View.GONE);
                    }

                    // For role id 2 this group is neither shown nor hidden here, so those views
                    // keep whatever state they already had.
                    if (!GlobalDeclarations.RoleId.equalsIgnoreCase("2")) {
                        fabActivity.employeeAttFab.show();
                        fabActivity.updateRegisteredImageStatus();
                        fabActivity.userManualFab.show();
                        fabActivity.findLocationFab.show();
                        fabActivity.employeeAttText.setVisibility(View.VISIBLE);
                        fabActivity.userManualText.setVisibility(View.VISIBLE);
                        fabActivity.findLocationText.setVisibility(View.VISIBLE);
                    }

                    fabActivity.syncDataButton.extend();

                    // The flag is also saved, encrypted, under isAllFabsVisible, and commit writes
                    // it synchronously. GlobalDeclarations.preferences is reassigned to this
                    // preferences file, which the default branch below reads.
                    fabActivity.allFabsVisible = true;
                    GlobalDeclarations.preferences = fabActivity.getSharedPreferences("SCHOOL_EDU_ATT_GCM", Context.MODE_PRIVATE);
                    GlobalDeclarations.editor = GlobalDeclarations.preferences.edit();
                    GlobalDeclarations.editor.putString("isAllFabsVisible", Encrypt.encrypt("Y"));
                    GlobalDeclarations.editor.commit();
                    break;
                } else {
                    fabActivity.hideAllFabs();
                    break;
                }
            case 5:
                SubModulesActivity subModulesActivity = activity;

                // The progress dialog is shown before the network check, so both failure paths
                // below must dismiss it themselves.
                subModulesActivity.progressDialog.setMessage("Fetching Student Attendance details...");
                subModulesActivity.progressDialog.show();

                // The request carries user_name, schoolId, deviceId, encrypt_pass and sessionId
                // from GlobalDeclarations, plus the activity's appVersion.
                AttDataFetchRequest attDataFetchRequest = new AttDataFetchRequest();
                attDataFetchRequest.setUserId(GlobalDeclarations.user_name);
                attDataFetchRequest.setModule("Attendance Data Fetching");
                attDataFetchRequest.setSchoolId(GlobalDeclarations.schoolId);
                attDataFetchRequest.setVersion(subModulesActivity.appVersion);
                attDataFetchRequest.setDeviceId(GlobalDeclarations.deviceId);
                attDataFetchRequest.setPassword(GlobalDeclarations.encrypt_pass);

                attDataFetchRequest.setSessionId(GlobalDeclarations.sessionId);

                String fetchRequestData = new Gson().toJson(attDataFetchRequest);

                if (Utils.isNetworkConnected(subModulesActivity)) {
                    try {
                        // The reply is passed to SubModulesCallback with code 1. This catch covers
                        // only exceptions thrown while the call is built and queued.
                        ApiClient.getClient().getService().fetchData(attDataFetchRequest).enqueue(new SubModulesCallback(subModulesActivity,1));
                    } catch (Exception e) {
                        // Dismiss is tried only for a dialog that exists, is showing and belongs
                        // to an activity that is not finishing.
                        if (subModulesActivity.progressDialog != null && subModulesActivity.progressDialog.isShowing() && !subModulesActivity.isFinishing()) {
                            subModulesActivity.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(subModulesActivity, subModulesActivity.getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                } else {
                    if (subModulesActivity.progressDialog != null && subModulesActivity.progressDialog.isShowing() && !subModulesActivity.isFinishing()) {
                        subModulesActivity.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(subModulesActivity, subModulesActivity.getString(R.string.please_connect_to_internet));
                }
                break;
            case 6:
                SubModulesActivity subModulesActivity2 = activity;
                subModulesActivity2.progressDialog.setMessage(subModulesActivity2.getString(R.string.fetching_teachers_data));
                subModulesActivity2.progressDialog.show();

                // Unlike mode 5, this request carries no device id or password, and its reply goes
                // to SubModulesCallback with code 2.
                TeachersDataRequest teachersDataRequest = new TeachersDataRequest();
                teachersDataRequest.setUserId(GlobalDeclarations.user_name);
                teachersDataRequest.setModule("Get Teachers Data");
                teachersDataRequest.setSchoolId(GlobalDeclarations.schoolId);
                teachersDataRequest.setVersion(subModulesActivity2.appVersion);

                teachersDataRequest.setSessionId(GlobalDeclarations.sessionId);

                String teachersRequestData = new Gson().toJson(teachersDataRequest);

                if (Utils.isNetworkConnected(subModulesActivity2)) {
                    try {

                        ApiClient.getClient().getService().getTeachersData(teachersDataRequest).enqueue(new SubModulesCallback(subModulesActivity2,2));
                    } catch (Exception e) {
                        if (subModulesActivity2.progressDialog != null && subModulesActivity2.progressDialog.isShowing() && !subModulesActivity2.isFinishing()) {
                            subModulesActivity2.progressDialog.dismiss();
                        }
                        Utils.showDialogForContext(subModulesActivity2, subModulesActivity2.getResources().getString(R.string.Something_went_wrong_Please_Try_again));
                    }
                } else {
                    // When offline, the dialog already on screen is closed and the
                    // connect-to-internet message is shown; no call is queued.
                    if (subModulesActivity2.progressDialog != null && subModulesActivity2.progressDialog.isShowing() && !subModulesActivity2.isFinishing()) {
                        subModulesActivity2.progressDialog.dismiss();
                    }
                    Utils.showDialogForContext(subModulesActivity2, subModulesActivity2.getResources().getString(R.string.please_connect_to_internet));
                }

                break;
            default:
                SubModulesActivity syncActivity = activity;
                // Sync is refused while automatic date and time is off on the device, and the
                // automatic_date_time message is shown instead.
                if (!Utils.isAutoTimeEnabled(syncActivity)) {
                    String appName = syncActivity.getString(R.string.app_name);
                    Utils.showDialogWithCallback(syncActivity, syncActivity.getString(R.string.automatic_date_time), false);
                    break;
                } else {
                    // The three registered images and the last sync date are read fresh from
                    // preferences and decrypted into GlobalDeclarations, so later code works with
                    // the stored values.
                    GlobalDeclarations.registeredImageOne = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage1", ""));
                    GlobalDeclarations.registeredImageTwo = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage2", ""));
                    GlobalDeclarations.registeredImageThree = Decrypt.decrypt(GlobalDeclarations.preferences.getString("RegisteredImage3", ""));
                    GlobalDeclarations.empAttSyncDate = Decrypt.decrypt(GlobalDeclarations.preferences.getString("EmpAttSyncDate", ""));
                    boolean allImagesRegistered = true;
                    if (GlobalDeclarations.registeredImageOne.equalsIgnoreCase("") || GlobalDeclarations.registeredImageTwo.equalsIgnoreCase("") || GlobalDeclarations.registeredImageThree.equalsIgnoreCase("")) {
                        allImagesRegistered = false;
                    }
                    // When all three images are stored, the user must confirm a re-sync. If any is
                    // empty, fetchTeacherAttendance runs at once without a prompt.
                    if (allImagesRegistered) {

                        String message;
                        // With a stored date D, the message reads "Already Employee attendance
                        // data was synchronized on D." followed by the same warning. Without a
                        // date, the "on D" clause is left out.
                        if (GlobalDeclarations.empAttSyncDate.equalsIgnoreCase("")) {
                            message = "Already Employee attendance data was synchronized.\nPlease sync only if you found any mismatch of self attendance, otherwise it is not recommended.\nStill you want to sync the employee attendance data?\n(Click on Yes to sync or click on Cancel)";
                        } else {
                            StringBuilder messageBuilder = new StringBuilder("Already Employee attendance data was synchronized on ");
                            messageBuilder.append(GlobalDeclarations.empAttSyncDate);
                            messageBuilder.append(".\nPlease sync only if you found any mismatch of self attendance, otherwise it is not recommended.\nStill you want to sync the employee attendance data?\n(Click on Yes to sync or click on Cancel)");
                            message = messageBuilder.toString();

                        }
                        // The dialog cannot be cancelled, so it closes only through Yes, handled
                        // by SubModulesDialogClickListener with code 1, or Cancel, with code 0;
                        // both listeners are given this listener.
                        new AlertDialog.Builder(syncActivity).setCancelable(false).setTitle(syncActivity.getString(R.string.app_name)).setMessage(message).setPositiveButton("Yes", new SubModulesDialogClickListener(this, 1)).setNegativeButton("Cancel", new SubModulesDialogClickListener(this, 0)).show();
                    } else {
                       SubModulesActivity.fetchTeacherAttendance(syncActivity);
                    }
                    break;
                }
        }
    }
}
