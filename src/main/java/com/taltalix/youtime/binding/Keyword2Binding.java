/*
 * Binds the fragment_keyword2 layout, exposing its FrameLayout root and the RecyclerView with id
 * recycler_key. Callers either inflate through one of the two inflate overloads or pass an already
 * inflated view to bind, which throws if recycler_key is missing.
 */
package com.taltalix.youtime.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youtime.youtime.R;

public final class Keyword2Binding implements ViewBinding {
  private final FrameLayout rootView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Refers to the same object that rootView and getRoot return.
   */
  public final FrameLayout rootFrame;

  private Keyword2Binding(FrameLayout rootView,
      androidx.recyclerview.widget.RecyclerView recyclerView, FrameLayout rootFrame) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootFrame = rootFrame;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static Keyword2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Keyword2Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since parent.addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_keyword2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static Keyword2Binding bind(View rootView) {
    int id;
        missingId: {
          id = R.id.recycler_key;
          androidx.recyclerview.widget.RecyclerView recyclerView = rootView.findViewById(id);
          if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout; this is reached only after
      // recycler_key has been found.
      FrameLayout rootFrame = (FrameLayout) rootView;

      return new Keyword2Binding((FrameLayout) rootView, recyclerView, rootFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
