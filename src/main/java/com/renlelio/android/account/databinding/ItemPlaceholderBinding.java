/*
 * Gives typed access to a placeholder layout with an image, an action button and four texts.
 * inflate puts the layout's contents into a required parent and binds that parent, which becomes
 * the public rootView. bind looks up six views in order and builds the binding only if all of them
 * exist. The first missing view raises a NullPointerException naming its resource.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemPlaceholderBinding implements ViewBinding {
  /**
   * Public and typed as View because it is whatever container was passed to bind; after inflate,
   * that is the caller's parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final ImageView placeholderImage;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final JLTextView subtitleText;

  @NonNull
  public final JLTextView detailText;

  @NonNull
  public final JLTextView footerText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemPlaceholderBinding(@NonNull View rootView, @NonNull JLButton actionButton,
      @NonNull ImageView placeholderImage, @NonNull JLTextView titleText,
      @NonNull JLTextView subtitleText, @NonNull JLTextView detailText,
      @NonNull JLTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.placeholderImage = placeholderImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.footerText = footerText;
  }

  @NonNull
  public static ItemPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this explicit check gives a clear error instead of a
    // failure inside inflate or bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_placeholder, parent);
    return ItemPlaceholderBinding.bind(parent);
  }

  @NonNull
  public static ItemPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several views are missing: action button,
      // image, title, subtitle, detail, then footer.
      id = R.id.item_placeholder_action_button;
      JLButton actionButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.placeholder_image;
      ImageView placeholderImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (placeholderImage == null) {
        break missingId;
      }

      id = R.id.item_placeholder_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_placeholder_subtitle_text;
      JLTextView subtitleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_text;
      JLTextView detailText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      JLTextView footerText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemPlaceholderBinding(rootView, actionButton, placeholderImage, titleText,
          subtitleText, detailText, footerText);
    }
    // Reached only through break. For example, with footer_text absent, id is R.id.footer_text and
    // the message is "Missing required view with ID: " followed by its package:id/footer_text
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
