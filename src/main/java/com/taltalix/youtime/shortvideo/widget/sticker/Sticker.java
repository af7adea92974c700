/*
 * Models a sticker whose local box runs from (0,0) to its width and height, placed on screen by
 * one Matrix, while subclasses supply the size, drawable and drawing. Corner and center points are
 * computed in local space and then mapped through that matrix, and the rotation angle is read back
 * from the matrix entries. isPointInside combines both to decide a hit. Several fixed scratch
 * arrays are shared by these methods, so concurrent calls on one sticker would overwrite each
 * other's intermediate values.
 */
package com.taltalix.youtime.shortvideo.widget.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {
    /**
     * Scratch buffers reused by every call: the corner arrays hold four x,y pairs, touchPoint
     * holds one pair and matrixValues holds the nine Matrix entries.
     */
    private final float[] matrixValues = new float[9];
    private final float[] mappedPoints = new float[8];
    private final float[] touchPoint = new float[2];
    private final float[] boundPoints = new float[8];
    private final float[] cornerPoints = new float[8];
    private final RectF bounds = new RectF();
    /**
     * Local-to-view transform; getMatrix hands out this same object, so changes made through it
     * move the sticker directly.
     */
    private final Matrix matrix = new Matrix();
    private int alpha;

    /**
     * 选中的图片根据旋转角度将拖动的点还原到旋转
     */
    public boolean isPointInside(float[] points) {
        // Turning by minus the sticker angle makes the tilted on-screen box axis-aligned again;
        // the touch point gets the same turn, so a plain RectF containment test decides the hit.
        // For example, at 30 degrees the corners and the touch point are both turned by -30
        // degrees.
        Matrix targetMapper = new Matrix();
        targetMapper.setRotate(-this.getRotation());
        this.getCornerPoints(this.boundPoints);
        this.mapPoints(this.cornerPoints, this.boundPoints);
        targetMapper.mapPoints(this.mappedPoints, this.cornerPoints);
        targetMapper.mapPoints(this.touchPoint, points);
        StickerUtils.pointsToRect(this.bounds, this.mappedPoints);
        return this.bounds.contains(this.touchPoint[0], this.touchPoint[1]);
    }

    /**
     * 获取初始 斜边坐标
     */
    public void getCornerPoints(float[] dst) {
        // Corners come out as top-left, top-right, bottom-left, bottom-right. flipX swaps the x
        // values of each pair and flipY swaps the y values, so flipX on a 200x100 box starts with
        // (200,0).
        if (!flipX) {
            if (!flipY) {
                dst[0] = 0.0F;
                dst[1] = 0.0F;
                dst[2] = (float) (Sticker.this.getWidth());
                dst[3] = 0.0F;
                dst[4] = 0.0F;
                dst[5] = (float) (Sticker.this.getHeight2());
                dst[6] = (float) (Sticker.this.getWidth());
                dst[7] = (float) (Sticker.this.getHeight2());
            } else {
                dst[0] = 0.0F;
                dst[1] = (float) (Sticker.this.getHeight2());
                dst[2] = (float) (Sticker.this.getWidth());
                dst[3] = (float) (Sticker.this.getHeight2());
                dst[4] = 0.0F;
                dst[5] = 0.0F;
                dst[6] = (float) (Sticker.this.getWidth());
                dst[7] = 0.0F;
            }
        } else if (!flipY) {
            dst[0] = (float) (Sticker.this.getWidth());
            dst[1] = 0.0F;
            dst[2] = 0.0F;
            dst[3] = 0.0F;
            dst[4] = (float) (Sticker.this.getWidth());
            dst[5] = (float) (Sticker.this.getHeight2());
            dst[6] = 0.0F;
            dst[7] = (float) (Sticker.this.getHeight2());
        } else {
            dst[0] = (float) (Sticker.this.getWidth());
            dst[1] = (float) (Sticker.this.getHeight2());
            dst[2] = 0.0F;
            dst[3] = (float) (Sticker.this.getHeight2());
            dst[4] = (float) (Sticker.this.getWidth());
            dst[5] = 0.0F;
            dst[6] = 0.0F;
            dst[7] = 0.0F;
        }
    }

    /**
     * 获取不变的中心坐标
     */
    public void getCenterPoint(PointF dst) {
        dst.set(1.0F * (float) this.getWidth() / 2.0F, 1.0F * (float) this.getHeight2() / 2.0F);
    }

    public float getRotation() {
        return this.getRotationFromMatrix(this.matrix);
    }

    public int getAlpha() {
        return this.alpha;
    }

    /**
     * Writes the mapped center into dst; tmp and src are caller buffers of at least two floats,
     * and src is overwritten with the mapped result.
     */
    public void mapPoint(PointF dst, float[] src, float[] tmp) {
        this.getCenterPoint(dst);
        tmp[0] = dst.x;
        tmp[1] = dst.y;
        this.mapPoints(src, tmp);
        dst.set(src[0], src[1]);
    }

    public void mapPoints(float[] dst, float[] src) {
        this.matrix.mapPoints(dst, src);
    }

    public Matrix getMatrix() {
        return this.matrix;
    }

    /**
     * Sticker 根据偏移矩阵衡量旋转角度
     */
    public float getRotationFromMatrix(Matrix matrix) {
        // Entry 1 is the x skew and entry 0 the x scale; for a rotation by t with uniform scale
        // these are proportional to -sin t and cos t, so negating atan2 gives t back. For example,
        // 30 degrees gives -0.5 and 0.866, atan2 gives -30, and the result is 30.
        double value = -Math.atan2(this.getMatrixValue(matrix, 1), this.getMatrixValue(matrix, 0));
        return (float) Math.toDegrees(value);
    }

    public float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[valueIndex];
    }

    private int tint;
    private int layer;

    public int getTint() {
        return this.tint;
    }

    public int getLayer() {
        return this.layer;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private boolean flipX;
    private boolean flipY;

    /**
     * Copies the values of the argument, so later changes to that matrix do not move the sticker.
     */
    public Sticker setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public void setTint(int tint) {
        this.tint = tint;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    /**
     * 绘制
     */
    public abstract void draw(Canvas canvas);

    public abstract int getHeight2();

    /**
     * 获取Drawable宽度
     */
    public abstract int getWidth();

    public abstract Drawable getDrawable();
}
