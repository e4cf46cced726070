/*
 * Shows a photo from a file path, finds a document-like outline in it with OpenCV, lets the user
 * adjust that four-corner outline, and then straightens, sharpens and saves the selected area. The
 * composable decodes and rotates the image once for display; a launched effect computes the
 * display scale and the initial corner list, both in bitmap pixel coordinates. Drag handlers and
 * the canvas share the scale, pan offset and corner list, converting between screen and bitmap
 * pixels with the same centring formula. After the user confirms, cropImage decodes the file again
 * and warps the outlined area to a rectangle, then enhanceImage adjusts it. The result is handed
 * to the callback and then written to the shared Pictures collection by saveProcessedImage.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import android.widget.Toast
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.opencv.android.OpenCVLoader
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import java.io.File
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Holds all screen state in remembered Compose state, so gesture lambdas, the canvas and the
 * dialogs always read the current values; quadPoints stays null until the launched effect fills
 * it, and the overlay, the drags and the crop each do nothing for a null list.
 */
@Composable
fun CropScreen(imagePath: String, onImageProcessed: (Bitmap) -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current.density
    // Corner list in bitmap pixel coordinates, ordered top-left, top-right, bottom-right,
    // bottom-left; drawing multiplies by scale and adds the centring offset, and gestures apply
    // the reverse.
    var quadPoints by remember { mutableStateOf<List<Offset>?>(null) }
    // Stays 1 until the launched effect replaces it, so the first frames draw the bitmap at full
    // pixel size.
    var scale by remember { mutableStateOf(1f) }
    // Pan offset in screen pixels, added after centring; it only grows while the overlay is
    // hidden, and the corner math adds it too, so corners stay aligned after a pan.
    var dragOffset by remember { mutableStateOf(Offset(0f, 0f)) }
    var showConfirm by remember { mutableStateOf(false) }
    var showProcessing by remember { mutableStateOf(false) }
    // Index into quadPoints of the corner being dragged, or null when the whole quad moves; it is
    // set at drag start and cleared at drag end.
    var selectedCorner by remember { mutableStateOf<Int?>(null) }
    var showCorners by remember { mutableStateOf(false) }
    var lastTapTime by remember { mutableStateOf(0L) }

    // Keyed on imagePath, so decoding runs again only for a new path; any decode failure or
    // exception yields null, which shows the error text instead of the canvas.
    val bitmap = remember(imagePath) {
        val options = BitmapFactory.Options().apply {
            inPreferredConfig = Bitmap.Config.ARGB_8888
            inSampleSize = 1 // Ensure full resolution
        }
        try {
            val loadedBitmap = BitmapFactory.decodeFile(imagePath, options)
            if (loadedBitmap == null) {
                println("Failed to decode bitmap from path: $imagePath")
                null
            } else {
                // The EXIF tag is read from the file itself, because decodeFile returns raw sensor
                // pixels without applying the stored orientation.
                val exif = ExifInterface(imagePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                println("EXIF orientation: $orientation")

                // Create a transformation matrix to correct the image rotation
                val matrix = Matrix().apply {
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                        else -> {} // No rotation needed
                    }
                }

                // Rotate the bitmap if necessary
                val rotatedBitmap = if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                    // With filtering on, the matrix rotates the pixels about the origin and
                    // createBitmap fits the result to its bounds, so a 90 or 270 degree turn swaps
                    // width and height, for example 4000x3000 becomes 3000x4000.
                    Bitmap.createBitmap(
                        loadedBitmap,
                        0,
                        0,
                        loadedBitmap.width,
                        loadedBitmap.height,
                        matrix,
                        true
                    )
                } else {
                    loadedBitmap
                }

                println("Bitmap: width=${rotatedBitmap.width}, height=${rotatedBitmap.height}, config=${rotatedBitmap.config}")
                rotatedBitmap.asImageBitmap()
            }
        } catch (e: Exception) {
            println("Error decoding bitmap: ${e.message}, stacktrace: ${e.stackTraceToString()}")
            null
        }
    }

    // Runs on the composition's coroutine context, on the main thread, and starts again whenever
    // imagePath or the decoded bitmap changes; the OpenCV work below therefore runs on that thread
    // too.
    LaunchedEffect(imagePath, bitmap) {

        println("CropScreen imagePath: $imagePath")
        val file = File(imagePath)
        println("File exists: ${file.exists()}, readable: ${file.canRead()}")
        // Must succeed before any Mat is created, since Mat construction calls native OpenCV code.
        val openCVInitialized = OpenCVLoader.initDebug()
        if (!openCVInitialized) {
            println("OpenCV initialization failed")
            Toast.makeText(context,"Failed to initialize OpenCV",Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(context,"Successfully initialize OpenCV",Toast.LENGTH_LONG).show()
        }

        // Without a bitmap, neither scale nor quadPoints is set, and the canvas is not shown.
        if (bitmap != null) {
            val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
            val screenHeight = context.resources.displayMetrics.heightPixels.toFloat()
            val androidBitmap = bitmap.asAndroidBitmap()
            // Fit-inside scale from the display size, not the canvas size: for a 1080x2340 display
            // and a 3000x4000 bitmap, 1080/3000 = 0.36 and 2340/4000 = 0.585, so scale is 0.36 and
            // the image draws as 1080x1440.
            scale = minOf(screenWidth / androidBitmap.width, screenHeight / androidBitmap.height)

            // Edge detection, which needs OpenCV: without it no Mat can be made, quadPoints stays
            // null, and Confirm reports the crop failure.
            if (openCVInitialized) try {
                // A second decode with the same EXIF rotation, so detected points fall into the
                // same coordinate space as the displayed bitmap and can be stored in quadPoints
                // unchanged.
                val tempBitmap = BitmapFactory.decodeFile(imagePath) ?: run {
                    println("Failed to decode tempBitmap: $imagePath")
                    throw Exception("Failed to decode tempBitmap")
                }
                val exif = ExifInterface(imagePath)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                val matrix = Matrix().apply {
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                        ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                        ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                        else -> {}
                    }
                }
                val rotatedBitmap = if (orientation != ExifInterface.ORIENTATION_NORMAL) {
                    Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.width, tempBitmap.height, matrix, true)
                } else {
                    tempBitmap
                }
                println("Rotated tempBitmap: width=${rotatedBitmap.width}, height=${rotatedBitmap.height}")
                // bitmapToMat yields a four-channel RGBA Mat, which is why the grey conversion
                // uses COLOR_RGBA2GRAY.
                val mat = Mat()
                Utils.bitmapToMat(rotatedBitmap, mat)
                val gray = Mat()
                Imgproc.cvtColor(mat, gray, Imgproc.COLOR_RGBA2GRAY)
                // Adaptive thresholding compares each pixel with a Gaussian-weighted mean of its
                // 11x11 neighbourhood minus 2, so uneven lighting across a page still gives a
                // clean black and white edge map; dilation then closes small gaps before Canny.
                Imgproc.adaptiveThreshold(gray, gray, 255.0, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 2.0)
                val kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, Size(3.0, 3.0))
                Imgproc.dilate(gray, gray, kernel)
                val edges = Mat()
                Imgproc.Canny(gray, edges, 50.0, 150.0)
                val contours = mutableListOf<MatOfPoint>()
                // RETR_EXTERNAL keeps only outermost contours, so text and lines inside a page do
                // not compete with the page outline.
                Imgproc.findContours(edges, contours, Mat(), Imgproc.RETR_EXTERNAL, Imgproc.CHAIN_APPROX_SIMPLE)
                var maxArea = 0.0
                var bestContour: MatOfPoint? = null
                contours.forEach {
                    val area = Imgproc.contourArea(it)
                    val approx = MatOfPoint2f()
                    val contour2f = MatOfPoint2f(*it.toArray())
                    // The tolerance is 3% of the closed perimeter, so a noisy page outline
                    // collapses to a few vertices, for example a 4000 pixel perimeter allows 120
                    // pixels of deviation.
                    Imgproc.approxPolyDP(contour2f, approx, 0.03 * Imgproc.arcLength(contour2f, true), true)
                    // A candidate needs 4 to 6 vertices after simplification and an area above 5%
                    // of the image; for 3000x4000 that is 600000 square pixels, and the largest
                    // such contour wins.
                    if (approx.toArray().size in 4..6 && area > mat.width() * mat.height() * 0.05 && area > maxArea) {
                        maxArea = area
                        bestContour = it
                    }
                    approx.release()
                    contour2f.release()
                }
                // The best contour is simplified again with the same tolerance, since the
                // approximations from the loop were released; with no candidate, a quad inset 10%
                // on each side is used, for example (300,400), (2700,400), (2700,3600), (300,3600)
                // for a 3000x4000 bitmap.
                quadPoints = bestContour?.let {
                    val approx = MatOfPoint2f()
                    val contour2f = MatOfPoint2f(*it.toArray())
                    Imgproc.approxPolyDP(contour2f, approx, 0.03 * Imgproc.arcLength(contour2f, true), true)
                    // Only the first four vertices in approxPolyDP order are kept, put in the corner
                    // order cropImage takes: top-left, top-right, bottom-right, bottom-left.
                    val points = approx.toArray().let { array -> if (array.size > 4) array.take(4) else array.toList() }
                        .let { q -> listOf(q.minBy { it.x + it.y }, q.minBy { it.y - it.x }, q.maxBy { it.x + it.y }, q.maxBy { it.y - it.x }) }
                    // Each detected point is clamped into the bitmap bounds, so later drags and
                    // the warp start from coordinates that lie on the image.
                    points.map { point ->
                        Offset(
                            x = point.x.toFloat().coerceIn(0f, androidBitmap.width.toFloat()),
                            y = point.y.toFloat().coerceIn(0f, androidBitmap.height.toFloat())
                        )
                    }.also {
                        approx.release()
                        contour2f.release()
                    }
                } ?: listOf(
                    Offset(androidBitmap.width * 0.1f, androidBitmap.height * 0.1f),
                    Offset(androidBitmap.width * 0.9f, androidBitmap.height * 0.1f),
                    Offset(androidBitmap.width * 0.9f, androidBitmap.height * 0.9f),
                    Offset(androidBitmap.width * 0.1f, androidBitmap.height * 0.9f)
                )
                println("Initial quadPoints: $quadPoints")
                // These native buffers are released only after detection finishes; the kernel and
                // every Mat hold native memory that the Java garbage collector does not free
                // promptly.
                mat.release()
                gray.release()
                edges.release()
                kernel.release()
            } catch (e: Exception) {
                println("Error in edge detection: ${e.message}, stacktrace: ${e.stackTraceToString()}")
                // Any failure in detection falls back to the same 10% inset quad, so the overlay
                // has four points whenever detection ran.
                quadPoints = listOf(
                    Offset(androidBitmap.width * 0.1f, androidBitmap.height * 0.1f),
                    Offset(androidBitmap.width * 0.9f, androidBitmap.height * 0.1f),
                    Offset(androidBitmap.width * 0.9f, androidBitmap.height * 0.9f),
                    Offset(androidBitmap.width * 0.1f, androidBitmap.height * 0.9f)
                )
                println("Fallback quadPoints: $quadPoints")
            }
        }
    }

    // Children stack in order: the canvas or error text first, then the processing dialog, the
    // bottom button and the confirm dialog drawn over them.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        if (bitmap != null) {
            Canvas(
                modifier = Modifier
                    .fillMaxSize()
                    .pointerInput(Unit) {
                        // Pans the image while the crop overlay is hidden
                        detectDragGestures(
                            onDrag = { change: PointerInputChange, dragAmount: Offset ->
                                if (!showCorners) {
                                    // Consuming the change while the overlay is hidden stops the
                                    // second detector below from also acting on the same drag.
                                    change.consume()
                                    dragOffset += dragAmount
                                }
                            }
                        )
                    }
                    .pointerInput(Unit) {
                        // Moves a corner or the whole quad while the crop overlay is shown
                        detectDragGestures(
                            onDragStart = { start ->
                                val points = quadPoints
                                if (showCorners && points != null) {
                                    // Rebuilds the same left and top offsets that the canvas uses
                                    // to draw the bitmap, so the touch maps to the exact bitmap
                                    // pixel under the finger.
                                    val androidBitmap = bitmap.asAndroidBitmap()
                                    val left = (size.width - androidBitmap.width * scale) / 2 + dragOffset.x
                                    val top = (size.height - androidBitmap.height * scale) / 2 + dragOffset.y
                                    // Screen to bitmap conversion: with scale 0.36, left 0 and a
                                    // touch at x 540, the bitmap x is 540 / 0.36 = 1500.
                                    val touch = Offset((start.x - left) / scale, (start.y - top) / scale)
                                    // A press inside the quad selects the whole shape; a press
                                    // outside picks the nearest corner by distance, however far
                                    // away that corner is.
                                    selectedCorner = if (isPointInQuad(touch, points)) {
                                        null
                                    } else {
                                        points.indices.minByOrNull { (points[it] - touch).getDistance() }
                                    }
                                }
                            },
                            onDrag = { change: PointerInputChange, dragAmount: Offset ->
                                val points = quadPoints
                                if (showCorners && points != null) {
                                    change.consume()
                                    val androidBitmap = bitmap.asAndroidBitmap()
                                    // Screen movement becomes bitmap movement: 36 screen pixels at
                                    // scale 0.36 moves a point by 100 bitmap pixels.
                                    val delta = dragAmount / scale
                                    val corner = selectedCorner
                                    quadPoints = if (corner == null) {
                                        // The whole-quad move clamps each corner on its own, so
                                        // pushing the shape against an edge flattens it instead of
                                        // stopping it.
                                        updateQuadPoints(points, delta, androidBitmap.width, androidBitmap.height)
                                    } else {
                                        // A copy is edited and assigned back, so the state object
                                        // changes and the canvas redraws with the moved corner.
                                        points.toMutableList().apply {
                                            this[corner] = Offset(
                                                (this[corner].x + delta.x).coerceIn(0f, androidBitmap.width.toFloat()),
                                                (this[corner].y + delta.y).coerceIn(0f, androidBitmap.height.toFloat())
                                            )
                                        }
                                    }
                                }
                            },
                            onDragEnd = { selectedCorner = null }
                        )
                    }
            ) {
                // Same centring formula as the drag handlers; changing it here without changing it
                // there would put the corners off the image.
                val androidBitmap = bitmap.asAndroidBitmap()
                val scaledWidth = androidBitmap.width * scale
                val scaledHeight = androidBitmap.height * scale
                val left = (size.width - scaledWidth) / 2 + dragOffset.x
                val top = (size.height - scaledHeight) / 2 + dragOffset.y

                // Offsets and size are truncated to whole pixels, so the image can sit up to one
                // pixel away from the corner overlay, which uses float positions.
                drawImage(
                    image = bitmap,
                    srcOffset = IntOffset(0, 0),
                    srcSize = IntSize(androidBitmap.width, androidBitmap.height),
                    dstOffset = IntOffset(left.toInt(), top.toInt()),
                    dstSize = IntSize(scaledWidth.toInt(), scaledHeight.toInt())
                )

                if (showCorners) {
                    quadPoints?.let { points ->
                        val transformedPoints = points.map { point ->
                            Offset(left + point.x * scale, top + point.y * scale)
                        }
                        // Edges join consecutive corners and close from the last back to the
                        // first, which depends on quadPoints keeping its clockwise corner order.
                        if (transformedPoints.size == 4) {
                            drawLine(
                                color = Color.Blue.copy(alpha = 0.3f),
                                start = transformedPoints[0],
                                end = transformedPoints[1],
                                strokeWidth = 5f
                            )
                            drawLine(
                                color = Color.Blue.copy(alpha = 0.3f),
                                start = transformedPoints[1],
                                end = transformedPoints[2],
                                strokeWidth = 5f
                            )
                            drawLine(
                                color = Color.Blue.copy(alpha = 0.3f),
                                start = transformedPoints[2],
                                end = transformedPoints[3],
                                strokeWidth = 5f
                            )
                            drawLine(
                                color = Color.Blue.copy(alpha = 0.3f),
                                start = transformedPoints[3],
                                end = transformedPoints[0],
                                strokeWidth = 5f
                            )
                            transformedPoints.forEach { point ->
                                drawCircle(
                                    color = Color.Yellow,
                                    radius = 20f,
                                    center = point
                                )
                            }
                        }
                    }
                }
            }
        } else {
            Text("Failed to load image", modifier = Modifier.align(Alignment.Center), color = Color.Red)
        }

        // Shown while the crop runs; both its dismiss handler and confirm button are empty, so it
        // stays until the coroutine below clears showProcessing on each of its outcomes.
        if (showProcessing) {
            AlertDialog(
                onDismissRequest = { },
                confirmButton = { },
                modifier = Modifier.wrapContentSize().padding(16.dp),
                title = { Text("Processing") },
                text = { Text("Please wait...") }
            )
        }

        Box(modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp)) {
            // Start only reveals the overlay and Crop only opens the confirmation; the crop itself
            // runs from the dialog's Confirm button.
            if (!showCorners) {
                Button(
                    onClick = { showCorners = true }, // Show crop overlay
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Text("Start")
                }
            } else {
                Button(
                    onClick = { showConfirm = true }, // Ask before cropping
                    modifier = Modifier.align(Alignment.Center)
                ) {
                    Text("Crop")
                }
            }
        }

        if (showConfirm) {
            AlertDialog(
                onDismissRequest = { showConfirm = false },
                confirmButton = {
                    TextButton(onClick = {
                        showConfirm = false
                        showProcessing = true
                        if (bitmap != null) {
                            // Launched on Main so the state writes and toasts below happen on the
                            // UI thread; each outcome, including an exception, sets showProcessing
                            // back to false.
                            coroutineScope.launch(Dispatchers.Main) {
                                try {
                                    println("QuadPoints: $quadPoints")
                                    // A null quadPoints skips cropping and reports a crop failure.
                                    // The decode, warp and enhance run on IO, so the processing dialog shows
                                    // and the screen answers meanwhile; the result is handled back on Main.
                                    val croppedBitmap = quadPoints?.let {
                                        withContext(Dispatchers.IO) { cropImage(imagePath, it, bitmap.asAndroidBitmap().width, bitmap.asAndroidBitmap().height) }
                                    }
                                    if (croppedBitmap != null) {
                                        println("Cropped bitmap: width=${croppedBitmap.width}, height=${croppedBitmap.height}, config=${croppedBitmap.config}")
                                        // Enhancement works on the warped bitmap in memory, not on
                                        // the file, so it sees exactly the area the user outlined.
                                        val enhancedBitmap = withContext(Dispatchers.IO) { enhanceImage(croppedBitmap) }
                                        if (enhancedBitmap != null) {
                                            // The callback gets the enhanced bitmap before the
                                            // save is tried, so it receives the image even when
                                            // saving fails.
                                            onImageProcessed(enhancedBitmap)
                                            // Saving runs on Main after the switch back from IO,
                                            // so the PNG encoding happens on the UI thread.
                                            val savedPath = saveProcessedImage(context, enhancedBitmap)
                                            if (savedPath != null) {
                                                Toast.makeText(context, "Image saved to Pictures/CamScanner", Toast.LENGTH_LONG).show()
                                                println("Navigating to preview with path: ${URLEncoder.encode(savedPath, StandardCharsets.UTF_8.toString())}")
                                                showProcessing = false
                                            } else {
                                                showProcessing = false
                                                Toast.makeText(context, "Failed to save image", Toast.LENGTH_SHORT).show()
                                                println("Navigation failed: savedPath is null")
                                            }
                                        } else {
                                            showProcessing = false
                                            Toast.makeText(context, "Failed to enhance image", Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        showProcessing = false
                                        Toast.makeText(context, "Failed to crop image", Toast.LENGTH_SHORT).show()
                                    }
                                } catch (e: Exception) {
                                    showProcessing = false
                                    println("Error processing image: ${e.message}, stacktrace: ${e.stackTraceToString()}")
                                    Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_LONG).show()
                                }
                            }
                        } else {
                            showProcessing = false
                            Toast.makeText(context, "No image to process", Toast.LENGTH_SHORT).show()
                        }
                    }) {
                        Text("Confirm")
                    }
                },
                dismissButton = {
                    TextButton(onClick = { showConfirm = false }) {
                        Text("Cancel")
                    }
                },
                title = { Text("Crop Image") },
                text = { Text("Crop and enhance the selected area?") }
            )
        }
    }
}

