/*
 * Lets the user play a video, hold one of five effect buttons to mark a time span where that
 * effect applies, and see the result live before exporting a new MP4. Once the TextureView's
 * surface is ready, the player is prepared; onPrepared then starts a render thread that pulls each
 * decoded frame through the effect pipeline onto that surface, and starts a timer that tracks the
 * playback position. Each effect is stored three times, kept in step by appending and undoing from
 * the end: effectList drives the live preview, effectConfigs is rebuilt into a fresh list for
 * export, and effectInfos is returned to the caller with the output path. currentPosition, in
 * milliseconds, is written on the UI thread and read by the render thread to time the effects.
 */
package com.taltalix.youtime.shortvideo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.specialeffect.DecoderOutputSurface;
import com.bokecc.shortvideo.specialeffect.EffectConfig;
import com.bokecc.shortvideo.specialeffect.EffectList;
import com.bokecc.shortvideo.specialeffect.EffectPeriod;
import com.bokecc.shortvideo.specialeffect.EncoderSurface;
import com.bokecc.shortvideo.specialeffect.Resolution;
import com.bokecc.shortvideo.specialeffect.composer.Mp4Composer;
import com.bokecc.shortvideo.specialeffect.effect.BaseEffect;
import com.bokecc.shortvideo.specialeffect.effect.BurrEffect;
import com.bokecc.shortvideo.specialeffect.effect.EffectType;
import com.bokecc.shortvideo.specialeffect.effect.FlashEffect;
import com.bokecc.shortvideo.specialeffect.effect.IllusionEffect;
import com.bokecc.shortvideo.specialeffect.effect.ScaleEffect;
import com.bokecc.shortvideo.specialeffect.effect.ShakeEffect;
import com.taltalix.youtime.shortvideo.adapter.EffectAdapter;
import com.taltalix.youtime.shortvideo.adapter.EffectPreviewAdapter;
import com.taltalix.youtime.shortvideo.model.SpecialEffectInfo;
import com.taltalix.youtime.shortvideo.model.StickerItem;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.taltalix.youtime.shortvideo.utils.FrameCallback;
import com.taltalix.youtime.shortvideo.widget.HandleFilterDialog;
import com.youtime.youtime.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Registers itself as the TextureView's surface listener, the player's prepared listener and the
 * click handler for the video, confirm, close and undo views.
 */
public class EditSpecialEffectActivity extends Activity implements TextureView.SurfaceTextureListener, MediaPlayer.OnPreparedListener, View.OnClickListener {

    private Activity activity;
    private LinearLayout videoContainer;
    private TextureView videoView;
    private SeekBar progressSeekBar;
    private RecyclerView effectListView;
    private RecyclerView previewListView;
    private ImageView confirmView;
    private ImageView closeView;
    private ImageView revokeView;
    private RelativeLayout previewContainer;


    /**
     * Milliseconds from the player, written by PlaybackProgressTask on the UI thread and read by
     * the render thread and the press handlers.
     */
    protected MediaPlayer mediaPlayer;
    protected long currentPosition = 0;
    /**
     * Volatile because the render thread polls both flags; clearing running ends renderLoop and
     * lets that thread release its surfaces.
     */
    protected volatile boolean running = true;
    private volatile boolean rendering = false;
    /**
     * Set in onPrepared; until then, seeks and effect presses are ignored.
     */
    private boolean prepared = false;

    private List<StickerItem> effectItems;
    private EffectAdapter effectAdapter;
    private List<Bitmap> frameBitmaps;
    private EffectPreviewAdapter frameAdapter;
    private List<ProgressBar> progressBars;
    /**
     * The period created on press start; onPressEnd trims its endTime in place, so the preview
     * already holding it stops the effect at the release point.
     */
    private EffectPeriod currentPeriod;

    private String videoPath;
    private String outputPath;
    /**
     * Preview list handed to the decoder surface; the UI thread adds and removes periods while the
     * render thread draws with it.
     */
    private EffectList effectList = null;
    private List<EffectConfig> effectConfigs;
    /**
     * Parcelable copy of every effect, read from the intent and sent back in the result; type
     * codes 0 to 4 match the adapter indices.
     */
    private ArrayList<SpecialEffectInfo> effectInfos;

