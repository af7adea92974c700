/*
 * Shows a bottom-anchored dialog with two seek bars that adjust whitening and skin smoothing. The
 * starting values come in through the constructor and are shown when the dialog opens. After that,
 * each bar movement updates its label and reports the raw progress to the BeautyListener. It also
 * stores a value derived by DensityUtil.scaleProgress in the beauty settings of the CameraParam
 * instance. Views are built in onCreate, so they exist only once the dialog is first shown.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bokecc.camerafilter.camera.engine.CameraParam;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

/***
 * 美颜
 */
public class BeautyDialog extends Dialog {

    private Activity activity;
    private int whiteness;
    private int skinSmoothness;
    private BeautyListener listener;
    /**
     * Obtained once in the constructor from CameraParam.getInstance() and written to by both seek
     * bars.
     */
    private CameraParam cameraParam;

    public BeautyDialog(Activity context, int whiteness, int skinSmoothness, BeautyListener listener) {
        super(context, R.style.StickerDialog);
        this.activity = context;
        this.whiteness = whiteness;
        this.skinSmoothness = skinSmoothness;
        this.listener = listener;
        cameraParam = CameraParam.getInstance();
    }

    private void setupViews() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_beauty, null);
        setContentView(view);
        final TextView whiteValue = view.findViewById(R.id.tv_beauty_white_value);
        final TextView skinValue = view.findViewById(R.id.tv_beauty_skin_value);
        SeekBar seekBarWhite = view.findViewById(R.id.sb_beauty_white);
        SeekBar seekBarBeauty = view.findViewById(R.id.sb_beauty_skin);
        // Progress and labels are set before the change listeners are attached, so opening the
        // dialog does not fire onProgressChanged or notify the listener with the initial values.
        seekBarWhite.setProgress(whiteness);
        seekBarBeauty.setProgress(skinSmoothness);
        whiteValue.setText(whiteness + "");
        skinValue.setText(skinSmoothness + "");
        seekBarWhite.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                whiteValue.setText(progress + "");
                // The listener is called without a null check, so the constructor must receive a
                // non-null BeautyListener.
                listener.onWhitenessChanged(progress);
                // The whitening bar drives complexionIntensity. The listener gets the raw
                // progress, while CameraParam gets the result of scaleProgress(2, progress, 200).
                cameraParam.beauty.complexionIntensity = DensityUtil.scaleProgress(2, progress, 200);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBarBeauty.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                skinValue.setText(progress + "");
                listener.onSkinSmoothnessChanged(progress);
                // The skin bar drives beautyIntensity through the same scaling call, so both
                // settings follow one mapping from bar position.
                cameraParam.beauty.beautyIntensity = DensityUtil.scaleProgress(2, progress, 200);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Factor 1.0 makes the window as wide as the screen, e.g. 1080 px on a 1080-px-wide
        // display. With bottom gravity and zero dim, it sits as a strip along the bottom without
        // darkening what lies behind it.
        params.width = (int) (metrics.widthPixels * 1.0);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
    }

    /**
     * Callbacks fire on every progress change after setup, with the raw seek bar value.
     */
    public interface BeautyListener {
        void onWhitenessChanged(int whiteness);

        void onSkinSmoothnessChanged(int skinSmoothness);
    }
}
