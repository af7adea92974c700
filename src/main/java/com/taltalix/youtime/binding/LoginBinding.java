/*
 * Inflates or wraps the login layout and exposes its email and password fields, back icon, two
 * error texts and login and register texts on a ConstraintLayout root. Both inflate overloads end
 * in bind, which finds seven views in a fixed order and throws on the first missing one, so every
 * field of a returned binding is set. Callers read and write these views directly; the class
 * itself holds no other state.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editEmail;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIllegal;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPasswordIllegal;

  @NonNull
  public final TextView tvRegister;

  /**
   * Parameter names edEmail and edPassword differ from the fields they fill, editEmail and
   * editPassword, which follow the ids edit_email and edit_password.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edEmail,
      @NonNull EditText edPassword, @NonNull ImageView ivBack, @NonNull TextView tvIllegal,
      @NonNull TextView tvLogin, @NonNull TextView tvPasswordIllegal, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.editEmail = edEmail;
    this.editPassword = edPassword;
    this.ivBack = ivBack;
    this.tvIllegal = tvIllegal;
    this.tvLogin = tvLogin;
    this.tvPasswordIllegal = tvPasswordIllegal;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; when attachToParent is true it is
    // added to parent afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      // Lookups run edit_email, edit_password, iv_back, tv_illegal, tv_login, tv_password_illegal,
      // tv_register, and the first null result ends the block.
      id = R.id.edit_email;
      EditText edEmail = rootView.findViewById(id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.edit_password;
      EditText edPassword = rootView.findViewById(id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_illegal;
      TextView tvIllegal = rootView.findViewById(id);
      if (tvIllegal == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // If both tv_illegal and tv_password_illegal were missing, the earlier lookup breaks first,
      // so the error names tv_illegal.
      id = R.id.tv_password_illegal;
      TextView tvPasswordIllegal = rootView.findViewById(id);
      if (tvPasswordIllegal == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all lookups succeed, so another root type
      // throws ClassCastException rather than the missing-view error.
      return new LoginBinding((ConstraintLayout) rootView, edEmail, edPassword, ivBack, tvIllegal,
          tvLogin, tvPasswordIllegal, tvRegister);
    }
    // id is the id whose lookup returned null, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
