/*
 * Runs a screen that records or plays back one parent-teacher meeting video per school per day,
 * and uploads it. onCreate checks the camera and microphone permissions, binds the views and
 * resets the shared upload flags. It then builds the day's file name and asks the server for the
 * video details through VideoUploadCallback. restoreVideoState chooses what to show: a local file,
 * then an already uploaded URL, else the live camera preview. uploadVideo sends the same file as a
 * multipart request. asyncDialog is shared by every network call and by playback preparation, and
 * each error path dismisses it only while the activity is not finishing.
 */
package com.ap.schoolattendance.workflow.ptm;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.collections.ArraysKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import app.listeners2.ActivityHolder;
import app.listeners2.VideoCaptureClickListener;
import app.listeners2.PtmVideoPreparedListener;
import app.listeners2.VideoUploadCallback;
import helpers.ViewInflater;
import tasks.IndexedTask;
import app.ui.FileUploadBody;

import com.ap.schoolattendance.R;
import com.ap.schoolattendance.beans.CommonRequest;
import com.ap.schoolattendance.utils.Utils;
import com.ap.schoolattendance.workflow.CallbackDispatcher;
import com.ap.schoolattendance.workflow.GlobalDeclarations;

import java.io.File;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

import app.network.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import androidx.core.app.ActivityCompat;

public final class VideoCapturePTM extends AppCompatActivity {

    public PreviewView previewView;
    public VideoCapture<Recorder> videoCapture;
    public ImageView recordButton, reCaptureButton, uploadButton, uploadFromGalleryButton;
    public TextView sizeTextView, durationTextView;
    public Recording activeRecording;
    public Job captureJob;
    public File videoFile;
    public VideoView videoView;
    public boolean isRecording;

    /**
     * Assigned in the constructor because it is final, and bound to the main dispatcher so
     * coroutines launched in it touch views on the UI thread.
     */
    public final CoroutineScope coroutineScope;
    public CountDownTimer captureTimer;

    public static final int defaultFlag = 0;
    // Seconds left of the longest recording, counted down while recording.
    public int captureState;
    public int timerCount;
    public double sizeLimitMb = 10;
    public int maxDurationSeconds = 45, minDurationSeconds = 30;
    /**
     * uploadModule is sent twice in an upload, as its own text part and inside the JSON part;
     * detailsModule names the details request made in onCreate.
     */
    public final String uploadModule = "UploadPTMVideo", detailsModule = "GetVideoDetailsPTM";
    /**
     * Only a placeholder; onCreate replaces it with the dated file name before any method reads
     * it.
     */
    public String videoFileName = "GetVideoDetailsPTM";
    public ProgressDialog asyncDialog;

