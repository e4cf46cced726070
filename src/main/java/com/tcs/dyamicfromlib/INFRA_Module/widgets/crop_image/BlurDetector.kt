/*
 * Decides whether a bitmap is blurry from the variance of its Laplacian, a measure of edge
 * sharpness. The bitmap becomes an OpenCV matrix, is reduced to gray and filtered, and the squared
 * standard deviation is compared with a threshold.
 */
package com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image

import android.graphics.Bitmap
import org.opencv.android.Utils
import org.opencv.core.Core
import org.opencv.core.CvType
import org.opencv.core.Mat
import org.opencv.core.MatOfDouble
import org.opencv.imgproc.Imgproc
import kotlin.math.pow

object BlurDetector {
    fun isImageBlurry(bitmap: Bitmap, threshold: Double = 100.0): Boolean {
        val mat = Mat().apply { Utils.bitmapToMat(bitmap, this) }
        val gray = Mat().apply { Imgproc.cvtColor(mat, this, Imgproc.COLOR_BGR2GRAY) }
        val laplacian = Mat().apply { Imgproc.Laplacian(gray, this, CvType.CV_64F) }

        val mean = MatOfDouble()
        val std = MatOfDouble()
        Core.meanStdDev(laplacian, mean, std)

        // With a standard deviation of 8, the variance is 64, which counts as blurry under the
        // default threshold of 100.
        val variance = std.get(0, 0)[0].pow(2)
        // Every native matrix is released before returning.
        mat.release(); gray.release(); laplacian.release(); mean.release(); std.release()
        return variance < threshold
    }
}
