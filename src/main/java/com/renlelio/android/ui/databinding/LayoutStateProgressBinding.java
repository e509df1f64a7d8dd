/*
 * Wraps layout_state_progress, whose root is a LinearLayout exposed as progressBar. The inflate
 * overloads create that view, add it to the parent only when asked, and pass it to bind, which
 * performs no child lookups.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.ui.R;

/**
 * The root is the only view: rootView and progressBar refer to the same LinearLayout.
 */
public final class LayoutStateProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout progressBar;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutStateProgressBinding(@NonNull View rootView, @NonNull LinearLayout progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static LayoutStateProgressBinding bind(@NonNull View rootView) {
    // Only null is rejected here; a root of another type fails with ClassCastException at the
    // LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout progressLayout = (LinearLayout) rootView;

    return new LayoutStateProgressBinding(rootView, progressLayout);
  }

  @NonNull
  public static LayoutStateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStateProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters during inflation; the view joins it only
    // through addView.
    View root = inflater.inflate(R.layout.layout_state_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
