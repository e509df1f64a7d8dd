/*
 * Binds the sort_orders_bar layout, exposing its ConstraintLayout root and the sortLabel text.
 * bind also requires an arrow_down ImageView, but it only checks that the arrow exists, so callers
 * who need the arrow must find it through getRoot.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class SortOrdersBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JLTextView sortLabel;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public SortOrdersBarBinding(@NonNull ConstraintLayout rootView, @NonNull JLTextView sortLabel) {
    this.rootView = rootView;
    this.sortLabel = sortLabel;
  }

  @NonNull
  public static SortOrdersBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortOrdersBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root; an attachToParent of
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.sort_orders_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortOrdersBarBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    missingId: {
      // arrow_down is checked first, so when both children are absent the error names arrow_down;
      // a view with that id that is not an ImageView throws ClassCastException.
      id = R.id.arrow_down;
      ImageView arrowDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowDown == null) {
        break missingId;
      }

      id = R.id.sort_label;
      JLTextView sortLabel = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type then throws
      // ClassCastException rather than the missing-view error.
      return new SortOrdersBarBinding((ConstraintLayout) rootView, sortLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
