/*
 * ViewBinding for bar_no_connection, a layout that consists of a single JLTextView root. inflate
 * builds it detached and adds it to the parent when requested. bind rejects a null root, casts it
 * and wraps it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class BarNoConnectionBinding implements ViewBinding {
  @NonNull
  public final JLTextView rootView;

  /** The root itself: its id is no_internet_text. */
  @NonNull
  public final JLTextView noInternetText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public BarNoConnectionBinding(@NonNull JLTextView rootView) {
    this.rootView = rootView;
    this.noInternetText = rootView;
  }

  @NonNull
  public static BarNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated text view as the returned root. Inflating attached would
    // return the parent instead, and bind's cast would then fail.
    View root = inflater.inflate(R.layout.bar_no_connection, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarNoConnectionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a JLTextView makes this throw ClassCastException, after the null check
    // above.
    JLTextView view = (JLTextView) rootView;
    return new BarNoConnectionBinding(view);
  }
}
