/*
 * Binds the capture screen layout. inflate builds fragment_capture, and bind looks up seven views
 * by id, keeping the ComposeView, ScanView, AutoFitTextureView and the two JLButtons as fields.
 * The bottom and top window containers must exist for binding to succeed but are not exposed. The
 * root is held as a plain View, so getRoot returns View rather than a layout type.
 */
package com.renlelio.android.scan.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.scan.R;
import com.renlelio.android.scan.presentation.view.AutoFitTextureView;
import com.renlelio.android.scan.presentation.view.ScanView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentCaptureBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ScanView scanView;
  @NonNull
  public final JLButton primaryButton;
  @NonNull
  public final AutoFitTextureView textureView;

  @NonNull
  public final JLButton switchButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentCaptureBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ScanView scanView,
      @NonNull JLButton primaryButton,

      @NonNull AutoFitTextureView textureView,

      @NonNull JLButton switchButton
  ) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.scanView = scanView;
    this.primaryButton = primaryButton;
    this.textureView = textureView;
    this.switchButton = switchButton;
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCaptureBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The view is added by hand
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCaptureBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so a break leaves the failing id here. With bottom_window
    // absent, the compose view check passes and the message names the resource for
    // R.id.bottom_window.
    int id;
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.bottom_window;
      LinearLayout bottomWindow = ViewBindings.findChildViewById(rootView, id);
      if (bottomWindow == null) {
        break missingId;
      }

      id = R.id.scan_view;
      ScanView scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // The primary button is found under fragment_capture_primary_button, while the other kept
      // views use ids that match their field names.
      id = R.id.fragment_capture_primary_button;
      JLButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.top_window;
      ConstraintLayout topWindow = ViewBindings.findChildViewById(rootView, id);
      if (topWindow == null) {
        break missingId;
      }

      id = R.id.texture_view;
      AutoFitTextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.switch_button;
      JLButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even though
      // the binding stores the root as a View, so the layout's root must stay a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      return new FragmentCaptureBinding(rootView, composeView, scanView,
          primaryButton, textureView, switchButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
