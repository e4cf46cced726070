package app.camera

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import androidx.constraintlayout.widget.q_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.dispatch.DispatchTask
import app.facecheck.FaceHelper
import cameralifecycle.CameraLifecycleObserver
import cameralifecycle.CameraUseCaseKey
import cameralifecycle.LifecycleCamera
import checks.ButtonBackgrounds
import com.ap.schoolattendance.workflow.ResponseCallback2
import com.bumptech.glide.d_2
import concurrent.Threads
import config.ConfigPair
import detection.Detection
import detection.FaceDetector
import detection.ObjectDetector
import futures.FutureListener
import imaging.CameraInternal
import imaging.EmployeeViewHolder
import imaging.ImageProxy
import imaging.ImageReaderHolder
import inference.ModelInterpreter
import kotlin.jvm.internal.j_2
import mode.Mode
import org.tensorflow.lite.DataType
import tensor.TensorBuffer
import usecase.CameraUseCaseException
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * Slots are read with casts chosen by kind, so a method meant for another kind throws on a cast or
 * null assertion.
 */
class TaggedHolder {

    var kind: Int = 0          // 0 = capture node, 1 = lifecycle camera registry, 2/4 = detector outputs, 3 = context helpers, 5 = version info
    val first: Any?            // stage ids | lock | output tensor 0 | context | package name
    var second: Any? = null    // current request | cameras by key | output tensor 1 | config value | version
    var third: Any? = null     // image reader holder | keys by observer | output tensor 2 | helper | vendor
    var fourth: Any? = null    // response callback | active owners | output tensor 3 | helper | feature
    var fifth: Any? = null     // mode | detector | helper | build id

    /** Kind 1 builds the lifecycle camera registry; any other kind builds a capture node. */
    constructor(kind: Int) {
        this.kind = kind
        // For a capture node, first is the set of pending stage ids, and a null second means no
        // request is in progress.
        if (kind != 1) {
            first = HashSet<Int>()
            second = null
        } else {
            // A plain lock object that every registry method synchronizes on.
            first = Any()
            second = HashMap<Any?, Any?>()
            third = HashMap<Any?, Any?>()
            fourth = ArrayDeque<Any>()
        }
    }

    /** Holds the four FLOAT32 output tensors of a [FaceDetector]. */
    constructor(detector: FaceDetector, interpreter: ModelInterpreter) {
        kind = 4
        fifth = detector
        // The model must have at least four outputs. Each buffer takes the shape of the output at
        // the same index.
        val shape = interpreter.outputShape(0)
        val dataType = DataType.FLOAT32
        first = TensorBuffer.createFixedSize(shape, dataType)
        second = TensorBuffer.createFixedSize(interpreter.outputShape(1), dataType)
        third = TensorBuffer.createFixedSize(interpreter.outputShape(2), dataType)
        fourth = TensorBuffer.createFixedSize(interpreter.outputShape(3), dataType)
    }

    /**
     * The Int is ignored, so this is the two-argument form.
     */
    constructor(detector: FaceDetector, interpreter: ModelInterpreter, ignored: Int) : this(detector, interpreter)

    /** Holds the four FLOAT32 output tensors of an [ObjectDetector]. */
    constructor(detector: ObjectDetector, interpreter: ModelInterpreter) {
        kind = 2
        fifth = detector
        val shape = interpreter.outputShape(0)
        val dataType = DataType.FLOAT32
        first = TensorBuffer.createFixedSize(shape, dataType)
        second = TensorBuffer.createFixedSize(interpreter.outputShape(1), dataType)
        third = TensorBuffer.createFixedSize(interpreter.outputShape(2), dataType)
        fourth = TensorBuffer.createFixedSize(interpreter.outputShape(3), dataType)
    }

    constructor(detector: ObjectDetector, interpreter: ModelInterpreter, ignored: Int) : this(detector, interpreter)

    /** Version info; missing parts are stored as "UNAVAILABLE". */
    constructor(version: String?, vendor: String?, feature: String?, buildId: String?) {
        kind = 5
        first = "org.apache.http.client"
        second = version ?: "UNAVAILABLE"
        third = vendor ?: "UNAVAILABLE"
        fourth = feature ?: "UNAVAILABLE"
        fifth = buildId ?: "UNAVAILABLE"
    }

    /** Keeps the context of [config] and three helpers built on it. */
    constructor(config: ConfigPair) {
        kind = 3
        first = config.first
        second = config.second
        // config.first must be a Context, or the cast throws before any helper is built.
        third = FaceHelper(first as Context, 8)
        fourth = FaceHelper(first as Context, 7)
        fifth = FaceHelper(first as Context, 10)
    }

