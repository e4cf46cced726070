/*
 * Records a video with CameraX on a Compose screen and returns its URI to the caller as the
 * activity result. VideoCameraActivity reads orientation, duration and size limits from its intent
 * and hosts CameraXVideoCapture, which keeps all recording state in remembered Compose state. That
 * composable binds the preview and VideoCapture once the camera provider future completes, and
 * again on each lens flip while not recording. The main button goes through handleRecording, which
 * starts a recording into the app's external movies directory or stops it once minDuration has
 * passed. A polling effect updates the timer and file size and auto-stops at maxDuration or
 * maxFileSize, and the check button hands the finalized URI to onVideoRecorded, which finishes
 * with RESULT_OK.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.camera.video.FallbackStrategy
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Quality
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.delay
import java.io.File
import java.util.concurrent.Executor

class VideoCameraActivity : ComponentActivity() {

    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The orientation is fixed once from the intent, so a missing extra gives portrait.
        requestedOrientation = if (intent.getBooleanExtra(EXTRA_IS_LANDSCAPE, false)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Retrieve intent extras
        val maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, 30)
        // Both durations are in whole seconds because they are compared against recordingTime,
        // which counts seconds; a minDuration of 0 lets the user stop at once.
        val minDuration = intent.getLongExtra(EXTRA_MIN_DURATION, 0)
        // A missing or negative extra (default -1) becomes null, meaning no size cap and no size
        // label; 0 is kept, and since file.length() is never below 0 the poll loop stops at its
        // first check.
        val maxFileSize = intent.getLongExtra(EXTRA_MAX_FILE_SIZE, -1L).takeIf { it >= 0 }

        setContent {
            CameraXVideoCapture(
                maxDuration = maxDuration,
                minDuration = minDuration,
                maxFileSize = maxFileSize,
                onVideoRecorded = {
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_VIDEO_URI, it)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                onError = {
                    Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                    if (!it.contains("ERROR_RECORDING_IN_PROGRESS")) {
                        // Every error is shown as a toast, but only messages not containing
                        // "ERROR_RECORDING_IN_PROGRESS" close the screen with RESULT_CANCELED, so
                        // a camera binding failure or a failed finalize ends the activity.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            )
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // The executor belongs to this activity instance, so it is shut down when the activity is
        // destroyed.
        cameraExecutor.shutdown()
    }

    /**
     * Intent keys shared with callers: the two durations are seconds, the file size is bytes
     * because it is compared with File.length(), and the result key holds the recorded Uri.
     */
    companion object {
        const val EXTRA_MAX_DURATION = "max_duration"
        const val EXTRA_MIN_DURATION = "min_duration"
        const val EXTRA_MAX_FILE_SIZE = "max_file_size"
        const val EXTRA_VIDEO_URI = "video_uri"
        const val EXTRA_IS_LANDSCAPE = "is_landscape"
    }
}

/**
 * Draws the camera preview with overlays from state owned by CameraXVideoCapture; it holds no
 * state itself and reports taps only through the callbacks.
 */
