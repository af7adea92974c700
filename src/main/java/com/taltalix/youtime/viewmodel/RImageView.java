/*
 * An image view that draws its drawable with rounded corners by filling a round rectangle the size
 * of the view through a bitmap shader. onDraw turns the drawable into a bitmap and scales it
 * evenly so it covers the whole view, anchored at the top left. It then paints the rectangle,
 * replacing the ImageView's own drawing, so scaleType has no effect.
 */
package com.taltalix.youtime.viewmodel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 功能：使用BitmapShade在ImageView指定圆角
 */
public class RImageView extends AppCompatImageView {
    /**
     * Corner radius in pixels as passed to drawRoundRect, not in dp.
     */
    private int cornerRadius = 5;
    private Matrix shaderMatrix = new Matrix();
    private Paint paint = new Paint();

    private BitmapShader shader;

    public RImageView(Context context) {
        this(context, null);
    }

    public RImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
    }

    /**
     * A BitmapDrawable gives its bitmap directly. Other drawables are drawn into a new ARGB bitmap
     * at their intrinsic size, or at the view's size in a dimension they report as unknown, such
     * as a colour drawable's -1.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int defaultWidth = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
        int defaultHeight = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, defaultWidth, defaultHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ImageView没有设置图片直接返回
        if (null == getDrawable()) {
            return;
        }

        Bitmap bitmap = toBitmap(getDrawable());

        //初始化shader
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        //设置缩放
        float scale = 1.0f;
        if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
            // The larger ratio makes the image cover both dimensions, and the overflow past the
            // right or bottom edge is cut off; e.g. a 200x100 bitmap in a 100x100 view gives
            // max(0.5, 1.0) = 1.0, which keeps the full height and drops the right half.
            scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
        }

        shaderMatrix.setScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        paint.setShader(shader);

        //画圆角
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        // CLAMP tiling only matters where the scaled bitmap falls short of the rectangle, which
        // the covering scale avoids.
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
