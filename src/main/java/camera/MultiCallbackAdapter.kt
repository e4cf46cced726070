package camera

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.os.SystemClock

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.q_2
import androidx.lifecycle.Observer

import audio.AudioSource

import camera.CameraReleaseHandle
import camera.CaptureFailedException
import camera.MetadataImageReader
import camera.OperationCanceledException
import camera.OutputCallback
import camera.OutputResult
import camera.TransformationInfo
import camera.TransformationInfoListener

import camera2.AePreCaptureHandler
import camera2.AePreCaptureTask
import camera2.CaptureResultChecker
import camera2.CaptureResultListener
import camera2.CompleterCaptureCallback
import camera2.SessionConfigUpdater
import camera2.StateUpdater
import camera2.TorchTask
import camera2.ZslControl

import capture.CaptureNode

import com.ap.schoolattendance.R
import com.ap.schoolattendance.workflow.ByjusDashboardActivity
import com.ap.schoolattendance.workflow.ChangePassword
import com.ap.schoolattendance.workflow.ClassTeacherMappingActivity
import com.ap.schoolattendance.workflow.CompressListener
import com.ap.schoolattendance.workflow.ForgotPasswordOTPVerificationActivity
import com.ap.schoolattendance.workflow.GeneralServicesFragment
import com.ap.schoolattendance.workflow.InfraDashboardActivity
import com.ap.schoolattendance.workflow.MyProfileActivity
import com.ap.schoolattendance.workflow.ReportsFragment
import com.ap.schoolattendance.workflow.SchoolInspectionActivity
import com.google.common.util.concurrent.ListenableFuture

import futures.AsyncFunction

import impl.CaptureConfigBuilder
import impl.ImageAvailableListener
import impl.ImageReaderProxy

import java.util.Collections

import kotlin.jvm.internal.j_2

import listeners.InspectionResultListener
import listeners.PositionSelectedListener

import options.CaptureOptionsBuilder

import processing.OutConfig
import processing.ProcessingRunnable
import processing.ProcessingSurfaceOutput
import processing.ProcessorOutput
import processing.SettableSurface

import results.ActivityResult
import results.ActivityResultCallback

import runtime.State

import tasks.MultiRunnable

import video.VideoStreamState

import workaround.RepeatingRequestWaiter

