/*
 * Handles a tap on a comment's like row with an optimistic update. It flips the comment's like
 * flag, changes its like count by one and redraws the holder's icon and count. It then sends the
 * like or unlike request, whose callback stores the result under the comment id.
 */
package com.taltalix.youtime.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.taltalix.youtime.api.ApiClient;
import com.taltalix.youtime.api.RxTransformers;
import com.taltalix.youtime.utils.AppUtils;
import com.youtime.youtime.R;

class LikeClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final int position;
    final CommentAdapter.ViewHolder holder;
    /**
     * The id is taken at construction, so the callbacks store the flag under the id of the comment
     * this listener was bound to.
     */
    final String cid;

    LikeClickListener(CommentAdapter adapter, int position, CommentAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.cid = adapter.comments.get(position).getCid();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onClick(View v) {
        // Example: like 0 and likes 5 become like 1 and likes 6 with the active heart; a second
        // tap goes back to 0 and 5 with the white heart.
        if (adapter.comments.get(position).getLike() == 0) {
            adapter.comments.get(position).setLikes(adapter.comments.get(position).getLikes() + 1);
            holder.likeCountView.setText(adapter.comments.get(position).getLikes() + "");
            adapter.comments.get(position).setLike(1);
            holder.likeIconView.setImageResource(R.drawable.rad_like_active);

            // The request runs on the IO scheduler and its reply arrives on the main thread. The
            // callback ignores errors, and the next getView sets the icon from the stored flag.
            ApiClient.getService().likeClick(adapter.comments.get(position).getCid(), AppUtils.getUid())
                    .compose(RxTransformers.defaultTransformer())
                    .subscribe(new com.taltalix.youtime.adapter.LikeCallback(this));

        } else {
            adapter.comments.get(position).setLike(0);
            adapter.comments.get(position).setLikes(adapter.comments.get(position).getLikes() - 1);
            holder.likeCountView.setText(adapter.comments.get(position).getLikes() + "");
            holder.likeIconView.setImageResource(R.drawable.heart_white);

            ApiClient.getService().disLikeClick(adapter.comments.get(position).getCid(), AppUtils.getUid())
                    .compose(RxTransformers.defaultTransformer())
                    .subscribe(new com.taltalix.youtime.adapter.UnlikeCallback(this));
        }
    }
}
