/*
 * A Runnable that carries a numeric id and two untyped values, and dispatches on that id when run.
 * Ids 0, 7, 8, 9 and any unmatched id hand both values to static helpers on other classes. The
 * other ids run their work inline: stopping work, notifying constraint listeners, cancelling work
 * by UUID, answering a WebView permission request, toggling native fullscreen, and setting up
 * camera preview and video capture. The id and the two values must be given together with the
 * types the chosen branch expects, or run() throws ClassCastException.
 */
package com.google.common.cache

import android.Manifest
import android.app.job.JobParameters
import android.content.Context
import android.content.pm.PackageManager
import android.util.Range
import android.webkit.PermissionRequest

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.utils.futures.ChainingListenableFuture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.AutoValue_AudioSpec
import androidx.camera.video.AutoValue_FallbackStrategy_RuleStrategy
import androidx.camera.video.AutoValue_MediaSpec
import androidx.camera.video.AutoValue_Quality_ConstantQuality
import androidx.camera.video.AutoValue_VideoSpec
import androidx.camera.video.QualitySelector
import androidx.camera.video.Recorder
import androidx.camera.video.`Recorder$4`
import androidx.camera.video.VideoCapture
import androidx.camera.video.impl.VideoCaptureConfig
import androidx.core.content.ContextCompat
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.background.greedy.TimeLimiter
import androidx.work.impl.constraints.controllers.`BaseConstraintController$track$1$listener$1`
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.cancel

import com.ap.schoolattendance.workflow.StudentSummaryVideoWebViewActivity
import com.ap.schoolattendance.workflow.ptm.VideoCapturePTM
import com.ap.schoolattendance.workflow.ptm.WebViewPermissionHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric

import java.util.UUID

/**
 * Holds no state besides its three constructor values, so one instance gives the same dispatch
 * each time it is run.
 */
