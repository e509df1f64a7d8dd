/*
 * Binds the header row of an online order: inflate builds R.layout.item_header_online_order and
 * bind resolves its seven required child views into typed fields, throwing on the first one it
 * cannot find. Callers then reach the text views, the image, the Group and the ComposeView without
 * further lookups.
 */
package com.renlelio.android.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

/** View binding for R.layout.item_header_online_order. */
public final class ItemHeaderOnlineOrderBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, which the Group also relies on, since a Group only
   * acts inside a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView datePlacedValueText;

  @NonNull
  public final TextView orderStatusMessageText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ImageView collectPlusImage;

  /**
   * Changing this Group's visibility changes that of every view it references, so callers show or
   * hide those views together through one field.
   */
  @NonNull
  public final Group groupDeliveryOrderAddress;

  /**
   * Hosts Compose content inside this view-based row.
   */
  @NonNull
  public final ComposeView returnItemsView;

  /**
   * Private; only bind calls it, once every lookup has returned a view.
   */
  private ItemHeaderOnlineOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView orderNumberText, @NonNull TextView datePlacedValueText, @NonNull TextView orderStatusMessageText, @NonNull TextView addressText, @NonNull ImageView collectPlusImage, @NonNull Group groupDeliveryOrderAddress, @NonNull ComposeView returnItemsView) {
    this.rootView = rootView;
    this.orderNumberText = orderNumberText;
    this.datePlacedValueText = datePlacedValueText;
    this.orderStatusMessageText = orderStatusMessageText;
    this.addressText = addressText;
    this.collectPlusImage = collectPlusImage;
    this.groupDeliveryOrderAddress = groupDeliveryOrderAddress;
    this.returnItemsView = returnItemsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderOnlineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderOnlineOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflated root as the return value; attachToParent true needs a non-null
    // parent, as addView is called on it.
    View root = inflater.inflate(R.layout.item_header_online_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderOnlineOrderBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is named in the exception below.
    int id;
    // A break skips the return and reaches the throw. Example: an absent collect_plus_image stops
    // the lookups there, and the message names collect_plus_image.
    missingId: {
      id = R.id.order_number_text;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }

      id = R.id.date_placed_value_text;
      TextView datePlacedValueText = ViewBindings.findChildViewById(rootView, id);
      if (datePlacedValueText == null) {
        break missingId;
      }

      id = R.id.order_status_message_text;
      TextView orderStatusMessageText = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusMessageText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.collect_plus_image;
      ImageView collectPlusImage = ViewBindings.findChildViewById(rootView, id);
      if (collectPlusImage == null) {
        break missingId;
      }

      id = R.id.group_delivery_order_address;
      // Read as a Group, so a view of another class with this id throws ClassCastException instead
      // of being reported missing.
      Group groupDeliveryOrderAddress = ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryOrderAddress == null) {
        break missingId;
      }

      id = R.id.return_items_view;
      ComposeView returnItemsView = ViewBindings.findChildViewById(rootView, id);
      if (returnItemsView == null) {
        break missingId;
      }

      return new ItemHeaderOnlineOrderBinding((ConstraintLayout) rootView, orderNumberText, datePlacedValueText, orderStatusMessageText, addressText, collectPlusImage, groupDeliveryOrderAddress, returnItemsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
