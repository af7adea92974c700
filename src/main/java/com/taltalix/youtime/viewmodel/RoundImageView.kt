/*
 * Clips its ImageView content to a rounded rectangle the size of the view. draw stacks two
 * offscreen layers: the outer one holds a white rounded-rect mask, and the inner one, saved with
 * an SRC_IN paint, receives the normal ImageView drawing. On restore, only pixels inside the mask
 * survive. onLayout keeps the rect matched to the view size.
 */
package com.taltalix.youtime.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class RoundImageView: AppCompatImageView {

    private val rect = RectF()
    private var radius: Float = 90.0f
    private val contentPaint = Paint()
    private val maskPaint = Paint()

    constructor(context: Context) : super(context){
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initPaints()
    }

    private fun initPaints() {
        contentPaint.isAntiAlias = true
        contentPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        contentPaint.isFilterBitmap = true

        maskPaint.isAntiAlias = true
        maskPaint.color = Color.WHITE
        maskPaint.isFilterBitmap = true

        // Converts the 90 dp default to pixels; at density 2.0 this gives 180 px.
        radius *= resources.displayMetrics.density
    }

    override fun draw(canvas: Canvas) {
        canvas.saveLayer(rect, maskPaint, Canvas.ALL_SAVE_FLAG)
        canvas.drawRoundRect(rect, radius, radius, maskPaint)
        canvas.saveLayer(rect, contentPaint, Canvas.ALL_SAVE_FLAG)
        super.draw(canvas)
        canvas.restore()
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = width.toFloat()
        val height = height.toFloat()

        rect.set(0f, 0f, width, height)
    }

    /**
     * Takes pixels: unlike the default, this value is not multiplied by density.
     */
    fun setRectRadius(radius: Float) {
        this.radius = radius
        invalidate()
    }
}
