/*
 * Shows a bar at the bottom of the screen with a horizontal row of five fixed sticker images and
 * hands the tapped one to a StickerSelectListener. onCreate first fills the stickers list with
 * ValueHolder wrappers around mipmap resources, then builds the RecyclerView with a BubbleAdapter
 * over that list. A tap reports the sticker and closes the dialog, so each opening of the dialog
 * yields at most one selection.
 */
package com.taltalix.youtime.shortvideo.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.shortvideo.adapter.BubbleAdapter;
import com.taltalix.youtime.shortvideo.model.ValueHolder;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class StickerDialog extends Dialog {

    private Activity activity;
    /**
     * Filled by loadStickers before the adapter is created, then handed to it.
     */
    private List<ValueHolder> stickers;

    private BubbleAdapter stickerAdapter;

    private StickerSelectListener listener;

    public StickerDialog(Activity activity, StickerSelectListener listener) {
        super(activity, R.style.StickerDialog);
        this.activity = activity;
        this.listener = listener;
        this.stickers = new ArrayList<>();
    }

    public interface StickerSelectListener {

        void onStickerSelected(ValueHolder sticker);
    }

    @SuppressLint("WrongConstant")
    private void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_sticker, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // No notifyDataSetChanged follows, so the list must already hold the stickers when the
        // adapter is created. This is why onCreate calls loadStickers before initView.
        stickerAdapter = new BubbleAdapter(stickers);
        recyclerView.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(new BubbleAdapter.BubbleItemClickListener() {
            @Override
            public void onItemClick(ValueHolder sticker, int position) {
                // Choosing a sticker closes the dialog at once, so unlike the music list no
                // selected state is kept.
                listener.onStickerSelected(sticker);
                dismiss();
            }
        });

        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Only the width is set, to the full display width. The height keeps whatever value the
        // window attributes already had, and a dim amount of zero leaves the screen behind the
        // dialog undimmed.
        attributes.width = (int) (dm.widthPixels * 1.0);
        window.setAttributes(attributes);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
    }

    /**
     * Each ValueHolder wraps one mipmap id, giving five items in the order shown.
     */
    private void loadStickers() {
        ValueHolder valueHolder = new ValueHolder(R.mipmap.iv_sticker1);
        stickers.add(valueHolder);
        valueHolder = new ValueHolder(R.mipmap.iv_sticker2);
        stickers.add(valueHolder);
        valueHolder = new ValueHolder(R.mipmap.iv_sticker3);
        stickers.add(valueHolder);
        valueHolder = new ValueHolder(R.mipmap.iv_sticker4);
        stickers.add(valueHolder);
        valueHolder = new ValueHolder(R.mipmap.iv_sticker5);
        stickers.add(valueHolder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadStickers();
        initView();
    }
}
