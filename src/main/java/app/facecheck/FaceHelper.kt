/*
 * Runs TensorFlow Lite checks on camera frames and face bitmaps. cropSinglePerson turns an
 * ImageProxy's three YUV planes into an NV21 array, then into an upright Bitmap, then into a
 * 640x640 float tensor. It counts detections above 0.75 and crops the single face into a
 * FaceImage. checkLiveness and checkMask read that FaceImage's croppedBp and write isReal, noMask
 * and cropErrMsg back into it, so they need a successful crop first. computeQuality scales any
 * bitmap to 160x160, standardizes it by its own statistics and stores the model output as
 * faceEmbeddings.
 */
package app.facecheck

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import androidx.camera.core.ImageProxy
import app.camera.TaggedHolder
import classifier.ImageClassifier
import com.ap.schoolattendance.workflow.AuthInterceptor
import com.tcs.tflite_library.utils.FaceImage
import detection.FaceDetector
import options.InterpreterOptions
import org.tensorflow.lite.DataType
import org.tensorflow.lite.gpu.CompatibilityList
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * The face checks of the face capture screens, each run on a frame or a face with the models
 * loaded through [context]: the single-person crop, liveness, the mask check and the embedding.
 */
class FaceHelper(@JvmField val context: Context?, @JvmField val mode: Int) {