    constructor(config: ConfigPair, ignored: Int) : this(config)

    // ── Lifecycle camera registry (kind 1) ────────────────────────────────────

    fun bindUseCases(
        camera: LifecycleCamera,
        provider: CameraInternal,
        types: List<*>,
        recorderHolder: List<*>,
        mode: Mode?
    ) {
        // JVM monitors are reentrant, so the nested calls that lock the same object
        // (findCameraFor, activate) do not deadlock.
        synchronized(first!!) {
            d_2.t(!recorderHolder.isEmpty())
            fifth = mode
            val lifecycle: LifecycleOwner = synchronized(camera.lock) {
                camera.owner
            }
            val cam = findCameraFor(lifecycle)
            val usedUseCases = (third as Map<*, *>)[cam] as Set<*>?

            // Mode 2 lets several cameras with use cases share one LifecycleOwner
            if (fifth == null || (fifth as Mode).value != 2) {
                // Outside mode 2 the owner must already have an observer from registerUseCase.
                // Otherwise the lookup yields null and the non-null assertion throws.
                for (key in usedUseCases!!) {
                    val obj = (second as Map<*, *>)[key] as LifecycleCamera
                    if (!obj.equals(camera) && obj.getUseCases().isNotEmpty()) {
                        throw IllegalArgumentException("Multiple LifecycleCameras with use cases are registered to the same LifecycleOwner.")
                    }
                }
            }

            try {
                val configs = camera.configs
                synchronized(configs.lock) { configs.cameraInternal = provider }
                val configs2 = camera.configs
                synchronized(configs2.lock) { configs2.useCases = types }
                camera.attachUseCases(recorderHolder)
            } catch (e: CameraUseCaseException) {
                throw IllegalArgumentException(e.message)
            }

            // Use cases are attached either way. Only an owner at least STARTED is activated right
            // away.
            if (lifecycle.lifecycle.currentState.compareTo(Lifecycle.State.STARTED) < 0) {
                return
            }
            activate(lifecycle)
        }
    }

    // ── Detector outputs (kinds 2 and 4) ──────────────────────────────────────

    fun toMap(): HashMap<Int, Any> {
        // Keys 0 to 3 match output tensor indices 0 to 3, and both kinds build the same map.
        val size         = 0
        val bytesPerElem = 1
        val typeSize     = 2
        val offset       = 3
        when (kind) {
            2 -> {
                val result = HashMap<Int, Any>()
                result[size]         = (first as TensorBuffer).buffer
                result[bytesPerElem] = (second as TensorBuffer).buffer
                result[typeSize]     = (third as TensorBuffer).buffer
                result[offset]       = (fourth as TensorBuffer).buffer
                return result
            }
            else -> {
                val result = HashMap<Int, Any>()
                result[size]         = (first as TensorBuffer).buffer
                result[bytesPerElem] = (second as TensorBuffer).buffer
                result[typeSize]     = (third as TensorBuffer).buffer
                result[offset]       = (fourth as TensorBuffer).buffer
                return result
            }
        }
    }

    // ── Capture node (kind 0) ─────────────────────────────────────────────────

    fun getAvailableImageCount(): Int {
        Threads.checkMainThread()
        d_2.C(third != null, "The ImageReader is not initialized.")
        val imageReaderHolder = third as ImageReaderHolder
        return synchronized(imageReaderHolder.lock) {
            // For example 4 max images with 3 acquired leaves 1 available.
            imageReaderHolder.imageReader.getMaxImages() - imageReaderHolder.acquired
        }
    }

