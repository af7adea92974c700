/*
 * Turns an inflated fragment_me_userinfo hierarchy into a fixed set of typed view references.
 * inflate creates the hierarchy and passes its root to bind. bind resolves each id in a fixed
 * order, stops at the first one that is absent and throws with its resource name; otherwise it
 * builds the binding through the private constructor. Nothing is cached between calls, so each
 * bind call repeats all lookups.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.taltalix.youtime.viewmodel.CircleImageView;
import com.youtime.youtime.R;

/**
 * Binds fragment_me_userinfo, whose root must be a LinearLayout. It makes 21 required lookups.
 * Types do not follow the id prefixes: iv_edit and iv_my_coins are TextViews and iv_more is a
 * LinearLayout, so go by the declared type.
 */
public final class MeUserInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView adSxText;

  /**
   * editText holds the view with id edit, which is a different view from iv_edit, held by
   * editIcon.
   */
  public final TextView editText;

  public final CircleImageView avatarImage;

  public final TextView editIcon;

  public final LinearLayout moreLayout;

  public final TextView myCoinsText;

  public final ImageView shareImage;

  public final LinearLayout followersLayout;

  public final LinearLayout followingLayout;

  public final LinearLayout sxLayout;

  public final RadioButton likeButton;

  public final RadioButton likeTagButton;

  public final RadioButton ytbButton;

  public final RadioButton videoButton;

  /**
   * videoGroup holds the RadioGroup with id rg_my. The four buttons are separate lookups from the
   * root, so bind does not check that they sit inside this group.
   */
  public final RadioGroup videoGroup;

  public final TextView followersText;

  public final TextView followingText;

  public final TextView idText;

  public final TextView infoText;

  public final TextView nicknameText;

  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical order of bind's lookups, not the field order: rbVideo
   * precedes rbYtb here, while ytbButton is declared before videoButton. A new view must be added
   * at the matching position in both this signature and the call in bind.
   */
  private MeUserInfoBinding(LinearLayout rootView, TextView adSx, TextView edit,
      CircleImageView ivAvatar, TextView ivEdit, LinearLayout ivMore, TextView ivMyCoins,
      ImageView ivShare, LinearLayout llFollowers, LinearLayout llFollowing, LinearLayout llSx,
      RadioButton rbLike, RadioButton rbLikeTag, RadioButton rbVideo, RadioButton rbYtb,
      RadioGroup rgMy, LinearLayout root, TextView tvFollowers, TextView tvFollowing, TextView tvId,
      TextView tvInfo, TextView tvNickname, ViewPager viewPager) {
    this.rootView = rootView;
    this.adSxText = adSx;
    this.editText = edit;
    this.avatarImage = ivAvatar;
    this.editIcon = ivEdit;
    this.moreLayout = ivMore;
    this.myCoinsText = ivMyCoins;
    this.shareImage = ivShare;
    this.followersLayout = llFollowers;
    this.followingLayout = llFollowing;
    this.sxLayout = llSx;
    this.likeButton = rbLike;
    this.likeTagButton = rbLikeTag;
    this.ytbButton = rbYtb;
    this.videoButton = rbVideo;
    this.videoGroup = rgMy;
    this.followersText = tvFollowers;
    this.followingText = tvFollowing;
    this.idText = tvId;
    this.infoText = tvInfo;
    this.nicknameText = tvNickname;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from the XML and receives defaults when
   * later added to a container.
   */
  public static MeUserInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater derive layout params for the root even when attachToParent is
   * false. Attachment is done by hand afterwards, so root stays the inflated LinearLayout.
   */
  public static MeUserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_me_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MeUserInfoBinding bind(View rootView) {
    // id is assigned before each findViewById so that, after a break, it names the lookup that
    // failed. For example, if rb_like_tag is absent, eleven lookups have passed and the message
    // reports rb_like_tag.
    int id;
        missingId: {
          id = R.id.ad_sx;
          TextView adSx = rootView.findViewById(id);
          if (adSx == null) {
        break missingId;
      }

      id = R.id.edit;
          TextView edit = rootView.findViewById(id);
          if (edit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
          CircleImageView ivAvatar = rootView.findViewById(id);
          if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_edit;
          // Assigning to TextView inserts a cast, so if iv_edit belongs to another view class in
          // the layout, this throws ClassCastException instead of breaking out.
          TextView ivEdit = rootView.findViewById(id);
          if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_more;
          LinearLayout ivMore = rootView.findViewById(id);
          if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_my_coins;
          TextView ivMyCoins = rootView.findViewById(id);
          if (ivMyCoins == null) {
        break missingId;
      }

      id = R.id.iv_share;
          ImageView ivShare = rootView.findViewById(id);
          if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_followers;
          LinearLayout llFollowers = rootView.findViewById(id);
          if (llFollowers == null) {
        break missingId;
      }

      id = R.id.ll_following;
          LinearLayout llFollowing = rootView.findViewById(id);
          if (llFollowing == null) {
        break missingId;
      }

      id = R.id.ll_sx;
          LinearLayout llSx = rootView.findViewById(id);
          if (llSx == null) {
        break missingId;
      }

      id = R.id.rb_like;
          RadioButton rbLike = rootView.findViewById(id);
          if (rbLike == null) {
        break missingId;
      }

      id = R.id.rb_like_tag;
          RadioButton rbLikeTag = rootView.findViewById(id);
          if (rbLikeTag == null) {
        break missingId;
      }

      id = R.id.rb_video;
          RadioButton rbVideo = rootView.findViewById(id);
          if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rb_ytb;
          RadioButton rbYtb = rootView.findViewById(id);
          if (rbYtb == null) {
        break missingId;
      }

      id = R.id.rg_my;
          RadioGroup rgMy = rootView.findViewById(id);
          if (rgMy == null) {
        break missingId;
      }

      // The cast happens after fifteen lookups, so a root that is not a LinearLayout still goes
      // through those searches before throwing ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_followers;
          TextView tvFollowers = rootView.findViewById(id);
          if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tv_following;
          TextView tvFollowing = rootView.findViewById(id);
          if (tvFollowing == null) {
        break missingId;
      }

      id = R.id.tv_id;
          TextView tvId = rootView.findViewById(id);
          if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_info;
          TextView tvInfo = rootView.findViewById(id);
          if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
          TextView tvNickname = rootView.findViewById(id);
          if (tvNickname == null) {
        break missingId;
      }

      id = R.id.view_pager;
          ViewPager viewPager = rootView.findViewById(id);
          if (viewPager == null) {
        break missingId;
      }

      // The constructor receives root but does not keep it as a field.
      return new MeUserInfoBinding((LinearLayout) rootView, adSx, edit, ivAvatar, ivEdit, ivMore,
          ivMyCoins, ivShare, llFollowers, llFollowing, llSx, rbLike, rbLikeTag, rbVideo, rbYtb,
          rgMy, root, tvFollowers, tvFollowing, tvId, tvInfo, tvNickname, viewPager);
    }
    // Failure surfaces as a NullPointerException whose message ends with the entry name, for
    // example ":id/tv_nickname" when tv_nickname is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
