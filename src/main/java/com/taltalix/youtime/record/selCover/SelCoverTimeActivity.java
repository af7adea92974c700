package com.taltalix.youtime.record.selCover;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.base.BaseActivity;
import com.taltalix.youtime.binding.ActivitySelCoverTimeBinding;
import com.taltalix.youtime.record.VideoPostActivity;
import com.taltalix.youtime.record.selCover.view.ThumbnailSelTimeView;
import com.taltalix.youtime.shortvideo.adapter.EffectPreviewAdapter;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the cover of the video in the extra VideoFilePath: the box over its frames shows the
 * chosen moment; Done hands it to VideoPostActivity.messageHandler (what 0, Float seconds).
 */
public class SelCoverTimeActivity extends BaseActivity<ActivitySelCoverTimeBinding> {

    private VideoView videoView;
    private ThumbnailSelTimeView selTimeView;
    private int duration;

    @Override
    protected ActivitySelCoverTimeBinding createBinding(LayoutInflater inflater) {
        return ActivitySelCoverTimeBinding.inflate(inflater);
    }

    @Override
    public void init() {
        String path = getIntent().getStringExtra("VideoFilePath");
        videoView = findViewById(R.id.sel_cover_video_view);
        videoView.setVideoPath(path);
        videoView.setOnPreparedListener(player -> {
            duration = player.getDuration();
            player.setVolume(0, 0);
        });
        selTimeView = findViewById(R.id.thumb_sel_time_view);
        selTimeView.setOnTimeSelectListener(fraction -> videoView.seekTo((int) (fraction * duration)));

        RecyclerView frameList = findViewById(R.id.cut_recycler_view);
        frameList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        List<Bitmap> frames = new ArrayList<>();
        EffectPreviewAdapter frameAdapter = new EffectPreviewAdapter(frames);
        frameList.setAdapter(frameAdapter);
        frameList.post(() -> {
            int size = Math.max(1, frameList.getHeight());
            DensityUtil.extractFrames(path, Math.max(1, frameList.getWidth() / size), 120, 120, bitmap -> {
                frames.add(bitmap);
                frameAdapter.notifyItemInserted(frames.size() - 1);
            });
        });

        getBinding().ivBack.setOnClickListener(v -> finish());
        findViewById(R.id.cut_time_finish_tv).setOnClickListener(v -> {
            Float seconds = selTimeView.getFraction() * duration / 1000f;
            VideoPostActivity.messageHandler.obtainMessage(0, seconds).sendToTarget();
            finish();
        });
    }
}
