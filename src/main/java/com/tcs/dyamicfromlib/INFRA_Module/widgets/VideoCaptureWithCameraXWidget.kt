/*
 * Renders a form question that records a video through a separate camera activity, saves the
 * resulting URI string as the question's form value, and plays that value back in a dialog.
 * Recording always goes through launchCamera. If camera and microphone permissions are already
 * held, it starts VideoCameraActivity directly. Otherwise the permission callback starts the same
 * activity with the same extras. A successful result carries a "video_uri" extra, which
 * ProcessVideo writes into the view model. The preview dialog, the VideoView listeners and the
 * 15-second timeout effect share the local showVideo, isLoading and errorMessage state.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.util.Log
import android.widget.VideoView
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogProperties
import androidx.core.content.ContextCompat
import com.tcs.dyamicfromlib.INFRA_Module.data.QuestionValueinfra
import com.tcs.dyamicfromlib.INFRA_Module.data.Questions
import com.tcs.dyamicfromlib.INFRA_Module.view.DynamicFormViewModelInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.FormListenerInfra
import com.tcs.dyamicfromlib.INFRA_Module.view.isUrl
import kotlinx.coroutines.delay

/**
 * Lays out the question label (2.5 weight) beside an action column (0.5 weight). The action is a
 * "Record Video" button while the stored value is null or empty, and a play icon once a value
 * exists. Tapping the play icon opens the preview dialog.
 */