    companion object {

        /**
         * Builds its own detector on model index 1 and closes its interpreter in the finally
         * block. The returned FaceImage always holds the full rotated bitmap. croppedBp is set
         * only when cropResult is true.
         */
        @JvmStatic
        fun cropSinglePerson(helper: FaceHelper, image: ImageProxy): FaceImage {
            val imageWidth = image.width
            val imageHeight = image.height

            val rotationDegrees = image.imageInfo.rotationDegrees

            val planes = image.planes
            val width = image.width
            val height = image.height
            // NV21 holds a full-size luma block followed by interleaved chroma at a quarter size
            // per channel. For 640x480 that is 307200 + 2 * 76800 = 460800 bytes.
            var nv21 = ByteArray(width * height + 2 * (width * height / 4))

            val uBuffer = planes[1].buffer // U
            val vBuffer = planes[2].buffer // V

            // Shift V by one byte to test whether the chroma planes share one interleaved buffer
            val vPos = vBuffer.position()
            val uLim = uBuffer.limit()
            vBuffer.position(vPos + 1)
            uBuffer.limit(uLim - 1)

            // If V and U are views of one interleaved buffer, V advanced by one byte matches U
            // shortened by one byte in both content and length. That length is width*height/2 - 2.
            val areUVInterleaved = vBuffer.remaining() == width * height * 2 / 4 - 2 && vBuffer.compareTo(uBuffer) == 0

            // Restores the original position and limit so that the copies below read each buffer
            // from its start.
            vBuffer.position(vPos)
            uBuffer.limit(uLim)

            // Bulk path: luma is copied whole and the first V byte goes to width*height. U's
            // buffer already alternates U,V,U,V, so placing it at width*height+1 yields NV21's
            // V,U,V,U order.
            if (areUVInterleaved) {
                planes[0].buffer.get(nv21, 0, width * height)
                val uBuffer = planes[1].buffer
                planes[2].buffer.get(nv21, width * height, 1)
                val uvSize = width * height * 2 / 4
                uBuffer.get(nv21, width * height + 1, uvSize - 1)
            } else {
                // Strided path: luma is written with step 1 from offset 0. U fills the odd chroma
                // slots from width*height+1 and V fills the even slots from width*height, which
                // produces the same V,U interleave.
                unpackPlane(
                    planes[0],
                    width,
                    height,
                    nv21,
                    0,
                    1
                )
                unpackPlane(
                    planes[1],
                    width,
                    height,
                    nv21,
                    width * height + 1,
                    2
                )
                unpackPlane(
                    planes[2],
                    width,
                    height,
                    nv21,
                    width * height,
                    2
                )
            }

            // Copies nv21 into a fresh array of the same length and content.
            val byteBuffer = ByteBuffer.wrap(nv21)
            byteBuffer.rewind()
            nv21 = ByteArray(byteBuffer.limit())
            byteBuffer.get(nv21, 0, nv21.size)

            // Convert to Bitmap
            var bitmap: Bitmap? = null
            try {
                val yuvImage = YuvImage(nv21, ImageFormat.NV21, imageWidth, imageHeight, null)
                val siteRect = Rect(0, 0, imageWidth, imageHeight)
                val stream = ByteArrayOutputStream()

                // The full frame is compressed to JPEG at quality 80 and decoded. The matrix then
                // rotates it by the frame's rotationDegrees, while a scale of 1 keeps its size.
                yuvImage.compressToJpeg(siteRect, 80, stream)
                bitmap = BitmapFactory.decodeByteArray(stream.toByteArray(), 0, stream.size())
                stream.close()
                val matrix = Matrix()

                matrix.postRotate(rotationDegrees.toFloat())
                val newWidth = 1f
                val newHeight = 1f
                matrix.postScale(newWidth, newHeight)

                val oldBitmap: Bitmap = bitmap
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                // createBitmap can hand back the source when nothing changes, so the old bitmap is
                // recycled only when a new one was made.
                if (bitmap != oldBitmap) {
                    oldBitmap.recycle()
                }
            } catch (e: Exception) {
                bitmap = null
            }
            // Resize Bitmap
            val resized = Bitmap.createScaledBitmap(bitmap!!, 640, 640, true)

            // Detection boxes are relative, so they are scaled by the rotated bitmap's size rather
            // than by the 640x640 input.
            val croppedImageWidth = bitmap.width
            val croppedImageHeight = bitmap.height
            val result = FaceImage(bitmap, null, false)
            var detector: FaceDetector? = null
            try {
                val faceDetectionOptions = InterpreterOptions()
                val customImageClassifier = FaceDetector(helper.context, InterpreterOptions(faceDetectionOptions), 1)
                detector = customImageClassifier

                val imageBuffer = TensorBuffer.createFixedSize(
                    intArrayOf(
                        1,
                        640,
                        640,
                        3
                    ), DataType.FLOAT32
                )
                // Each float takes 4 bytes, so 640*640*3 floats need 4,915,200 bytes. Native byte
                // order matches what the interpreter reads.
                val byteBuffer1 = ByteBuffer.allocateDirect(4 * 1 * 640 * 640 * 3)
                byteBuffer1.order(ByteOrder.nativeOrder())
                val intValues = IntArray(640 * 640)
                resized.getPixels(intValues, 0, resized.width, 0, 0, resized.width, resized.height)

                // Convert the image to floating point.
                var pixel = 0
                for (i in 0 until 640) {
                    for (j in 0 until 640) {
                        val `val` = intValues[pixel++]

                        // Pixels are written in row-major RGB order. For example, a channel value
                        // of 255 becomes (255 - 127.5) * 0.007843138 ≈ 1.0, and 0 becomes ≈ -1.0.
                        byteBuffer1.putFloat(((`val` shr 16 and 0xFF) - 127.5f) * 0.007843138f)
                        byteBuffer1.putFloat(((`val` shr 8 and 0xFF) - 127.5f) * 0.007843138f)
                        byteBuffer1.putFloat(((`val` and 0xFF) - 127.5f) * 0.007843138f)
                    }
                }
                imageBuffer.loadBuffer(byteBuffer1, imageBuffer.shape)

                val map = customImageClassifier.interpreter
                val tagger = TaggedHolder(customImageClassifier, map, 0)

                // The interpreter writes its outputs into the map from tagger.toMap(). They are
                // then read back through tagger.scores and tagger.locations.
                map.run(arrayOf<Any>(imageBuffer.buffer), tagger.toMap())

                val scores = tagger.scores as TensorBuffer
                val locations = tagger.locations as TensorBuffer
                val boxes: MutableList<MutableList<Float>> = ArrayList()
                val coordinatesPerBox = 2 * 2
                // Reads the first 10 boxes of 4 floats each from the flat locations array. Only
                // boxes[0] is used below.
                val numberOfBoxes = 10

                var boxIndex = 0
                while (boxIndex < numberOfBoxes) {
                    val box: MutableList<Float> = ArrayList()
                    val startIndex: Int = boxIndex * coordinatesPerBox
                    val endIndex: Int = startIndex + coordinatesPerBox
                    for (i in startIndex until endIndex) {
                        box.add(locations.getFloatArray()[i])
                    }
                    boxes.add(box)
                    boxIndex++
                }

                var numberOfPersons = 0
                // Counts every score above 0.75. Zero hits asks the user to get into the frame,
                // more than one rejects the frame, and exactly one proceeds to the crop.
                for (i in 0 until scores.getFloatArray().size) {
                    if (scores.getFloatArray()[i] > 0.75f) {
                        numberOfPersons += 1
                    }
                }

                if (numberOfPersons == 0) {
                    result.cropResult = false
                    result.cropErrMsg = "Please be in the frame"
                } else if (numberOfPersons > 1) {
                    result.cropResult = false
                    result.cropErrMsg = "Only one person should be in the frame"
                } else {
                    // Box values are [top, left, bottom, right] relative to the frame size
                    val coordinates = Rect(
                        max(1.0f, boxes[0][1] * croppedImageWidth).toInt(),
                        max(1.0f, boxes[0][0] * croppedImageHeight).toInt(),
                        min(croppedImageWidth.toFloat(), boxes[0][3] * croppedImageWidth).toInt(),
                        min(croppedImageHeight.toFloat(), boxes[0][2] * croppedImageHeight).toInt()
                    )
                    // Example on a 480x640 bitmap with box [0.1, 0.2, 0.6, 0.7]: left = max(1, 96)
                    // = 96, top = max(1, 64) = 64, right = min(480, 336) = 336 and bottom =
                    // min(640, 384) = 384. That gives a 240x320 crop. The clamps keep the edges
                    // inside the bitmap.
                    result.croppedBp = Bitmap.createBitmap(
                        bitmap,
                        coordinates.left,
                        coordinates.top,
                        coordinates.right - coordinates.left,
                        coordinates.bottom - coordinates.top
                    )
                    result.cropErrMsg = ""
                    result.cropResult = true
                }

                return result
            } catch (e: Exception) {
                // The result is marked as failed before the exception is rethrown. The finally
                // block still closes the interpreter.
                result.cropResult = false
                throw e
            } finally {
                detector?.interpreter?.close()
            }
        }

        /**
         * Scales croppedBp to 300x300 and runs classifier model index 0. It uses device = 3 where
         * the GPU compatibility list allows it, and otherwise 4 threads. isReal becomes true only
         * when the higher-scoring of the first two categories is labelled "real", ignoring case.
         * On an IOException, isReal is left unchanged and the exception is rethrown.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun checkLiveness(helper: FaceHelper, result: FaceImage) {
            val resized = Bitmap.createScaledBitmap(result.croppedBp, 300, 300, true)

            var isFormatCompatible = true
            val compatList = CompatibilityList()
            val gpuOptions: InterpreterOptions
            if (compatList.isDelegateSupportedOnThisDevice()) {
                gpuOptions = InterpreterOptions()
                gpuOptions.device = 3
            } else {
                gpuOptions = InterpreterOptions()
                gpuOptions.numThreads = 4
            }
            val classifierOptions = InterpreterOptions(gpuOptions)

            var classifier: ImageClassifier? = null
            try {
                val customImageClassifier = ImageClassifier(helper.context, classifierOptions, 0)
                classifier = customImageClassifier

                val imageInput = TensorImage(DataType.UINT8)
                imageInput.load(resized)
                val processedImage = customImageClassifier.imageProcessor.process(imageInput)
                val interpreter = customImageClassifier.interpreter
                val tagger = AuthInterceptor(customImageClassifier, interpreter, 0)

                interpreter.run(arrayOf<Any?>(processedImage.buffer), tagger.toMap())

                val results = tagger.categories()

                // Only the first two categories are compared
                val first = results[0] as Category
                val second = results[1] as Category
                // On equal scores the second category wins.
                val title: Category? = if (first.score > second.score) first else second
                if (title == null || !title.label.equals("real", ignoreCase = true)) {
                    isFormatCompatible = false
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                classifier?.interpreter?.close()
            }

            // This point is reached only when no IOException was thrown.
            result.isReal = isFormatCompatible
        }

        /**
         * Same flow as checkLiveness, but on 224x224 input with classifier model index 1. When
         * "no_mask" wins, noMask is set to true and cropErrMsg is cleared. Any other winning label
         * sets noMask to false and asks the user to remove the mask.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun checkMask(helper: FaceHelper, result: FaceImage) {
            val resized = Bitmap.createScaledBitmap(result.croppedBp, 224, 224, true)

            var classifier: ImageClassifier? = null
            try {
                val compatList = CompatibilityList()
                val conf = if (compatList.isDelegateSupportedOnThisDevice()) {
                    InterpreterOptions().apply { device = 3 }
                } else {
                    InterpreterOptions().apply { numThreads = 4 }
                }

                val customImageClassifier = ImageClassifier(helper.context, InterpreterOptions(conf), 1)
                classifier = customImageClassifier

                val imageInput = TensorImage(DataType.UINT8)
                imageInput.load(resized)
                val processedImage = customImageClassifier.imageProcessor.process(imageInput)
                val interpreter = customImageClassifier.interpreter
                // Unlike the liveness check, the third argument here is null.
                val tagger = AuthInterceptor(customImageClassifier, interpreter, null)

                interpreter.run(arrayOf<Any?>(processedImage.buffer), tagger.toMap())

                val results = tagger.categories()

                // Only the first two categories are compared
                val first = results[0] as Category
                val second = results[1] as Category
                val title: Category? = if (first.score > second.score) first else second
                if (title != null) {
                    if (title.label.equals("no_mask", ignoreCase = true)) {
                        result.noMask = true
                        result.cropErrMsg = ""
                    } else {
                        result.noMask = false
                        result.cropErrMsg = "Please remove mask"
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                throw e
            } finally {
                classifier?.interpreter?.close()
            }
        }

        /**
         * Returns a new FaceImage whose two bitmaps are both the 160x160 copy, with the flag set
         * to true. faceEmbeddings is filled from FaceDetector model index 2. The input bitmap is
         * not changed.
         */
        @JvmStatic
        fun computeQuality(helper: FaceHelper, map: Bitmap): FaceImage {
            val resized = Bitmap.createScaledBitmap(map, 160, 160, true)

            val result = FaceImage(resized, resized, true)
            val embeddingsOptions = InterpreterOptions()
            val customImageClassifier = FaceDetector(helper.context, InterpreterOptions(embeddingsOptions), 2)
            val classifierInterpreter = customImageClassifier.interpreter

            val imageBuffer = TensorBuffer.createFixedSize(
                intArrayOf(
                    1,
                    160,
                    160,
                    3
                ), DataType.FLOAT32
            )
            val byteBuffer1 = ByteBuffer.allocateDirect(4 * 1 * 160 * 160 * 3)
            byteBuffer1.order(ByteOrder.nativeOrder())
            val intValues = IntArray(160 * 160)
            resized.getPixels(intValues, 0, resized.width, 0, 0, resized.width, resized.height)

            val pixelCount = 160 * 160
            var r = 0.0
            var g = 0.0
            var b = 0.0
            var pixel = 0
            for (i in 0 until pixelCount) {
                val `val` = intValues[pixel++]

                r += (`val` shr 16 and 0xFF).toDouble()
                g += (`val` shr 8 and 0xFF).toDouble()
                b += (`val` and 0xFF).toDouble()
            }

            // The mean pools all three channels of every pixel and is rounded to 5 decimals. If
            // every pixel is (100, 150, 200), the mean is 150.
            var mean = (r + g + b) / (pixelCount * 3).toDouble()
            mean = (Math.round(mean * 100000) / 100000.0)

            pixel = 0
            var variance = 0.0
            for (i in 0 until pixelCount) {
                val `val` = intValues[pixel++]

                val red = ((`val` shr 16 and 0xFF) - mean).pow(2.0)
                val greenRed = ((`val` shr 8 and 0xFF) - mean).pow(2.0) + red
                variance = ((`val` and 0xFF) - mean).pow(2.0) + greenRed + variance
            }

            // This is the population deviation over all channel values. In the same example, each
            // pixel adds 2500 + 0 + 2500 = 5000, the variance is 5000 / 3 ≈ 1666.67 and std ≈
            // 40.82.
            var std = sqrt(variance / (pixelCount * 3))
            std = (Math.round(std * 100000) / 100000.0)


            // Standardize each channel with the image's mean and standard deviation
            pixel = 0
            for (i in 0 until 160) {
                for (j in 0 until 160) {
                    val `val` = intValues[pixel++]

                    // Continuing the example, red becomes (100 - 150) / 40.82 ≈ -1.22, green
                    // becomes 0 and blue becomes ≈ 1.22.
                    var normalizedPixelValue = ((`val` shr 16 and 0xFF) - mean) * (1 / std)
                    byteBuffer1.putFloat(normalizedPixelValue.toFloat())

                    normalizedPixelValue = ((`val` shr 8 and 0xFF) - mean) * (1 / std)
                    byteBuffer1.putFloat(normalizedPixelValue.toFloat())

                    normalizedPixelValue = ((`val` and 0xFF) - mean) * (1 / std)
                    byteBuffer1.putFloat(normalizedPixelValue.toFloat())
                }
            }
            imageBuffer.loadBuffer(byteBuffer1, imageBuffer.shape)

            val tagger = AuthInterceptor(customImageClassifier, classifierInterpreter, 0)

            classifierInterpreter.run(arrayOf<Any>(imageBuffer.buffer), tagger.toMap())

            // The embedding is read from the output buffer after run fills it, and before the
            // interpreter is closed.
            result.faceEmbeddings = (tagger.output as TensorBuffer).getFloatArray()

            // Both branches close the interpreter, so it is released whatever modelType is.
            when (customImageClassifier.modelType) {
                0 -> {
                    classifierInterpreter.close()
                }
                else -> {
                    classifierInterpreter.close()
                }
            }

            return result
        }

        /**
         * Copies one plane of a YUV frame into [out] from [offset], every [pixelStride] bytes:
         * the luma plane at full size, a chroma plane at the size its row count gives.
         */
        @JvmStatic
        fun unpackPlane(plane: ImageProxy.PlaneProxy, width: Int, height: Int, out: ByteArray, offset: Int, pixelStride: Int) {
            val buffer = plane.buffer
            buffer.rewind()
            // The row count rounds up because the last row can end before a full rowStride. For
            // example, a chroma plane with limit 153599 and rowStride 640 gives (153599 + 639) /
            // 640 = 240 rows.
            val rows = (buffer.limit() + plane.rowStride - 1) / plane.rowStride
            // An empty buffer leaves out untouched.
            if (rows == 0) return
            // height / rows is the vertical subsampling, 1 for luma and 2 for chroma. For 640x480,
            // luma gives 640 columns and chroma gives 640 / 2 = 320 columns.
            val columns = width / (height / rows)
            var outputPos = offset
            var rowStart = 0
            for (row in 0 until rows) {
                var inputPos = rowStart
                for (col in 0 until columns) {
                    // The absolute get leaves the buffer's position unchanged. inputPos skips the
                    // source's pixelStride, while outputPos steps by the requested stride.
                    out[outputPos] = buffer.get(inputPos)
                    outputPos += pixelStride
                    inputPos += plane.pixelStride
                }
                rowStart += plane.rowStride
            }
        }
    }
}
