/*
 * ViewBinding for btn_jb_primary_full_width_small_white, whose layout is a lone JLButton root with
 * no child references. inflate creates the view detached and adds it to the parent only when
 * attachToParent is true. bind then null-checks the root, casts it and wraps it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class BtnJbPrimaryFullWidthSmallWhiteBinding implements ViewBinding {
  private final View rootView;

  private BtnJbPrimaryFullWidthSmallWhiteBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnJbPrimaryFullWidthSmallWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnJbPrimaryFullWidthSmallWhiteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation yields the button itself for bind. Attaching afterwards through addView
    // assumes the parent is non-null.
    View root = inflater.inflate(R.layout.btn_jb_primary_full_width_small_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnJbPrimaryFullWidthSmallWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast rejects any root that is not a JLButton with ClassCastException.
    JLButton view = (JLButton) rootView;
    return new BtnJbPrimaryFullWidthSmallWhiteBinding(rootView);
  }
}
