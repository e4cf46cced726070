package androidx.appcompat.app;

import android.os.Bundle;
import callbacks.IntentCallback;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ap.schoolattendance.workflow.MainActivity;

/**
 * The app's shared broadcast receiver: made without arguments it is a screen's SMS receiver, whose
 * listener the screen sets in target; made with a screen and a mode it handles that screen's download
 * and other broadcasts. Each mode is handled here once its screen is in the build.
 */
public final class SharedBroadcastReceiver extends BroadcastReceiver {
    public final int mode;
    public Object target;

    public SharedBroadcastReceiver() {
        this.mode = 0;
    }

    public SharedBroadcastReceiver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 6: {
                // TabTaggingActivity: the tablet app's APK is downloaded; the installer opens it.
                com.ap.schoolattendance.workflow.TabTaggingActivity activity = (com.ap.schoolattendance.workflow.TabTaggingActivity) target;
                activity.unregisterReceiver(this);
                java.io.File apk = new java.io.File(android.os.Environment.getExternalStoragePublicDirectory(
                        android.os.Environment.DIRECTORY_DOWNLOADS), "CGSLATE.apk");
                try {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setDataAndType(androidx.core.content.FileProvider.getUriForFile(activity,
                            activity.getPackageName() + ".provider", apk), "application/vnd.android.package-archive");
                    // Without this grant the installer cannot open the content URI.
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    activity.startActivity(install);
                } catch (Exception e) {
                    android.widget.Toast.makeText(activity, "Could not open the downloaded app: " + e, android.widget.Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 5: {
                // MainActivity: the document download it started has finished.
                MainActivity activity = (MainActivity) target;
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == activity.lastLoadTime
                        && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            }
            case 4: {
                // GovtOrdersActivity: the document download it started has finished; it is in
                // Downloads, so the wait ends with a note saying so.
                com.ap.schoolattendance.workflow.GovtOrdersActivity activity = (com.ap.schoolattendance.workflow.GovtOrdersActivity) target;
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != activity.downloadId) break;
                if (activity.progressDialog != null && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                android.widget.Toast.makeText(activity, "Downloaded to Downloads", android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            case 8: {
                // ResourceFragment: the resource download it started has finished.
                app.calrinex.performance.ResourceFragment fragment = (app.calrinex.performance.ResourceFragment) target;
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != fragment.downloadId) break;
                if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.dismiss();
                }
                if (fragment.isAdded()) {
                    android.widget.Toast.makeText(context, "Downloaded to Downloads", android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 7: {
                // ApplicationListAdapter: the application form a row's Download asked for is in Downloads.
                app.callbacks.ApplicationListAdapter adapter = (app.callbacks.ApplicationListAdapter) target;
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != adapter.downloadId) break;
                android.widget.Toast.makeText(adapter.activity, "Downloaded to Downloads", android.widget.Toast.LENGTH_LONG).show();
                break;
            }
            case 0: {
                // The SMS user consent: the consent intent goes to the screen's listener, which
                // launches it; a timeout ends the wait.
                Bundle extras = intent.getExtras();
                if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null || target == null) {
                    break;
                }
                Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
                if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                    ((IntentCallback) target).handleIntent((Intent) extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT));
                } else if (status != null && status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
                    ((IntentCallback) target).onComplete();
                }
                break;
            }
            default:
                break;
        }
    }
}
