package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;

/**
 * Keeps only the view it was bound to, not any of the children it checks.
 */
public final class ViewArViewInRoomTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /** The root, under the name the tip view calls it. */
  @NonNull
  public final View container;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewArViewInRoomTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.container = rootView;
  }

  @NonNull
  public static ViewArViewInRoomTipBinding bind(@NonNull View rootView) {
    int id;
    // All five children must be present, though none is stored. The first null lookup ends the
    // checks and its id becomes the exception message.
    missingId: {
      id = 2131362748;
      // Each result is cast to the stated type, so an id that points at another kind of view
      // throws ClassCastException instead of the missing-view exception.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362748);
      if (image == null) {
        break missingId;
      }

      id = 2131362764;
      ImageView lastImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362764);
      if (lastImage == null) {
        break missingId;
      }

      id = 2131363734;
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363734);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363817;
      JLTextView text = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363817);
      if (text == null) {
        break missingId;
      }

      id = 2131363914;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, 2131363914);
      if (title == null) {
        break missingId;
      }

      return new ViewArViewInRoomTipBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArViewInRoomTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // After this call the layout belongs to parent, and parent is what gets stored as rootView.
    inflater.inflate(2131558814, parent);
    return ViewArViewInRoomTipBinding.bind(parent);
  }
}
