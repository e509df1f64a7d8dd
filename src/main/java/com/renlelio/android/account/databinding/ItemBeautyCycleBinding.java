/*
 * Binds the item_beauty_cycle layout, which is inflated straight into a required parent. That
 * parent then acts as the root, and bind looks up four children under it. A missing id breaks out
 * of the labelled block and is reported by resource name in a NullPointerException.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemBeautyCycleBinding implements ViewBinding {
  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final JLTextView subtitleText;

  /**
   * Filled from the beautyCycleTitle id.
   */
  @NonNull
  public final JLTextView titleText;

  /**
   * Public, and set to whatever view bind received; after inflate, that is the caller's parent.
   */
  @NonNull
  public final View rootView;


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * titleText comes before imageView here, unlike the field order, and bind passes its arguments
   * by position.
   */
  public ItemBeautyCycleBinding(@NonNull View rootView, @NonNull JLButton actionButton,
      @NonNull JLTextView titleText, @NonNull ShapeableImageView imageView,
      @NonNull JLTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ItemBeautyCycleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a named NullPointerException before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout to that parent, so bind
    // searches the parent for the children.
    inflater.inflate(R.layout.item_beauty_cycle, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBeautyCycleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.actionButton;
      JLButton actionButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.beautyCycleTitle;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      JLTextView subtitleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new ItemBeautyCycleBinding(rootView, actionButton, titleText, imageView, subtitleText);
    }
    // id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
