/*
 * Wraps the view inflated from btn_jb_tertiary_white_underlined_large, whose root must itself be
 * an UnderlineButton, behind the ViewBinding interface. Both inflate overloads lead to bind, which
 * only checks that the root is non-null and of that type, and looks up no child views.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.joyfully_bold.UnderlineButton;

/** @noinspection ALL*/
public final class BtnJbTertiaryWhiteUnderlinedLargeBinding implements ViewBinding {
  private final View rootView;

  private BtnJbTertiaryWhiteUnderlinedLargeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnJbTertiaryWhiteUnderlinedLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnJbTertiaryWhiteUnderlinedLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attachment
    // is left to the step below; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.btn_jb_tertiary_white_underlined_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnJbTertiaryWhiteUnderlinedLargeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UnderlineButton underlineButton = (UnderlineButton) rootView;

    return new BtnJbTertiaryWhiteUnderlinedLargeBinding(rootView);
  }
}