    /** Postprocesses tflite outputs into a list of [Detection] objects. */
    fun toDetections(): ArrayList<Detection> {

        // ── Bounding boxes ────────────────────────────────────────────────────

        val inputSize = 640

        val byteBuffer = (fifth as ObjectDetector).model.infer(first as TensorBuffer) as TensorBuffer
        val scores     = byteBuffer.getFloatArray()
        val buffer     = second as TensorBuffer
        // Coordinates are reordered as (raw[1], raw[0], raw[3], raw[2]) into left, top, right,
        // bottom. For example raw (0.1, 0.2, 0.5, 0.6) becomes (0.2, 0.1, 0.6, 0.5), then (128,
        // 64, 384, 320) after scaling by 640.
        var boxCoordinateIndex = intArrayOf(1, 0, 3, 2) // [x1, y1, x2, y2] order

        val bboxShape = buffer.getShape()

        val axis = 2
        ButtonBackgrounds.checkArgument(
            axis >= -bboxShape.size && axis < bboxShape.size,
            String.format(
                "Axis %d is not in range (-(D+1), D), where D is the number of dimensions of input tensor (shape=%s)",
                axis, Arrays.toString(bboxShape)
            )
        )
        // Axis 2 must have size 4, so the shape needs at least three dimensions.
        ButtonBackgrounds.checkArgument(
            bboxShape[axis] == 4,
            String.format(
                "Size of bounding box dimension %d is not 4. Got %d in shape %s",
                axis, bboxShape[axis], Arrays.toString(bboxShape)
            )
        )

        String.format(
            "Bounding box index array length %d is not 4. Got index array %s",
            4, Arrays.toString(boxCoordinateIndex)
        )

        ButtonBackgrounds.checkArgument(
            buffer.getDataType() == DataType.FLOAT32,
            "Bounding Boxes only create from FLOAT32 buffers. Got: " + buffer.getDataType().name
        )

        val bboxes       = ArrayList<RectF>()
        val valueBuffers = FloatArray(4)
        // i is the product of the dimensions before the axis and j the product after it. Shape [1,
        // 10, 4] gives i = 10 and j = 1, so box k reads floats k*4 to k*4+3.
        var i            = 1
        for (j in 0 until axis) {
            i *= bboxShape[j]
        }
        var j: Int = 1
        for (k in axis + 1 until bboxShape.size) {
            j *= bboxShape[k]
        }

        val rawBuffer = buffer.buffer

        // asFloatBuffer starts its view at the current position, so rewinding makes the absolute
        // offsets count from the first float.
        rawBuffer.rewind()

        val floatBuffer = rawBuffer.asFloatBuffer()
        var k = 0
        while (k < i) {
            for (m in 0 until j) {

                // 1. read 4 float values for each bbox from float buffer and reorder them based on boxes order (boxIndex).

                for ((numBoxes, boxIndex) in (0 until 4).withIndex()) {
                    // Take axis into account
                    val offset = (k * 4 + numBoxes) * j + m
                    valueBuffers[boxIndex] = floatBuffer.get(offset)
                }
                val valuesInOrder = FloatArray(4)
                for ((index, inputIndex) in (0 until 4).withIndex()) {
                    valuesInOrder[index] = valueBuffers[boxCoordinateIndex[inputIndex]]
                }

                // 2. convert bbox value to RectF

                val left   = valuesInOrder[0]
                val top    = valuesInOrder[1]
                val right  = valuesInOrder[2]
                val bottom = valuesInOrder[3]

                // 3. convert to actual bounding box sizes

                val actualBounds = RectF(
                    left   * inputSize,
                    top    * inputSize,
                    right  * inputSize,
                    bottom * inputSize
                )

                // 4. store the new array

                bboxes.add(actualBounds)
            }
            k++
        }

        rawBuffer.rewind()

        val mappedBoudningBoxes = ArrayList<RectF>()
        for (box in bboxes) {

            val detector = fifth as ObjectDetector
            val finalTransform = detector.transform
            val modelInputWidth  = detector.width
            val modelInputHeight = detector.height

            // points in model coordinates
            val p1 = PointF(box.left, box.top)
            val p2 = PointF(box.right, box.bottom)

            val mappedP1 = finalTransform.transformPoint(p1, modelInputWidth, modelInputHeight)
            val mappedP2 = finalTransform.transformPoint(p2, modelInputWidth, modelInputHeight)

            // the transform may swap the corners, so order them again
            val l = min(mappedP1.x, mappedP2.x)
            val t = min(mappedP1.y, mappedP2.y)
            val r = max(mappedP1.x, mappedP2.x)
            val b = max(mappedP1.y, mappedP2.y)
            mappedBoudningBoxes.add(RectF(l, t, r, b))
        }

        // ── Class indices ─────────────────────────────────────────────────────

        val tensor = fourth as TensorBuffer
        val labels = (fifth as ObjectDetector).labels
        ButtonBackgrounds.checkNotNull(tensor, "Given tensor should not be null")
        ButtonBackgrounds.checkNotNull(labels, "Given labels should not be null")

        // Indices outside the labels range become an empty label instead of throwing.
        val indexArray    = tensor.getIntArray()
        Log.d("values", Arrays.toString(indexArray))

        val classes = ArrayList<String>()
        for (index in indexArray) {
            val labelIndex = index + 0
            classes.add(
                if (labelIndex >= 0 && labelIndex < labels.size) labels[labelIndex] else ""
            )
        }

        // ── Assemble results ──────────────────────────────────────────────────

        val results = ArrayList<Detection>()
        // One result is built per score, so the box list and class list must each hold at least
        // scores.size entries, or indexing throws.
        for (k in scores.indices) {
            results.add(Detection(scores[k], mappedBoudningBoxes[k], classes[k]))
        }

        return results
    }

