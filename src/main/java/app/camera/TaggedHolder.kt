/*
 * Carries a kind tag and five untyped slots whose meaning depends on which constructor ran. Kinds
 * 4 and 2 keep a FaceDetector or a StudentTeacherDetectionModelMar20 in fifth, plus four FLOAT32
 * tensor buffers shaped from the interpreter's outputs 0–3. Kind 3 keeps a ModuleArgs context, its
 * sink and three FaceHelper instances. toMap hands out the four tensors' buffers keyed by output
 * index, and toDetections reads those tensors back as scores, boxes and class indices to build
 * DetectionResult objects, so it is meaningful only after they have been filled.
 */
package app.camera

import android.content.Context
import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import app.facecheck.FaceHelper
import args.ModuleArgs
import detection.FaceDetector
import inference.ModelInterpreter
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20.DetectionResult
import com.ap.schoolattendance.ml.StudentTeacherDetectionModelMar20
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.common.internal.SupportPreconditions
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min

/**
 * Every method casts the slots to the types its kind implies, so calling toMap or toDetections on
 * the wrong kind throws ClassCastException.
 */
class TaggedHolder {

    @JvmField var kind: Int = 0          // 2/4 = detector outputs, 3 = the face checks of a capture screen
    /**
     * Declared val, so each constructor either assigns it or delegates to one that does.
     */
    @JvmField val first: Any?            // output tensor 0 | context
    @JvmField var second: Any? = null    // output tensor 1 | the screen's subscriptions
    @JvmField var third: Any? = null     // output tensor 2 | helper
    @JvmField var fourth: Any? = null    // output tensor 3 | helper
    @JvmField var fifth: Any? = null     // detector | helper

    /** Holds the four FLOAT32 output tensors of a [FaceDetector]. */
    constructor(detector: FaceDetector, interpreter: ModelInterpreter) {
        kind = 4
        fifth = detector
        // Each buffer takes its shape from the matching interpreter output, so the model must
        // expose outputs 0 to 3.
        val shape = interpreter.outputShape(0)
        val dataType = DataType.FLOAT32
        first = TensorBuffer.createFixedSize(shape, dataType)
        second = TensorBuffer.createFixedSize(interpreter.outputShape(1), dataType)
        third = TensorBuffer.createFixedSize(interpreter.outputShape(2), dataType)
        fourth = TensorBuffer.createFixedSize(interpreter.outputShape(3), dataType)
    }

    /**
     * The Int is not used; this builds the same holder as the two-argument constructor.
     */
    constructor(detector: FaceDetector, interpreter: ModelInterpreter, ignored: Int) : this(detector, interpreter)

    /** Holds the four FLOAT32 output tensors of a [StudentTeacherDetectionModelMar20]. */
    constructor(detector: StudentTeacherDetectionModelMar20, interpreter: ModelInterpreter) {
        // Same layout as kind 4, but only this kind fits toDetections, which casts fifth to this
        // model type.
        kind = 2
        fifth = detector
        val shape = interpreter.outputShape(0)
        val dataType = DataType.FLOAT32
        first = TensorBuffer.createFixedSize(shape, dataType)
        second = TensorBuffer.createFixedSize(interpreter.outputShape(1), dataType)
        third = TensorBuffer.createFixedSize(interpreter.outputShape(2), dataType)
        fourth = TensorBuffer.createFixedSize(interpreter.outputShape(3), dataType)
    }

    constructor(detector: StudentTeacherDetectionModelMar20, interpreter: ModelInterpreter, ignored: Int) : this(detector, interpreter)

    /** Keeps the context of [config] and three helpers built on it. */
    constructor(config: ModuleArgs) {
        // first holds a Context here, so the TensorBuffer casts in toMap and toDetections throw
        // for this kind.
        kind = 3
        first = config.context
        second = config.sink
        // config.context must be a Context, or the cast throws before any helper is built.
        third = FaceHelper(first as Context, 8)
        fourth = FaceHelper(first as Context, 7)
        fifth = FaceHelper(first as Context, 10)
    }

    constructor(config: ModuleArgs, ignored: Int) : this(config)

    // ── Detector outputs (kinds 2 and 4) ──────────────────────────────────────