    private SurfaceTexture surfaceTexture;
    private EncoderSurface encoderSurface;
    private DecoderOutputSurface decoderSurface;
    private Timer progressTimer;
    private PlaybackProgressTask progressTask;
    private ProgressBar currentProgressBar;

    private int progressBarWidth;
    private int progressBarHeight;
    private int duration;
    private int displayWidth;
    private int displayHeight;
    private long pressStartPosition = 0;
    private long pressEndPosition = 0;
    private boolean isPressingEffect = false;
    /**
     * Set only by undo, while effectAdded is set only by a finished press; the click and back
     * handlers decide from them whether to export.
     */
    private boolean effectsChanged = false;
    private boolean effectAdded = false;//添加了effect

    /**
     * Builds a separate EffectList from effectConfigs instead of reusing the preview list, so the
     * export gets effects created by EffectType.createEffect from the stored type and times.
     */
    private void exportVideo() {
        EffectList effectList = new EffectList();
        Iterator<EffectConfig> it = effectConfigs.iterator();
        while (it.hasNext()) {
            EffectConfig config = it.next();
            effectList.putEffect(
                    new EffectPeriod(config.startTime,
                            config.endTime,
                            EffectType.createEffect(config.effectType, null, EditSpecialEffectActivity.this)));
        }
        // The dialog stays up while the composer runs and is dismissed on completion or failure.
        HandleFilterDialog dialog = new HandleFilterDialog(activity);

        dialog.show();

        // Output is written at 30 frames per second to the path chosen in initViews; the listener
        // work is posted with runOnUiThread before touching the dialog or finishing the activity.
        new Mp4Composer(videoPath, outputPath).frameRate(30).effectList(effectList).listener(new Mp4Composer.Listener() {
            @Override
            public void onProgress(double progress) {
            }

            @Override
            public void onCompleted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // The caller gets the new file path plus the full effect list, so it can
                        // reopen this screen with the same effects restored.
                        intent.putExtra("path", outputPath);
                        intent.putParcelableArrayListExtra("effects", effectInfos);
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    }
                });
            }

            @Override
            public void onCanceled() {
            }

            @Override
            public void onFailed(Exception exception) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        // On failure the activity stays open, so the user can try again.
                        DensityUtil.showToast(activity, "Processing failed");
                    }
                });
            }
        }).start();
    }

    /**
     * Cancelling the Timer also stops its background thread; called before a new timer starts and
     * in onDestroy.
     */
    private void cancelTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Rebuilds the preview list and export configs from the effects passed in; runs from initViews
     * after both lists are created but before the player exists. Type codes 0 to 4 map to shake,
     * flash, illusion, burr and scale, the same order used by the press handlers; any other code
     * adds nothing to either list.
     */
    private void restoreEffects() {
        for (SpecialEffectInfo info : effectInfos) {
            int type = info.getType();
            long startTime = info.getStartTime();
            long endTime = info.getEndTime();
            if (type == 0) {
                EffectPeriod period = new EffectPeriod(startTime, endTime, new ShakeEffect(activity));
                effectList.putEffect(period);
                effectConfigs.add(new EffectConfig(EffectType.SHAKE, startTime, endTime));
            } else if (type == 1) {
                EffectPeriod period = new EffectPeriod(startTime, endTime, new FlashEffect(activity));
                effectList.putEffect(period);
                effectConfigs.add(new EffectConfig(EffectType.FLASH, startTime, endTime));
            } else if (type == 2) {
                EffectPeriod period = new EffectPeriod(startTime, endTime, new IllusionEffect(activity));
                effectList.putEffect(period);
                effectConfigs.add(new EffectConfig(EffectType.ILLUSION, startTime, endTime));
            } else if (type == 3) {
                EffectPeriod period = new EffectPeriod(startTime, endTime, new BurrEffect(activity));
                effectList.putEffect(period);
                effectConfigs.add(new EffectConfig(EffectType.BURR, startTime, endTime));
            } else if (type == 4) {
                EffectPeriod period = new EffectPeriod(startTime, endTime, new ScaleEffect(activity));
                effectList.putEffect(period);
                effectConfigs.add(new EffectConfig(EffectType.SCALE, startTime, endTime));
            }
        }
    }

    /**
     * Called when the surface becomes available; the null check keeps a second call from creating
     * another player. Preparation is asynchronous and continues in onPrepared.
     */
    private void preparePlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnPreparedListener(this);
            // Looping keeps the preview playing, so currentPosition can wrap back below a held
            // effect's start.
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.setDataSource(videoPath);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                // Releases the half-set-up player and closes the screen, since there is nothing to
                // play.
                mediaPlayer.release();
                mediaPlayer = null;
                DensityUtil.showToast(activity, "Unable to open video");
                finish();
            }
        }
    }

    /**
     * Reads the intent, restores earlier effects, wires up the views and lists, and starts
     * thumbnail extraction; it runs before any surface or player exists.
     */
    @SuppressLint("WrongConstant")
    private void initViews() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The output path is fixed here, so each export from this activity instance targets the
        // same file.
        outputPath = DensityUtil.createOutputPath();
        effectList = new EffectList();
        effectConfigs = new ArrayList();
        videoPath = getIntent().getStringExtra("videoPath");
        effectInfos = getIntent().getParcelableArrayListExtra("effects");
        // Restoring needs a non-empty list; a missing list is then replaced with an empty one so
        // later add and remove calls work.
        if (effectInfos != null && effectInfos.size() > 0) {
            restoreEffects();
        }
        if (effectInfos == null) {
            effectInfos = new ArrayList<>();
        }
        progressBars = new ArrayList<>();
        videoContainer = findViewById(R.id.ll_video);
        videoView = findViewById(R.id.tv_video);
        videoView.setSurfaceTextureListener(this);
        videoView.setOnClickListener(this);
        confirmView = findViewById(R.id.iv_confirm_effect);
        confirmView.setOnClickListener(this);
        closeView = findViewById(R.id.iv_close_effect);
        closeView.setOnClickListener(this);
        revokeView = findViewById(R.id.iv_revoke);
        revokeView.setOnClickListener(this);
        previewContainer = findViewById(R.id.rl_preview);
        effectListView = findViewById(R.id.rv_special_effect);
        effectItems = DensityUtil.loadEffectItems();
        LinearLayoutManager effectLayoutManager = new LinearLayoutManager(activity);
        effectLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        effectListView.setLayoutManager(effectLayoutManager);
        effectAdapter = new EffectAdapter(effectItems);
        effectListView.setAdapter(effectAdapter);

        previewListView = findViewById(R.id.rv_preview);
        frameBitmaps = new ArrayList<>();
        LinearLayoutManager previewLayoutManager = new LinearLayoutManager(activity);
        previewLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        previewListView.setLayoutManager(previewLayoutManager);
        frameAdapter = new EffectPreviewAdapter(frameBitmaps);
        previewListView.setAdapter(frameAdapter);

        progressBarHeight = DensityUtil.dp2px(activity, 40);
        progressBarWidth = DensityUtil.getScreenWidth(activity) - DensityUtil.dp2px(activity, 30);
        // Number of square thumbnails that fit across the strip: at density 3 on a 1080 px screen,
        // height is 120 px and width is 1080 − 90 = 990 px, giving 990 / 120 = 8 frames.
        int count = progressBarWidth / progressBarHeight;
        DensityUtil.extractFrames(videoPath, count, 120, 120, new FrameCallback() {
            @Override
            public void onFrame(Bitmap bitmap) {
                // Each extracted frame is appended and its slot inserted, so the strip fills in as
                // frames arrive.
                frameBitmaps.add(bitmap);
                if (frameBitmaps.size() > 0) {
                    frameAdapter.notifyItemInserted(frameBitmaps.size() - 1);
                }
            }
        });

        progressSeekBar = findViewById(R.id.sb_play_progress);
        progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only while paused, so the timer's own setProgress calls during playback do
                // not make the player seek to where it already is.
                if (!mediaPlayer.isPlaying() && prepared) {
                    mediaPlayer.seekTo(progress);
                }
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                mediaPlayer.pause();
            }
            // Drag end seeks to the chosen millisecond and resumes, since drag start paused
            // playback.
            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                if (prepared) {
                    mediaPlayer.seekTo(progress);
                    mediaPlayer.start();
                }
            }
        });

        // Holding an effect button adds a period that runs from the current position to the end of
        // the video, so the preview shows the effect at once; releasing it trims the end to the
        // release position.
        effectAdapter.setEffectTouchListener(new EffectAdapter.EffectTouchListener() {
            @Override
            public void onPressStart(StickerItem info, int index) {
                if (!prepared) {
                    return;
                }
                isPressingEffect = true;
                pressStartPosition = currentPosition;
                ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progressBarWidth, progressBarHeight);
                if (duration > 0) {
                    // Places the bar at the press position in proportion to the strip: with
                    // duration 10000 ms, width 990 px and a press at 2500 ms, the margin is 2500 ×
                    // 990 / 10000 = 247 px.
                    params.leftMargin = (int) (pressStartPosition * progressBarWidth / duration);
                }
                progressBar.setLayoutParams(params);
                // Max is the remaining time, and the timer sets progress to time elapsed since the
                // press, so the bar fills as playback advances.
                progressBar.setMax((int) (duration - pressStartPosition));
                if (index == 0) {
                    currentPeriod = addEffectPeriod(pressStartPosition,
                            duration, new ShakeEffect(activity));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_shake));
                } else if (index == 1) {
                    currentPeriod = addEffectPeriod(pressStartPosition,
                            duration, new FlashEffect(activity));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_flash));
                } else if (index == 2) {
                    currentPeriod = addEffectPeriod(pressStartPosition,
                            duration, new IllusionEffect(activity));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_huanjue));
                } else if (index == 3) {
                    currentPeriod = addEffectPeriod(pressStartPosition,
                            duration, new BurrEffect(activity));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_itch));
                } else if (index == 4) {
                    currentPeriod = addEffectPeriod(pressStartPosition,
                            duration, new ScaleEffect(activity));
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_scale));
                }
                currentProgressBar = progressBar;
                // Adding the bar to previewContainer makes it the last child, which undo removes.
                progressBars.add(progressBar);
                previewContainer.addView(progressBar);
            }

            @Override
            public void onPressEnd(StickerItem info, int index) {
                // Ignores a release with no matching press, such as one that started before the
                // player was prepared.
                if (!prepared || !isPressingEffect) {
                    return;
                }
                isPressingEffect = false;
                effectAdded = true;
                pressEndPosition = currentPosition;
                // Mutating the period already held by effectList ends the live effect here without
                // re-adding it.
                currentPeriod.endTime = pressEndPosition;
                SpecialEffectInfo specialEffectInfo = new SpecialEffectInfo();
                specialEffectInfo.setStartTime(currentPeriod.startTime);
                specialEffectInfo.setEndTime(currentPeriod.endTime);
                if (index == 0) {
                    specialEffectInfo.setType(0);
                    effectConfigs.add(new EffectConfig(EffectType.SHAKE,
                            currentPeriod.startTime,
                            currentPeriod.endTime));
                } else if (index == 1) {
                    specialEffectInfo.setType(1);
                    effectConfigs.add(new EffectConfig(EffectType.FLASH,
                            currentPeriod.startTime,
                            currentPeriod.endTime));
                } else if (index == 2) {
                    specialEffectInfo.setType(2);
                    effectConfigs.add(new EffectConfig(EffectType.ILLUSION,
                            currentPeriod.startTime,
                            currentPeriod.endTime));
                } else if (index == 3) {
                    specialEffectInfo.setType(3);
                    effectConfigs.add(new EffectConfig(EffectType.BURR,
                            currentPeriod.startTime,
                            currentPeriod.endTime));
                }  else if (index == 4) {
                    specialEffectInfo.setType(4);
                    effectConfigs.add(new EffectConfig(EffectType.SCALE,
                            currentPeriod.startTime,
                            currentPeriod.endTime));
                }
                // effectInfos is appended alongside effectConfigs, so undo can drop the last entry
                // of each.
                effectInfos.add(specialEffectInfo);
            }
        });
    }

    /**
     * Runs on the render thread until running is cleared. While rendering, each decoded frame is
     * drawn with the effects for the current position, converted from ms to ns (1500 ms becomes
     * 1,500,000,000), and then swapped onto the TextureView; otherwise it polls every 20 ms.
     */
    private void renderLoop() {
        while (this.running) {
            if (this.rendering) {
                try {
                    decoderSurface.awaitNewImage();
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed wait ends the loop, so setupDecoder's thread goes on to release its
                    // surfaces.
                    return;
                }
                decoderSurface.drawImage(currentPosition * 1000 * 1000);
                // The presentation time is taken from the wall clock in milliseconds.
                encoderSurface.setPresentationTime(System.currentTimeMillis());
                encoderSurface.swapBuffers();
            } else {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException exception) {
                    exception.printStackTrace();
                }
            }
        }
    }

    /**
     * Fits the video inside the container: portrait video fills the height, so 720×1280 in a 1500
     * px tall container becomes 1500 × 720 / 1280 = 843 px wide; landscape or square video fills
     * the width instead.
     */
    private void setupDecoder() {
        int videoWidth = mediaPlayer.getVideoWidth();
        int videoHeight = mediaPlayer.getVideoHeight();
        int containerWidth = videoContainer.getWidth();
        int containerHeight = videoContainer.getHeight();
        if (videoHeight > videoWidth) {
            displayHeight = containerHeight;
            displayWidth = displayHeight * videoWidth / videoHeight;
        } else {
            displayWidth = containerWidth;
            displayHeight = displayWidth * videoHeight / videoWidth;
        }
        ViewGroup.LayoutParams params = videoView.getLayoutParams();
        params.height = displayHeight;
        params.width = displayWidth;
        videoView.setLayoutParams(params);
        // The EGL context is made current on this new thread because it is bound to the thread
        // that draws; all drawing then happens in renderLoop on the same thread.
        new Thread(new Runnable() {
            public void run() {
                Surface outputSurface = new Surface(surfaceTexture);
                encoderSurface = new EncoderSurface(outputSurface);
                encoderSurface.makeCurrent();
                // The decoder surface gets the shared preview effectList, so later presses and
                // undos change what is drawn without restarting this thread.
                decoderSurface = new DecoderOutputSurface(new BaseEffect(), effectList);
                decoderSurface.setOutputResolution(new Resolution(displayWidth, displayHeight));
                decoderSurface.setInputResolution(new Resolution(displayWidth, displayHeight));
                decoderSurface.setupAll();
                // The player's output must be switched to the decoder's input Surface on the UI
                // thread; the loop there sleeps until that Surface exists.
                runOnUiThread(new Runnable() {
                    public void run() {
                        while (decoderSurface.getSurface() == null) {
                            try {
                                Thread.sleep(30);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        mediaPlayer.setSurface(decoderSurface.getSurface());
                    }
                });
                // Blocks until running is cleared, then releases the EGL surface and the Surface
                // wrapping the TextureView.
                renderLoop();
                encoderSurface.release();
                outputSurface.release();
            }
        }).start();
    }

    /**
     * Cancels any earlier timer first, so only one task updates the position; the task runs every
     * 10 ms from the start.
     */
    private void startProgressTimer() {
        cancelTimers();
        progressTimer = new Timer();
        progressTask = new PlaybackProgressTask();
        progressTimer.schedule(progressTask, 0, 10);
    }

    /**
     * Adds the period to the preview list and returns it, so the press handler can later set its
     * end time.
     */
    public EffectPeriod addEffectPeriod(long start, long end, BaseEffect effect) {
        EffectPeriod effectPeriod = new EffectPeriod(start, end, effect);
        effectList.putEffect(effectPeriod);
        return effectPeriod;
    }

    /**
     * Back exports only after an undo; otherwise the activity finishes without setting a result,
     * which reaches the caller as RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        if(effectsChanged) {
            exportVideo();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm exports when an effect was added or undone, and simply closes when nothing
            // changed.
            case R.id.iv_confirm_effect:
                if (effectAdded || effectsChanged) {
                    exportVideo();
                } else {
                    finish();
                }
                break;
            // Close exports only after an undo; newly added effects alone are dropped.
            case R.id.iv_close_effect:
                if (effectsChanged) {
                    exportVideo();
                } else {
                    finish();
                }
                break;
            // Undo removes the newest entry from effectInfos and effectList, and removes the last
            // bar from previewContainer while keeping its first child.
            case R.id.iv_revoke:
                if (effectInfos != null && effectInfos.size() > 0) {
                    effectInfos.remove(effectInfos.size() - 1);
                    effectList.removeEffect();
                    int count = previewContainer.getChildCount();
                    if (count > 1) {
                        previewContainer.removeViewAt(count - 1);
                    }
                    effectsChanged = true;
                }
                // effectConfigs is trimmed under its own check, keeping the export list the same
                // length as effectInfos.
                if (effectConfigs != null && effectConfigs.size() > 0) {
                    effectConfigs.remove(effectConfigs.size() - 1);
                }
                break;
            // Tapping the video toggles play and pause.
            case R.id.tv_video:
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_special_effect);
        // The activity field must be set before initViews, since the adapters, listeners and
        // restored effects use it.
        activity = this;
        initViews();
    }

    /**
     * Releases the player and stops the progress timer; the render thread is stopped separately in
     * onDetachedFromWindow.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        cancelTimers();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing both flags lets renderLoop exit, so the render thread releases its surfaces.
        running = false;
        rendering = false;
        if (decoderSurface != null) {
            decoderSurface.stopRun();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // Kept so the render thread can wrap it in an output Surface; the player is prepared only
        // once there is somewhere to show it.
        this.surfaceTexture = surfaceTexture;
        preparePlayer();
    }

    /**
     * Starts playback, enables rendering, starts the render thread and position timer, then sizes
     * the seek bar and draws bars for restored effects.
     */
    @Override
    public void onPrepared(MediaPlayer player) {
        mediaPlayer.start();
        prepared = true;
        rendering = true;
        setupDecoder();
        startProgressTimer();
        duration = mediaPlayer.getDuration();
        progressSeekBar.setMax(duration);
        if (effectInfos != null && effectInfos.size() > 0) {
            for (SpecialEffectInfo info : effectInfos) {
                int type = info.getType();
                long startTime = info.getStartTime();
                long endTime = info.getEndTime();
                ProgressBar progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(progressBarWidth, progressBarHeight);
                if (duration > 0) {
                    // Same placement as a live press: with width 990 px, duration 10000 ms and
                    // start 2000 ms, the margin is 198 px.
                    params.leftMargin = (int) (progressBarWidth * startTime / duration);
                }
                progressBar.setLayoutParams(params);
                if (type == 0) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_shake));
                } else if (type == 1) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_flash));
                } else if (type == 2) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_huanjue));
                } else if (type == 3) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_itch));
                } else if (type == 4) {
                    progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar_scale));
                }
                // A restored span of 2000–5000 ms gets max 8000 and progress 3000; spans that end
                // at or before their start show no fill.
                progressBar.setMax((int) (duration - startTime));
                long diff = endTime - startTime;
                if (diff > 0) {
                    progressBar.setProgress((int) diff);
                }
                previewContainer.addView(progressBar);
            }
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    /**
     * Returning false leaves the release of the SurfaceTexture to this listener rather than to the
     * TextureView.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Runs on the Timer's thread every 10 ms and posts to the UI thread only while the activity is
     * visible, so the player is read and views are changed there.
     */
    class PlaybackProgressTask extends TimerTask {

        @Override
        public void run() {
            if (DensityUtil.isActivityVisible(activity)) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        currentPosition = mediaPlayer.getCurrentPosition();
                        progressSeekBar.setProgress((int) currentPosition);
                        if (isPressingEffect) {
                            // While a button is held, the current bar grows by the time since the
                            // press; after the loop wraps back before the press start, delta is
                            // not positive and the bar is left as is.
                            long delta = currentPosition - pressStartPosition;
                            if (delta > 0 && currentProgressBar != null) {
                                currentProgressBar.setProgress((int) delta);
                            }
                        }
                    }
                });
            }
        }
    }
}
