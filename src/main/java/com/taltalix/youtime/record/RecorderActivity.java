/*
 * Records video in segments over a camera preview, or lets the user pick an existing clip, then
 * opens VideoPlayerActivity2 with the chosen path. Tapping the record button toggles
 * startRecording and stopRecording. Each start registers a new part in mediaObject under a
 * time-based save path. Each stop posts handler message 1, so the part is closed 250 ms later. The
 * finish button stops recording and merges the parts after the same delay. A countdown option
 * drives message 10 through a 3-2-1 image sequence and then clicks the record button from code.
 * The recording flag, mediaObject and countDownStep are shared by the click handler, RecordHandler
 * and the progress-view callbacks.
 */
package com.taltalix.youtime.record;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taltalix.youtime.base.BaseActivity;
import com.taltalix.youtime.binding.ActivityRecorderBinding;
import com.taltalix.youtime.record.beans.MediaObject;
import com.taltalix.youtime.record.dialog.RecordOptionsDialog;
import com.taltalix.youtime.record.other.MagicFilterType;
import com.taltalix.youtime.record.pickvideo.VideoPickActivity;
import com.taltalix.youtime.record.pickvideo.beans.VideoFile;
import com.taltalix.youtime.record.ui.CameraView;
import com.taltalix.youtime.record.ui.CustomRecordImageView;
import com.taltalix.youtime.record.ui.FilterListener;
import com.taltalix.youtime.record.ui.FocusImageView;
import com.taltalix.youtime.record.ui.ProgressView;
import com.taltalix.youtime.record.utils.BitmapSaver;
import com.taltalix.youtime.utils.AppUtils;
import com.taltalix.youtime.utils.DisplayUtils;
import com.youtime.youtime.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RecorderActivity extends BaseActivity implements View.OnTouchListener, FilterListener.OnFilterChangeListener {

    @BindView(R.id.index_album)
    TextView mIndexAlbum;
    @BindView(R.id.meet_mask)
    ImageView mMeetMask;
    @BindView(R.id.video_filter)
    ImageView mVideoFilter;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;
    @BindView(R.id.recorder_focus_iv)
    FocusImageView mRecorderFocusIv;
    @BindView(R.id.record_camera_view)
    CameraView mRecordCameraView;
    @BindView(R.id.video_record_progress_view)
    ProgressView mVideoRecordProgressView;
    @BindView(R.id.video_record_finish_iv)
    Button mVideoRecordFinishIv;
    @BindView(R.id.record_btn_ll)
    FrameLayout mRecordBtnLl;
    @BindView(R.id.index_delete)
    LinearLayout mIndexDelete;
    @BindView(R.id.matching_back)
    LinearLayout mMatchingBack;
    @BindView(R.id.count_down_tv)
    TextView mCountDownTv;
    @BindView(R.id.rule)
    ImageView lookRule;
    @BindView(R.id.count_time_down_iv)
    ImageView mCountTimeDownIv;
    @BindView(R.id.custom_record_image_view)
    CustomRecordImageView mCustomRecordImageView;

    /**
     * Path handed to the player: either the picked file's path or the result of
     * mediaObject.mergeVideo().
     */
    String videoPath;
    ExecutorService executor;
    /**
     * Holds the recorded parts. init creates it only if it is still null, and onResume hands it to
     * the progress view.
     */
    private MediaObject mediaObject;
    /**
     * Countdown step counter for message 10. It runs 0, 1, 2, 3 and is reset to 0 after step 3, so
     * the next countdown starts fresh.
     */
    public int countDownStep = 0;
    /**
     * Recording length in milliseconds for countdown mode. The count_down_tv callback sets it, and
     * the handler passes it to the progress view once recording starts.
     */
    public float countDownMillis;

    /**
     * Time of the last accepted click, used for the 500 ms debounce in onViewClicked.
     */
    private long lastClickTime = 0;
    /**
     * Created on the activity's thread, so its messages run on the main thread alongside the click
     * handlers.
     */
    private RecordHandler handler = new RecordHandler(this);
    private boolean recording = false;

    /**
     * Used just before a countdown starts. The controls it hides beyond the toolbar are made
     * visible again by the countdown's last step and by updateControls once recording stops.
     */
    private void hideAllControls() {
        hideToolbar();
        mVideoRecordFinishIv.setVisibility(View.GONE);
        mVideoRecordProgressView.setVisibility(View.GONE);
        mSwitchCamera.setVisibility(View.GONE);
    }


    /**
     * @desc：隐藏toolbar
     * @params： []
     * @return： void
     */
    private void hideToolbar() {
        // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift. The
        // switch-camera, finish and progress views are left as they are.
        mIndexAlbum.setVisibility(View.INVISIBLE);
        mIndexDelete.setVisibility(View.INVISIBLE);
        mMeetMask.setVisibility(View.INVISIBLE);
        mVideoFilter.setVisibility(View.INVISIBLE);
        mCountDownTv.setVisibility(View.INVISIBLE);
        mMatchingBack.setVisibility(View.INVISIBLE);
        mCustomRecordImageView.setVisibility(View.INVISIBLE);
    }


    /**
     * @desc：录制状态
     * @params： []
     * @return： void
     */
    private void startRecording() {
        // Set before updateControls runs at the end, so that call hides the toolbar for the
        // recording state.
        recording = true;
        // The current time in milliseconds names the new part's file.
        String key = System.currentTimeMillis() + "";
        String path = BitmapSaver.getSavePath(key, this);
        // The part is registered with mediaObject before the camera view starts writing to the
        // same path.
        mediaObject.buildMediaPart(path);
        mRecordCameraView.setSavePath(path);
        mRecordCameraView.startRecord();
        mCustomRecordImageView.startRecordAnim();
        mVideoRecordProgressView.start();

        updateControls();
    }

    /**
     * @desc：结束录制动作
     * @params： []
     * @return： void
     */
    private void stopRecording() {
        // Cleared first, so updateControls below restores the idle toolbar.
        recording = false;
        mRecordCameraView.stopRecord();
        mVideoRecordProgressView.stop();
        // The part is not closed here: message 1 calls mediaObject.stopRecord 250 ms later. The
        // finish button's merge is also delayed 250 ms, so that it runs after this close.
        handler.sendEmptyMessageDelayed(1, 250L);
        mCustomRecordImageView.stopRecordAnim();
        updateControls();
    }

    /**
     * Alpha above 127 makes the button clickable; 127 or less dims it and blocks clicks. For
     * example, 127 leaves it disabled and 255 enables it. The alpha applies to the background
     * drawable on the 0–255 scale.
     */
    private void setButtonAlpha(Button button, int alpha) {
        if (alpha > 127) {
            button.setClickable(true);
        } else {
            button.setClickable(false);
        }
        button.getBackground().setAlpha(alpha);
    }

    /**
     * @desc：显示toolbar
     * @params： []
     * @return： void
     */
    private void showToolbar() {
        // Matches the idle branch of updateControls but leaves the switch-camera, finish and
        // progress views untouched. With no parts, album replaces delete. A null mediaObject falls
        // to the delete branch.
        if (mediaObject != null && mediaObject.getMediaParts().size() == 0) {
            mIndexDelete.setVisibility(View.GONE);
            mIndexAlbum.setVisibility(View.VISIBLE);
        } else {
            mIndexDelete.setVisibility(View.VISIBLE);
            mIndexAlbum.setVisibility(View.GONE);
        }
        mMeetMask.setVisibility(View.VISIBLE);
        mVideoFilter.setVisibility(View.VISIBLE);
        mCountDownTv.setVisibility(View.VISIBLE);
        mMatchingBack.setVisibility(View.VISIBLE);
        mCustomRecordImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Holds the activity through a WeakReference, so queued delayed messages do not keep it
     * reachable. Messages that arrive after it is gone are ignored.
     */
    private static class RecordHandler extends Handler {
        private WeakReference<RecorderActivity> activityRef;

        public RecordHandler(RecorderActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RecorderActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1://停止录制
                        // Closes the part opened by startRecording. It is triggered 250 ms after
                        // stopRecording.
                        activity.mediaObject.stopRecord(activity, activity.mediaObject);
                        break;
                    case 10:
                        // Each message advances one step, one second apart. Step 0 shows the 3
                        // image, step 1 shows 2, step 2 shows 1, and step 3 hides the image and
                        // starts recording. That makes four messages over three seconds.
                        switch (activity.countDownStep) {
                            case 0:
                                activity.mCountTimeDownIv.setVisibility(View.VISIBLE);
                                activity.mCountTimeDownIv.setImageResource(R.drawable.bigicon_3);
                                activity.handler.sendEmptyMessageDelayed(10, 1000L);
                                break;
                            case 1:
                                activity.mCountTimeDownIv.setImageResource(R.drawable.bigicon_2);
                                activity.handler.sendEmptyMessageDelayed(10, 1000L);
                                break;
                            case 2:
                                activity.mCountTimeDownIv.setImageResource(R.drawable.bigicon_1);
                                activity.handler.sendEmptyMessageDelayed(10, 1000L);
                                break;
                            default:
                                //停止倒计时
                                activity.handler.removeCallbacks(null);
                                activity.mCountTimeDownIv.setVisibility(View.GONE);
                                activity.mVideoRecordProgressView.setVisibility(View.VISIBLE);
                                activity.mCustomRecordImageView.setVisibility(View.VISIBLE);
                                // performClick goes through onViewClicked's
                                // custom_record_image_view case, so recording starts just as from
                                // a tap. The debounce passes because the countdown took about
                                // three seconds.
                                activity.mCustomRecordImageView.performClick();
                                // The progress view receives the countdown length only after
                                // recording has started.
                                activity.mVideoRecordProgressView.setCountDownTime(activity.countDownMillis);
                                break;
                        }
                        // Step 3 resets the counter; every other step advances it by one. This is
                        // why the counter is 0 whenever a countdown begins.
                        if (activity.countDownStep >= 3) {
                            activity.countDownStep = 0;
                        } else {
                            activity.countDownStep += 1;
                        }
                        break;
                    case 11:
                        // Toggles recording exactly as a tap on the record button would.
                        activity.mCustomRecordImageView.performClick();
                        break;
                }
            }

        }
    }


    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        return ActivityRecorderBinding.inflate(layoutInflater);
    }


    @Override
    public void init() {
        // Must run before any @BindView field is used below.
        ButterKnife.bind(this);
        //出现录制规则dialog
        if (!AppUtils.getFirst()) {
            showRuleDialog();
            AppUtils.setFirst(true);
        }
        lookRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRuleDialog();
            }
        });
        if (mediaObject == null) {
            mediaObject = new MediaObject();
        }
        executor = Executors.newSingleThreadExecutor();
        mRecordCameraView.setOnTouchListener(this);
        mRecordCameraView.setOnFilterChangeListener(this);
        //录制动画
        mVideoRecordProgressView.setMaxTime(30000, false);
        mVideoRecordProgressView.setOverTimeClickListener(new ProgressView.OverTimeListener() {
            @Override
            public void onOverTime() {
                // The record button toggles, so when time runs out an ongoing recording stops
                // through the normal click path.
                mCustomRecordImageView.performClick();
            }

            @Override
            public void onTimeEnd() {
                mCustomRecordImageView.performClick();
            }

            @Override
            public void onEnoughTime() {
                // Reached once enough footage is recorded: the finish button becomes fully opaque
                // and clickable.
                setButtonAlpha(mVideoRecordFinishIv, 255);
            }
        });
        // Finish starts dimmed and unclickable until onEnoughTime fires.
        setButtonAlpha(mVideoRecordFinishIv, 127);
    }

    /**
     * @desc：更新控件状态
     * @params： []
     * @return： void
     */
    public void updateControls() {
        // While recording, only the toolbar views are hidden; switch-camera, finish and progress
        // keep their current state. When idle, everything hidden by hideAllControls is shown
        // again. Album or delete is chosen by whether any parts exist.
        if (recording) {
            mIndexAlbum.setVisibility(View.INVISIBLE);

            mIndexDelete.setVisibility(View.INVISIBLE);
            mMeetMask.setVisibility(View.INVISIBLE);
            mVideoFilter.setVisibility(View.INVISIBLE);
            mCountDownTv.setVisibility(View.INVISIBLE);
            mMatchingBack.setVisibility(View.INVISIBLE);
        } else {
            if (mediaObject != null && mediaObject.getMediaParts().size() == 0) {
                mIndexDelete.setVisibility(View.GONE);
                mIndexAlbum.setVisibility(View.VISIBLE);
            } else {
                mIndexDelete.setVisibility(View.VISIBLE);
                mIndexAlbum.setVisibility(View.GONE);
            }
            mMeetMask.setVisibility(View.VISIBLE);
            mVideoFilter.setVisibility(View.VISIBLE);
            mCountDownTv.setVisibility(View.VISIBLE);
            mMatchingBack.setVisibility(View.VISIBLE);
            mSwitchCamera.setVisibility(View.VISIBLE);
            mVideoRecordFinishIv.setVisibility(View.VISIBLE);
            mVideoRecordProgressView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * @desc：显示录制规则
     * @params： []
     * @return： void
     */
    public void showRuleDialog() {
        Dialog bottomDialog = new Dialog(this, R.style.SignIn_Dialog);
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.pop_video_rule, null);
        bottomDialog.setContentView(contentView);
        // The close button inside the layout dismisses the dialog, which the listener captures.
        View closeRule = bottomDialog.getWindow().findViewById(R.id.close_rule);
        closeRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = bottomDialog.getWindow().getAttributes();
        // The dialog spans the full screen width and 80% of its height; for a 1920-pixel-tall
        // screen that is 1536 pixels.
        attributes.width = getResources().getDisplayMetrics().widthPixels;
        attributes.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.8);
        bottomDialog.getWindow().setAttributes(attributes);
        bottomDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 512 matches the request code used when the index_album click opens the picker.
        if (requestCode == 512) {
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<VideoFile> videoFiles = data.getParcelableArrayListExtra("ResultPickVideo");

                // If several files come back, the loop keeps the last path; the picker is asked
                // for at most one.
                for (VideoFile videoFile : videoFiles) {
                    videoPath = videoFile.getPath();
                }
                // The MediaPlayer is used only to read the clip's duration and is released right
                // after.
                MediaPlayer mp = new MediaPlayer();
                try {
                    mp.setDataSource(videoPath);
                    mp.prepare();
                    int duration = mp.getDuration();
                    mp.release();//释放资源
                    // Integer division truncates; a 95400 ms clip gives 95 total seconds, 1 minute
                    // and 35 seconds.
                    int totalSeconds = duration / 1000;     //总秒数
                    int hour = totalSeconds / 3600;        //得到小时
                    int minute = (totalSeconds % 3600) / 60;    //得到分钟
                    int second = totalSeconds % 60;     //得到秒
                    Log.e("RecorderActivity", "视频文件长度" + ",分钟: " + minute + "视频有" + totalSeconds + "秒");
                    // A clip is accepted when 5 ≤ seconds < 120 after truncation. A 4900 ms clip
                    // counts as 4 seconds and is rejected; a 119900 ms clip counts as 119 and
                    // opens the player.
                    if (totalSeconds >= 120) {
                        Toast.makeText(this, "Video cannot be longer than 2 minutes", Toast.LENGTH_LONG).show();
                    } else if (totalSeconds < 5) {
                        Toast.makeText(this, "Video clips cannot be less than 5 seconds", Toast.LENGTH_LONG).show();
                    } else {
                        //跳转播放
                        VideoPlayerActivity2.start(this, videoPath);
                    }
                } catch (Exception e) {
                    // Any failure to read the file is logged and reported, and no screen opens.
                    mp.release();
                    e.printStackTrace();
                    Toast.makeText(this, "Unable to read the video", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-binds the progress view to mediaObject on every resume, so the drawn parts match the
        // current list.
        mVideoRecordProgressView.setData(mediaObject);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a camera view the touch is consumed and nothing else happens.
        if (mRecordCameraView == null) {
            return true;
        }
        // Every touch reaches the camera view first; tap-to-focus below is extra.
        mRecordCameraView.handleTouch(event);
        // With camera id 1 focusing is skipped and the touch is left unconsumed.
        if (mRecordCameraView.getCameraId() == 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                float screenX = event.getRawX();
                float screenY = event.getRawY();
                // Maps the raw tap into the camera's rotated frame: x becomes y·W/H and y becomes
                // (W−x)·H/W. With W=1080 and H=1920, a tap at (270, 960) gives focus point (540,
                // 1440).
                float focusX = screenY * DisplayUtils.width / DisplayUtils.height;
                float focusY = (DisplayUtils.width - screenX) * DisplayUtils.height / DisplayUtils.width;
                final Point point = new Point((int) focusX, (int) focusY);
                mRecordCameraView.focus(point, new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (success) {
                            mRecorderFocusIv.onFocusSuccess();
                        } else {
                            mRecorderFocusIv.onFocusFailed();
                        }
                    }
                });
                // The focus indicator is drawn at the raw screen point, not at the mapped camera
                // point.
                mRecorderFocusIv.startFocus(new Point((int) screenX, (int) screenY));
                break;
        }
        return true;
    }

    @OnClick({2131296989, 2131297582, 2131297307, 2131296734, 2131296733, 2131296517, 2131296507, 2131296993, 2131297571})
    public void onViewClicked(View view) {
        // A 500 ms debounce covers every bound view, including performClick calls from code. A
        // second tap 300 ms after the first is dropped.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Deletion takes two taps: the first marks the current part, the second removes it. Any
        // other click clears a pending mark and redraws the progress view.
        if (view.getId() != R.id.index_delete) {
            if (mediaObject != null) {
                MediaObject.MediaPart part = mediaObject.getCurrentPart();
                if (part != null && part.remove) {
                    part.remove = false;
                    if (mVideoRecordProgressView != null) {
                        mVideoRecordProgressView.invalidate();
                    }
                }
            }
        }
        switch (view.getId()) {
            case R.id.video_record_finish_iv:
                stopRecording();
                // Merging waits for message 1 to close the current part.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mediaObject != null) {
                            videoPath = mediaObject.mergeVideo();
                        }
                        // If mediaObject is null, the player gets whatever videoPath already
                        // holds.
                        VideoPlayerActivity2.start(RecorderActivity.this, videoPath);
                    }
                }, 250L);
                break;
            case R.id.index_album:
                // Opens the picker for a single file with no camera option and the folder list
                // shown; the result comes back to onActivityResult under 512.
                Intent intent = new Intent(this, VideoPickActivity.class);
                // 是否显示拍摄
                intent.putExtra("IsNeedCamera", false);
                // 最多选择数量
                intent.putExtra("MaxNumber", 1);
                //是否需要展示文件夹列表
                intent.putExtra("isNeedFolderList", true);
                startActivityForResult(intent, 512);
                break;
            case R.id.index_delete:
                MediaObject.MediaPart mediaPart = mediaObject.getCurrentPart();
                if (mediaPart != null) {
                    if (mediaPart.remove) {
                        mediaPart.remove = false;
                        // After a removal the UI is re-checked. With no parts left, album replaces
                        // delete. If the remaining duration falls under 5000 ms, finish is dimmed
                        // again; for example, parts of 3 s and 4 s minus the 4 s part leave 3000
                        // ms.
                        mediaObject.removePart(mediaPart, true);
                        if (mediaObject.getMediaParts().size() == 0) {
                            mIndexDelete.setVisibility(View.GONE);
                            mIndexAlbum.setVisibility(View.VISIBLE);
                        }
                        if (mediaObject.getDuration() < 5000) {
                            setButtonAlpha(mVideoRecordFinishIv, 127);
                            mVideoRecordProgressView.setShowEnoughTime(false);
                        }

                    } else {
                        mediaPart.remove = true;
                    }
                }
                break;
            case R.id.matching_back:
                onBackPressed();
                break;
            case R.id.custom_record_image_view:
                if (!recording) {
                    startRecording();
                } else {
                    stopRecording();
                }
                break;
            case R.id.switch_camera:
                mRecordCameraView.switchCamera();
                // After a switch, beauty level 3 is applied on camera id 1 and turned off (0) on
                // the other camera.
                if (mRecordCameraView.getCameraId() == 1) {
                    //开启美颜
                    mRecordCameraView.setBeautyLevel(3);
                } else {
                    //关闭美颜
                    mRecordCameraView.setBeautyLevel(0);
                }
                break;
            case R.id.video_filter:
                // The beauty dialog is refused on camera id 0; the click still counted toward the
                // debounce.
                if (mRecordCameraView.getCameraId() == 0) {
                    Toast.makeText(this, "The rear camera cannot use the smooth skin effect ", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The toolbar stays hidden while the dialog is open and comes back when a level is
                // selected.
                hideToolbar();
                RecordOptionsDialog mBeautyDialog = new RecordOptionsDialog(this);
                mBeautyDialog.showBeautyDialog(mRecordCameraView.getBeautyLevel(), new RecordOptionsDialog.BeautyCallback() {
                    @Override
                    public void onBeautySelected(int beauty) {
                        showToolbar();
                        mRecordCameraView.setBeautyLevel(beauty);
                    }
                });
                break;
            case R.id.count_down_tv:
                // Seconds already recorded, truncated; 7400 ms gives 7.
                final int maxDuration = mediaObject.getDuration() / 1000;
                hideToolbar();
                RecordOptionsDialog recordOptionsDialog = new RecordOptionsDialog(this);
                recordOptionsDialog.showCountDownDialog(getResources(), maxDuration, new RecordOptionsDialog.DurationCallback() {
                    @Override
                    public void onSelected(String duration, boolean isReset) {
                        // A call with isReset false only restores the toolbar; no countdown
                        // starts.
                        if (!isReset) {
                            showToolbar();
                            return;
                        }
                        // The remaining time is (chosen seconds − recorded seconds) × 1000;
                        // choosing "15" with 7 recorded gives 8000 ms. Results of 29900 or more
                        // become 30350, so choosing "30" with nothing recorded (30000) becomes
                        // 30350.
                        countDownMillis = Float.parseFloat(duration) - maxDuration;
                        countDownMillis *= 1000;
                        if (countDownMillis >= 29900) {
                            countDownMillis = 30350;
                        }
                        hideAllControls();
                        // Starts the countdown at step 0, the value left by the previous run's
                        // reset.
                        handler.sendEmptyMessage(10);
                    }
                });
                break;
        }
    }


    @Override
    public void onFilterChanged(final MagicFilterType filterType) {
        // Posts to the UI thread, so the toast is shown there whichever thread the camera view
        // reports from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (filterType == MagicFilterType.NONE) {
                    Toast.makeText(RecorderActivity.this, "No set filter--" + String.valueOf(filterType), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(RecorderActivity.this, "The current filter is switched to--" + String.valueOf(filterType), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
