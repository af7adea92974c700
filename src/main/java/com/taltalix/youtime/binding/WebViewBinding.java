/*
 * Inflates the activity_web_view layout and binds a back container, progress bar, title text and
 * WebView under a LinearLayout root. bind checks four ids in order. It returns a binding that
 * holds each found view in a public field, or throws a NullPointerException naming the first
 * missing id.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under iv_back but typed as LinearLayout, so the layout must declare that id on a
   * LinearLayout or a subclass of it.
   */
  @NonNull
  public final LinearLayout back;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webView;

  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ivBack,
      @NonNull ProgressBar progressBar, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = ivBack;
    this.progressBar = progressBar;
    this.title = tvTitle;
    this.webView = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so that root is this layout's own root. The addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // For example, if webview is absent, the first three lookups succeed and id ends as
    // R.id.webview, which the error message then names.
    missingId: {
      id = R.id.iv_back;
      LinearLayout ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The lowercase id webview maps to the webView field. The root must be a LinearLayout for
      // this cast to succeed.
      return new WebViewBinding((LinearLayout) rootView, ivBack, progressBar, tvTitle, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
