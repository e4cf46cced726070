/*
 * Handles clicks on the PTM dashboard screen with one listener class, whose integer action is
 * fixed at construction and picks the branch run in onClick. Actions 0 to 4 do the following in
 * order: open the shared resource link in a viewer, open the Play Store page for Google Drive,
 * queue a download of the same link, close the activity's module dialog, or go back. Any other
 * value returns to a home screen. The listener keeps no state of its own. It reads the activity's
 * public moduleAlertDialog and the link, user and session values held as statics in
 * GlobalDeclarations.
 */
package app.listeners2;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.LandingActivityNew;
import com.ap.schoolattendance.workflow.MainActivity;
import com.ap.schoolattendance.workflow.ptm.PtmDashboardActivity;

public final class PtmDashboardClickListener implements View.OnClickListener {

    /**
     * One instance serves one button; any value outside 0 to 4 falls through to the home-screen
     * branch.
     */
    public final int action;
    public final PtmDashboardActivity activity;

    public PtmDashboardClickListener(PtmDashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // open the resource in Google Drive when it is installed, else offer to install or download
                if (Utils.isNetworkConnected(activity)) {
                    // Any failure while starting the viewer, such as no activity accepting the
                    // link, is reported with a message.
                    try {
                        // A launch intent exists only when the Drive package is installed, so a
                        // null result is the not-installed test.
                        PackageManager packageManager = activity.getPackageManager();
                        Intent appIntent = packageManager.getLaunchIntentForPackage("com.google.android.apps.docs");
                        if (appIntent != null) {
                            Intent intent = new Intent();
                            intent.setDataAndType(Uri.parse(GlobalDeclarations.ptmResouresLink), "application/pdf");
                            // NO_HISTORY keeps the viewer out of the back stack once the user
                            // leaves it.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            activity.startActivity(intent);
                        } else {
                            PtmDashboardActivity.showDriveOrDownloadDialog(activity);
                        }
                    } catch (Exception exception) {
                        exception.printStackTrace();
                        Utils.showMessageDialog(activity, activity.getResources().getString(R.string.Something_went_wrong_Please_Try_again), false);
                    }
                } else {
                    Utils.showDialogForContext(activity, "Please connect to internet.");
                }
                break;
            case 1:
                // Cases 1 to 3 are reached from buttons of the module dialog, so each closes it
                // first; moduleAlertDialog must already be set, and the isShowing check skips a
                // dialog that is already closed.
                if (activity.moduleAlertDialog.isShowing()) {
                    activity.moduleAlertDialog.dismiss();
                }
                try {
                    // When nothing can handle the store link the exception is swallowed, and the
                    // click has no visible effect.
                    activity.startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                } catch (Exception ignored) {
                }
                break;
            case 2:
                if (activity.moduleAlertDialog.isShowing()) {
                    activity.moduleAlertDialog.dismiss();
                }
                Uri downloadUri = Uri.parse(GlobalDeclarations.ptmResouresLink);
                DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
                // The current user and session ids go out as request headers, read from
                // GlobalDeclarations at the moment of the click.
                downloadRequest.addRequestHeader("UserId", GlobalDeclarations.userid);
                downloadRequest.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
                downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                downloadRequest.setDescription("Downloading file....");
                downloadRequest.allowScanningByMediaScanner();
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Every download from this branch uses the fixed name PTM Resources.pdf in the
                // public Downloads folder.
                downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "PTM Resources.pdf");
                downloadRequest.setMimeType("application/pdf");
                // enqueue returns at once and the system download service does the transfer and
                // the completion notice; the returned download id is not kept.
                downloadManager.enqueue(downloadRequest);
                break;
            case 3:
                if (activity.moduleAlertDialog.isShowing()) {
                    activity.moduleAlertDialog.dismiss();
                }
                break;
            case 4:
                activity.onBackPressed();
                break;
            default:
                Intent intent;
                // The SuperAppFlag preference is compared with Y through a decrypting helper, with
                // an empty default; Y leads to MainActivity and any other value leads to
                // LandingActivityNew.
                if (android.support.v4.media.session.AppHelpers.decryptedPreferenceEquals(GlobalDeclarations.preferences, "SuperAppFlag", "", "Y")) {
                    intent = new Intent(activity, MainActivity.class);
                } else {
                    intent = new Intent(activity, LandingActivityNew.class);
                }
                // CLEAR_TOP finishes the activities above the target when it is already in the
                // task, so pressing back from home does not come back here.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                break;
        }
    }

}
