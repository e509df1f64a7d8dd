/*
 * Binds a layout_cannot_see_order layout. bind requires both JLTextView children to be present but
 * keeps only the LinearLayout root, so callers reach those texts only through getRoot. inflate
 * creates the layout and passes it to bind; ObleLixTabsHeaderMessageBinding also calls bind on an
 * included copy of this layout.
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

public final class LayoutCannotSeeOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutCannotSeeOrderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutCannotSeeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCannotSeeOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cannot_see_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCannotSeeOrderBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    missingId: {
      // The block stops at the first miss, so a missing layout_cannot_see_order1 is reported even
      // when layout_cannot_see_order2 is missing too.
      id = R.id.layout_cannot_see_order1;
      JLTextView layoutCannotSeeOrder1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCannotSeeOrder1 == null) {
        break missingId;
      }

      id = R.id.layout_cannot_see_order2;
      JLTextView layoutCannotSeeOrder2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (layoutCannotSeeOrder2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root of the wrong type surfaces as ClassCastException
      // only after both children are confirmed.
      return new LayoutCannotSeeOrderBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
