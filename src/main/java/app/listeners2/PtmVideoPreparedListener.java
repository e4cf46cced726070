/*
 * Bridges MediaPlayer preparation to the VideoCapturePTM screen it holds, using its asyncDialog
 * and videoView fields, both of which must be set before the video finishes preparing.
 */
package app.listeners2;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.widget.VideoView;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the loading dialog and starts playback once the video is prepared.
 */
public final class PtmVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoCapturePTM capture;

    public PtmVideoPreparedListener(VideoCapturePTM videoCapturePTM) {
        this.capture = videoCapturePTM;
    }

    public final void onPrepared(MediaPlayer mediaPlayer) {
        int flag = VideoCapturePTM.defaultFlag;
        VideoCapturePTM videoCapturePTM = this.capture;
        Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
        Dialog dialog = videoCapturePTM.asyncDialog;
        // A null field is treated as never set: throwUninitializedPropertyAccessException throws,
        // so the following throw null is never reached. The dialog is checked first, so a missing
        // dialog also stops playback.
        if (dialog != null) {
            dialog.dismiss();
            VideoView videoView = videoCapturePTM.videoView;
            if (videoView != null) {
                videoView.start();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("videoView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("Asyncdialog");
            throw null;
        }
    }
}
