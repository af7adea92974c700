/*
 * Shows a full-screen dialog at the bottom of the screen that lists music tracks and lets the user
 * pick one or clear the pick. onCreate builds the view and adapter first, then fills the shared
 * musicList from DensityUtil.getMusicList, marking the track whose path equals the path passed in.
 * Taps arrive through the adapter's click callback. It updates the selected flags in musicList,
 * refreshes the adapter and reports the change to the MusicSelectListener.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.adapter.MusicAdapter;
import com.taltalix.youtime.shortvideo.utils.DensityUtil;
import com.taltalix.youtime.shortvideo.model.MusicItem2;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class MusicDialog extends Dialog {

    private Activity activity;
    private List<MusicItem2> musicList;

    private MusicAdapter musicAdapter;

    private MusicSelectListener listener;

    /**
     * Path given at construction, read only in loadMusic to mark a matching track before the list
     * is shown.
     */
    private String initialMusic;
    /**
     * Path of the track now chosen. It starts as initialMusic and becomes null when the user taps
     * the chosen track again.
     */
    private String selectedMusic;

    public MusicDialog(Activity activity, String initialMusic, MusicSelectListener listener) {
        super(activity, R.style.MusicDialog);
        this.activity = activity;
        this.listener = listener;
        this.musicList = new ArrayList<>();
        this.initialMusic = initialMusic;
        this.selectedMusic = initialMusic;
    }

    /**
     * The dialog calls back with a path when a new track is chosen, or calls onMusicCleared when
     * the chosen track is tapped a second time.
     */
    public interface MusicSelectListener {

        void onMusicSelected(String musicPath);

        void onMusicCleared();

    }

    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_music, null);
        setContentView(view);
        ImageView imageView = view.findViewById(R.id.iv_close_music);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built on this list, which loadMusic later appends to before it notifies
        // the adapter.
        musicList = new ArrayList<>();
        musicAdapter = new MusicAdapter(musicList);
        recyclerView.setAdapter(musicAdapter);
        musicAdapter.setOnItemClickListener(new MusicAdapter.MusicItemClickListener() {

            @Override
            public void onItemClick(MusicItem2 item, int position) {
                // Tapping the already selected track clears the selection
                if (item.selected) {
                    item.setSelected(false);
                    selectedMusic = null;
                    musicAdapter.notifyDataSetChanged();
                    listener.onMusicCleared();
                } else {
                    selectedMusic = item.getMusicPath();
                    listener.onMusicSelected(selectedMusic);
                    // Only one track can be selected at a time: every flag is reset before the
                    // tapped row is set. For example, with row 2 selected, tapping row 0 leaves
                    // only row 0 marked and reports row 0's path.
                    for (MusicItem2 tmpItem : musicList) {
                        tmpItem.setSelected(false);
                    }
                    musicList.get(position).setSelected(true);
                    musicAdapter.notifyDataSetChanged();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the window as wide and as tall as the display metrics report.
        attributes.width = (int) (dm.widthPixels * 1.0);
        attributes.height = (int) (dm.heightPixels * 1.0);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * This uses musicAdapter, which initView creates, so onCreate must call initView first.
     */
    private void loadMusic() {
        List<MusicItem2> list = DensityUtil.getMusicList(activity);
        for (int i = 0; i < list.size(); i++) {
            MusicItem2 item = list.get(i);
            // A null or empty initialMusic marks nothing. Otherwise every item whose path equals
            // it is marked, so repeated entries of that path would all start out selected.
            if (!TextUtils.isEmpty(initialMusic)
                    && initialMusic.equals(item.getMusicPath())) {
                item.setSelected(true);
            }
        }
        musicList.addAll(list);
        musicAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadMusic();
    }
}
