/*
 * Shows comments in a list and handles likes on them. getView reuses rows through a ViewHolder and
 * fills in the name, text, time, avatar and like count. It then sets each comment's like flag from
 * a stored boolean keyed by the comment id. Finally it hands the like row to a LikeClickListener
 * bound to that position and holder. LikeClickListener and its callbacks read this adapter's
 * context and comments list directly, so they share its state.
 */
package com.taltalix.youtime.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltalix.youtime.activity.UserInfoActivity;
import com.taltalix.youtime.data.CommentItem;
import com.taltalix.youtime.utils.cache.MySharedPreferencesUtils;
import com.youtime.youtime.R;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {


    /**
     * The context is used for inflating, Glide, starting activities and the stored like flags. The
     * comments list is the caller's own, kept by reference, so changes made here are seen by the
     * caller and the reverse.
     */
    Context context;
    List<CommentItem> comments;

    public CommentAdapter(Context context, List<CommentItem> comments) {
        this.context = context;
        this.comments = comments;
    }

    /**
     * Add a comment object at the top of the list
     */
    public void addComment(CommentItem commentItem) {
        // Inserting at index 0 shifts every existing comment down by one position. The full
        // refresh rebinds rows, so their click listeners get the new positions.
        comments.add(0, commentItem);
        notifyDataSetChanged();
    }

    public void addComments(ArrayList<CommentItem> data) {
        comments.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int i) {
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are only positions, so they change when addComment inserts at the top.
        return i;
    }

    public static class ViewHolder {

        TextView nicknameView;
        TextView contentView;
        ImageView avatarView;
        TextView timeView;
        TextView likeCountView;
        LinearLayout likeLayout;
        ImageView likeIconView;
    }

    @SuppressLint("WrongViewCast")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // Only new rows are inflated and have their views looked up; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.popup_item, null);
            holder.nicknameView = convertView.findViewById(R.id.comment_name);
            holder.contentView = convertView.findViewById(R.id.comment_text);
            holder.avatarView = convertView.findViewById(R.id.iv_user_item);
            holder.timeView = convertView.findViewById(R.id.tv_text_time);
            LinearLayout comment_no_layout = convertView.findViewById(R.id.comment_no);
            TextView comment_number = convertView.findViewById(R.id.comment_number);
            holder.timeView.setText(comments.get(position).getPublish_time());
            holder.likeCountView = convertView.findViewById(R.id.tv_like);
            holder.likeIconView = convertView.findViewById(R.id.iv_like);
            holder.likeLayout = convertView.findViewById(R.id.ll_like);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Glide.with(context)
                .load(comments.get(position).getAuthor().getAvatar())
                .placeholder(R.drawable.new_default_avatar_1)
                .circleCrop()
                .into(holder.avatarView);

        // Tapping the avatar opens UserInfoActivity with the comment author's uid in the "uid"
        // extra, so the context must be able to start activities.
        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, UserInfoActivity.class);
                intent.putExtra("uid", comments.get(position).getAuthor().getUid());
                context.startActivity(intent);
            }
        });
        holder.nicknameView.setText(comments.get(position).getAuthor().getNickname());

        holder.contentView.setText(comments.get(position).getContent());
        holder.timeView.setText(comments.get(position).getPublish_time());
        holder.likeCountView.setText(comments.get(position).getLikes() + "");

        holder.avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("uid", comments.get(position).getAuthor().getUid());
                intent.setClass(context, UserInfoActivity.class);
                context.startActivity(intent);
            }
        });

        Log.e("xz", comments.get(position).getLike() + "");

        // The stored flag under the comment id overrides the like value already on the item. For
        // example, a stored true sets like to 1 and shows the active heart, while a missing value
        // gives 0 and the white heart.
        if (MySharedPreferencesUtils.getBoolean(context, comments.get(position).getCid(), false)) {
            comments.get(position).setLike(1);
        } else {
            comments.get(position).setLike(0);
        }

        holder.likeIconView.setImageResource(comments.get(position).getLike() == 1 ? R.drawable.rad_like_active : R.drawable.heart_white);

        // A fresh listener on each bind ties the like row to this position and to this holder's
        // views.
        holder.likeLayout.setOnClickListener(new com.taltalix.youtime.adapter.LikeClickListener(this, position, holder));

        return convertView;
    }


}
