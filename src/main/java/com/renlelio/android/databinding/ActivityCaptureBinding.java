/*
 * Holds typed references to the views of the capture screen layout, so code reaches the scan view,
 * texture view, toolbar, no-internet panel, progress views and buttons without looking them up
 * itself. Both inflate methods end in bind, which finds every required view before the binding is
 * built. The included toolbar and no-internet layouts get bindings of their own, nested in this
 * one.
 */
package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;
import com.renlelio.android.scan.view.ScanView;

/** View binding for R.layout.activity_capture. */
public final class ActivityCaptureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScanView captureConstrain;

  @NonNull
  public final TextureView textureView;

  /**
   * The included toolbar layout, wrapped in its own binding rather than held as a bare view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final ViewNoInternetBinding noInternetView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView progressImg;

  @NonNull
  public final Button enterBarcodeBtn;

  @NonNull
  public final ImageButton torchButton;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCaptureBinding(@NonNull ConstraintLayout rootView, @NonNull ScanView captureConstrain, @NonNull TextureView textureView, @NonNull LayoutToolbarBinding toolbarLayout, @NonNull ViewNoInternetBinding noInternetView, @NonNull ProgressBar progressBar, @NonNull ImageView progressImg, @NonNull Button enterBarcodeBtn, @NonNull ImageButton torchButton) {
    this.rootView = rootView;
    this.captureConstrain = captureConstrain;
    this.textureView = textureView;
    this.toolbarLayout = toolbarLayout;
    this.noInternetView = noInternetView;
    this.progressBar = progressBar;
    this.progressImg = progressImg;
    this.enterBarcodeBtn = enterBarcodeBtn;
    this.torchButton = torchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent, and
    // bind needs that root; attaching is done by hand below, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id at the first
    // view that was not found, and later views are not searched.
    missingId: {
      id = R.id.capture_constrain;
      ScanView captureConstrain = ViewBindings.findChildViewById(rootView, id);
      if (captureConstrain == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The included layout is bound at once, so anything its bind throws leaves this method
      // before the remaining lookups run.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.no_internet_view;
      View noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }
      ViewNoInternetBinding binding_noInternetView = ViewNoInternetBinding.bind(noInternetView);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_img;
      ImageView progressImg = ViewBindings.findChildViewById(rootView, id);
      if (progressImg == null) {
        break missingId;
      }

      id = R.id.enter_barcode_btn;
      Button enterBarcodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (enterBarcodeBtn == null) {
        break missingId;
      }

      id = R.id.torch_button;
      ImageButton torchButton = ViewBindings.findChildViewById(rootView, id);
      if (torchButton == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new ActivityCaptureBinding((ConstraintLayout) rootView, captureConstrain, textureView, binding_toolbarLayout, binding_noInternetView, progressBar, progressImg, enterBarcodeBtn, torchButton);
    }
    // getResourceName gives the full resource name, so a missing texture view is reported as the
    // message text followed by a name ending in id/texture_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
