/*
 * Dispatches the results screen's clicks by the action code set at construction: 0 shares a
 * screenshot, 1 opens the document at the activity's title URI, 2 opens the Drive store page, 3
 * downloads that document through DownloadManager, and any other code only dismisses the
 * activity's alert dialog. Actions 2 and 3 and the default each close that dialog first when it is
 * showing.
 */
package app.attendance.handlers;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.studentmarksandattendance.SSCResultsAActivity;

public final class SscResultsClickListener implements View.OnClickListener {
    public final int action;
    public final SSCResultsAActivity activity;

    public SscResultsClickListener(SSCResultsAActivity sSCResultsAActivity, int i) {
        this.action = i;
        this.activity = sSCResultsAActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent launchIntentForPackage;
        int i = this.action;
        SSCResultsAActivity sSCResultsAActivity = this.activity;
        switch (i) {
            case 0:
                sSCResultsAActivity.shareScreenshot(view);
                return;
            case 1:
                // Opening the document needs a connection. Without one, a message is shown and
                // nothing else happens.
                if (!Utils.isNetworkConnected(sSCResultsAActivity)) {
                    Utils.showDialogForContext(sSCResultsAActivity, "Please connect to internet.");
                    return;
                }
                try {
                    // The Drive app's launch intent only tests whether that app is installed. When
                    // it is null, an install prompt is shown instead.
                    launchIntentForPackage = sSCResultsAActivity.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.docs");
                    if (launchIntentForPackage != null) {
                        Intent intent = new Intent();
                        // The intent carries the title string as a URI with the PDF type.
                        // NO_HISTORY keeps the activity that opens it off the back stack.
                        intent.setDataAndType(Uri.parse(sSCResultsAActivity.title), "application/pdf");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        sSCResultsAActivity.startActivity(intent);
                        return;
                    }
                    SSCResultsAActivity.showDriveInstallAlert(sSCResultsAActivity);
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                if (sSCResultsAActivity.alertDialog.isShowing()) {
                    sSCResultsAActivity.alertDialog.dismiss();
                }
                try {
                    sSCResultsAActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.docs&hl=en_IN&pli=1")));
                    return;
                } catch (Exception unused2) {
                    return;
                }
            case 3:
                if (sSCResultsAActivity.alertDialog.isShowing()) {
                    sSCResultsAActivity.alertDialog.dismiss();
                }
                Uri parse = Uri.parse(sSCResultsAActivity.title);
                DownloadManager downloadManager = (DownloadManager) sSCResultsAActivity.getSystemService("download");
                DownloadManager.Request request = new DownloadManager.Request(parse);
                // The current user and session ids are sent along as request headers.
                request.addRequestHeader("UserId", GlobalDeclarations.userid);
                request.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setDescription("Downloading file....");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // The second visibility call replaces the first, so the notification shows during
                // the download and stays after it completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is saved in the public Downloads folder under a fixed name.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Career Guidance.pdf");
                request.setMimeType("application/pdf");
                // enqueue only queues the download. The download runs in the background after the
                // click returns.
                downloadManager.enqueue(request);
                return;
            default:
                if (sSCResultsAActivity.alertDialog.isShowing()) {
                    sSCResultsAActivity.alertDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
