package com.ap.schoolattendance.infra

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.activity.compose.setContent
import com.ap.schoolattendance.TestSupport
import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.CameraActivity
import com.tcs.dyamicfromlib.INFRA_Module.widgets.crop_image.CropScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.awt.image.ConvolveOp
import java.awt.image.Kernel
import java.io.File
import javax.imageio.ImageIO

/** The library's crop screen (OpenCV's edge finding and perspective warp) on a photo of a page. */
@RunWith(RobolectricTestRunner::class)
class CropScreenTest {

    @Before
    fun restartCompose() = FormUi.restartComposeDispatcher()

    /** A white page (280 x 440 at 60,80) with a dark heading at its top, photographed (a little soft) on a dark desk. */
    private fun photo(dir: File, withPage: Boolean = true): File {
        val image = BufferedImage(400, 600, BufferedImage.TYPE_INT_RGB)
        for (y in 0 until 600) for (x in 0 until 400) {
            val page = withPage && x in 60 until 340 && y in 80 until 520 && !(x in 90 until 310 && y in 110 until 140)
            image.setRGB(x, y, if (page) 0xF0F0F0 else 0x303030)
        }
        val weights = floatArrayOf(1f, 4f, 6f, 4f, 1f)
        val kernel = FloatArray(25) { weights[it / 5] * weights[it % 5] / 256f }
        val soft = ConvolveOp(Kernel(5, 5, kernel), ConvolveOp.EDGE_NO_OP, null).filter(image, null)
        return File(dir, "page.png").also { ImageIO.write(soft, "png", it) }
    }

    /** A finger dragged on the screen's image, from one point to another (in pixels of the view). */
    private fun drag(activity: CameraActivity, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        fun composeView(v: View): View? = if (v is ViewRootForTest) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeView(g.getChildAt(it)) } }
        val view = composeView(activity.window.decorView)!!
        val time = SystemClock.uptimeMillis()
        for (step in 0..4) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 4) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            val f = minOf(step, 3) / 3f
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 20, action, fromX + (toX - fromX) * f, fromY + (toY - fromY) * f, 0))
            FormUi.settle()
        }
    }

    /** Start, Crop, Confirm; confirmed sees what the screen had given back when Confirm's click returned. */
    private fun crop(withPage: Boolean, moveCorner: Boolean = false, confirmed: (Bitmap?) -> Unit = {}): Bitmap {
        val activity = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        val path = photo(activity.cacheDir, withPage).absolutePath
        var cropped: Bitmap? = null
        activity.setContent { CropScreen(path) { cropped = it } }
        FormUi.settle()
        FormUi.click("Start")
        if (moveCorner) {
            // The image is drawn centred at the scale that fits it on the display; a touch just outside the page's
            // top-left corner takes that corner, which is dragged 40 pixels further left.
            val metrics = activity.resources.displayMetrics
            val scale = minOf(metrics.widthPixels / 400f, metrics.heightPixels / 600f)
            val root = activity.window.decorView.findViewById<View>(android.R.id.content)
            val left = (root.width - 400 * scale) / 2
            val top = (root.height - 600 * scale) / 2
            drag(activity, left + 50 * scale, top + 70 * scale, left + 50 * scale - 40, top + 70 * scale)
        }
        FormUi.click("Crop")
        assertTrue(FormUi.shows("Crop and enhance the selected area?"))
        FormUi.click("Confirm", thenSettle = false)
        confirmed(cropped)
        TestSupport.idleUntil { cropped != null }
        return cropped!!
    }

    /** Confirm gives the screen back at once (its processing dialog can show): the page is cut off the screen's thread, and comes after. */
    @Test
    fun thePageIsCutOffTheScreensThread() {
        crop(true) { assertNull("cut before Confirm's click returned", it) }
    }

    /** The page's edges are found, and Start, Crop, Confirm give the page alone, upright (its heading on top). */
    @Test
    fun thePageIsFoundAndCroppedOutOfThePhoto() {
        val page = crop(true)
        assertTrue("${page.width}x${page.height}", Math.abs(page.width - 280) <= 6 && Math.abs(page.height - 440) <= 6)
        for ((x, y) in listOf(8 to 8, page.width / 2 to page.height / 2, page.width - 9 to page.height - 9)) {
            assertTrue("page at $x,$y", (page.getPixel(x, y) and 0xFF) > 200)
        }
        assertTrue("heading", (page.getPixel(page.width / 2, 45) and 0xFF) < 120)
        assertEquals("Image saved to Pictures/CamScanner", ShadowToast.getTextOfLatestToast())
    }

    /** A corner the user drags outward widens what is cut, by the drag turned into the photo's pixels. */
    @Test
    fun aCornerMovedByTheUserWidensTheCut() {
        val cut = crop(true, moveCorner = true)
        assertTrue("${cut.width}", cut.width in 300..340)
    }

    /** Where no page stands out, the corners start a tenth in from the photo's edges, and that part is cut out. */
    @Test
    fun withoutAPageTheMiddleOfThePhotoIsCut() {
        val cut = crop(false)
        assertEquals(320, cut.width)
        assertEquals(480, cut.height)
    }
}