/**
 * Even-odd ray casting: a horizontal ray from the point toward positive x is tested against each
 * of the four edges, and an odd count of crossings means inside; for the square (0,0), (10,0),
 * (10,10), (0,10) and the point (5,5), only the right edge crosses to the right, so the result is
 * true.
 */
private fun isPointInQuad(point: Offset, quadPoints: List<Offset>): Boolean {
    if (quadPoints.size != 4) return false
    var inside = false
    for (i in 0 until 4) {
        val j = (i + 1) % 4
        // The first test accepts an edge only when its ends lie on opposite sides of the point's
        // y, which also skips horizontal edges; the second finds the edge's x at that y and counts
        // it if the point lies to its left.
        if ((quadPoints[i].y > point.y) != (quadPoints[j].y > point.y) &&
            point.x < (quadPoints[j].x - quadPoints[i].x) * (point.y - quadPoints[i].y) /
            (quadPoints[j].y - quadPoints[i].y + 1e-4f) + quadPoints[i].x) {
            inside = !inside
        }
    }
    return inside
}

/**
 * Moves every point by the same bitmap-pixel delta and clamps each into 0 to maxWidth and 0 to
 * maxHeight on its own, so near a border some points stop while others keep moving.
 */
private fun updateQuadPoints(points: List<Offset>, dragAmount: Offset, maxWidth: Int, maxHeight: Int): List<Offset> {
    return points.map { point ->
        Offset(
            x = (point.x + dragAmount.x).coerceIn(0f, maxWidth.toFloat()),
            y = (point.y + dragAmount.y).coerceIn(0f, maxHeight.toFloat())
        )
    }
}

