/*
 * Shows the device's videos in a four-column grid and finishes the host activity as soon as one is
 * tapped. The picked video's path is returned in the result intent under the "path" key with
 * RESULT_OK; nothing else is kept in the fragment.
 */
package com.taltalix.youtime.shortvideo.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.shortvideo.combineimages.model.SelectVideoInfo;
import com.taltalix.youtime.shortvideo.adapter.VideoAdapter;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.youtime.youtime.R;

import java.util.List;

/**
 * 选择合成视频
 */
public class VideoSelectFragment extends Fragment {

    private RecyclerView videoRecyclerView;
    private VideoAdapter videoAdapter;
    private View rootView;
    private Activity activity;

    public VideoSelectFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_video, null);
        activity = getActivity();
        initView();
        return rootView;
    }

    private void initView() {
        videoRecyclerView = rootView.findViewById(R.id.rv_select_video);
        videoRecyclerView.getItemAnimator().setChangeDuration(0);
        videoRecyclerView.getItemAnimator().setAddDuration(0);
        List<SelectVideoInfo> list = DensityUtil.getVideoList(activity);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        videoRecyclerView.setLayoutManager(layoutManager);
        videoAdapter = new VideoAdapter(list);
        videoRecyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(new VideoAdapter.VideoItemClickListener() {
            @Override
            public void onItemClick(SelectVideoInfo item, int position) {
                // The tapped item's path becomes the activity result, and the activity is finished
                // at once, so one tap ends the selection.
                String path = item.getPath();
                Intent data = new Intent();
                data.putExtra("path", path);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
            }
        });
    }
}
