/*
 * Inflates the activity_fire_base_login layout and binds its email and name text views and its
 * login button under a LinearLayout root. Both inflate overloads end in bind, which looks up three
 * ids in order and throws on the first one absent. The constructor then assigns them to email,
 * loginButton and name, whose declaration order differs from the parameter order.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class FireBaseLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button loginButton;

  /**
   * Parameters arrive in bind's lookup order (email_fire, login_firebase, name_fire). Each is
   * assigned to its field by role, so reordering the arguments would swap views between fields.
   */
  private FireBaseLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView emailFire,
      @NonNull Button loginFirebase, @NonNull TextView nameFire) {
    this.rootView = rootView;
    this.email = emailFire;
    this.loginButton = loginFirebase;
    this.name = nameFire;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FireBaseLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FireBaseLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so root is always the layout's own
    // root view and not parent.
    View root = inflater.inflate(R.layout.activity_fire_base_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FireBaseLoginBinding bind(@NonNull View rootView) {
    int id;
    // For example, if login_firebase is missing, id still holds R.id.login_firebase at the break
    // and the message names it. email_fire having been found has no effect on the report.
    missingId: {
      id = R.id.email_fire;
      TextView emailFire = rootView.findViewById(R.id.email_fire);
      if (emailFire == null) {
        break missingId;
      }

      id = R.id.login_firebase;
      Button loginFirebase = rootView.findViewById(R.id.login_firebase);
      if (loginFirebase == null) {
        break missingId;
      }

      id = R.id.name_fire;
      TextView nameFire = rootView.findViewById(R.id.name_fire);
      if (nameFire == null) {
        break missingId;
      }

      return new FireBaseLoginBinding((LinearLayout) rootView, emailFire, loginFirebase, nameFire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