/**
 * Decodes the file again at full resolution and applies the same EXIF rotation as the display
 * bitmap, so quadPoints, stored in that bitmap's pixels, address the same pixels here; the finally
 * block releases both Mats on every path, including the early null returns.
 */
private fun cropImage(imagePath: String, quadPoints: List<Offset>, imageWidth: Int, imageHeight: Int): Bitmap? {
    val options = BitmapFactory.Options().apply {
        inPreferredConfig = Bitmap.Config.ARGB_8888
        inSampleSize = 1
    }
    val tempMat = Mat()
    val resultMat = Mat()
    return try {
        // Load the original bitmap at full resolution
        val originalBitmap = BitmapFactory.decodeFile(imagePath, options) ?: run {
            println("Failed to decode bitmap in cropImage: $imagePath")
            // This returns from cropImage itself, not only from the run block, and the finally
            // block still releases the Mats.
            return null
        }

        // Determine the orientation of the image
        val exif = ExifInterface(imagePath)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        println("Crop EXIF orientation: $orientation")

        // Create a transformation matrix to correct the image rotation
        val matrix = Matrix().apply {
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> postRotate(270f)
                else -> {} // No rotation needed
            }
        }

        // Rotate the bitmap if necessary
        val rotatedBitmap = if (orientation != ExifInterface.ORIENTATION_NORMAL) {
            Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
        } else {
            originalBitmap
        }

        // Convert the rotated bitmap to a Mat
        Utils.bitmapToMat(rotatedBitmap, tempMat)
        if (tempMat.empty()) {
            println("Error: Input Mat is empty")
            return null
        }

        // Source corners must follow the same top-left, top-right, bottom-right, bottom-left order
        // as dstPoints, or the warp would mirror or twist the output.
        val srcPoints = MatOfPoint2f(
            Point(quadPoints[0].x.toDouble(), quadPoints[0].y.toDouble()),
            Point(quadPoints[1].x.toDouble(), quadPoints[1].y.toDouble()),
            Point(quadPoints[2].x.toDouble(), quadPoints[2].y.toDouble()),
            Point(quadPoints[3].x.toDouble(), quadPoints[3].y.toDouble())
        )

        val minX = quadPoints.minOf { it.x }
        val maxX = quadPoints.maxOf { it.x }
        val minY = quadPoints.minOf { it.y }
        val maxY = quadPoints.maxOf { it.y }
        // Output size is the bounding box of the quad with a 50 pixel minimum per side: the inset
        // quad (300,400) to (2700,3600) gives 2400x3200, and a quad squeezed to 10 pixels wide
        // still yields 50.
        val outputWidth = (maxX - minX).toDouble().coerceAtLeast(50.0)
        val outputHeight = (maxY - minY).toDouble().coerceAtLeast(50.0)

        // Maps the four corners onto a full rectangle, so a tilted or perspective-skewed page
        // comes out straight.
        val dstPoints = MatOfPoint2f(
            Point(0.0, 0.0),
            Point(outputWidth, 0.0),
            Point(outputWidth, outputHeight),
            Point(0.0, outputHeight)
        )

        // getPerspectiveTransform needs exactly four point pairs; warpPerspective samples the
        // whole rotated image through the inverse of that transform into a Mat of the requested
        // size.
        val transform = Imgproc.getPerspectiveTransform(srcPoints, dstPoints)
        Imgproc.warpPerspective(tempMat, resultMat, transform, Size(outputWidth, outputHeight))

        if (resultMat.empty()) {
            println("Error: Output Mat is empty after warpPerspective")
            return null
        }

        println("Warped Mat: ${resultMat.width()}x${resultMat.height()}, channels: ${resultMat.channels()}")
        // The warped Mat keeps the four RGBA channels from bitmapToMat, which matches the
        // ARGB_8888 bitmap that matToBitmap fills.
        val resultBitmap = Bitmap.createBitmap(resultMat.cols(), resultMat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(resultMat, resultBitmap)
        if (resultBitmap.isRecycled) {
            println("Error: Output bitmap is recycled")
            null
        } else {
            resultBitmap
        }
    } catch (e: Exception) {
        println("Error cropping image: ${e.message}, stacktrace: ${e.stackTraceToString()}")
        null
    } finally {
        tempMat.release()
        resultMat.release()
    }
}

