/*
 * Queues a system download of a PTM PDF when its button is clicked, after closing the activity's
 * current dialog. The boolean fixed at construction picks the source: true takes the shared
 * resource link, and false takes the MTM link with the school id appended. In both cases the
 * current user and session ids, read from GlobalDeclarations at click time, go out as request
 * headers.
 */
package app.listeners2;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.ap.schoolattendance.workflow.GlobalDeclarations;
import com.ap.schoolattendance.workflow.ptm.PtmInviteesActivity;

public final class PtmResourceDownloadListener implements View.OnClickListener {

    public final PtmInviteesActivity activity;
    public final boolean useResourceLink;

    public PtmResourceDownloadListener(PtmInviteesActivity activity, boolean useResourceLink) {
        this.activity = activity;
        this.useResourceLink = useResourceLink;
    }

    @Override
    public final void onClick(View view) {
        // activity.dialog must already be set; only a dialog that is still showing is dismissed.
        if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        String url = useResourceLink
                ? GlobalDeclarations.ptmResouresLink
                : GlobalDeclarations.ptmMTMLink + GlobalDeclarations.schoolId;
        Uri downloadUri = Uri.parse(url);
        DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request downloadRequest = new DownloadManager.Request(downloadUri);
        downloadRequest.addRequestHeader("UserId", GlobalDeclarations.userid);
        downloadRequest.addRequestHeader("SessionId", GlobalDeclarations.sessionId);
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        downloadRequest.setDescription("Downloading file....");
        downloadRequest.allowScanningByMediaScanner();
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Both sources save under the same fixed name in the public Downloads folder, so the name
        // alone does not tell the two downloads apart.
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "PTM Resources.pdf");
        downloadRequest.setMimeType("application/pdf");
        // enqueue hands the work to the system download service and returns at once; the download
        // id it returns is not kept.
        downloadManager.enqueue(downloadRequest);
    }

}
