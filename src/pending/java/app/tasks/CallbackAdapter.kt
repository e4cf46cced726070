package app.tasks

import androidx.constraintlayout.widget.q_2

import audit.AttendanceListAdapter
import app.adapters.AuditFilterPredicate3
import audit.AuditQuestionViewHolder

import camera.CameraInfo
import camera.RenderConfig
import camera.SurfaceRequest
import camera.TransformationInfo
import camera.TransformationInfoListener

import camerainternal.CameraFrame
import camerainternal.CameraInfoInternal

import cameraview.CaptureResultCallback
import cameraview.PreviewSurfaceProvider
import cameraview.StreamState
import cameraview.StreamStateObserver
import cameraview.SurfaceViewPreview

import com.ap.schoolattendance.beans.common.SearchableDropdownItemPojo
import com.ap.schoolattendance.beans.scoialaudit.AuditOptions
import com.ap.schoolattendance.beans.scoialaudit.AuditSubQuestionsList
import com.ap.schoolattendance.beans.smc.ConductImageByteArray
import com.ap.schoolattendance.utils.Utils
import com.ap.schoolattendance.workflow.DynamicLibraryDashboardActivity
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import app.ui.DropdownItemListener

import functions.ResultConsumer

import java.util.ArrayList
import java.util.stream.Collectors

import kotlin.jvm.internal.j_2

import processing.FallbackRunnable
import processing.TaskRunnable

/**
 * Each method casts target, source and extra to the types it expects, and kind picks the branch in
 * then and o. A construction with mismatched types fails with ClassCastException.
 */