@Composable
fun GetVideoCaptureWithCameraXQuestionWidget(
    question: Questions,
    viewModel: DynamicFormViewModelInfra,
    listener: FormListenerInfra
) {
    // The dialog is composed only while this is true and videoUri is non-null, so every close path
    // resets it together with isLoading and errorMessage.
    var showVideo by remember { mutableStateOf(false) }
    // Drives the LaunchedEffect below; only values that pass isUrl get the network timeout.
    var isFromUrl by remember { mutableStateOf(false) }
    var videoUri by remember { mutableStateOf<Uri?>(null) }
    // Starts true only for URL playback. It is cleared by the prepared, error or buffering-end
    // callbacks, or by the timeout.
    var isLoading by remember { mutableStateOf(false) }
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Only the exact string "L" selects landscape; null or any other value records in portrait.
    val isLandscape = question.orientation == "L" // Read orientation from question
    // Seeded from a stored value only when it is non-empty and passes isUrl; a stored local URI
    // leaves this null.
    var recordedVideoUri by remember {
        mutableStateOf(viewModel.formValues[question.question_Id]?.value?.let {
            if (it.isNotEmpty() && isUrl(it)) Uri.parse(it) else null
        })
    }
    val context = LocalContext.current

    // Only RESULT_OK with a non-null "video_uri" extra changes anything. An OK result without that
    // extra is ignored silently, and any other result code is reported to the listener.
    val videoCaptureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = result.data?.getParcelableExtra<Uri>("video_uri")
            if (uri != null) {
                recordedVideoUri = uri
                // Clears the view model's error before the new value is written, so a previous
                // validation message does not stay after a successful capture.
                viewModel.clearError()
                // A null question id or input type is passed on as "", so the value is still
                // stored, just under an empty key or type.
                ProcessVideo(
                    uri,
                    question.question_Id ?: "",
                    question.input_Type ?: "",
                    listener,
                    viewModel
                )
            }
        } else {
            listener.onError("Video capture cancelled or failed")
        }
    }

    // Handles the request made by launchCamera when either permission was missing; the same two
    // permissions are requested together.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val cameraGranted = permissions[android.Manifest.permission.CAMERA] ?: false
        // A permission absent from the result map counts as denied, so both must be explicitly
        // granted to continue.
        val audioGranted = permissions[android.Manifest.permission.RECORD_AUDIO] ?: false
        if (cameraGranted && audioGranted) {
            val intent = Intent(context, VideoCameraActivity::class.java).apply {
                // Extras mirror launchCamera. Unparsable or missing lengths fall back to 30 and 0.
                // A max size of "5" becomes 5 × 1048576 = 5242880 bytes, and a missing or
                // unparsable size becomes -1.
                putExtra("max_duration", question.maximum_Length?.toLongOrNull() ?: 30L)
                putExtra("min_duration", question.minimum_Length?.toLongOrNull() ?: 0L)
                putExtra("max_file_size", question.maximum_Value?.toLongOrNull()?.times(1024 * 1024) ?: -1L) // Convert MB to bytes
                putExtra("is_landscape", isLandscape) // Pass orientation to VideoCameraActivity
            }
            videoCaptureLauncher.launch(intent)
        } else {
            // The message reports each flag, e.g. "Camera=true, Audio=false" when only the
            // microphone was refused.
            listener.onError("Required permissions denied: Camera=$cameraGranted, Audio=$audioGranted")
        }
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.fillMaxWidth().weight(2.5f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    getQuestionNameWidget(question, viewModel, Modifier)

                    if (question.is_Info=="Y"){
                        showInfo(question.info_Message?:"",viewModel)
                    }
                }
            }

            Column(modifier = Modifier.fillMaxWidth().weight(0.5f)) {
                // Read on every recomposition, so once ProcessVideo stores a value the button
                // switches from record to play without extra state.
                val formValue = viewModel.formValues[question.question_Id]?.value
                if (formValue.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = {
                                launchCamera(
                                    context,
                                    videoCaptureLauncher,
                                    requestPermissionLauncher,
                                    question,
                                    isLandscape
                                )
                            }
                        ) {
                            Text("Record Video")
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        IconButton(
                            onClick = {
                                val value = viewModel.formValues[question.question_Id]?.value ?: ""
                                if (isUrl(value) && !isNetworkAvailable(context)) {
                                    listener.onError("No internet connection")
                                } else {
                                    showVideo = true
                                    isFromUrl = isUrl(value)
                                    videoUri = Uri.parse(value)
                                    // Local videos never show the spinner or arm the timeout,
                                    // because isLoading and isFromUrl are both false for them.
                                    isLoading = isFromUrl
                                    errorMessage = null
                                }
                            }
                        ) {
                            Icon(
                                Icons.Filled.PlayArrow,
                                contentDescription = "Preview Video",
                                modifier = Modifier.size(40.dp),
                                tint = viewModel.appColor
                            )
                        }
                    }
                }
            }
        }
    }

    if (showVideo && videoUri != null) {
        AlertDialog(
            onDismissRequest = {
                showVideo = false
                isLoading = false
                errorMessage = null
            },
            confirmButton = {
                Text(
                    "Re-record Video",
                    modifier = Modifier
                        .clickable {
                            // The camera is launched before the dialog state is reset; a
                            // successful new recording overwrites the stored value through
                            // ProcessVideo, while a cancelled one leaves the old value in place.
                            launchCamera(
                                context,
                                videoCaptureLauncher,
                                requestPermissionLauncher,
                                question,
                                isLandscape
                            )
                            showVideo = false
                            isLoading = false
                            errorMessage = null
                        }
                        .padding(20.dp),
                    color = viewModel.appColor,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Bold)
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.65f)
                .padding(start = 20.dp, end = 20.dp),
            dismissButton = {
                Text(
                    "Okay",
                    modifier = Modifier
                        .clickable {
                            showVideo = false
                            isLoading = false
                            errorMessage = null
                        }
                        .padding(20.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    style = TextStyle(fontWeight = FontWeight.Medium)
                )
            },
            title = {
                Text("Video Preview")
            },
            text = {
                Column(modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                    // Header with the question name; an unparsable or missing fontSize falls back
                    // to 14sp.
                    Column(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            question.question_Name ?: "",
                            modifier = Modifier.padding(vertical = 10.dp),
                            color = Color.Black,
                            fontSize = question.fontSize?.toFloatOrNull()?.sp ?: 14.sp,
                            style = TextStyle(fontWeight = FontWeight.Bold)
                        )
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Gray,
                            thickness = 1.dp
                        )
                    }
                    // Later children of this Box draw over the VideoView, so the spinner and error
                    // text appear on top of the black video area.
                    Box(
                        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The factory runs once when the view is created, so it captures the
                        // videoUri current at that moment; closing and reopening the dialog
                        // creates a fresh VideoView.
                        AndroidView(
                            factory = { ctx ->
                                VideoView(ctx).apply {
                                    setVideoURI(videoUri)
                                    // Preparation ends the loading state and starts playback; for
                                    // URLs this is what normally beats the 15-second timeout.
                                    setOnPreparedListener { mediaPlayer ->
                                        isLoading = false
                                        mediaPlayer.start()
                                        Log.d("VideoView", "Playback started for URI: $videoUri")
                                    }
                                    // Returning true marks the error as handled by this listener.
                                    // The message is shown in the dialog, sent to the listener,
                                    // and logged.
                                    setOnErrorListener { mediaPlayer, what, extra ->
                                        isLoading = false
                                        // For example, what == MEDIA_ERROR_IO yields "Network
                                        // error: Failed to load video"; unknown codes keep both
                                        // raw numbers in the text.
                                        val errorMsg = when (what) {
                                            MediaPlayer.MEDIA_ERROR_UNSUPPORTED -> "Unsupported video format"
                                            MediaPlayer.MEDIA_ERROR_IO -> "Network error: Failed to load video"
                                            MediaPlayer.MEDIA_ERROR_SERVER_DIED -> "Server error: Playback failed"
                                            else -> "Playback error: $what, extra: $extra"
                                        }
                                        errorMessage = errorMsg
                                        listener.onError(errorMsg)
                                        Log.e("VideoView", errorMsg)
                                        true
                                    }
                                    // Buffering start and end toggle the spinner during playback.
                                    // Other info codes return false so they are not treated as
                                    // handled here.
                                    setOnInfoListener { mediaPlayer, what, extra ->
                                        when (what) {
                                            MediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                                                isLoading = true
                                                Log.d("VideoView", "Buffering started")
                                                true
                                            }
                                            MediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                                                isLoading = false
                                                Log.d("VideoView", "Buffering ended")
                                                true
                                            }
                                            else -> false
                                        }
                                    }
                                    // Called right after setting the URI; VideoView holds the
                                    // start request until the player is prepared.
                                    start()
                                }
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .background(Color.Black)
                        )
                        // Shown while loading, and it can reappear mid-playback on a buffering
                        // start event.
                        if (isLoading) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(48.dp),
                                color = viewModel.appColor
                            )
                        }
                        // Set by the error listener or by the timeout. It stays until the dialog
                        // is closed, because every close path nulls it.
                        if (errorMessage != null) {
                            Text(
                                errorMessage ?: "Failed to load video",
                                modifier = Modifier.padding(16.dp),
                                color = Color.Red,
                                fontSize = 16.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            },
            properties = DialogProperties()
        )
    }

    // Keyed on showVideo and isFromUrl, so closing the dialog changes a key and cancels the
    // pending delay. The timeout only fires if the dialog has stayed open with the same source for
    // the full 15 seconds.
    LaunchedEffect(showVideo, isFromUrl) {
        if (showVideo && isFromUrl) {
            delay(15000) // 15-second timeout for network videos
            // Checked once after the delay. If playback already prepared, isLoading is false and
            // nothing happens; if buffering is in progress at that instant, it is reported as a
            // timeout.
            if (isLoading) {
                isLoading = false
                errorMessage = "Video loading timed out"
                listener.onError("Video loading timed out")
            }
        }
    }
}

