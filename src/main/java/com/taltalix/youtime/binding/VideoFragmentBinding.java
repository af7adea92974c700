/*
 * Wraps the inflated video fragment layout and exposes its views as typed final fields, so callers
 * skip repeated lookups. inflate always inflates without attaching, adds the root to the parent
 * itself when asked, and then hands the root to bind. bind looks up every required id in a fixed
 * order and either builds the binding or throws, naming the first id it could not find. Only bind
 * calls the private constructor, so every public field of a built instance is non-null.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.ads.NativeAdLayout;
import com.taltalix.youtime.video.JzvdStdTK;
import com.taltalix.youtime.video.livelayout.view.GiftItemLayout;
import com.taltalix.youtime.video.livelayout.view.GiftRootLayout;
import com.taltalix.youtime.viewmodel.CustomTextView;
import com.taltalix.youtime.viewmodel.FlyHeartView;
import com.taltalix.youtime.viewmodel.RoundImageView;
import com.youtime.youtime.R;

public final class VideoFragmentBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
     * FrameLayout, so the layout's root must be a FrameLayout or bind throws ClassCastException.
     */
    private final FrameLayout rootView;

    public final FrameLayout adReword;

    public final ConstraintLayout clNeedCoinTips;

    public final LinearLayout flAd;

    public final GiftRootLayout giftRoot;

    public final RoundImageView avatar;

    public final ImageView ivFollow;

    public final ImageView ivGift;

    public final FlyHeartView popLike;

    public final TextView tvAuthor;

    public final TextView tvComment;

    public final CustomTextView content;

    public final TextView tvLike;

    public final TextView tvNeedCoinTips;

    public final TextView tvShare;

    public final TextView tvSobad;

    public final JzvdStdTK videoPlayer;

    /**
     * Takes views that bind has already checked for null. The gift item layouts, llAdView and
     * nativeAdContainer are accepted but not assigned to any field.
     */
    private VideoFragmentBinding(FrameLayout rootView, FrameLayout adReword, ConstraintLayout needCoinTipsLayout,
            GiftItemLayout firstItemLayout, LinearLayout adFrame, GiftRootLayout giftRoot, RoundImageView avatar,
            ImageView followIcon, ImageView giftIcon, GiftItemLayout lastItemLayout, LinearLayout llAdView,
            NativeAdLayout nativeAdContainer, FlyHeartView popLike, TextView author, TextView comment,
            CustomTextView content, TextView like, TextView needCoinTips, TextView share, TextView sobad,
            JzvdStdTK videoPlayer) {
        this.rootView=rootView;
        this.adReword=adReword;
        this.clNeedCoinTips=needCoinTipsLayout;
        this.flAd=adFrame;
        this.giftRoot=giftRoot;
        this.avatar=avatar;
        this.ivFollow=followIcon;
        this.ivGift=giftIcon;
        this.popLike=popLike;
        this.tvAuthor=author;
        this.tvComment=comment;
        this.content=content;
        this.tvLike=like;
        this.tvNeedCoinTips=needCoinTips;
        this.tvShare=share;
        this.tvSobad=sobad;
        this.videoPlayer=videoPlayer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent and no attach, the inflated root gets no layout params from a parent.
     */
    public static VideoFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater,  null, false);
    }

    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here keeps the returned view as the layout root, which bind needs. If
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_video, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoFragmentBinding bind(View rootView) {
        // Holds the id of the most recent lookup, so the exception after the labelled block can
        // name the view that was missing.
        int id;
        // Each failed lookup breaks out of this block and skips the return. Reaching the code
        // after the block therefore always means a view was missing. Lookup order decides which id
        // is reported: if both tv_like and video_player are absent, the message names tv_like.
        // Every id looked up here must exist in the layout, including ids whose views get no
        // field, or binding fails.
        missingId: {
            id=R.id.ad_reword;
            FrameLayout adReword=rootView.findViewById(id);
            if(adReword == null) {
                break missingId;
            }

            id=R.id.cl_need_coin_tips;
            ConstraintLayout needCoinTipsLayout=rootView.findViewById(id);
            if(needCoinTipsLayout == null) {
                break missingId;
            }

            id=R.id.firstItemLayout;
            GiftItemLayout firstItemLayout=rootView.findViewById(id);
            if(firstItemLayout == null) {
                break missingId;
            }

            id=R.id.fl_ad;
            LinearLayout adFrame=rootView.findViewById(id);
            if(adFrame == null) {
                break missingId;
            }

            id=R.id.giftRoot;
            GiftRootLayout giftRoot=rootView.findViewById(id);
            if(giftRoot == null) {
                break missingId;
            }

            id=R.id.iv_avatar;
            RoundImageView avatar=rootView.findViewById(id);
            if(avatar == null) {
                break missingId;
            }

            id=R.id.iv_follow;
            ImageView followIcon=rootView.findViewById(id);
            if(followIcon == null) {
                break missingId;
            }

            id=R.id.iv_gift;
            ImageView giftIcon=rootView.findViewById(id);
            if(giftIcon == null) {
                break missingId;
            }

            id=R.id.lastItemLayout;
            GiftItemLayout lastItemLayout=rootView.findViewById(id);
            if(lastItemLayout == null) {
                break missingId;
            }

            id=R.id.ll_ad_view;
            LinearLayout llAdView=rootView.findViewById(id);
            if(llAdView == null) {
                break missingId;
            }

            id=R.id.native_ad_container;
            NativeAdLayout nativeAdContainer=rootView.findViewById(id);
            if(nativeAdContainer == null) {
                break missingId;
            }

            id=R.id.pop_like;
            FlyHeartView popLike=rootView.findViewById(id);
            if(popLike == null) {
                break missingId;
            }

            id=R.id.tv_author;
            TextView author=rootView.findViewById(id);
            if(author == null) {
                break missingId;
            }

            id=R.id.tv_comment;
            TextView comment=rootView.findViewById(id);
            if(comment == null) {
                break missingId;
            }

            id=R.id.tv_content;
            CustomTextView content=rootView.findViewById(id);
            if(content == null) {
                break missingId;
            }

            id=R.id.tv_like;
            TextView like=rootView.findViewById(id);
            if(like == null) {
                break missingId;
            }

            id=R.id.tv_need_coin_tips;
            TextView needCoinTips=rootView.findViewById(id);
            if(needCoinTips == null) {
                break missingId;
            }

            id=R.id.tv_share;
            TextView share=rootView.findViewById(id);
            if(share == null) {
                break missingId;
            }

            id=R.id.tv_sobad;
            TextView sobad=rootView.findViewById(id);
            if(sobad == null) {
                break missingId;
            }

            id=R.id.video_player;
            JzvdStdTK videoPlayer=rootView.findViewById(id);
            if(videoPlayer == null) {
                break missingId;
            }

            // Only reached once all lookups succeeded, so no constructor argument is null.
            return new VideoFragmentBinding((FrameLayout) rootView, adReword, needCoinTipsLayout,
                    firstItemLayout, adFrame, giftRoot, avatar, followIcon, giftIcon, lastItemLayout, llAdView,
                    nativeAdContainer, popLike, author, comment, content, like, needCoinTips, share, sobad,
                    videoPlayer);
        }
        // getResourceName gives the full "package:type/entry" name, so the message ends in a
        // readable entry such as "id/video_player" rather than a raw integer.
        String missingId=rootView.getResources().getResourceName(id);
        // Fails at bind time instead of returning a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
