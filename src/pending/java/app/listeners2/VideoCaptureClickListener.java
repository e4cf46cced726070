package app.listeners2;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import java.io.File;

import kc.f0_2;

import n0.a1;
import n0.p0_2;
import n0.s0_2;

import app.camera.ResultConsumer;
import kotlin.jvm.internal.Intrinsics;

public final class VideoCaptureClickListener implements View.OnClickListener {
    public final VideoCapturePTM capture;
    public final int action;

    public VideoCaptureClickListener(VideoCapturePTM videoCapturePTM, int action) {
        this.action = action;
        this.capture = videoCapturePTM;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        VideoCapturePTM videoCapturePTM = this.capture;
        switch (action) {
            case 0: {
                int flag = VideoCapturePTM.defaultFlag;
                Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
                videoCapturePTM.permissionLauncher.launch("video/*");
                return;
            }
            case 1: {
                int flag = VideoCapturePTM.defaultFlag;
                Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
                if (!videoCapturePTM.isRecording) {
                    File[] externalMediaDirs = videoCapturePTM.getExternalMediaDirs();
                    Intrinsics.checkNotNullExpressionValue(externalMediaDirs, "getExternalMediaDirs(...)");
                    File mediaDir = (File) hc.l_2.U0(externalMediaDirs);
                    videoCapturePTM.videoFile = new File(mediaDir, videoCapturePTM.videoFileName);
                    n0.t_2 outputOptions = new androidx.appcompat.app.h(videoCapturePTM.videoFile).A();
                    // 0 is PERMISSION_GRANTED. Without audio permission the click only sets
                    // videoFile; no recording starts and isRecording stays false.
                    if (ContextCompat.checkSelfPermission(videoCapturePTM, "android.permission.RECORD_AUDIO") != 0) {
                        return;
                    }
                    a1 videoCapture = videoCapturePTM.videoCapture;
                    p0_2 recorder;
                    s0_2 recording;
                    if (videoCapture != null && (recorder = (p0_2) videoCapture.K()) != null) {
                        n0.w_2 pendingRecording = new n0.w_2(videoCapturePTM, recorder, outputOptions);
                        pendingRecording.h();
                        recording = pendingRecording.f(ContextCompat.getMainExecutor(videoCapturePTM), new ResultConsumer(videoCapturePTM, 6));
                    } else {
                        recording = null;
                    }
                    videoCapturePTM.activeRecording = recording;
                    x.d_2.H(videoCapturePTM.coroutineScope, null, 0, new VideoRecordingTask(videoCapturePTM, null), 3);
                    videoCapturePTM.isRecording = true;
                    ImageView imageView = videoCapturePTM.recordButton;
                    // recordButton must already be set here; otherwise the click ends in an
                    // exception.
                    if (imageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordButton");
                        throw null;
                    }
                    imageView.setImageDrawable(null);
                    View view = videoCapturePTM.recordButton;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recordButton");
                        throw null;
                    }
                    view.setBackgroundResource(2131233224);
                    videoCapturePTM.captureJob = x.d_2.H(x.d_2.d(f0_2.b), null, 0, new VideoCountdownTask(videoCapturePTM, null), 3);
                    return;
                } else if (videoCapturePTM.captureState <= videoCapturePTM.maxDurationSeconds - videoCapturePTM.minDurationSeconds) {
                    videoCapturePTM.resetRecording();
                    return;
                } else {
                    Toast.makeText(
                            videoCapturePTM,
                            "Video must be at least " + videoCapturePTM.minDurationSeconds + " seconds, current length is " + (videoCapturePTM.maxDurationSeconds - videoCapturePTM.captureState) + " seconds.",
                            Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                int flag = VideoCapturePTM.defaultFlag;
                Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
                videoCapturePTM.uploadVideo(false);
                return;
            }
            case 3: {
                int flag = VideoCapturePTM.defaultFlag;
                Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
                videoCapturePTM.showCameraPreview();
                return;
            }
            default: {
                int flag = VideoCapturePTM.defaultFlag;
                Intrinsics.checkNotNullParameter(videoCapturePTM, "this$0");
                videoCapturePTM.uploadVideo(true);
                return;
            }
        }
    }
}
