/*
 * Binds fragment_zoom_item, whose root view is itself the PhotoView, so bind needs no child
 * lookups. The binding holds the same object twice: once as the root and once as the photoView
 * field.
 */
package com.renlelio.android.zoom_screen.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.github.chrisbanes.photoview.PhotoView;
import com.renlelio.android.zoom_screen.R;

public final class FragmentZoomItemBinding implements ViewBinding {
  @NonNull
  public final PhotoView photoView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentZoomItemBinding(@NonNull View rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @NonNull
  public static FragmentZoomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the PhotoView and not the parent.
    View root = inflater.inflate(R.layout.fragment_zoom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null argument is rejected here by hand.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is anything other than a PhotoView.
    PhotoView photoView = (PhotoView) rootView;

    return new FragmentZoomItemBinding(rootView, photoView);
  }
}