@Composable
fun CameraPreviewUI(
    isRecording: Boolean,
    recordingTime: Long,
    recordedUri: Uri?,
    handleRecording: () -> Unit,
    lensFacing: Int,
    onFlipCamera: () -> Unit,
    onSave: (Uri) -> Unit,
    maxDuration: Long,
    previewView: PreviewView,
    fileSize: Double,
    maxFileSize: Long?
) {
    // Box children stack in order, so the preview is drawn first and every later control sits on
    // top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Camera Preview
        AndroidView(
            factory = { previewView },
            modifier = Modifier.fillMaxSize()
        )

        // Recording timer
        if (isRecording) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, end = 16.dp),
                contentAlignment = Alignment.TopEnd
            ) {
                // Shows whole elapsed seconds against the limit, for example "12 sec / 30".
                Text(
                    text = "$recordingTime sec / $maxDuration",
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = Color.Red,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Recording file size
        if (isRecording && maxFileSize != null) {
            // Shown only when a size cap exists; fileSize is already in MB, so 1572864 bytes reads
            // "1.5 MB", with the decimal separator of the default locale.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = String.format("%.1f MB", fileSize),
                    modifier = Modifier
                        .background(Color.Black.copy(alpha = 0.7f), RoundedCornerShape(8.dp))
                        .padding(8.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // Recording control buttons
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 32.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // One button both starts and stops; handleRecording decides which from the current
            // isRecording.
            IconButton(
                onClick = { handleRecording() },
                modifier = Modifier
                    .size(64.dp)
                    .background(if (isRecording) Color.Red else Color.White, CircleShape)
            ) {
                Icon(
                    imageVector = if (isRecording) Icons.Filled.Stop else Icons.Filled.PlayArrow,
                    contentDescription = if (isRecording) "Stop Recording" else "Start Recording",
                    modifier = Modifier.size(32.dp),
                    tint = if (isRecording) Color.White else Color.Black
                )
            }
        }

        // Save button for recorded video
        if (!isRecording && recordedUri != null) {
            // The check button appears only after a Finalize event stored a URI and recording has
            // stopped. Its 80dp end padding places it left of the flip button, which uses 16dp
            // padding plus 48dp width, leaving a 16dp gap.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(end = 80.dp, bottom = 32.dp),
                contentAlignment = Alignment.BottomEnd
            ) {
                IconButton(
                    onClick = { recordedUri?.let { onSave(it) } },
                    modifier = Modifier
                        .size(48.dp)
                        .background(Color.Green, CircleShape)
                ) {
                    Icon(Icons.Filled.Check, contentDescription = null, tint = Color.White)
                }
            }
        }

        // Camera flip button
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(end = 16.dp, bottom = 32.dp),
            contentAlignment = Alignment.BottomEnd
        ) {
            // Disabled while recording; CameraXVideoCapture also refuses the flip with a toast in
            // the same state.
            IconButton(
                onClick = { onFlipCamera() },
                modifier = Modifier
                    .size(48.dp)
                    .background(
                        if (isRecording) Color.Gray.copy(alpha = 0.5f) else Color.White.copy(alpha = 0.7f),
                        CircleShape
                    ),
                enabled = !isRecording // Disabled during recording
            ) {
                Icon(
                    imageVector = Icons.Filled.Refresh,
                    contentDescription = "Flip Camera",
                    modifier = Modifier.size(24.dp),
                    tint = if (isRecording) Color.White.copy(alpha = 0.5f) else Color.Black
                )
            }
        }
    }
}

/**
 * Owns the recording state and wires camera binding, the duration and size poll, and the record
 * toggle into CameraPreviewUI.
 */
