/*
 * Wraps the item_report_reason_header layout, whose root is a ComposeView, so callers get that
 * root both as the typed rootView field and through getRoot. Both inflate overloads inflate the
 * layout without attaching it, add it to the parent only when asked, then hand the root to bind,
 * which casts it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import com.renlelio.android.ui.R;

public final class ItemReportReasonHeaderBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemReportReasonHeaderBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemReportReasonHeaderBinding bind(@NonNull View rootView) {
    // bind checks only for a null root; a root that is not a ComposeView fails with
    // ClassCastException at the cast below, since no child lookups take place.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReportReasonHeaderBinding((ComposeView) rootView);
  }

  @NonNull
  public static ItemReportReasonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_reason_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
