package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;

/**
 * No views are stored. bind only confirms that the four children exist.
 */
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
    // The id is recorded before each lookup. A null result ends the checks and names that id in
    // the exception.
    missingId: {
      id = 2131361989;
      View backgroundLayer = ViewBindings.findChildViewById(rootView, 2131361989);
      if (backgroundLayer == null) {
        break missingId;
      }

      id = 2131362752;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131362752);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363273;
      // This id must be a ProgressBar, or the cast throws ClassCastException.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, 2131363273);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363348;
      ImageView redrawView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363348);
      if (redrawView == null) {
        break missingId;
      }

      return new ViewImagePickerBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflates into parent and then checks parent, not a detached root.
    inflater.inflate(2131558819, parent);
    return ViewImagePickerBinding.bind(parent);
  }
}
