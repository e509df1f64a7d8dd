/*
 * Checks that an inflated item_wish_list row contains nine required children and keeps only the
 * root view. bind looks up each id in turn inside a labeled block. The first miss breaks out with
 * id still set to that id, and the code after the block turns it into a NullPointerException
 * naming the resource. The wl_state_layout child is also passed to ItemWlStateBinding.bind, which
 * requires it to be a JLTextView, and the root must be a ConstraintLayout. No found child is
 * stored, so callers reach them through getRoot.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.wishlist.R;

public final class ItemWishListBinding implements ViewBinding {
  private final View rootView;

  private ItemWishListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWishListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing the error names the
      // earliest one, e.g. detail_bottom_barrier is reported before price_layout.
      id = R.id.detail_bottom_barrier;
      View detailBottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (detailBottomBarrier == null) {
        break missingId;
      }

      id = R.id.item_wish_list_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.price_layout;
      LinearLayout priceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView productImage =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      JLTextView productName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.redraw_view;
      // The add-to-bag button is found under redraw_view, and the cast requires that view to be a
      // JLButton.
      JLButton wlAddToBag = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (wlAddToBag == null) {
        break missingId;
      }

      id = R.id.wl_remove;
      JLButton wlRemove = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (wlRemove == null) {
        break missingId;
      }

      id = R.id.wl_state_barrier;
      Barrier wlStateBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (wlStateBarrier == null) {
        break missingId;
      }

      id = R.id.wl_state_layout;
      View wlStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (wlStateLayout == null) {
        break missingId;
      }
      // Binding the nested state view adds its type check: if wl_state_layout is present but is
      // not a JLTextView, this throws ClassCastException rather than the missing-id error.
      ItemWlStateBinding binding_wlStateLayout = ItemWlStateBinding.bind(wlStateLayout);

      // The root cast runs only after every child was found, so a wrong root type surfaces after
      // any missing-child error, not before.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ItemWishListBinding(rootView);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
