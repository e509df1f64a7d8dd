/*
 * Binds the department section header item, checking that its FrameLayout root holds a text_view
 * child and keeping only the root. Both inflate overloads inflate item_department_section_header
 * and pass the result to bind.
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

public final class ItemDepartmentSectionHeaderBinding implements ViewBinding {
  private final View rootView;

  private ItemDepartmentSectionHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentSectionHeaderBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // A missing text_view breaks out of the block, and the code after the block builds a
      // NullPointerException from the resource name of that id.
      id = R.id.text_view;
      JLTextView textView = ViewBindings.findChildViewById(view, R.id.text_view);
      if (textView == null) {
        break missingId;
      }

      // The cast follows the child lookup, so a root of another type fails with ClassCastException
      // only once text_view has been found.
      FrameLayout rootView = (FrameLayout) view;

      return new ItemDepartmentSectionHeaderBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDepartmentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