// Routes each callback to the wrapped target according to [kind].
public class MultiCallbackAdapter(public val target: Any, public val kind: Int) :
    ActivityResultCallback,
    CallbackToFutureAdapter.Resolver<Any?>,
    Observer<Any?>,
    OutputCallback,
    TransformationInfoListener,
    InspectionResultListener,
    PositionSelectedListener,
    CompressListener,
    AsyncFunction,
    ImageAvailableListener {

    public override fun onTransformationInfoUpdate(transformationInfo: TransformationInfo) {
        when (kind) {
            12 -> {
                val value = target as Map<OutConfig, ProcessorOutput>
                for ((key, rotation) in value) {
                    // Worked example: view rotation 90 and output rotation 180 give -90, which
                    // normalizes to 270. A mirrored output negates it first, so -90 becomes 90.
                    var surfaceRotationDegrees = transformationInfo.rotationDegrees - key.rotationDegrees
                    if (key.mirroring) {
                        surfaceRotationDegrees = -surfaceRotationDegrees
                    }
                    // Normalizes the relative rotation into [0, 360).
                    val normalizedDegrees = (surfaceRotationDegrees % 360 + 360) % 360
                    // The normalized value is always in [0, 360), even when the difference or its
                    // negation is negative.
                    rotation.updateTransformation(normalizedDegrees, -1)
                }
            }

            else -> {
                // Any kind other than 12 only stores the latest info on the stream state.
                val value = target as VideoStreamState
                value.transformationInfo = transformationInfo
            }
        }
    }

    public override fun onActivityResult(activityResult: Any?) {
        when (kind) {
            // Reads the State's value on every result, so a newer callback stored there is used
            // without registering again.
            0 -> ((target as State).value as (Any?) -> Any?).invoke(activityResult)
            21 -> {
                val value = target as ChangePassword
                val result = activityResult as ActivityResult
                // -1 is Activity.RESULT_OK; a cancelled or failed result is ignored.
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        // Keeps only digits and takes the first six, so "Code 123456 AP" gives
                        // "123456". The text is filled in only if the message also passes the
                        // content checks below.
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").substring(0, 6)
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpEditText.setText(otp)
                        }
                    }
                }
            }
            24 -> {
                val value = target as ForgotPasswordOTPVerificationActivity
                val result = activityResult as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        // Same digit extraction and content checks as for the password change
                        // screen.
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").substring(0, 6)
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpEditText.setText(otp)
                        }
                    }
                }
            }
            else -> {
                val value = target as MyProfileActivity
                val result = activityResult as ActivityResult
                if (result.resultCode == -1) {
                    val data = result.data
                    if (data != null) {
                        val stringExtra =
                            data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")!!
                        // Same digit extraction and content checks as the other OTP screens.
                        val otp = stringExtra.replace(Regex("[^0-9]"), "").substring(0, 6)
                        if (stringExtra.contains(value.getString(R.string.otp_app_name))
                            && stringExtra.endsWith("AP") && stringExtra.contains("EXAMPLE-SENDER")
                        ) {
                            value.otpEditText.setText(otp)
                        }
                    }
                }
            }
        }
    }

    public override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            0 -> {
                val value = target as ZslControl
                try {
                    // A null image is skipped. A failed acquire is logged and not rethrown, so the
                    // listener keeps receiving images.
                    imageReader.acquireLatestImage()?.let { imageProxy -> value.imageRingBuffer.enqueue(imageProxy) }
                } catch (exception: IllegalStateException) {
                    j_2.n(
                        "ZslControlImpl",
                        "Failed to acquire latest image IllegalStateException = ${exception.message}",
                    )
                }
            }

            1 -> {
                val value = target as MetadataImageReader
                // The count is raised under the lock before imageIncoming runs, so it already
                // includes this image.
                synchronized(value.lock) { value.unacquiredImageCount++ }
                value.imageIncoming(imageReader)
            }

            else -> {
                val value = target as CaptureNode
                try {
                    val imageProxy = imageReader.acquireLatestImage()
                    // Both a null image and an acquire failure reach the node as a
                    // CaptureFailedException. Only the exception case keeps a cause.
                    if (imageProxy != null) {
                        value.sendImage(imageProxy)
                    } else {
                        value.sendError(
                            CaptureFailedException("Failed to acquire latest image", null)
                        )
                    }
                } catch (e: IllegalStateException) {
                    value.sendError(
                        CaptureFailedException("Failed to acquire latest image", e)
                    )
                }
            }
        }
    }

    public override fun apply(input: Any?): ListenableFuture<*> {
        when (kind) {
            0 -> {
                val value = target as AePreCaptureTask
                // Only an exact true registers a listener; null and false take the else branch.
                val isAePreCaptureNeeded = input as Boolean?
                val future: ListenableFuture<*>
                if (true == isAePreCaptureNeeded) {
                    val timeout = value.timeoutNanos
                    val checker = CaptureResultChecker(0)
                    val listener = CaptureResultListener(timeout, checker)
                    // The returned future completes through this listener, bounded by
                    // timeoutNanos.
                    value.cameraControl.addCaptureResultListener(listener)
                    future = listener.future
                } else {
                    future = q_2.U(null)
                }
                return future
            }
            1 -> {
                val value = target as TorchTask
                val checker = CaptureResultChecker(1)
                // Always waits for a torch result, bounded by the fixed CHECK_TIMEOUT; the input
                // is not read.
                val listener = CaptureResultListener(TorchTask.CHECK_TIMEOUT, checker)
                value.cameraControl.addCaptureResultListener(listener)
                return listener.future
            }
            else -> {
                val value = target as CameraReleaseHandle
                // Ignores the input and hands back the handle's existing release future.
                return value.releaseFuture
            }
        }
    }

    /**
     * Every kind forwards to the StateUpdater.
     */
    public override fun onChanged(value: Any?) {
        (target as StateUpdater).update(value)
    }

    public override fun onInspectResultReceived(first: String, second: String, third: String) {
        (target as SchoolInspectionActivity).onInspectResultReceived(
            first as String,
            second as String,
            third as String,
        )
    }

    /**
     * The returned string is only the label CallbackToFutureAdapter attaches to the future. The
     * completer must be finished by whatever it is handed to here.
     */
    public override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            1 -> {
                val value = target as SessionConfigUpdater
                // The session config update runs on the updater's executor, which receives the
                // completer.
                val runnable = MultiRunnable(3, value, completer)
                value.executor.execute(runnable)
                return "updateSessionConfigAsync"
            }
            3 -> {
                val value = target as AePreCaptureHandler
                val control = value.camera.focusMeteringControl
                // An inactive camera fails the future at once and submits no request.
                if (!control.isActive) {
                    completer.setException(
                        OperationCanceledException("Camera is not active.")
                    )
                } else {
                    val builder = CaptureConfigBuilder()
                    builder.templateType = control.template
                    builder.useRepeatingSurface = true
                    val builder1 = CaptureOptionsBuilder(0)
                    builder1.setCaptureRequestOption(
                        CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                        CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                    )
                    builder.addImplementationOptions(
                        builder1.build()
                    )
                    // The completer is finished by this callback when the single submitted request
                    // completes.
                    builder.addCameraCaptureCallback(
                        CompleterCaptureCallback(completer, 1)
                    )
                    control.cameraControl.submitCaptureRequests(Collections.singletonList(builder.build()))
                }
                // Set on both paths, including when the future already failed because the camera
                // is inactive.
                value.captureState.aePrecaptureTriggered = true
                return "AePreCapture"
            }
            4 -> {
                val value = target as CaptureResultListener
                // Stored here and finished later by the listener once its checked result arrives.
                value.completer = completer
                return "waitFor3AResult"
            }
            5 -> {
                val value = target as TorchTask
                // enableTorch receives the completer and finishes the future.
                value.cameraControl.torchControl.enableTorch(completer, true)
                return "TorchOn"
            }
            6 -> {
                val value = target as RepeatingRequestWaiter
                // Completion is left to the waiter once the repeating request starts.
                value.completer = completer
                return "WaitForRepeatingRequestStart[$value]"
            }
            8 -> {
                val value = target as androidx.appcompat.app.h
                q_2.b0().execute(MultiRunnable(26, value, completer))
                // The uptime in the label tells separate fetches apart.
                return "$value [fetch@${SystemClock.uptimeMillis()}]"
            }
            9 -> {
                val value = target as ListenableFuture<*>
                q_2.g0(false, value, completer, q_2.H())
                return "nonCancellationPropagating[$value]"
            }
            10 -> {
                val value = target as SettableSurface
                value.completer = completer
                // The hash code in the label tells apart futures from different surfaces.
                val hashCode = value.hashCode()
                return "SettableFuture hashCode: $hashCode"
            }
            11 -> {
                val value = target as ProcessingSurfaceOutput
                // Completed only when this output is closed.
                value.closeCompleter = completer
                return "SurfaceOutputImpl close future complete"
            }
            else -> {
                val value = target as AudioSource
                // Release runs on the source's own executor with the completer.
                value.executor.execute(ProcessingRunnable(9, value, completer))
                return "AudioSource-release"
            }
        }
    }

    public override fun onCompress(value: Int) {
        when (kind) {
            // Kind picks which screen receives the value.
            20 -> (target as ByjusDashboardActivity).onCompress(value)
            25 -> (target as GeneralServicesFragment).onCompress(value)
            26 -> (target as InfraDashboardActivity).onCompress(value)
            else -> (target as ReportsFragment).onCompress(value)
        }
    }

    public override fun onOutput(result: OutputResult) {
        // The target must itself be an OutputCallback; kind is not read.
        val value = target as OutputCallback
        value.onOutput(result)
    }

    /**
     * Every kind forwards the position to ClassTeacherMappingActivity.onCompress.
     */
    public override fun onPositionSelected(position: Int) {
        (target as ClassTeacherMappingActivity).onCompress(position)
    }
}
