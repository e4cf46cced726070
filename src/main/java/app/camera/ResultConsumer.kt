/*
 * Handles video recording events for a VideoCapturePTM screen and acts only on Finalize. It reads
 * the saved file's duration, deletes the file when that duration is too short, and shows a toast
 * with the outcome. It then cancels and clears the screen's capture timer and has the screen
 * restore its video state.
 */
package app.camera

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.Toast
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer

/**
 * The recording events of VideoCapturePTM's video capture.
 */
class ResultConsumer(val target: Any?, val kind: Int) : Consumer<VideoRecordEvent> {

    override fun accept(result: VideoRecordEvent) {
        // target must be a VideoCapturePTM; anything else, null included, makes this cast throw.
        val videoCapturePTM = target as VideoCapturePTM
        val event = result

        if (event is VideoRecordEvent.Finalize) {
            // Get Video Length to check if it is more than minDurationSeconds
            val videoUri = Uri.fromFile(videoCapturePTM.videoFile)
            val retriever = MediaMetadataRetriever()
            var duration = 0L
            try {
                retriever.setDataSource(videoCapturePTM, videoUri)
                val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                duration = durationStr?.toLong() ?: 0L
            } catch (e: Exception) {
            } finally {
                retriever.release()
            }
            val durationSeconds = duration / 1000

            // A duration equal to the minimum counts as short, and an unreadable duration stays 0.
            // For example, 5999 ms truncates to 5 s, so with a minimum of 5 the file is deleted.
            if (durationSeconds <= videoCapturePTM.minDurationSeconds) {
                Toast.makeText(videoCapturePTM, "Video not saved", Toast.LENGTH_SHORT).show()
                videoCapturePTM.videoFile.delete() // Delete short videos
            } else {
                Toast.makeText(videoCapturePTM, "Video saved", Toast.LENGTH_SHORT).show()
            }
            videoCapturePTM.captureTimer?.cancel()
            videoCapturePTM.captureTimer = null
            videoCapturePTM.restoreVideoState(GlobalDeclarations.isPTMVideoUploaded)
        }
    }
}
