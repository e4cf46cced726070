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

class VideoCameraActivity : ComponentActivity() {

    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Orientation is fixed from the extra before any content is set. A missing extra means
        // portrait.
        requestedOrientation = if (intent.getBooleanExtra(EXTRA_IS_LANDSCAPE, false)) {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Retrieve intent extras
        val maxDuration = intent.getLongExtra(EXTRA_MAX_DURATION, 30)
        val minDuration = intent.getLongExtra(EXTRA_MIN_DURATION, 0)
        // A missing or negative size extra becomes null, so no negative limit ever reaches the
        // capture screen.
        val maxFileSize = intent.getLongExtra(EXTRA_MAX_FILE_SIZE, -1L).takeIf { it >= 0 }

        setContent {
            CameraXVideoCapture(
                maxDuration = maxDuration,
                minDuration = minDuration,
                maxFileSize = maxFileSize,
                onVideoSaved = {
                    val resultIntent = Intent()
                    resultIntent.putExtra(EXTRA_VIDEO_URI, it)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                },
                onError = {
                    Toast.makeText(this, it, Toast.LENGTH_LONG).show()
                    if (!it.contains("ERROR_RECORDING_IN_PROGRESS")) {
                        // An error mentioning ERROR_RECORDING_IN_PROGRESS only shows the toast and
                        // keeps the screen open. Any other error cancels and closes it.
                        setResult(Activity.RESULT_CANCELED)
                        finish()
                    }
                }
            )
        }

    }
    override fun onDestroy() {
        super.onDestroy()
        // Shut the single-thread executor down with the activity so its worker thread can end.
        cameraExecutor.shutdown()
    }

    companion object {
        const val EXTRA_MAX_DURATION = "max_duration"
        const val EXTRA_MIN_DURATION = "min_duration"
        const val EXTRA_MAX_FILE_SIZE = "max_file_size"
        const val EXTRA_VIDEO_URI = "video_uri"
        const val EXTRA_IS_LANDSCAPE = "is_landscape"
    }
}