class CallbackAdapter(
    val target: Any?,
    val kind: Int,
    val source: Any?,
    val extra: Any?
) : androidx.concurrent.futures.l_2, TransformationInfoListener, DropdownItemListener, ResultConsumer,
    SynchronizationGuard.CriticalSection<Any?>, Continuation<Any?, Any?> {
    /**
     * kind 7 goes to FirebaseRemoteConfig; every other value goes to ConfigRealtimeHttpClient.
     */
    override fun then(task: Task<Any?>): Any? = when(kind) { 7 -> FirebaseRemoteConfig.g(target as FirebaseRemoteConfig, source as Task<*>, extra as Task<*>, task)
        else -> ConfigRealtimeHttpClient.b(target as ConfigRealtimeHttpClient, source as Task<*>, extra as Task<*>, task) }
    /**
     * kind 0 runs the renderer setup; any other kind waits for a capture result. Each branch
     * returns a fixed label string.
     */
    override fun o(completer: androidx.concurrent.futures.k_2): Any? = when(kind) {
        0 -> {
            val processor = target as ItemClickListener
            processor.runSafely(TaskRunnable(processor, source as RenderConfig, extra as ShaderOverrides, completer, 5), FallbackRunnable(2))
            "Init GlRenderer"
        }
        else -> {
            val completerCallback = CaptureResultCallback(completer, source as CameraInfo)
            (extra as MutableList<CaptureResultCallback>).add(completerCallback)
            (source as CameraInfoInternal).addCaptureCallback(q_2.H(), completerCallback)
            "waitForCaptureResult"
        }
    }
    override fun onTransformationInfoUpdate(info: TransformationInfo) {
            val surfaceProvider = target as PreviewSurfaceProvider
            val camera = source as CameraFrame
            val request = extra as SurfaceRequest
            j_2.m("PreviewView", "Preview transformation info updated. $info")
            val lensFacing = camera.cameraInfoInternal().lensFacing()
            val isFrontCamera: Boolean
            // A missing lens facing is treated as front-facing; otherwise only value 0 counts as
            // front.
            if (lensFacing == null) {
                j_2.S("PreviewView", "The lens facing is null, probably an external.")
                isFrontCamera = true
            } else {
                isFrontCamera = lensFacing.toInt() == 0
            }

            val previewView = surfaceProvider.previewView
            val transform = previewView.c
            val resolution = request.resolution
            j_2.m("PreviewTransform", "Transformation info set: $info $resolution $isFrontCamera")
            // previewView.a() is called only after every field below is set.
            transform.cropRect = info.cropRect
            transform.rotationDegrees = info.rotationDegrees
            transform.targetRotation = info.targetRotation
            transform.resolution = resolution
            transform.isFrontCamera = isFrontCamera
            transform.hasCameraTransform = info.hasCameraTransform
            transform.sensorToBufferTransform = info.sensorToBufferTransform
            // With targetRotation -1, d is always true. Otherwise it holds only for a
            // SurfaceViewPreview implementation.
            if (transform.targetRotation != -1) {
                val implementation = previewView.b
                previewView.d = implementation != null && implementation is SurfaceViewPreview
            } else {
                previewView.d = true
            }

            previewView.a()
    }
    override fun onItemSelected(pojo: SearchableDropdownItemPojo?) {
        val adapter = target as AttendanceListAdapter
        val holder = source as AuditQuestionViewHolder
        val subQuestion = extra as AuditSubQuestionsList
        // A null selection changes nothing.
        if (pojo != null) {
            // Collect the option values already chosen in the filtered questions, skipping "n/a",
            // to detect a repeated choice.
            val tempAuditSubQuestions = adapter.questions.stream()
                .filter(AuditFilterPredicate3(0))
                .collect(Collectors.toList())
            val existingValues: MutableList<String?> = ArrayList<String?>()
            val questionIterator: Iterator<*> = tempAuditSubQuestions.iterator()

            while (true) {
                if (!questionIterator.hasNext()) {
                    // Runs once the questions are exhausted. "n/a" may repeat; any other name
                    // already chosen is rejected, which clears the stored value and resets the
                    // dropdown. The contains check is case-sensitive, unlike the "n/a" test.
                    if (!pojo.name.equals("n/a", ignoreCase = true) && existingValues.contains(pojo.name)) {
                        val message =
                            "Please select a different value for " + subQuestion.subComponentName
                        Utils.showDialogForContext(adapter.context, message)
                        (adapter.questions.get(holder.adapterPosition) as AuditSubQuestionsList)
                            .value = ""
                        holder.searchableDropdown.setDropdownText("Select")
                    } else {
                        (adapter.questions.get(holder.adapterPosition) as AuditSubQuestionsList)
                            .value = pojo.id
                    }

                    return
                }

                val question = questionIterator.next() as AuditSubQuestionsList
                val optionIterator: Iterator<*> = adapter.auditOptions.iterator()

                while (optionIterator.hasNext()) {
                    val option = optionIterator.next() as AuditOptions
                    // An option matches when its module, component and sub-component IDs match the
                    // question's, and its option ID equals the question's value, all ignoring
                    // case.
                    if (option.moduleID.equals(question.moduleID, ignoreCase = true) && option.componentID.equals(
                            question.componentID,
                            ignoreCase = true
                        ) && option.subComponentID.equals(
                            question.subComponentID,
                            ignoreCase = true
                        ) && option.optionID.equals(question.value, ignoreCase = true) && !option.value.equals(
                            "n/a",
                            ignoreCase = true
                        )
                    ) {
                        existingValues.add(option.value)
                    }
                }
            }
        }
    }
    override fun accept(result: Any?) {
        val dynamicLibraryDashboardActivity = target as DynamicLibraryDashboardActivity
        val completeCode = source as String
        val photoName = extra as String
        val isSuccessfull = result as ByteArray?
        if (isSuccessfull != null) {
            dynamicLibraryDashboardActivity.imageItems.add(ConductImageByteArray(completeCode, isSuccessfull, photoName))
        } else {
            DynamicLibraryDashboardActivity.NO_REQUEST_CODE
        }
    }
    fun cancelPending() {
        val surfaceProvider = target as PreviewSurfaceProvider
        val observer = source as StreamStateObserver
        val camera = extra as CameraFrame
        val activeObserver = surfaceProvider.previewView.f
        var cleared: Boolean
        // Clear the active observer only while it is still this one
        while(true) {
            if (activeObserver.compareAndSet(observer, null)) {
                cleared = true
                break
            }

            if (activeObserver.get() !== observer) {
                cleared = false
                break
            }
        }

        // Only an observer that was cleared reports IDLE.
        if (cleared) {
            observer.updateStreamState(StreamState.IDLE)
        }

        val pendingFuture = observer.pendingFuture
        // The pending future is cancelled and dropped even when another observer is now active.
        if (pendingFuture != null) {
            pendingFuture.cancel(false)
            observer.pendingFuture = null
        }

        // The observer is removed from the camera state in every case.
        camera.cameraState().removeObserver(observer)
    }
    override fun execute(): Any? = DefaultScheduler.b(target as DefaultScheduler, source as TransportContext, extra as EventInternal)
}