@Composable
fun CameraXVideoCapture(
    maxDuration: Long,
    minDuration: Long,
    maxFileSize: Long?,
    onVideoRecorded: (Uri) -> Unit,
    onError: (String) -> Unit
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // These objects are remembered so recomposition does not create a new provider future, preview
    // view or recorder; the same VideoCapture is rebound after each lens flip.
    val cameraProviderFuture = remember { ProcessCameraProvider.getInstance(context) }
    val previewView = remember { PreviewView(context) }
    val mainExecutor: Executor = ContextCompat.getMainExecutor(context)
    val recorder = remember {
        // HD is requested, and the fallback strategy relative to SD lets a device without HD still
        // pick a quality instead of failing.
        Recorder.Builder()
            .setQualitySelector(
                QualitySelector.from(Quality.HD, FallbackStrategy.lowerQualityOrHigherThan(Quality.SD))
            )
            .build()
    }
    val videoCapture = remember {
        VideoCapture.withOutput(recorder)
    }
    // isRecording turns true only when the Start event arrives, not when the button is pressed,
    // while recording holds the handle returned by start().
    var isRecording by remember { mutableStateOf(false) }
    var recording by remember { mutableStateOf<Recording?>(null) }
    var recordingTime by remember { mutableStateOf(0L) }
    var fileSize by remember { mutableStateOf(0.0) } // Track file size in MB
    // Kept so the poll loop can read the growing file's length during recording.
    var outputFile by remember { mutableStateOf<File?>(null) } // Store output file
    // Set only by a successful Finalize and cleared after save, which controls the check button.
    var recordedUri by remember { mutableStateOf<Uri?>(null) }
    var lensFacing by remember { mutableStateOf(CameraSelector.LENS_FACING_BACK) }
    // The provider is stored once its future completes on the main executor. Until then it is
    // null and no binding happens.
    var cameraProvider by remember { mutableStateOf<ProcessCameraProvider?>(null) }
    LaunchedEffect(cameraProviderFuture) {
        // The listener runs on the main executor after the future completes, so get() does not
        // block there; the state change then triggers the binding effect.
        cameraProviderFuture.addListener({ cameraProvider = cameraProviderFuture.get() }, mainExecutor)
    }

    // Keyed on both values, so polling begins only once the Start event has set isRecording and
    // the handle has been stored, and it restarts whenever either changes.
    LaunchedEffect(isRecording, recording) {
        if (isRecording && recording != null) {
            recordingTime = 0L
            fileSize = 0.0
            val startTime = System.currentTimeMillis()
            while (isRecording) {
                // Elapsed time comes from the wall clock with integer division, so 2999 ms reads
                // as 2 seconds.
                recordingTime = (System.currentTimeMillis() - startTime) / 1000
                // Monitor file size
                outputFile?.let { file ->
                    val currentFileSize = file.length()
                    // Bytes are shown as MB; 5242880 bytes gives 5.0.
                    fileSize = currentFileSize / (1024.0 * 1024.0) // Convert to MB
                    // With maxFileSize 10485760, the loop stops at the first 100 ms check where
                    // the file has reached 10 MB.
                    if (maxFileSize != null && currentFileSize >= maxFileSize) {
                        // Closing the recording stops it; the URI arrives later through the
                        // Finalize event, not here.
                        recording?.close()
                        // Clearing isRecording changes this effect's key, so it relaunches into
                        // the else branch, which zeroes the timer and size.
                        isRecording = false
                        Log.d(
                            "CameraX",
                            "Auto-stopped recording at $recordingTime seconds due to file size: $currentFileSize bytes (max: $maxFileSize)"
                        )
                        return@LaunchedEffect
                    }
                }
                // With maxDuration 30, recording stops at the first poll after 30000 ms have
                // elapsed.
                if (recordingTime >= maxDuration) {
                    recording?.close()
                    isRecording = false
                    Log.d(
                        "CameraX",
                        "Auto-stopped recording at $recordingTime seconds (max: $maxDuration)"
                    )
                    break
                }
                // Polling every 100 ms keeps the timer and the limit checks within about a tenth
                // of a second.
                delay(100L)
            }
        } else {
            // Runs whenever recording is not active, so the timer and size label reset after each
            // stop.
            recordingTime = 0L
            fileSize = 0.0
        }
    }

    // This runs once the provider is available and again on each lens change. Binding is skipped while
    // recording so the active VideoCapture is not rebound mid-recording.
    LaunchedEffect(lensFacing, cameraProvider) {
        // Copied into a local val because a delegated var cannot be smart-cast after the null
        // check.
        val provider = cameraProvider
        if (!isRecording && provider != null) {
            bindCamera(
                cameraProvider = provider,
                lifecycleOwner = lifecycleOwner,
                videoCapture = videoCapture,
                onError = onError,
                previewView = previewView,
                lensFacing = lensFacing
            )
        }
    }

    // recordingTime and recording are passed as values captured at this composition, while
    // isRecording is read through a lambda so the toggle sees its current value.
    CameraPreviewUI(
        isRecording = isRecording,
        recordingTime = recordingTime,
        recordedUri = recordedUri,
        handleRecording = {
            handleRecording(
                minDuration = minDuration,
                context = context,
                videoCapture = videoCapture,
                executor = mainExecutor,
                isRecording = { isRecording },
                setRecording = { isRecording = it },
                recordingTime = recordingTime,
                setRecording2 = { recording = it },
                recording = recording,
                setOutputFile = { outputFile = it },
                onError = onError,
                setRecordedUri = { recordedUri = it }
            )
        },
        lensFacing = lensFacing,
        onFlipCamera = {
            if (isRecording) {
                Toast.makeText(context, "Cannot flip camera while recording", Toast.LENGTH_SHORT).show()
                Log.d("CameraX", "Camera flip attempt blocked during recording")
            } else {
                // Changing lensFacing triggers the binding effect above, which rebinds with the
                // other lens.
                lensFacing = if (lensFacing == CameraSelector.LENS_FACING_BACK) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    CameraSelector.LENS_FACING_BACK
                }
            }
        },
        onSave = { uri ->
            onVideoRecorded(uri)
            recordedUri = null
        },
        maxDuration = maxDuration,
        previewView = previewView,
        fileSize = fileSize,
        maxFileSize = maxFileSize
    )
}

