/*
 * Binds the item_order_cta layout's views into one object with one JLButton, two Group fields and
 * two JLTextView fields. The inflate overloads build the tree and pass it to bind. bind also
 * requires two JLTextView ids that it does not keep, and it stops with a NullPointerException that
 * names the first missing id.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Holds the btnTrackDelivery, groups and texts that bind() finds in item_order_cta.
 */
public final class ItemOrderCtaBinding implements ViewBinding {
  @NonNull
  public final JLButton btnTrackDelivery;

  @NonNull
  public final Group groupTrackingNumber;

  @NonNull
  public final Group groupDeliveryBy;

  @NonNull
  public final JLTextView orderTrackingNumber;

  @NonNull
  public final JLTextView carrierName;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Stores the views with no checks; only bind ensures each one was found.
   */
  public ItemOrderCtaBinding(@NonNull View rootView, @NonNull JLButton btnTrackDelivery, @NonNull Group groupTrackingNumber,
      @NonNull Group groupDeliveryBy, @NonNull JLTextView orderTrackingNumber, @NonNull JLTextView carrierName) {
    this.rootView = rootView;
    this.btnTrackDelivery = btnTrackDelivery;
    this.groupTrackingNumber = groupTrackingNumber;
    this.groupDeliveryBy = groupDeliveryBy;
    this.orderTrackingNumber = orderTrackingNumber;
    this.carrierName = carrierName;
  }

  @NonNull
  public static ItemOrderCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCtaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_order_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each null lookup breaks out of the labeled block to the throw, with id still holding the
   * failing id. All seven lookups must pass to reach the return.
   */
  @NonNull
  public static ItemOrderCtaBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.item_order_cta_button;
      JLButton btnTrackDelivery = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnTrackDelivery == null) {
        break missingId;
      }

      id = R.id.item_order_cta_group1;
      Group groupTrackingNumber = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupTrackingNumber == null) {
        break missingId;
      }

      id = R.id.item_order_cta_group2;
      Group groupDeliveryBy = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupDeliveryBy == null) {
        // Both groups use item_order_cta_ prefixed ids, so these groups are independent of the
        // same-named groups in other layouts.
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Presence-only: item_order_cta_jl_text_view is required but not stored; the same applies to
      // item_order_cta_jl_text_view_2 below.
      id = R.id.item_order_cta_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // orderTrackingNumber comes from R.id.item_order_cta_text1, and carrierName comes from
      // R.id.item_order_cta_text2.
      id = R.id.item_order_cta_text1;
      JLTextView orderTrackingNumber = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingNumber == null) {
        break missingId;
      }

      id = R.id.item_order_cta_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.item_order_cta_text2;
      JLTextView carrierName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (carrierName == null) {
        break missingId;
      }

      return new ItemOrderCtaBinding(rootView, btnTrackDelivery, groupTrackingNumber, groupDeliveryBy, orderTrackingNumber, carrierName);
    }
    // A root that is not a ConstraintLayout fails earlier, with ClassCastException at the cast,
    // before the last four ids are checked.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
