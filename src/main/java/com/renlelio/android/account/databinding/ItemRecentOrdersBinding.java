/*
 * Gives typed access to one recent-order entry: two images, an action button, and title, date,
 * price and status texts. inflate adds the layout's contents to a required parent and binds that
 * parent as the root. bind checks eight ids in a fixed order and stops with a NullPointerException
 * naming the first absent view. Only after every check passes does it build the binding.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemRecentOrdersBinding implements ViewBinding {
  /**
   * Both images are found by searching from rootView, not from dual_images_layout.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final JLTextView dateText;

  @NonNull
  public final JLTextView priceText;

  @NonNull
  public final JLTextView statusText;

  /**
   * Private, unlike the other fields; read it through getRoot, which returns the parent given to
   * inflate.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemRecentOrdersBinding(@NonNull View rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull JLButton actionButton, @NonNull JLTextView titleText,
      @NonNull JLTextView dateText, @NonNull JLTextView priceText, @NonNull JLTextView statusText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
  }

  @NonNull
  public static ItemRecentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected before inflating because the layout's contents are attached to parent, and parent
    // itself is then bound as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_recent_orders, parent);
    return ItemRecentOrdersBinding.bind(parent);
  }

  @NonNull
  public static ItemRecentOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dual_images_layout;
      // dual_images_layout must exist and be a FrameLayout for bind to succeed, but the binding
      // keeps no field for it.
      FrameLayout dualImagesLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dualImagesLayout == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_action_button;
      JLButton actionButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_date_text;
      JLTextView dateText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_recent_orders_price_text;
      JLTextView priceText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // status_text lacks the item_recent_orders_ prefix that the other ids here carry, so the
      // layout must keep this exact id.
      id = R.id.status_text;
      JLTextView statusText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new ItemRecentOrdersBinding(rootView, firstImage, secondImage, actionButton, titleText, dateText,
          priceText, statusText);
    }
    // id names the lookup that failed. For example, if only the price text is missing, the message
    // names item_recent_orders_price_text and status_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
