/*
 * Inflates or binds layout_no_internet, checking its icon, progress indicator, three texts and
 * retry button, and exposes only the retry button, under two field names. bind walks the IDs in a
 * fixed order; the first absent one ends the labelled block and is named in the
 * NullPointerException. The class is also used nested, when the complete no-internet layout binds
 * its no_internet_layout child through it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class LayoutNoInternetBinding implements ViewBinding {
  /**
   * Holds the view with ID retry_button; btnTryAgain refers to the same object, so listeners set
   * through either name act on one button.
   */
  @NonNull
  public final JLButton retryButton;

  /** The same retry button, under the name the catastrophic page reads it by. */
  @NonNull
  public final JLButton btnTryAgain;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutNoInternetBinding(@NonNull View rootView, @NonNull JLButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.btnTryAgain = retryButton;
  }

  @NonNull
  public static LayoutNoInternetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast sits between the first and second presence checks, so a root of the wrong
      // type is reported as ClassCastException only once the icon has been found.
      id = R.id.layout_no_internet_app_compat_image_view;
      if ((AppCompatImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.layout_no_internet_circular_progress_indicator;
      if ((CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.retry_button;
      JLButton retryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_jl_text_view_3;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new LayoutNoInternetBinding(rootView, retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout parameters unless
    // attachToParent asks for addView.
    View root = inflater.inflate(R.layout.layout_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