    // ── Lifecycle camera registry (kind 1) ────────────────────────────────────

    fun findCameraFor(lifecycleOwner: LifecycleOwner): CameraLifecycleObserver? {
        synchronized(first!!) {
            for (cam in (third as Map<*, *>).keys) {
                if (lifecycleOwner == (cam as CameraLifecycleObserver).owner) {
                    return cam
                }
            }
            return null
        }
    }

    fun hasUseCases(lifecycleOwner: LifecycleOwner): Boolean {
        synchronized(first!!) {
            val lifecycleCamera = findCameraFor(lifecycleOwner) ?: return false
            val useCaseKeys = (third as Map<*, *>)[lifecycleCamera] as Set<*>
            for (key in useCaseKeys) {
                if (((second as Map<*, *>)[key] as LifecycleCamera).getUseCases().isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }

    // ── Capture node (kind 0) ─────────────────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    fun onImageProxy(imageProxy: ImageProxy) {
        Threads.checkMainThread()

        // Discard the image if no request is in progress.

        if (second == null) {
            j_2.m("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
            imageProxy.close()
            return
        }

        // The tag stored under the request's stageKey must be an Int, otherwise the cast throws.
        val stageId = imageProxy.getImageInfo().getTagBundle()
            .getTag((second as CaptureRequest).stageKey) as Int
        val queue = first as MutableSet<Int>

        // Each stage id is accepted once. A repeated or unknown id fails the check because it is
        // removed on arrival.
        d_2.C(queue.contains(stageId), "Received an unexpected stage id$stageId")
        queue.remove(stageId)

        val responseCallback = fourth as ResponseCallback
        responseCallback.imageConsumer.accept(imageProxy)

        // Clear the current request once all its stages have arrived.
        if (queue.isEmpty()) {
            val request = second as CaptureRequest
            second = null

            val callback = request.submitCallback as BaselineSubmitCallback
            Threads.checkMainThread()
            if (!callback.closed) {
                callback.completer.complete(null)
            }
        }
    }

    fun onCaptureFailure(imageCaptureException: EmployeeViewHolder) {
        Threads.checkMainThread()
        val request = second as CaptureRequest? ?: return
        val callback = request.submitCallback as BaselineSubmitCallback
        Threads.checkMainThread()
        if (callback.closed) return
        val viewHolder = callback.limiter
        Threads.checkMainThread()

        // Use up one retry if any is left
        val remaining = viewHolder.remainingRetries
        val shouldRetry: Boolean
        if (remaining > 0) {
            shouldRetry = true
            viewHolder.remainingRetries = remaining - 1
        } else {
            shouldRetry = false
        }
        if (!shouldRetry) {
            Threads.checkMainThread()
            viewHolder.callbackExecutor.execute(DispatchTask(20, viewHolder, imageCaptureException))
        }
        // The current attempt is finished and failed even when a retry follows.
        callback.finish()
        callback.completer.fail(imageCaptureException)
        if (shouldRetry) {
            val retryQueue = callback.queue
            Threads.checkMainThread()
            j_2.m("TakePictureManager", "Add a new request for retrying.")
            // The retry goes to the front of pendingRequests, so it runs before any other waiting
            // request.
            retryQueue.pendingRequests.addFirst(viewHolder)
            retryQueue.issueNextRequest()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun submitRequest(captureRequest: CaptureRequest) {
        Threads.checkMainThread()
        // At least one reader image must be free before a request is taken.
        d_2.C(
            getAvailableImageCount() > 0,
            "Too many acquire images. Close image to be able to process next."
        )
        // Only one request at a time. The previous one must be absent or have received all its
        // stages.
        d_2.C(
            second == null || (first as Set<*>).isEmpty(),
            "The previous request is not complete"
        )
        second = captureRequest
        (first as MutableSet<Int>).addAll(captureRequest.stageIds)

        (fourth as ResponseCallback).requestConsumer.accept(captureRequest)

        val onFailedTask = ResponseCallback2(4, this, captureRequest)
        val directExecutor = q_2.H()
        val listenableFuture = captureRequest.future

        listenableFuture.addListener(FutureListener(listenableFuture, onFailedTask), directExecutor)
    }

    // ── Lifecycle camera registry (kind 1) ────────────────────────────────────

    @Suppress("UNCHECKED_CAST")
    fun registerUseCase(cam: LifecycleCamera) {
        synchronized(first!!) {
            val lifecycleOwner = synchronized(cam.lock) { cam.owner }
            val useCaseKey     = CameraUseCaseKey(lifecycleOwner, cam.configs.settings)
            val lock           = findCameraFor(lifecycleOwner)
            val useCaseKeys    = if (lock != null) (third as Map<*, *>)[lock] as MutableSet<CameraUseCaseKey>
            else HashSet()
            useCaseKeys.add(useCaseKey)
            (second as MutableMap<Any?, Any?>)[useCaseKey] = cam
            // Only the first registration for an owner creates an observer, so each owner has at
            // most one and findCameraFor finds it.
            if (lock == null) {
                val lifecycleCameraRepositoryObserver = CameraLifecycleObserver(lifecycleOwner, this)
                (third as MutableMap<Any?, Any?>)[lifecycleCameraRepositoryObserver] = useCaseKeys
                lifecycleOwner.lifecycle.addObserver(lifecycleCameraRepositoryObserver)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun activate(lifecycleOwner: LifecycleOwner) {
        synchronized(first!!) {
            // Nothing to activate without use cases.
            if (!hasUseCases(lifecycleOwner)) {
                return
            }

            // The top of this stack is the active owner. For example [A] and activate B gives stop
            // A, then [B, A].
            val lastActive = fourth as ArrayDeque<LifecycleOwner>
            if (lastActive.isEmpty()) {
                lastActive.push(lifecycleOwner)
            } else {
                // Outside mode 2 the incoming owner replaces the one on top of the stack.
                if (fifth == null || (fifth as Mode).value != 2) {
                    val topOfStack = lastActive.peek()
                    if (lifecycleOwner != topOfStack) {
                        stopUseCases(topOfStack)
                        // Removing first keeps each owner in the stack only once.
                        lastActive.remove(lifecycleOwner)
                        lastActive.push(lifecycleOwner)
                    }
                }
            }
            resumeUseCases(lifecycleOwner)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun deactivate(lifecycleOwner: LifecycleOwner) {
        synchronized(first!!) {
            val lastActive = fourth as ArrayDeque<LifecycleOwner>
            lastActive.remove(lifecycleOwner)
            stopUseCases(lifecycleOwner)
            // For example [B, A] and deactivate B leaves [A], and A's use cases are resumed.
            if (lastActive.isNotEmpty()) {
                resumeUseCases(lastActive.peek())
            }
        }
    }

    fun stopUseCases(lifecycleOwner: LifecycleOwner) {
        synchronized(first!!) {
            val lifecycleCamera = findCameraFor(lifecycleOwner) ?: return

            val useCaseKeys = (third as Map<*, *>)[lifecycleCamera] as Set<*>
            for (key in useCaseKeys) {
                val camera = (second as Map<*, *>)[key] as LifecycleCamera
                synchronized(camera.lock) {
                    // isStopped under the camera lock makes onStop run once per stop.
                    if (!camera.isStopped) {
                        camera.onStop(camera.owner)
                        camera.isStopped = true
                    }
                }
            }
        }
    }

    fun resumeUseCases(lifecycleOwner: LifecycleOwner) {
        synchronized(first!!) {
            val lifecycleCamera = findCameraFor(lifecycleOwner)

            // The owner must be registered. A null lookup makes this cast throw, unlike
            // stopUseCases, which returns.
            val useCaseKeys = (third as Map<*, *>)[lifecycleCamera] as Set<*>
            for (key in useCaseKeys) {
                val camera = (second as Map<*, *>)[key] as LifecycleCamera
                if (camera.getUseCases().isNotEmpty()) {
                    camera.resume()
                }
            }
        }
    }

    // ── Version info (kind 5) ─────────────────────────────────────────────────

    override fun toString(): String {
        if (kind != 5) return super.toString()

        val packageName = first as String
        val version     = second as String
        val vendor      = third as String
        val feature     = fourth as String
        val buildId     = fifth as String
        val unavailable = "UNAVAILABLE"

        // Initial capacity only. The builder grows if needed.
        val sb = StringBuilder(
            20 + packageName.length + version.length +
                    vendor.length + feature.length + buildId.length
        )
        // Version is always printed, while vendor, feature and build id are left out when
        // UNAVAILABLE. For example "VersionInfo(pkg:1.2:x)@7" when the vendor is unavailable.
        sb.append("VersionInfo(").append(packageName).append(':').append(version)

        if (unavailable != vendor) {
            sb.append(':').append(vendor)
        }
        if (unavailable != feature) {
            sb.append(':').append(feature)
        }
        sb.append(')')
        if (unavailable != buildId) {
            sb.append('@').append(buildId)
        }
        return sb.toString()
    }
}
