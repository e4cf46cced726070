package app.camera

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.h
import app.dispatch.DispatchTask
import com.ap.schoolattendance.workflow.GlobalDeclarations
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM
import functional.Consumer
import imaging.SurfaceOutput
import java.util.concurrent.Executor
import kotlin.jvm.internal.j_2
import video.CheckedChangeListener
import video.FinalizeEvent
import video.QualitySettings
import video.RecordingSession
import video.VideoEncoderSession

/**
 * Kinds other than 0, 1, 2 and 5 all take the VideoCapturePTM branch.
 */
class ResultConsumer(val target: Any?, val kind: Int) : Consumer<Any> {

    override fun accept(result: Any?) {
        when (kind) {
            // case 0 — hand the result to the executor unless its request was closed
            0 -> {
                val takePictureManager = target as DispatchHolder
                val takePictureResultWrapper = result as ComposeNodeRoot

                val callback = takePictureResultWrapper.holder.submitCallback as BaselineSubmitCallback
                // Results of closed requests are dropped before reaching the executor.
                if (callback.closed) return

                (takePictureManager.executor as Executor).execute(
                    DispatchTask(
                        15,
                        takePictureManager,
                        takePictureResultWrapper
                    )
                )
            }
            // case 1 — store the output Uri
            1 -> {
                val pendingRecording = target as RecordingSession
                pendingRecording.outputUri = result as Uri?
            }
            // case 2 — apply the quality selector
            2 -> {
                val selector = target as h?
                val spec = result as QualitySettings
                // A null selector throws before spec is changed.
                if (selector == null) throw NullPointerException("Null qualitySelector")
                spec.qualitySelector = selector
            }
            // case 5 — release a surface that can be closed
            5 -> {
                val encoderSession = target as VideoEncoderSession
                val surfaceOutput = result as SurfaceOutput

                j_2.m(
                    "VideoEncoderSession",
                    "Surface can be closed: ${surfaceOutput.surface.hashCode()}"
                )

                val surface2 = surfaceOutput.surface
                val surface1 = encoderSession.surface

                // Only the session's own surface is detached and unregistered before finishIfIdle.
                // Any other surface is released directly.
                if (surface2 === surface1) {
                    encoderSession.surface = null
                    encoderSession.surfaceRegistry
                        .unregister(encoderSession.sessionToken)
                    encoderSession.finishIfIdle()
                } else {
                    surface2.release()
                }
            }
            // any other case — recording events of VideoCapturePTM
            else -> {
                val videoCapturePTM = target as VideoCapturePTM
                val event = result as CheckedChangeListener

                // Only FinalizeEvent is handled, and other events are ignored.
                if (event is FinalizeEvent) {
                    // Get Video Length to check if it is more than minDurationSeconds
                    val videoUri = Uri.fromFile(videoCapturePTM.videoFile)
                    val retriever = MediaMetadataRetriever()
                    // A duration that is missing or fails to read stays 0, so that video counts as
                    // too short and is deleted.
                    var duration = 0L
                    try {
                        retriever.setDataSource(videoCapturePTM, videoUri)
                        val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        duration = durationStr?.toLong() ?: 0L
                    } catch (e: Exception) {
                    } finally {
                        // Released in finally so the retriever is freed even when reading fails.
                        retriever.release()
                    }
                    // Integer division truncates. With a minimum of 5, a 5999 ms video gives 5 and
                    // is deleted, while 6000 ms gives 6 and is kept.
                    val durationSeconds = duration / 1000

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
    }
}