    fun toMap(): HashMap<Int, Any> {
        // The keys are the output indices 0, 1, 2 and 3, matching the tensors in first to fourth.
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

    /** The face detector's scores (output 0) and boxes (output 1), after a run. */
    val scores: Any?
        get() = first

    val locations: Any?
        get() = second

    /** Postprocesses tflite outputs into a list of [DetectionResult] objects. */
    fun toDetections(): ArrayList<DetectionResult> {

        // ── Bounding boxes ────────────────────────────────────────────────────

        val inputSize = 640

        // The number of scores produced here fixes how many DetectionResult entries are built at
        // the end.
        val byteBuffer = (fifth as StudentTeacherDetectionModelMar20).scoresProcessor.process(first as TensorBuffer)
        val scores     = byteBuffer.getFloatArray()
        val buffer     = second as TensorBuffer
        // The raw values v0..v3 come out as v1, v0, v3, v2. A raw (0.1, 0.2, 0.5, 0.6) therefore
        // gives left 0.2, top 0.1, right 0.6, bottom 0.5.
        var boxCoordinateIndex = intArrayOf(1, 0, 3, 2) // [x1, y1, x2, y2] order

        val bboxShape = buffer.getShape()

        val axis = 2
        SupportPreconditions.checkArgument(
            axis >= -bboxShape.size && axis < bboxShape.size,
            String.format(
                "Axis %d is not in range (-(D+1), D), where D is the number of dimensions of input tensor (shape=%s)",
                axis, Arrays.toString(bboxShape)
            )
        )
        // The dimension at axis 2 must hold exactly four coordinates, as in shape [1, 10, 4].
        SupportPreconditions.checkArgument(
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

        SupportPreconditions.checkArgument(
            buffer.getDataType() == DataType.FLOAT32,
            "Bounding Boxes only create from FLOAT32 buffers. Got: " + buffer.getDataType().name
        )

        val bboxes       = ArrayList<RectF>()
        val valueBuffers = FloatArray(4)
        // i is the product of the dimensions before the axis; for [1, 10, 4] it is 10 boxes.
        var i            = 1
        for (j in 0 until axis) {
            i *= bboxShape[j]
        }
        // j is the product of the dimensions after the axis; with no trailing dimension it stays
        // 1.
        var j: Int = 1
        for (k in axis + 1 until bboxShape.size) {
            j *= bboxShape[k]
        }

        val rawBuffer = buffer.buffer

        // asFloatBuffer starts its view at the current position, so rewinding first keeps float
        // index 0 at the start of the buffer.
        rawBuffer.rewind()

        val floatBuffer = rawBuffer.asFloatBuffer()
        var k = 0
        while (k < i) {
            for (m in 0 until j) {

                // 1. read 4 float values for each bbox from float buffer and reorder them based on boxes order (boxIndex).

                for ((numBoxes, boxIndex) in (0 until 4).withIndex()) {
                    // Take axis into account
                    val offset = (k * 4 + numBoxes) * j + m
                    // Both loop variables run 0 to 3 together. With j = 1 the offset is 4k + n, so
                    // box k occupies floats 4k to 4k + 3.
                    valueBuffers[boxIndex] = floatBuffer.get(offset)
                }
                // Scaled by 640 below, the reordered (0.2, 0.1, 0.6, 0.5) becomes RectF(128, 64,
                // 384, 320).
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

            val detector = fifth as StudentTeacherDetectionModelMar20
            // imageProcessor maps each corner from the processed image back to the coordinates of
            // the image it was applied to.
            val finalTransform = detector.imageProcessor
            val modelInputWidth  = detector.width
            val modelInputHeight = detector.height

            // points in model coordinates
            val p1 = PointF(box.left, box.top)
            val p2 = PointF(box.right, box.bottom)

            val mappedP1 = finalTransform.inverseTransform(p1, modelInputHeight, modelInputWidth)
            val mappedP2 = finalTransform.inverseTransform(p2, modelInputHeight, modelInputWidth)

            // the transform may swap the corners, so order them again
            val l = min(mappedP1.x, mappedP2.x)
            // If the corners come back as (50, 20) and (10, 80), min and max give left 10, top 20,
            // right 50, bottom 80.
            val t = min(mappedP1.y, mappedP2.y)
            val r = max(mappedP1.x, mappedP2.x)
            val b = max(mappedP1.y, mappedP2.y)
            mappedBoudningBoxes.add(RectF(l, t, r, b))
        }

        // ── Class indices ─────────────────────────────────────────────────────

        val tensor = fourth as TensorBuffer
        val labels = (fifth as StudentTeacherDetectionModelMar20).labels
        SupportPreconditions.checkNotNull(tensor, "Given tensor should not be null")
        SupportPreconditions.checkNotNull(labels, "Given labels should not be null")

        // The class tensor was created as FLOAT32, so getIntArray converts each value to an Int
        // before it is used as a label index.
        val indexArray    = tensor.getIntArray()
        Log.d("values", Arrays.toString(indexArray))

        val classes = ArrayList<String>()
        for (index in indexArray) {
            val labelIndex = index + 0
            // An index outside labels yields an empty label rather than throwing, which keeps
            // classes aligned one to one with the boxes.
            classes.add(
                if (labelIndex >= 0 && labelIndex < labels.size) labels[labelIndex] else ""
            )
        }

        // ── Assemble results ──────────────────────────────────────────────────

        val results = ArrayList<DetectionResult>()
        // The number of results follows the score count. mappedBoudningBoxes and classes need at
        // least that many entries, or the indexing throws IndexOutOfBoundsException.
        for (k in scores.indices) {
            results.add(DetectionResult(scores[k], mappedBoudningBoxes[k], classes[k]))
        }

        return results
    }
}
