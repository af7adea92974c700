/*
 * Offers a bottom-anchored horizontal strip of six filters and reports which one the user taps.
 * onCreate builds the filter items first, marking the one whose index equals the selectedIndex
 * passed in, then wires them into a RecyclerView through FilterAdapter. A tap moves the selection
 * mark to the tapped item, redraws the list and sends the position to the FilterSelectListener.
 * The dialog stays open after a tap, so several filters can be tried in a row. Filter indices run
 * from 0 to 5 in the order addFilters adds them.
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

import com.taltalix.youtime.shortvideo.adapter.FilterAdapter;
import com.taltalix.youtime.shortvideo.model.MusicItem;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

/*
* 滤镜
* */
public class FilterDialog extends Dialog {

    private Activity activity;
    /**
     * Index of the filter marked as selected on open; a value outside 0..5 leaves every item
     * unselected.
     */
    private int selectedIndex;
    private FilterSelectListener listener;
    /**
     * Items are MusicItem objects, used here only for their icons, name and selected flag.
     */
    private List<MusicItem> filters;
    private FilterAdapter adapter;

    public FilterDialog(Activity context, int selectedIndex, FilterSelectListener listener) {
        super(context, R.style.StickerDialog);
        this.activity = context;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
        filters = new ArrayList<>();
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_filter, null);
        setContentView(view);
        RecyclerView recyclerView = view.findViewById(R.id.rv_view);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        adapter = new FilterAdapter(filters);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FilterAdapter.OnFilterClickListener() {
            @Override
            public void onFilterClick(MusicItem filter, int position) {
                // Exactly one item ends up selected, the tapped one; e.g. tapping position 3
                // clears 0, 1, 2, 4 and 5 and sets 3.
                for (int i = 0; i < filters.size(); i++) {
                    if (i == position) {
                        filters.get(i).setSelected(true);
                    } else {
                        filters.get(i).setSelected(false);
                    }
                }
                // A full refresh redraws both the previously selected row and the newly selected
                // one.
                adapter.notifyDataSetChanged();
                // The listener receives only the index, not the item, and must be non-null.
                listener.onFilterSelected(position);
            }
        });
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Factor 1.0 gives the full screen width; with bottom gravity and zero dim, the strip
        // shows without darkening the content behind it.
        params.width = (int) (metrics.widthPixels * 1.0);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.0f);
    }

    private void addFilters() {
        // Index 0 is the no-filter entry; it uses the same icon for both states and has an empty
        // name.
        MusicItem filter1 = new MusicItem();
        filter1.setNormalIcon(R.mipmap.iv_no_filter);
        filter1.setSelectedIcon(R.mipmap.iv_no_filter);
        filter1.setName("");
        if (selectedIndex == 0) {
            filter1.setSelected(true);
        } else {
            filter1.setSelected(false);
        }
        filters.add(filter1);
        // Indices 1 to 5 each carry a distinct normal and selected icon, so every item holds both
        // of its looks.
        MusicItem filter2 = new MusicItem();
        filter2.setNormalIcon(R.mipmap.iv_pure_fresh_normal);
        filter2.setSelectedIcon(R.mipmap.iv_pure_fresh_selected);
        filter2.setName("Refreshing");
        if (selectedIndex == 1) {
            filter2.setSelected(true);
        } else {
            filter2.setSelected(false);
        }
        filters.add(filter2);
        MusicItem filter3 = new MusicItem();
        filter3.setNormalIcon(R.mipmap.iv_quietly_elegant_normal);
        filter3.setSelectedIcon(R.mipmap.iv_quietly_elegant_selected);
        filter3.setName("Elegant");
        if (selectedIndex == 2) {
            filter3.setSelected(true);
        } else {
            filter3.setSelected(false);
        }
        filters.add(filter3);
        MusicItem filter4 = new MusicItem();
        filter4.setNormalIcon(R.mipmap.iv_white_skin_normal);
        filter4.setSelectedIcon(R.mipmap.iv_white_skin_selected);
        filter4.setName("Fair");
        if (selectedIndex == 3) {
            filter4.setSelected(true);
        } else {
            filter4.setSelected(false);
        }
        filters.add(filter4);
        MusicItem filter5 = new MusicItem();
        filter5.setNormalIcon(R.mipmap.iv_ancient_normal);
        filter5.setSelectedIcon(R.mipmap.iv_ancient_selected);
        filter5.setName("Retro");
        if (selectedIndex == 4) {
            filter5.setSelected(true);
        } else {
            filter5.setSelected(false);
        }
        filters.add(filter5);
        MusicItem filter6 = new MusicItem();
        filter6.setNormalIcon(R.mipmap.iv_micro_light_normal);
        filter6.setSelectedIcon(R.mipmap.iv_micro_light_selected);
        filter6.setName("Shimmer");
        if (selectedIndex == 5) {
            filter6.setSelected(true);
        } else {
            filter6.setSelected(false);
        }
        filters.add(filter6);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // addFilters must run first so the list is filled when setupRecyclerView hands it to
        // FilterAdapter.
        addFilters();
        setupRecyclerView();
    }

    public interface FilterSelectListener {
        void onFilterSelected(int filterIndex);
    }
}
