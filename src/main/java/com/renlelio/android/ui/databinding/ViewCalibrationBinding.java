/*
 * Binds the view_calibration layout's Lottie animation view and message text: inflate attaches the
 * layout into a parent, and bind looks up both ids under that parent, in order, before building
 * the binding.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewCalibrationBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final JLTextView messageText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewCalibrationBinding(@NonNull View rootView, @NonNull LottieAnimationView animationView,
      @NonNull JLTextView messageText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @NonNull
  public static ViewCalibrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      // animation_view must be a LottieAnimationView; a view of another type under this id fails
      // the cast with ClassCastException.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.animation_view);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.view_calibration_message_text;
      JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_calibration_message_text);
      if (messageText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null, so both fields hold real views.
      return new ViewCalibrationBinding(rootView, animationView, messageText);
    }
    // If animation_view is absent, id is still R.id.animation_view and the message reports it; the
    // message text is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_calibration, parent);
    return ViewCalibrationBinding.bind(parent);
  }
}
