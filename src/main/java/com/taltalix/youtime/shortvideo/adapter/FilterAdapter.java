/*
 * Adapter of filters held as MusicItem values: each shows its selected or normal icon by
 * isSelected, with its name, and taps go to an optional listener.
 */
package com.taltalix.youtime.shortvideo.adapter;

import com.taltalix.youtime.shortvideo.model.MusicItem;

import java.util.List;

/**
 * The filters: each with its icon (the selected one with its selected icon) and name.
 */
public class FilterAdapter extends ItemAdapter<MusicItem> {

    public interface OnFilterClickListener {
        void onFilterClick(MusicItem filter, int position);
    }

    private OnFilterClickListener listener;

    public FilterAdapter(List<MusicItem> filters) {
        super(filters);
    }

    public void setOnItemClickListener(OnFilterClickListener listener) {
        this.listener = listener;
    }

    @Override
    void bind(ItemHolder holder, MusicItem filter) {
        // The icon is chosen only at bind time, so a changed selection shows once the item is
        // rebound, for example after notifyItemChanged.
        holder.image.setImageResource(filter.isSelected() ? filter.getSelectedIcon() : filter.getNormalIcon());
        holder.setText(filter.getName());
    }

    @Override
    void click(MusicItem filter, int position) {
        if (listener != null) {
            listener.onFilterClick(filter, position);
        }
    }
}
