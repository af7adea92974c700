/*
 * Draws its drawable as a circle that fills a square view. onMeasure shrinks the view to a square
 * and sets radius. onDraw turns the drawable into a bitmap, scales it with a shader matrix so its
 * shorter side spans the diameter, and paints a circle with that shader. With no drawable, normal
 * ImageView drawing is used.
 */
package com.taltalix.youtime.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CircleImageView : AppCompatImageView {
    private var paint: Paint? = null
    /**
     * Set only in onMeasure; it stays 0 before the first measure, which gives a circle of radius
     * 0.
     */
    private var radius: Int = 0
    private var scale: Float = 0.0f

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        paint = Paint()
        //得到当前图片
        val drawable: Drawable? = drawable
        if (drawable != null) {
            // Non-bitmap drawables are rendered into a bitmap first.
            val drawableToBitmap: Bitmap = toBitmap(drawable)
            val bitmapShader: BitmapShader = BitmapShader(
                drawableToBitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
            )

            //得到缩放比
            scale = (radius * 2).toFloat() / Math.min(
                drawableToBitmap.height,
                drawableToBitmap.width
            )
            //创建矩阵
            val matrix: Matrix = Matrix()
            // Example: a 200x300 measure gives radius 100. A 400x800 bitmap then gets scale
            // 200/400 = 0.5, so its 400 px side fits the 200 px diameter, and the circle shows the
            // top-left part of the scaled image.
            matrix.setScale(scale, scale)
            bitmapShader.setLocalMatrix(matrix)

            paint!!.shader = bitmapShader
            canvas.drawCircle(radius.toFloat(), radius.toFloat(), radius.toFloat(), paint!!)
        } else {
            super.onDraw(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        //判断宽高
        var size: Int = Math.min(measuredWidth, measuredHeight)
        radius = size / 2
        setMeasuredDimension(size, size)
    }

    /**
     * Returns a BitmapDrawable's own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap at its intrinsic size, or at the view size when that is not positive, with at least 1
     * px per side, and its bounds are restored afterwards.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable && drawable.bitmap != null) return drawable.bitmap
        val w = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else Math.max(width, 1)
        val h = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else Math.max(height, 1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val oldBounds = drawable.copyBounds()
        drawable.setBounds(0, 0, w, h)
        drawable.draw(Canvas(bitmap))
        drawable.setBounds(oldBounds)
        return bitmap
    }

}
