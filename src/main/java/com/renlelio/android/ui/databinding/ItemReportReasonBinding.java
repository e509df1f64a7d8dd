/*
 * Inflates item_report_reason, attaching it to a parent only on request, and validates it before
 * wrapping the root. bind requires, in this order, a descendant external_shop_label_container of
 * any type, a FrameLayout root, an AppCompatImageView isSelected and a JLTextView reasonName. None
 * of them is kept, so getRoot is the only accessor.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

/** @noinspection ALL*/
public final class ItemReportReasonBinding implements ViewBinding {
  private final View rootView;

  private ItemReportReasonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.external_shop_label_container;
      View externalShopLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (externalShopLabelContainer == null) {
        break missingId;
      }

      // Unlike the ConstraintLayout roots of the similar item layouts, this root must be a
      // FrameLayout; any other type throws ClassCastException here once the container has been
      // found.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.isSelected;
      // A view under isSelected that is not an AppCompatImageView fails with ClassCastException
      // rather than with the missing-view message.
      AppCompatImageView isSelected = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      id = R.id.reasonName;
      JLTextView reasonName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonName == null) {
        break missingId;
      }

      return new ItemReportReasonBinding(rootView);
    }
    // Example: container and isSelected present, reasonName missing: id equals R.id.reasonName
    // here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
