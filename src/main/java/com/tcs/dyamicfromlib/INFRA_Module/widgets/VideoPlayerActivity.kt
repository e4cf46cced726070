/*
 * Hosts a Compose video player screen, taking the video address from the "VideoURL" string extra
 * of the intent that launched this activity.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge

class VideoPlayerActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()
        setContent {
            var videoURL= intent.getStringExtra("VideoURL")
            // A missing extra is passed on as an empty string.
            VideoPlayerScreen(videoURL ?: "")
        }
    }
}