/**
 * Converts to BGR, applies an unsharp mask, then raises contrast and brightness, and converts back
 * to RGBA for a new bitmap; each stage checks for an empty Mat and returns null, and a thrown
 * exception also gives null.
 */
private fun enhanceImage(bitmap: Bitmap?): Bitmap? {
    if (bitmap == null || bitmap.isRecycled) {
        println("Error: Input bitmap is null or recycled")
        return null
    }
    println("Input bitmap: width=${bitmap.width}, height=${bitmap.height}, config=${bitmap.config}")

    val mat = Mat()
    val bgrMat = Mat()
    val sharpened = Mat()
    val enhanced = Mat()
    val rgbaMat = Mat()

    try {
        Utils.bitmapToMat(bitmap, mat)
        if (mat.empty()) {
            println("Error: Input Mat is empty")
            return null
        }
        println("Input Mat: ${mat.width()}x${mat.height()}, channels: ${mat.channels()}")

        // Convert input to BGR
        if (mat.channels() == 4) {
            // The four-channel input is reduced to three channels here, and the alpha channel
            // returns as fully opaque in the final conversion.
            Imgproc.cvtColor(mat, bgrMat, Imgproc.COLOR_RGBA2BGR)
        } else {
            bgrMat.setTo(mat)
        }
        if (bgrMat.empty()) {
            println("Error: BGR Mat is empty")
            return null
        }
        println("BGR Mat: ${bgrMat.width()}x${bgrMat.height()}, channels: ${bgrMat.channels()}")

        // Sharpen
        Imgproc.GaussianBlur(bgrMat, sharpened, Size(0.0, 0.0), 3.0)
        // Unsharp mask: 1.5 times the original minus 0.5 times the blur; a pixel of 100 with a
        // blurred value of 80 becomes 150 - 40 = 110, so edges gain contrast while flat areas stay
        // unchanged.
        Core.addWeighted(bgrMat, 1.5, sharpened, -0.5, 0.0, sharpened)
        if (sharpened.empty()) {
            println("Error: Sharpened Mat is empty")
            return null
        }
        println("Sharpened Mat: ${sharpened.width()}x${sharpened.height()}, channels: ${sharpened.channels()}")

        // Enhance brightness and contrast
        sharpened.convertTo(enhanced, -1, 1.2, 10.0)
        if (enhanced.empty()) {
            println("Error: Enhanced Mat is empty")
            return null
        }
        println("Enhanced Mat: ${enhanced.width()}x${enhanced.height()}, channels: ${enhanced.channels()}")

        // Convert to RGBA
        Imgproc.cvtColor(enhanced, rgbaMat, Imgproc.COLOR_BGR2RGBA)
        if (rgbaMat.empty()) {
            println("Error: Output RGBA Mat is empty")
            return null
        }
        println("Output RGBA Mat: width=${rgbaMat.width()}, height=${rgbaMat.height()}, channels=${rgbaMat.channels()}")

        // Convert to Bitmap
        val resultBitmap = Bitmap.createBitmap(rgbaMat.cols(), rgbaMat.rows(), Bitmap.Config.ARGB_8888)
        Utils.matToBitmap(rgbaMat, resultBitmap)
        if (resultBitmap.isRecycled) {
            println("Error: Output bitmap is recycled")
            return null
        }
        return resultBitmap
    } catch (e: Exception) {
        println("Error enhancing image: ${e.message}, stacktrace: ${e.stackTraceToString()}")
        return null
    } finally {
        // Runs on every return path, so native memory for all five Mats is released even after an
        // early null or an exception.
        listOfNotNull(mat, bgrMat, sharpened, enhanced, rgbaMat).forEach { mat ->
            if (!mat.empty()) {
                mat.release()
                println("Released Mat: width=${mat.width()}, height=${mat.height()}, channels=${mat.channels()}")
            }
        }
    }
}

