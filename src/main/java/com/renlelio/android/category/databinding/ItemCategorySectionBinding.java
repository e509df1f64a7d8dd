/*
 * Binds the category section item, whose root is a FrameLayout, and checks that a header_text
 * child exists while keeping only the root view. Both inflate overloads end in bind, which throws
 * a NullPointerException naming header_text when that child is absent.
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

public final class ItemCategorySectionBinding implements ViewBinding {
  private final View rootView;

  private ItemCategorySectionBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategorySectionBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // The root is cast before the child lookup, so a root of the wrong type throws
      // ClassCastException before header_text is checked.
      FrameLayout rootView = (FrameLayout) view;

      // header_text must exist for bind to succeed, yet no field keeps it; it can be reached again
      // through getRoot.
      id = R.id.header_text;
      JLTextView headerText = ViewBindings.findChildViewById(view, R.id.header_text);
      if (headerText == null) {
        break missingId;
      }

      return new ItemCategorySectionBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
