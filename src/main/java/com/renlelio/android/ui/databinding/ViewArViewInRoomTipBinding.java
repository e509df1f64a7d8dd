/*
 * Checks that the view_ar_view_in_room_tip layout contains five child views, two ImageViews and
 * three JLTextViews, and then exposes only the root view. inflate attaches the layout into a
 * parent and binds that parent, so rootView and container both end up referring to the parent.
 * bind throws a NullPointerException naming the first id that has no matching view.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewArViewInRoomTipBinding implements ViewBinding {
  /**
   * Public, and always the same object as container, because the constructor assigns both from one
   * argument.
   */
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
    missingId: {
      // Each found view is only tested against null and then dropped; the constructor receives
      // rootView alone.
      id = R.id.view_ar_view_in_room_tip_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_ar_view_in_room_tip_image);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_image;
      ImageView lastImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.last_image);
      if (lastImage == null) {
        break missingId;
      }

      id = R.id.view_ar_lipstick_tip_first_text;
      // This lookup uses the view_ar_lipstick_tip_first_text id, so this layout must contain a
      // JLTextView with that id for binding to succeed.
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_ar_lipstick_tip_first_text);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.view_ar_view_in_room_tip_text;
      JLTextView text = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_ar_view_in_room_tip_text);
      if (text == null) {
        break missingId;
      }

      id = R.id.second_text;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.second_text);
      if (title == null) {
        break missingId;
      }

      return new ViewArViewInRoomTipBinding(rootView);
    }
    // When every id is present the block returns early, so this line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArViewInRoomTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ar_view_in_room_tip, parent);
    return ViewArViewInRoomTipBinding.bind(parent);
  }
}
