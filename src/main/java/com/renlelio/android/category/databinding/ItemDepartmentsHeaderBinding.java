/*
 * Binds the departments header item layout, requiring a text_view child under a FrameLayout root
 * and keeping only the root view, without storing the child.
 */
package com.renlelio.android.category.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.category.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemDepartmentsHeaderBinding implements ViewBinding {
  private final View rootView;

  private ItemDepartmentsHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentsHeaderBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // text_view is looked up before the root is cast, so a missing child is reported as a
      // NullPointerException naming text_view even when the root type is also wrong.
      id = R.id.text_view;
      JLTextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      FrameLayout rootView = (FrameLayout) view;

      return new ItemDepartmentsHeaderBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDepartmentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout parameters come from parent. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_departments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
