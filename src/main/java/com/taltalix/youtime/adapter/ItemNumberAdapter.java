/*
 * Feeds a RecyclerView with ItemBean names, one item_number row each, and reports taps on a row's
 * text to an OnItemClickListener. The item list only grows: addItems appends to it and redraws
 * everything. Binding, getItemCount and both section methods read that same list. The section
 * methods let a letter index work with the list: getSectionLetter tells whether a row starts or
 * ends a run of equal letters, and getPositionForSection finds the first row for a letter.
 */
package com.taltalix.youtime.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltalix.youtime.data.ItemBean;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class ItemNumberAdapter extends RecyclerView.Adapter<ItemNumberAdapter.ItemViewHolder> {
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener listener;
    private ArrayList<ItemBean> items = new ArrayList<>();

    public interface OnItemClickListener {
        void onItemClick(int position, String name);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_number, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.textView.setText(items.get(position).getName());
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(position, items.get(position).getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<ItemBean> items) {
        // Appends rather than replaces, so repeated calls pile up items; notifyDataSetChanged then
        // rebinds every visible row.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // Returns the item's letter when it differs from its neighbour (previous or next), otherwise an empty string.
    public String getSectionLetter(int position, int count, boolean isLast) {
        // count only has to lie in 0..size-1 and has no other effect on the result; any
        // out-of-range input gives "" instead of throwing.
        if (items != null && position>=0 && position<items.size() && count>=0 && count<items.size()) {
            // With isLast the item is compared with the previous one, marking the first row of
            // each run: letters A, A, B give A, "", B. Without it the item is compared with the
            // next one, marking the last row of each run: A, A, B give "", A, B.
            if (isLast) {
                if (position == 0) {
                    return items.get(0).getLetters();
                } else {
                    return items.get(position).getLetters().equals(items.get(position - 1).getLetters()) ? "" : items.get(position).getLetters();
                }
            } else {
                if (position + 1 >= items.size()) {
                    return items.get(position).getLetters();
                } else {
                    return items.get(position).getLetters().equals(items.get(position + 1).getLetters()) ? "" : items.get(position).getLetters();
                }
            }
        } else {
            return "";
        }
    }

    public int getPositionForSection(int section) {
        // This is a linear scan that returns the first match. section is compared with an
        // upper-cased first character, so only an upper-case code matches: 66 ('B') finds the
        // first item starting with b or B. The method returns -1 when no item matches.
        for(int i = 0 ;i<getItemCount();i++){
            if(items.get(i).getLetters().toUpperCase().charAt(0) == section){
                return i;
            }
        }

        return -1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // tv_coun is the only view the row exposes; its text and click listener are set again
            // on every bind.
            textView = itemView.findViewById(R.id.tv_coun);
        }
    }
}
