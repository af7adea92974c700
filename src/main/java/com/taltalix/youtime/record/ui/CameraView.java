package com.taltalix.youtime.record.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.taltalix.youtime.record.other.MagicFilterType;

import java.util.Collections;
import java.util.List;

/**
 * The camera preview of the recorder, which records each part to its save path with
 * MediaRecorder. Camera 0 faces back, 1 front. A sideways swipe steps through the colour filters.
 */
public class CameraView extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;
    private MediaRecorder recorder;
    private int cameraId = 0;
    private String savePath;
    private int beautyLevel;
    private boolean surfaceReady;
    private MagicFilterType filterType = MagicFilterType.NONE;
    private FilterListener.OnFilterChangeListener filterListener;
    private float downX;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        openCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRecord();
        releaseCamera();
        super.onDetachedFromWindow();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        stopRecord();
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void openCamera() {
        if (camera == null && Camera.getNumberOfCameras() > cameraId) {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(90);
            applyFilter();
            startPreview();
        }
    }

    private void startPreview() {
        if (camera != null && surfaceReady) {
            try {
                camera.setPreviewDisplay(getHolder());
                camera.startPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void applyFilter() {
        Camera.Parameters params = camera.getParameters();
        List<String> effects = params.getSupportedColorEffects();
        if (effects != null && effects.contains(filterType.cameraEffect)) {
            params.setColorEffect(filterType.cameraEffect);
            camera.setParameters(params);
        }
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    /** Starts recording a part to the save path; stopRecord ends it. */
    public void startRecord() {
        if (camera == null || recorder != null) {
            return;
        }
        camera.unlock();
        recorder = new MediaRecorder();
        recorder.setCamera(camera);
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setVideoSize(1280, 720);
        recorder.setVideoFrameRate(30);
        recorder.setVideoEncodingBitRate(4000000);
        // the parts are shot in portrait: the front sensor is turned the other way round
        recorder.setOrientationHint(cameraId == 1 ? 270 : 90);
        recorder.setOutputFile(savePath);
        recorder.setPreviewDisplay(getHolder().getSurface());
        try {
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            e.printStackTrace();
            stopRecord();
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any frame was written: the part's file stays empty
            e.printStackTrace();
        }
        recorder.release();
        recorder = null;
        camera.lock();
    }

    public void setOnFilterChangeListener(FilterListener.OnFilterChangeListener listener) {
        this.filterListener = listener;
    }

    /** A swipe of a quarter of the width to the left or right selects the next or previous filter. */
    public void handleTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 4f) {
            MagicFilterType[] types = MagicFilterType.values();
            int step = event.getX() < downX ? 1 : types.length - 1;
            filterType = types[(filterType.ordinal() + step) % types.length];
            if (camera != null) {
                applyFilter();
            }
            if (filterListener != null) {
                filterListener.onFilterChanged(filterType);
            }
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    /**
     * Focuses on point, given in this view's pixels, and reports the outcome to callback.
     */
    public void focus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null) {
            return;
        }
        Camera.Parameters params = camera.getParameters();
        if (params.getMaxNumFocusAreas() > 0) {
            // camera areas run from -1000 to 1000 across the preview
            int viewX = Math.max(-900, Math.min(900, point.x * 2000 / Math.max(1, getWidth()) - 1000));
            int viewY = Math.max(-900, Math.min(900, point.y * 2000 / Math.max(1, getHeight()) - 1000));
            // the preview is shown turned by 90 degrees (and mirrored for the front camera)
            int x = cameraId == 1 ? -viewY : viewY;
            int y = -viewX;
            params.setFocusAreas(Collections.singletonList(new Camera.Area(new Rect(x - 100, y - 100, x + 100, y + 100), 1000)));
            camera.setParameters(params);
        }
        camera.autoFocus(callback);
    }

    /** Turns to the other camera (when there is one), keeping the filter. */
    public void switchCamera() {
        if (recorder != null || Camera.getNumberOfCameras() < 2) {
            return;
        }
        releaseCamera();
        cameraId = cameraId == 0 ? 1 : 0;
        openCamera();
    }

    public void setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public int getBeautyLevel() {
        return beautyLevel;
    }
}
