/*
 * Collects the views of the registration form layout: three text inputs, two radio buttons, a back
 * image and several text views. The inflate overloads build R.layout.activity_register and pass
 * its root to bind. bind requires ten ids in order and throws on the first missing one. Seven of
 * the views become public fields, alongside the ConstraintLayout root returned by getRoot.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final EditText editPassword;

  /**
   * Holds the ImageView found under iv_back.
   */
  @NonNull
  public final ImageView backImage;

  /**
   * Only rb_male gets a field, although bind requires both radio buttons to exist.
   */
  @NonNull
  public final RadioButton rbMale;

  /**
   * Holds the TextView found under tv_commit.
   */
  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView tvIllegal;

  /**
   * Parameter names follow the layout ids, while the fields use other names. For example, ivBack
   * is stored as backImage and tvCommit as commitText.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editEmail,
      @NonNull EditText editNickname, @NonNull EditText editPassword, @NonNull ImageView ivBack,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull TextView tvCommit,
      @NonNull TextView tvIllegal, @NonNull TextView tvNicknameIllegal,
      @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.editEmail = editEmail;
    this.editNickname = editNickname;
    this.editPassword = editPassword;
    this.backImage = ivBack;
    this.rbMale = rbMale;
    this.commitText = tvCommit;
    this.tvIllegal = tvIllegal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and does not attach it.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given, so bind always receives the layout root. The
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so on a break it is the first missing view. For
    // example, a missing rb_female stops the checks before rb_male is searched.
    missingId: {
      id = R.id.edit_email;
      EditText editEmail = rootView.findViewById(id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      EditText editNickname = rootView.findViewById(id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rb_female;
      RadioButton rbFemale = rootView.findViewById(id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rb_male;
      RadioButton rbMale = rootView.findViewById(id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_illegal;
      TextView tvIllegal = rootView.findViewById(id);
      if (tvIllegal == null) {
        break missingId;
      }

      id = R.id.tv_nickname_illegal;
      TextView tvNicknameIllegal = rootView.findViewById(id);
      if (tvNicknameIllegal == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, editEmail, editNickname,
          editPassword, ivBack, rbFemale, rbMale, tvCommit, tvIllegal, tvNicknameIllegal,
          tvRegister);
    }
    // Names the missing view by its resource name in the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
