/*
 * Binds the progress overlay layout: its root frame and the progress image inside it. The inflate
 * overloads inflate the layout unattached, add it to the parent only when asked, then pass the
 * root to bind. bind looks up the image and throws with the resource name of the first id it
 * cannot find.
 */
package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.R;

/** View binding for R.layout.view_state_progress (the progress overlay). */
public final class ViewStateProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageView progressImage;

  private ViewStateProgressBinding(@NonNull FrameLayout rootView, @NonNull ImageView progressImage) {
    this.rootView = rootView;
    // The container is the root itself, so progressContainer and getRoot return the same
    // FrameLayout.
    this.progressContainer = rootView;
    this.progressImage = progressImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStateProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding by hand afterwards means bind gets the layout's own root,
    // not the parent that inflate returns when attaching.
    View root = inflater.inflate(R.layout.view_state_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateProgressBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    missingId: {
      id = R.id.progress_image;
      ImageView progressImage = ViewBindings.findChildViewById(rootView, id);
      if (progressImage == null) {
        break missingId;
      }

      return new ViewStateProgressBinding((FrameLayout) rootView, progressImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
