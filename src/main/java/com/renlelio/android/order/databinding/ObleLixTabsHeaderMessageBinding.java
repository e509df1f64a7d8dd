/*
 * Binds the kitchen_drawer_tabs_header_message layout: two header JLTextViews, plus an included
 * layout that is bound with LayoutCannotSeeOrderBinding and exposed as a nested binding. bind
 * locates the include first, delegates to that binding's bind, and then finds the two header
 * texts; any failure throws before an instance exists. The root is kept as a plain View, although
 * bind requires it to be a LinearLayout.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ObleLixTabsHeaderMessageBinding implements ViewBinding {
  @NonNull
  public final LayoutCannotSeeOrderBinding cannotSeeOrderBinding;

  @NonNull
  public final JLTextView ordersHeaderTitle;

  @NonNull
  public final JLTextView ordersHeaderHint;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ObleLixTabsHeaderMessageBinding(@NonNull View rootView, 
      @NonNull LayoutCannotSeeOrderBinding cannotSeeOrderBinding, @NonNull JLTextView ordersHeaderTitle,
      @NonNull JLTextView ordersHeaderHint) {
    this.rootView = rootView;
    this.cannotSeeOrderBinding = cannotSeeOrderBinding;
    this.ordersHeaderTitle = ordersHeaderTitle;
    this.ordersHeaderHint = ordersHeaderHint;
  }

  @NonNull
  public static ObleLixTabsHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObleLixTabsHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kitchen_drawer_tabs_header_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleLixTabsHeaderMessageBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout; it is not kept by the binding.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    missingId: {
      // The include is found by the id cannot_see_order_binding; the nested bind below then checks
      // the included layout's own children.
      id = R.id.cannot_see_order_binding;
      View cannotSeeOrderView = ViewBindings.findChildViewById(rootView, id);
      if (cannotSeeOrderView == null) {
        break missingId;
      }
      // Errors from the nested bind propagate unchanged. A missing layout_cannot_see_order1 inside
      // the include is therefore reported before header_text_1 is checked, and an included root
      // that is not a LinearLayout throws ClassCastException.
      LayoutCannotSeeOrderBinding cannotSeeOrderBinding = LayoutCannotSeeOrderBinding.bind(cannotSeeOrderView);

      // header_text_1 becomes ordersHeaderTitle and header_text_2 becomes ordersHeaderHint; each
      // is looked up only if the include bound successfully.
      id = R.id.header_text_1;
      JLTextView ordersHeaderTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderTitle == null) {
        break missingId;
      }

      id = R.id.header_text_2;
      JLTextView ordersHeaderHint = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (ordersHeaderHint == null) {
        break missingId;
      }

      return new ObleLixTabsHeaderMessageBinding(rootView, cannotSeeOrderBinding, ordersHeaderTitle,
          ordersHeaderHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