/**
 * Returns true only when the active network reports Wi-Fi or cellular transport. No active
 * network, missing capabilities, or another transport such as Ethernet all give false.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
}

/**
 * Single entry point for both the first recording and re-recording; the intent extras here must
 * stay in step with the permission callback in the widget.
 */
private fun launchCamera(
    context: Context,
    videoCaptureLauncher: androidx.activity.result.ActivityResultLauncher<Intent>,
    requestPermissionLauncher: androidx.activity.result.ActivityResultLauncher<Array<String>>,
    question: Questions,
    isLandscape: Boolean
) {
    val requiredPermissions = arrayOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO
    )
    // Both permissions must already be granted to skip the request. If either is missing, both are
    // requested again, and the result callback decides whether to launch.
    if (requiredPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
        val intent = Intent(context, VideoCameraActivity::class.java).apply {
            putExtra("max_duration", question.maximum_Length?.toLongOrNull() ?: 30L)
            putExtra("min_duration", question.minimum_Length?.toLongOrNull() ?: 0L)
            // Megabytes to bytes: a maximum_Value of "10" becomes 10485760. A missing or
            // non-numeric value becomes -1.
            putExtra("max_file_size", question.maximum_Value?.toLongOrNull()?.times(1024 * 1024) ?: -1L) // Convert MB to bytes
            putExtra("is_landscape", isLandscape) // Pass orientation to VideoCameraActivity
        }
        videoCaptureLauncher.launch(intent)
    } else {
        requestPermissionLauncher.launch(requiredPermissions)
    }
}

/**
 * Stores the captured video as the question's answer; the string written here is what the widget
 * later reads to choose between the record and play controls.
 */
fun ProcessVideo(
    uri: Uri,
    questionId: String,
    inputType: String,
    listener: FormListenerInfra,
    viewModel: DynamicFormViewModelInfra
) {
    // Update the form value
    val questionValueInfra = QuestionValueinfra(
        questionId,
        uri.toString(),
        uri.toString(),
        inputType
    )
    // The URI string is passed as both the second and third constructor arguments, with the
    // question id first and the input type last.
    viewModel.updateFormValue(questionValueInfra)
}
