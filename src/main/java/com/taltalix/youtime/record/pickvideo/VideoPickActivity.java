package com.taltalix.youtime.record.pickvideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectVideoInfo;
import com.taltalix.youtime.record.pickvideo.beans.VideoFile;
import com.taltalix.youtime.shortvideo.adapter.VideoAdapter;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

import java.util.ArrayList;

/**
 * Lists the device's videos; a tap answers RESULT_OK with the video in "ResultPickVideo" (a list
 * of VideoFile). The extras IsNeedCamera, MaxNumber and isNeedFolderList are the callers'
 * wishes; this list has no camera or folders and picks one video.
 */
public class VideoPickActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_video);
        RecyclerView list = findViewById(R.id.rv_select_video);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        VideoAdapter adapter = new VideoAdapter(DensityUtil.getVideoList(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((SelectVideoInfo item, int position) -> {
            ArrayList<VideoFile> picked = new ArrayList<>();
            picked.add(new VideoFile(item.getPath()));
            setResult(Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickVideo", picked));
            finish();
        });
    }
}
