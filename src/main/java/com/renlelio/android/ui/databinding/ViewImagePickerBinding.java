/*
 * Checks that the view_image_picker layout contains a background layer, an ImageView, a
 * ProgressBar and a second ImageView, then keeps only the root. The constructor is private, so a
 * binding comes only from bind or inflate. inflate attaches the layout into a parent and binds
 * that parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;

public final class ViewImagePickerBinding implements ViewBinding {
  private final View rootView;

  private ViewImagePickerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_layer;
      // background_layer is fetched as a plain View, so any view class passes this check.
      View backgroundLayer = ViewBindings.findChildViewById(rootView, R.id.background_layer);
      if (backgroundLayer == null) {
        break missingId;
      }

      id = R.id.view_image_picker_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_image_picker_image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.redraw_view;
      // redraw_view must be an ImageView; another class here throws ClassCastException rather than
      // the missing-view error.
      ImageView redrawView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.redraw_view);
      if (redrawView == null) {
        break missingId;
      }

      return new ViewImagePickerBinding(rootView);
    }
    // Reached only after a break; id then names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_picker, parent);
    return ViewImagePickerBinding.bind(parent);
  }
}
