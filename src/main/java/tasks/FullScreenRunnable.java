package tasks;

import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity;
import com.ap.schoolattendance.workflow.VideoFullScreenBridge;

/**
 * Work that a page's JavaScript bridge hands to the UI thread; mode 28: the summary video page asks
 * for native fullscreen ("true") or to leave it (any other value).
 */
public final class FullScreenRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final Object value;

    public FullScreenRunnable(int mode, Object owner, Object value) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void run() {
        switch (mode) {
            case 28: {
                StudentSummaryVideoWebViewActivity activity = ((VideoFullScreenBridge) owner).activity;
                if ("true".equalsIgnoreCase((String) value)) {
                    StudentSummaryVideoWebViewActivity.enterFullscreen(activity);
                } else {
                    StudentSummaryVideoWebViewActivity.exitFullscreen(activity);
                }
                return;
            }
            default:
                return;
        }
    }
}