/**
 * Builds a new Preview attached to the shared PreviewView and binds it with the remembered
 * VideoCapture for the chosen lens. A failure, such as no camera matching the selector, is logged
 * and passed to onError, which closes the activity.
 */
private fun bindCamera(
    cameraProvider: ProcessCameraProvider,
    lifecycleOwner: LifecycleOwner,
    videoCapture: VideoCapture<Recorder>,
    onError: (String) -> Unit,
    previewView: PreviewView,
    lensFacing: Int
) {
    val preview = Preview.Builder()
        .build()
        .apply {
            setSurfaceProvider(previewView.surfaceProvider)
        }
    val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(lensFacing)
        .build()
    try {
        // Releases the previously bound preview and VideoCapture so the same VideoCapture can be
        // bound again with the new selector.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
            lifecycleOwner,
            cameraSelector,
            preview,
            videoCapture
        )
        Log.d("CameraX", "Camera bound successfully")
    } catch (e: Exception) {
        Log.e("CameraX", "Camera binding failed: ${e.message}")
        onError("Camera initialization failed: ${e.message}")
    }
}

/**
 * Toggles recording: an active recording is stopped only after minDuration, and otherwise a new
 * file is prepared and recording starts with audio.
 */
private fun handleRecording(
    minDuration: Long,
    context: Context,
    videoCapture: VideoCapture<Recorder>,
    executor: Executor,
    isRecording: () -> Boolean,
    setRecording: (Boolean) -> Unit,
    recordingTime: Long,
    setRecording2: (Recording?) -> Unit,
    recording: Recording?,
    setOutputFile: (File?) -> Unit,
    onError: (String) -> Unit,
    setRecordedUri: (Uri?) -> Unit
) {
    if (isRecording()) {
        // Enforce minDuration
        if (recordingTime < minDuration) {
            // With minDuration 5 and recordingTime 2, the toast reads "3 seconds left" and
            // recording continues.
            val secondsLeft = minDuration - recordingTime
            Toast.makeText(
                context,
                "$secondsLeft seconds left before you can stop",
                Toast.LENGTH_SHORT
            ).show()
            Log.d(
                "CameraX",
                "Cannot stop: $secondsLeft seconds left to reach minDuration=$minDuration"
            )
        } else {
            // isRecording is cleared right away so the UI updates at once; the Finalize event
            // clears it again and delivers the URI.
            recording?.close()
            setRecording(false)
            Log.d("CameraX", "Manually stopped recording at $recordingTime seconds")
        }
    } else {
        // Prepare output file
        val outputFile = File(
            context.getExternalFilesDir(Environment.DIRECTORY_MOVIES),
            "video_${System.currentTimeMillis()}.mp4"
        ).also {
            // Stored before the permission check, so the size poll always reads this newest file.
            setOutputFile(it) // Store output file
        }
        val outputOptions = FileOutputOptions.Builder(outputFile).build()

        // Check permissions
        if (ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.RECORD_AUDIO
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Starts only when RECORD_AUDIO is granted; otherwise the method returns after storing
            // the file, with no message. Events arrive on the main executor.
            val newRecording = videoCapture.output.prepareRecording(context, outputOptions)
                .withAudioEnabled()
                .start(executor) { event ->
                    when (event) {
                        is VideoRecordEvent.Start -> {
                            setRecording(true)
                            Log.d("CameraX", "Recording started")
                        }

                        is VideoRecordEvent.Finalize -> {
                            setRecording(false)
                            // On success a non-empty URI is stored, which shows the check button;
                            // an empty URI or an error code goes to onError, which closes the
                            // activity with RESULT_CANCELED.
                            if (event.error == VideoRecordEvent.Finalize.ERROR_NONE) {
                                val uri = event.outputResults.outputUri
                                Log.d("CameraX", "Recording completed, URI: $uri")
                                if (uri != Uri.EMPTY) {
                                    setRecordedUri(uri)
                                } else {
                                    onError("Video recording failed: No output URI")
                                }
                            } else {
                                val errorCause = event.cause?.message ?: "Unknown cause"
                                Log.e(
                                    "CameraX",
                                    "Recording failed with error code ${event.error}: $errorCause"
                                )
                                onError("Video recording failed: code ${event.error}, cause $errorCause")
                            }
                        }
                    }
                }
            // Stored after start() returns; together with the Start event this fills both keys of
            // the polling effect.
            setRecording2(newRecording)
        }
    }
}
