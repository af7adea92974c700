/*
 * Supplies one text row per string to a list view. NotifyAdapter swaps in a whole new list and
 * asks the host to redraw. getView reuses rows by keeping a holder with the row's TextView in the
 * view's tag, so findViewById runs only when a new row is inflated.
 */
package com.taltalix.youtime.video.livelayout.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.youtime.youtime.R;

import java.util.List;

public class MessageAdapter extends BaseAdapter{
    private List<String> data;
    private ViewHolder holder;
    private Context mContext;

    public MessageAdapter(Context mContext, List<String> data){
        this.mContext = mContext;
        this.data = data;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up on
     * the next redraw.
     */
    public void NotifyAdapter(List<String> data){
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the host never asks getItem or getView for a position.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order rather than content once the
        // list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null){
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_messageadapter,null);
            holder.tvcontent = convertView.findViewById(R.id.tvcontent);
            convertView.setTag(holder);
        }else {
            // A recycled row already carries the holder set on it when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvcontent.setText(data.get(position));

        return convertView;
    }


    private final class ViewHolder {
        TextView tvcontent;
    }
}
