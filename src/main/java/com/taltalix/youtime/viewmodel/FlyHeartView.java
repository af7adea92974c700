/*
 * update creates a tinted heart ImageView anchored at the bottom centre of this layout, adds it,
 * and plays five ObjectAnimator effects in parallel inside one AnimatorSet. Random values pick the
 * tint, the sway amplitude and cycle count, and the turn angle and cycle count, so successive
 * hearts differ. Each call makes its own view and animator set, so many hearts can be in flight at
 * once, and each end listener removes only its own view.
 */
package com.taltalix.youtime.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.youtime.youtime.R;

/**
 * Each update call adds one heart that rises, sways, grows, turns and fades over 3000 ms,
 * then is removed.
 */
public class FlyHeartView extends RelativeLayout {
    /**
     * Raw pixels: the layout is this wide and each heart is half of it, 37px after integer
     * division.
     */
    private int heartAreaWidth = 75; //弧形区域宽
    private long animationDuration = 3000; // 单次动画时长
    /**
     * Red appears twice, so it is picked with twice the chance of any other colour.
     */
    private int[] heartColors = new int[]{0xffff0000, 0xfffed400, 0xffff73ad, 0xffff0000, 0xff5ddeda, 0xff28d8a0, 0xff8c7bfd, 0xff4880e5};

    public FlyHeartView(Context context) {
        super(context);
        initView();
    }

    public FlyHeartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        this.setLayoutParams(new ViewGroup.LayoutParams(heartAreaWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void update() {
        ImageView heartView = createHeartView();
        this.addView(heartView);
        AnimatorSet animatorSet = new AnimatorSet();
        // All five animators start together and share the 3000 ms duration, so they finish at the
        // same moment.
        animatorSet
                .play(createTranslateXAnimator(heartView))
                .with(createTranslateYAnimator(heartView))
                .with(createScaleAnimator(heartView))
                .with(createRotateAnimator(heartView))
                .with(createAlphaAnimator(heartView));
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removes the finished heart so the views do not pile up in the layout.
                FlyHeartView.this.removeView(heartView);
            }
        });
    }

    private ImageView createHeartView() {
        ImageView img = new ImageView(getContext());
        LayoutParams layoutParams = new LayoutParams(heartAreaWidth / 2, heartAreaWidth / 2);
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(CENTER_HORIZONTAL);
        img.setLayoutParams(layoutParams);
        img.setImageResource(R.drawable.icon_gift_like);
        // Math.random() lies in [0, 1), so the index spans 0 to length - 1.
        img.setImageTintList(ColorStateList.valueOf(heartColors[(int) (Math.random() * heartColors.length)]));
        return img;
    }

    /**
     * 向上移动动画
     */
    private Animator createTranslateYAnimator(ImageView view) {
        // Negative translationY moves the heart 300px up from its bottom anchor, speeding up as it
        // goes.
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(view, "translationY", 0, 0 - 300);
        translateYAnimator.setDuration(animationDuration);
        translateYAnimator.setInterpolator(new AccelerateInterpolator());
        return translateYAnimator;
    }

    /**
     * 左右移动动画
     *
     * 周期数随机，幅度随机
     */
    private Animator createTranslateXAnimator(ImageView view) {
        // The end offset is at most 75 / 4 = 18.75px. CycleInterpolator, with 0 to 3 cycles,
        // swings the heart back and forth across its start, so this end value acts as the
        // amplitude.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, (float) (heartAreaWidth * Math.random() / 4));
        translateXAnimator.setDuration(animationDuration);
        translateXAnimator.setInterpolator(new CycleInterpolator((float) (Math.random() * 3)));
        return translateXAnimator;
    }

    /**
     * 放大动画
     * scaleX 设置 X 轴方向放大倍数
     * scaleY 设置 Y 轴方向放大倍数
     */
    private Animator createScaleAnimator(ImageView view) {
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", 1, 2);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", 1, 2);
        AnimatorSet scaleAnimatorSet = new AnimatorSet();
        scaleAnimatorSet.setDuration(animationDuration);
        scaleAnimatorSet.setInterpolator(new AccelerateInterpolator());
        scaleAnimatorSet.play(scaleXAnimator).with(scaleYAnimator);
        return scaleAnimatorSet;
    }

    /**
     * 旋转动画
     * 0 开始值
     * (Math.random() * 25) 结束值
     */
    private Animator createRotateAnimator(ImageView view) {
        // Up to 25 degrees, oscillated by the cycle interpolator, so the heart rocks rather than
        // spinning.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, (float) (Math.random() * 25));
        rotateAnimator.setDuration(animationDuration);
        rotateAnimator.setInterpolator(new CycleInterpolator((float) (Math.random() * 6))); //当范围不为0 -> 360的时候，设置一个插值器改变动画的路线
        return rotateAnimator;
    }

    /**
     * 渐变消失动画
     */
    private Animator createAlphaAnimator(ImageView view) {
        // Ends at 0.1 rather than 0; the view is removed at the end anyway.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.1f);
        alphaAnimator.setDuration(animationDuration);
        alphaAnimator.setInterpolator(new AccelerateInterpolator()); //加速插值器
        return alphaAnimator;
    }
}