class `RemovalListeners$$ExternalSyntheticLambda0`(
    @JvmField val `$r8$classId`: Int,
    @JvmField val `f$0`:Any?,
    @JvmField val `f$1`:Any?,

    ) : Runnable {


    /**
     * Generic casts here are unchecked, so a list or notification with the wrong element types
     * fails only later, when the elements are used.
     */
    override fun run() {
        when (`$r8$classId`) {
            0 -> {
                RemovalListeners.`$r8$lambda$6kUH57YAmCiNQ64bY2tMkYb6ZUQ`(
                    `f$0` as RemovalListener<Any?, Any?>,
                    `f$1` as RemovalNotification<Any?, Any?>
                )
            }
            1 -> {
                // The launcher must be a `Recorder$4`, or the cast throws; the token and the value
                // 3 are passed straight to stopWork.
                val timeLimiter = `f$0` as TimeLimiter
                val workSpecId = `f$1` as StartStopToken
                (timeLimiter.launcher as `Recorder$4`).stopWork(workSpecId, 3)
            }
            2->{
                val listeners = `f$0` as List<`BaseConstraintController$track$1$listener$1`>
                val tracker = `f$1` as ConstraintTracker<*>
                // An empty list does nothing; otherwise each listener, in list order, gets the
                // tracker's currentState as read at that moment.
                for (listener in listeners) {
                    listener.onConstraintChanged(tracker.currentState)
                }
            }
            3->{
                val workManager = `f$0` as WorkManagerImpl
                // cancel takes the id as text, so the UUID is passed in its string form.
                val id = (this.`f$1` as UUID).toString()
                cancel(workManager, id)
            }
            4->{
                val handler = `f$0` as WebViewPermissionHandler
                val request = `f$1` as PermissionRequest

                val resources = request.resources

                // Grants only when the app holds RECORD_AUDIO and the page asked for audio
                // capture. For example, a request for audio and video capture is granted in full,
                // while a request for video capture alone is denied.
                if (ContextCompat.checkSelfPermission(handler.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // Check if android.webkit.resource.AUDIO_CAPTURE is present
                    var hasAudioCapture = false
                    // Stops at the first match; an empty resource array leaves the flag false, so
                    // the request is denied.
                    for (resource in resources) {
                        if (PermissionRequest.RESOURCE_AUDIO_CAPTURE == resource) {
                            hasAudioCapture = true
                            break
                        }
                    }

                    if (hasAudioCapture) {
                        // Grants the whole requested array, not just audio capture.
                        request.grant(request.resources)
                    } else {
                        request.deny()
                    }
                } else {
                    // RECORD_AUDIO not granted, deny the permission
                    request.deny()
                }
            }
            5->{
                val str=`f$1` as String
                val activity=(`f$0` as StudentSummaryVideoWebViewActivity.WebAppInterface).activity
                // Any string other than "enter" or "exit" is ignored. The isNativeFullscreen
                // checks make a repeated command do nothing, and while customView is set neither
                // command acts.
                if ("enter" == str) {
                    if (!activity.isNativeFullscreen && activity.customView == null) {
                        activity.enterNativeFullScreen()
                    }
                } else if ("exit" == str) {
                    if (activity.isNativeFullscreen && activity.customView == null) {
                        activity.exitNativeFullScreen()
                    }
                }
            }
            6->{
                // get() blocks until the provider future completes and throws if that future
                // failed.
                val cameraProvider =(`f$0` as ChainingListenableFuture<*, *>).get() as ProcessCameraProvider

// Preview use case
                val preview = Preview.Builder(0).build()
                preview.setSurfaceProvider((`f$1` as VideoCapturePTM).previewView.surfaceProvider)

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                val encoderFactory = Recorder.DEFAULT_ENCODER_FACTORY
                val outputStorageFactory = Recorder.OUTPUT_STORAGE_FACTORY_DEFAULT

// Media spec with automatic output format, default audio and automatic video settings
                val mediaSpecBuilder = AutoValue_MediaSpec.Builder()
                mediaSpecBuilder.outputFormat = -1
                mediaSpecBuilder.audioSpec = AutoValue_AudioSpec.builder().build()
                val videoSpecBuilder = AutoValue_VideoSpec.Builder()
                videoSpecBuilder.qualitySelector = AutoValue_VideoSpec.QUALITY_SELECTOR_AUTO
                    ?: throw NullPointerException("Null qualitySelector")
                videoSpecBuilder.encodeFrameRate = 0
                videoSpecBuilder.bitrate = AutoValue_VideoSpec.BITRATE_RANGE_AUTO
                    ?: throw NullPointerException("Null bitrate")
                videoSpecBuilder.aspectRatio = -1
                mediaSpecBuilder.videoSpec = videoSpecBuilder.build()

// Fixed video bitrate of 500
                val bitrateBaseSpec = mediaSpecBuilder.videoSpec
                    ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                val bitrateSpecBuilder = AutoValue_VideoSpec.Builder()
                bitrateSpecBuilder.qualitySelector = bitrateBaseSpec.qualitySelector
                bitrateSpecBuilder.encodeFrameRate = bitrateBaseSpec.encodeFrameRate
                bitrateSpecBuilder.bitrate = bitrateBaseSpec.bitrate
                bitrateSpecBuilder.aspectRatio = bitrateBaseSpec.aspectRatio
                // Equal lower and upper bounds replace the BITRATE_RANGE_AUTO range copied a line
                // above.
                bitrateSpecBuilder.bitrate = Range(500, 500)
                mediaSpecBuilder.videoSpec = bitrateSpecBuilder.build()

// SD quality without fallback
                val qualitySelector = QualitySelector.from(
                    AutoValue_Quality_ConstantQuality.SD, AutoValue_FallbackStrategy_RuleStrategy.NONE
                )
                val qualityBaseSpec = mediaSpecBuilder.videoSpec
                    ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                val qualitySpecBuilder = AutoValue_VideoSpec.Builder()
                qualitySpecBuilder.qualitySelector = qualityBaseSpec.qualitySelector
                qualitySpecBuilder.encodeFrameRate = qualityBaseSpec.encodeFrameRate
                qualitySpecBuilder.bitrate = qualityBaseSpec.bitrate
                qualitySpecBuilder.aspectRatio = qualityBaseSpec.aspectRatio
                // Replaces QUALITY_SELECTOR_AUTO, copied through from the first spec.
                qualitySpecBuilder.qualitySelector = qualitySelector
                mediaSpecBuilder.videoSpec = qualitySpecBuilder.build()

// Aspect ratio 0
                val aspectRatioBaseSpec = mediaSpecBuilder.videoSpec
                    ?: throw IllegalStateException("Property \"videoSpec\" has not been set")
                val aspectRatioSpecBuilder = AutoValue_VideoSpec.Builder()
                aspectRatioSpecBuilder.qualitySelector = aspectRatioBaseSpec.qualitySelector
                aspectRatioSpecBuilder.encodeFrameRate = aspectRatioBaseSpec.encodeFrameRate
                aspectRatioSpecBuilder.bitrate = aspectRatioBaseSpec.bitrate
                aspectRatioSpecBuilder.aspectRatio = aspectRatioBaseSpec.aspectRatio
                // Overwrites the -1 set in the first spec.
                aspectRatioSpecBuilder.aspectRatio = 0
                mediaSpecBuilder.videoSpec = aspectRatioSpecBuilder.build()

                // Built from the final media spec, so it uses the bitrate, quality and aspect
                // ratio overrides made above.
                val recorder = Recorder(mediaSpecBuilder.build(), encoderFactory, encoderFactory, outputStorageFactory, -1L)

// Create the video capture use case
                (`f$1` as VideoCapturePTM).videoCapture = VideoCapture<Recorder>(
                    VideoCaptureConfig(OptionsBundle.from(Preview.Builder(recorder).mMutableConfig))
                )

// Unbind use cases before rebinding
                cameraProvider.unbindAll()

// Bind lifecycle and the camera selector with use cases
                cameraProvider.bindToLifecycle(`f$1` as VideoCapturePTM, cameraSelector, preview, (`f$1` as VideoCapturePTM).videoCapture!!)
            }
            7->{
                // Passes the service and its job parameters to the service's static helper.
                JobInfoSchedulerService.`$r8$lambda$BZ_xzjdP8f9ci1Poc_BjjP4jQ_k`(`f$0` as JobInfoSchedulerService, `f$1` as JobParameters)
            }
            8->{
                // Passes the metadata object and the list unchanged to the helper.
                UserMetadata.`$r8$lambda$9WBO6JABCheg763bQqAim4lG_Rw`(`f$0` as UserMetadata, `f$1` as List<*>)
            }
            9->{
                // Passes the cache manager and the Context to the helper.
                DeviceCacheManager.`$r8$lambda$1JM_XhL1CV9Ty5w_LYuY_qCnOoU`(`f$0` as DeviceCacheManager, `f$1` as Context)
            }
            else -> {
                // Reached by every id other than 0 to 9, negative ids included, so an unexpected
                // id is handled here rather than ignored.
                AppStartTrace.`$r8$lambda$2WFoLYhkUYLwjM7QnXYVvqHO_C0`(`f$0` as AppStartTrace, `f$1` as TraceMetric.Builder)
            }

        }

    }
}