/**
 * Writes the bitmap as a PNG through MediaStore into a Pictures subfolder and returns a path
 * string, or null when any step throws.
 */
private fun saveProcessedImage(context: Context, bitmap: Bitmap): String? {
    return try {
        // The name carries the time to the second, so two saves within one second request the same
        // display name.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val fileName = "CamScanner_$timestamp.png"
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures/CamScanner")
            // IS_PENDING and RELATIVE_PATH are MediaStore columns that exist from Android 10;
            // while pending is 1, other apps do not see the entry, so a half-written file is not
            // listed.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }

        val resolver = context.contentResolver
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
            ?: throw Exception("Failed to create MediaStore entry")

        val outputStream = resolver.openOutputStream(imageUri)
            ?: throw Exception("Failed to open output stream")

        outputStream.use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        // Mark the entry as no longer pending
        contentValues.clear()
        contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
        // Clearing the pending flag after the stream is closed publishes the finished file to
        // other apps.
        resolver.update(imageUri, contentValues, null, null)

        // The returned path is built from a fixed storage prefix and the file name, not read back
        // from the inserted entry, and the caller only logs it and checks it for null.
        val path = "/storage/emulated/0/Pictures/CamScanner/$fileName"
        println("Image saved to: $path")
        path
    } catch (e: Exception) {
        println("Error saving image: ${e.message}, stacktrace: ${e.stackTraceToString()}")
        null
    }
}