    public final String[] requiredPermissions = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };

    /**
     * Matched in onRequestPermissionsResult so results from other requests are ignored.
     */
    public final int permissionRequestCode = 10;
    /**
     * Chooses in playVideo between a file path and a parsed URI; restoreVideoState sets it before
     * each playVideo call.
     */
    public boolean isLocalVideo = true;

    /**
     * Registered as a field initializer, so it runs during construction, before the activity is
     * started, which registerForActivityResult requires.
     */
    public final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new CallbackDispatcher(this, 6));

    public VideoCapturePTM() {
        coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_capture_ptm_layout);
        getWindow().setStatusBarColor(Color.BLACK);
        // startCamera only adds a listener on the main executor, and that executor posts to the
        // main thread, so the views bound below are set before the listener runs.
        if (hasPermissions()) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, requiredPermissions, permissionRequestCode);
        }

        previewView = findViewById(R.id.previewView);
        videoView = findViewById(R.id.videoView);

        // Forces the player to fill its parent whatever size the layout gives it.
        ViewGroup.LayoutParams videoViewLayoutParams = videoView.getLayoutParams();
        videoViewLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoViewLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        videoView.setLayoutParams(videoViewLayoutParams);

        recordButton = findViewById(R.id.recordButton);
        reCaptureButton = findViewById(R.id.reCaptureButton);
        uploadButton = findViewById(R.id.uploadButton);
        sizeTextView = findViewById(R.id.sizeTextView);
        durationTextView = findViewById(R.id.durationTextView);
        uploadFromGalleryButton = findViewById(R.id.UploadFromGalleryButton);

        // Cleared on every launch so restoreVideoState cannot play a URL left over from an earlier
        // visit to this screen.
        GlobalDeclarations.isPTMVideoUploaded = false;
        GlobalDeclarations.PTMVideoURL = null;

        asyncDialog = new ProgressDialog(this);
        asyncDialog.setMessage("Please wait...");
        asyncDialog.setCancelable(false);
        asyncDialog.setCanceledOnTouchOutside(false);

        uploadFromGalleryButton.setOnClickListener(new VideoCaptureClickListener(this, 0));
        recordButton.setOnClickListener(new VideoCaptureClickListener(this, 1));

        Instant instant = Instant.ofEpochMilli(System.currentTimeMillis());
        ZoneId zoneId = ZoneId.systemDefault();
        ZonedDateTime zonedDateTime = instant.atZone(zoneId);
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyyMMdd");
        String date = zonedDateTime.format(formatter);

        // The name depends only on school id and day, for example
        // MegaPTM_<schoolId>_<yyyyMMdd>.mp4, so restoreVideoState and uploadVideo both rebuild the
        // same path without storing it.
        videoFileName = "MegaPTM_" + GlobalDeclarations.schoolId + "_" + date + ".mp4";

        asyncDialog.setMessage("Please wait...");

        CommonRequest requestActivity = ViewInflater.createRequest(asyncDialog);

        requestActivity.setUserId(GlobalDeclarations.user_name);
        requestActivity.setModule(detailsModule);
        requestActivity.setVersion(GlobalDeclarations.version);
        requestActivity.setSessionId(GlobalDeclarations.sessionId);
        requestActivity.setSchoolId(GlobalDeclarations.schoolId);

        // With no network, or if the call cannot be enqueued, the dialog is dismissed and an error
        // dialog is shown instead of the details reply.
        if (Utils.isNetworkConnected(this)) {
            try {
                ApiClient.getInstance().getApi().getVideoDetails(requestActivity).enqueue(new VideoUploadCallback(this, 0));
            } catch (Exception e) {
                e.printStackTrace();

                if (asyncDialog.isShowing() && !isFinishing())
                    asyncDialog.dismiss();

                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        } else {
            if (asyncDialog.isShowing() && !isFinishing())
                asyncDialog.dismiss();

            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }

    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial of either permission closes the screen, because recording needs both.
        if (requestCode == permissionRequestCode) {
            if (hasPermissions())
                startCamera();
            else
                finish();
        }
    }

    /**
     * Stops at the first permission that is not granted, so it returns true only when both CAMERA
     * and RECORD_AUDIO are granted.
     */
    public final boolean hasPermissions() {
        for (String permission : requiredPermissions)
            if (ContextCompat.checkSelfPermission(getBaseContext(), permission) != PackageManager.PERMISSION_GRANTED)
                return false;

        return true;
    }

    /**
     * A local file takes priority over a server copy. When uploadStarted is true the file still
     * plays, but the upload and recapture buttons are neither shown nor wired.
     */
    public final void restoreVideoState(boolean uploadStarted) {
        File[] mediaDirs = getExternalMediaDirs();

        // ArraysKt.first throws NoSuchElementException if the device reports no external media
        // directory.
        File videoDirectory = ArraysKt.first(mediaDirs);
        File videoFile = new File(videoDirectory, videoFileName);

        // Skips all view changes once the activity is finishing, since the reply that triggers
        // this may arrive late.
        if (!isFinishing()) {
            if (videoFile.exists()) {
                isLocalVideo = true;

                String videoPath = videoFile.getAbsolutePath();
                playVideo(videoPath);

                if (!uploadStarted) {
                    uploadButton.setVisibility(View.VISIBLE);
                    reCaptureButton.setVisibility(View.VISIBLE);
                    uploadButton.setOnClickListener(new VideoCaptureClickListener(this, 2));
                    reCaptureButton.setOnClickListener(new VideoCaptureClickListener(this, 3));
                }
            } else {
                // The server copy is played only when both globals are set. Hiding the gallery
                // button stops a second video from being picked.
                if (GlobalDeclarations.isPTMVideoUploaded && GlobalDeclarations.PTMVideoURL != null) {
                    isLocalVideo = false;
                    uploadFromGalleryButton.setVisibility(View.GONE);
                    playVideo(GlobalDeclarations.PTMVideoURL);
                } else {
                    showCameraPreview();
                }
            }
        }

    }

    /**
     * Shows the wait dialog and leaves it showing; playVideo does not dismiss it itself. The
     * prepared listener is attached after the source is set.
     */
    public final void playVideo(String videoPath) {
        if (!asyncDialog.isShowing() && !isFinishing())
            asyncDialog.show();

        previewView.setVisibility(View.GONE);
        recordButton.setVisibility(View.GONE);
        sizeTextView.setVisibility(View.GONE);
        durationTextView.setVisibility(View.GONE);

        videoView.setVisibility(View.VISIBLE);

        // Local recordings are opened by file path, while the uploaded copy arrives as a URL
        // string and must be parsed into a Uri.
        if (isLocalVideo)
            videoView.setVideoPath(videoPath);
        else
            videoView.setVideoURI(Uri.parse(videoPath));

        videoView.setMediaController(new MediaController(this));
        videoView.requestFocus();
        videoView.setOnPreparedListener(new PtmVideoPreparedListener(this));
    }

    /**
     * Reverses what playVideo hides and restarts the camera, so it also serves as the path back
     * from playback to recording.
     */
    public final void showCameraPreview() {
        previewView.setVisibility(View.VISIBLE);
        recordButton.setVisibility(View.VISIBLE);
        // Clears any image drawable so the record background drawable is the only thing drawn.
        recordButton.setImageDrawable(null);
        recordButton.setBackgroundResource(R.drawable.record);
        sizeTextView.setVisibility(View.VISIBLE);
        durationTextView.setVisibility(View.VISIBLE);
        uploadButton.setVisibility(View.GONE);
        reCaptureButton.setVisibility(View.GONE);
        videoView.setVisibility(View.GONE);
        startCamera();
    }

    public final void startCamera() {
        // Getting the camera provider is asynchronous. The IndexedTask is run on the main thread
        // once the future completes.
        final ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(
                new IndexedTask(29, cameraProviderFuture, this),
                ContextCompat.getMainExecutor(this)
        );

    }

    /**
     * Clears the labels, closes any open recording and cancels the capture job. The flags are
     * reset even when nothing was recording, so the method can be called more than once.
     */
    public final void resetRecording() {
        durationTextView.setText(null);
        sizeTextView.setText(null);

        if (activeRecording != null) {
            activeRecording.close();
        }
        activeRecording = null;
        isRecording = false;

        if (captureJob != null) {
            // A null cause cancels the job with the default cancellation exception.
            captureJob.cancel((java.util.concurrent.CancellationException) null);
        }
    }

    /**
     * When isPreviouslyUploaded is true the file comes from the videoFile field; otherwise the
     * dated path in the first external media directory is rebuilt.
     */
    public final void uploadVideo(boolean isPreviouslyUploaded) {
        asyncDialog.setMessage("Please wait...");
        asyncDialog.show();

        File videoFile;
        if (isPreviouslyUploaded) {
            videoFile = this.videoFile;
        } else {
            File[] mediaDirs = getExternalMediaDirs();

            File videoDirectory = ArraysKt.first(mediaDirs);
            videoFile = new File(videoDirectory, videoFileName);
        }

        // A missing file ends the upload quietly: the dialog is dismissed and no message is shown.
        if (!videoFile.exists()) {
            if (asyncDialog.isShowing() && !isFinishing())
                asyncDialog.dismiss();
            return;
        }

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("UserId", GlobalDeclarations.user_name);
            jsonObject.put("Version", GlobalDeclarations.version);
            jsonObject.put("SessionId", GlobalDeclarations.sessionId);
            jsonObject.put("SchoolId", GlobalDeclarations.schoolId);
            jsonObject.put("Module", uploadModule);
            jsonObject.put("Video", videoFileName);
        } catch (JSONException e) {
            // JSONException is checked; sneakyThrow lets it escape without adding a throws clause
            // to uploadVideo.
            throw sneakyThrow(e);
        }

        // The file part is built from FileUploadBody, which receives the activity through
        // ActivityHolder.
        ActivityHolder activityHolder = new ActivityHolder(this);
        FileUploadBody fileBody = new FileUploadBody(videoFile, activityHolder);

        // Four parts are sent: school id and module as plain text, the session JSON, and the video
        // under the form field file with the file's own name.
        RequestBody schoolIdBody = RequestBody.create(GlobalDeclarations.schoolId, MediaType.parse("text/plain"));
        RequestBody moduleBody = RequestBody.create(uploadModule, MediaType.parse("text/plain"));
        RequestBody requestBody = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json"));
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("file", videoFile.getName(), fileBody);

        if (Utils.isNetworkConnected(this))
            try {
                ApiClient.getInstance().getApi().submitVideoDetails(schoolIdBody, moduleBody, requestBody, videoPart).enqueue(new VideoUploadCallback(this, 1));
            } catch (Exception e) {
                e.printStackTrace();

                if (asyncDialog.isShowing() && !isFinishing())
                    asyncDialog.dismiss();

                getString(R.string.app_name);
                Utils.showDialogWithCallback(this, getResources().getString(R.string.Something_went_wrong_Please_Try_again), true);
            }
        else {
            if (asyncDialog.isShowing() && !isFinishing())
                asyncDialog.dismiss();

            getString(R.string.app_name);
            Utils.showDialogWithCallback(this, getResources().getString(R.string.please_connect_to_internet), true);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // leaves unchanged; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
