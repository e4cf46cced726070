/*
 * One click handler shared by several controls of the PTM video screen, where action picks the
 * behavior: 0 launches permissionLauncher, 1 starts or stops recording, 2 and the default call
 * uploadVideo with false and true, and 3 calls showCameraPreview. Starting writes through
 * CameraX's Recorder to videoFileName in the first external media directory and launches
 * VideoRecordingTask and VideoCountdownTask; stopping is gated on minDurationSeconds. All state is
 * read from and written to the held VideoCapturePTM.
 */
package app.listeners2;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM;

import java.io.File;

import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.PendingRecording;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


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
                    // ArraysKt.first throws NoSuchElementException when the array is empty, so a
                    // device with no external media directory fails here.
                    File mediaDir = ArraysKt.first(externalMediaDirs);
                    videoCapturePTM.videoFile = new File(mediaDir, videoCapturePTM.videoFileName);
                    FileOutputOptions outputOptions = new FileOutputOptions.Builder(videoCapturePTM.videoFile).build();
                    // Without audio permission the click only sets videoFile; no recording
                    // starts and isRecording stays false.
                    if (ContextCompat.checkSelfPermission(videoCapturePTM, "android.permission.RECORD_AUDIO") != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    VideoCapture<Recorder> videoCapture = videoCapturePTM.videoCapture;
                    Recorder recorder;
                    Recording recording;
                    // When videoCapture or its output is null, activeRecording becomes null but
                    // the click still marks isRecording true, starts both coroutines and changes
                    // the button.
                    if (videoCapture != null && (recorder = videoCapture.getOutput()) != null) {
                        PendingRecording pendingRecording = recorder.prepareRecording(videoCapturePTM, outputOptions);
                        // withAudioEnabled requires RECORD_AUDIO, hence the early return above; it
                        // updates this PendingRecording in place, so its return value can be
                        // ignored.
                        pendingRecording.withAudioEnabled();
                        recording = pendingRecording.start(ContextCompat.getMainExecutor(videoCapturePTM), (androidx.core.util.Consumer) new ResultConsumer(videoCapturePTM, 6));
                    } else {
                        recording = null;
                    }
                    videoCapturePTM.activeRecording = recording;
                    BuildersKt.launch(videoCapturePTM.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoRecordingTask(videoCapturePTM, null));
                    // From here on the next action-1 click takes the stop branch below.
                    videoCapturePTM.isRecording = true;
                    ImageView imageView = videoCapturePTM.recordButton;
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
                    // The countdown runs in a new Main-dispatcher scope rather than
                    // coroutineScope, and its Job is kept in captureJob.
                    videoCapturePTM.captureJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoCountdownTask(videoCapturePTM, null));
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
                // Action 2 uploads with false; any action above 3 or below 0 reaches the default
                // and uploads with true.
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
