/*
 * Binds item_chanel_category_title, whose root view is a JLTextView, so the binding holds only
 * that root. bind has no children to look up; it checks the root for null and checks its type.
 */
package com.renlelio.android.brands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.renlelio.android.brands.R;
import com.renlelio.android.ui.views.JLTextView;

/**
 * ViewBinding whose layout root is the text view itself. It keeps no view references.
 */
public final class ItemChanelCategoryTitleBinding implements ViewBinding {
  private final View rootView;

  private ItemChanelCategoryTitleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemChanelCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelCategoryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent by hand when asked; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_chanel_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelCategoryTitleBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message "rootView" here, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast serves only as a type check: a root that is not a JLTextView throws a
    // ClassCastException.
    JLTextView root = (JLTextView) rootView;
    return new ItemChanelCategoryTitleBinding(rootView);
  }
}
