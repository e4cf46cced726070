package androidx.appcompat.app;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ap.schoolattendance.workflow.MainActivity;

/**
 * The app's shared broadcast receiver: made without arguments it is a screen's SMS receiver, whose
 * listener the screen sets in b; made with a screen and a mode it handles that screen's download
 * and other broadcasts. Each mode is handled here once its screen is in the build.
 */
public final class l0_2 extends BroadcastReceiver {
    public final int a;
    public Object b;

    public l0_2() {
        this.a = 0;
    }

    public l0_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.a) {
            case 5: {
                // MainActivity: the document download it started has finished.
                MainActivity activity = (MainActivity) b;
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == activity.lastLoadTime
                        && activity.progressDialog.isShowing() && !activity.isFinishing()) {
                    activity.progressDialog.dismiss();
                }
                break;
            }
            default:
                break;
        }
    }
}
