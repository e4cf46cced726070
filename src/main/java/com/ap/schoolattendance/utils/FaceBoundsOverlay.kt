/*
 * Draws a box and a text label for each detected face over another view. Each result's bounding
 * box is scaled by scaleFactor and shifted by the offsets, and it is mirrored horizontally when
 * isImageFlipped is set. The shared color is switched per face before the paints are rebuilt. A
 * face is green when it is valid, real and matchedFlag is set, and red otherwise.
 */
package com.ap.schoolattendance.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.ap.schoolattendance.R
import com.tcs.tflite_library.beans.AIFace

class FaceBoundsOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * initPaints copies this value into the paints, so it must be set before each initPaints call.
     */
    private var color : Int = 0;
    private val baseContext = context
    /**
     * Every element must be an AIFace, since draw casts each one and throws otherwise.
     */
    private val results = ArrayList<Any>()
    private val boxPaint = Paint()
    private val textBackgroundPaint = Paint()
    private val textPaint = Paint()
    private var scaleFactor = 1f
    private var isImageFlipped = false
    private var matchedFlag = false
    private var postScaleWidthOffset = 0f
    private var postScaleHeightOffset = 0f
    private val bounds = Rect()

    init {
        color = ContextCompat.getColor(baseContext, R.color.orange)
        initPaints()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        for (result in results) {

            // matchedFlag is a single flag for the whole overlay, so when it is false every face
            // is drawn red, however valid or real it is.
            if((result as AIFace).isValid && result.isReal && matchedFlag) {
                color = ContextCompat.getColor(baseContext, R.color.green_success)
            }
            else{
                color = ContextCompat.getColor(baseContext, R.color.red1)
            }
            // The paints only take the new colour when initPaints runs again.
            initPaints()

            val boundingBox = result.boundingBox
            // For example, with scaleFactor 2 and both offsets 10, a top of 50 maps to 90. Only x
            // goes through translateX, so only x is mirrored.
            val drawableRect = RectF(
                translateX(boundingBox.left),
                boundingBox.top * scaleFactor - postScaleHeightOffset,
                translateX(boundingBox.right),
                boundingBox.bottom * scaleFactor - postScaleHeightOffset)

            canvas.drawRect(
                drawableRect,
                boxPaint
            )

            val text : String = (result as AIFace).message
            // Text is measured with textBackgroundPaint, which has the same 50px size as
            // textPaint, so the bounds fit the drawn text.
            textBackgroundPaint.getTextBounds(text, 0, text.length, bounds)
            val textWidth = bounds.width()
            val textHeight = bounds.height()
            // The label background is padded by the 8px box stroke width on the right and bottom.
            canvas.drawRect(
                drawableRect.left,
                drawableRect.top,
                drawableRect.left + textWidth + BOX_STROKE_WIDTH,
                drawableRect.top + textHeight + BOX_STROKE_WIDTH,
                textBackgroundPaint
            )
            // The baseline sits at the box top plus the text height, so the glyphs fall inside the
            // label background.
            canvas.drawText(
               result.message, drawableRect.left,
                drawableRect.top + bounds.height(),
                textPaint
            )
        }
    }

    private fun initPaints() {
        textBackgroundPaint.color = color
        textBackgroundPaint.style = Paint.Style.FILL
        textBackgroundPaint.textSize = 50.0f

        textPaint.color = Color.WHITE
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = 50.0f
        boxPaint.color = color
        boxPaint.strokeWidth = BOX_STROKE_WIDTH
        boxPaint.style = Paint.Style.STROKE
    }

    /**
     * Example: scaleFactor 2, offset 10, x 50 gives 90. When flipped on a view 1080 wide, it gives
     * 990.
     */
    private fun translateX(x: Int): Float {
        return if (isImageFlipped) {
            width - (x * scaleFactor - postScaleWidthOffset)
        } else {
            x * scaleFactor - postScaleWidthOffset
        }
    }

    companion object {
        private const val BOX_STROKE_WIDTH = 8.0f
    }
}
