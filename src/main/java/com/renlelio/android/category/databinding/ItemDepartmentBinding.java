/*
 * Binds the department item layout, which has a ConstraintLayout root, and checks that it contains
 * an image_view child and a department_name child while keeping only the root. bind casts the root
 * first, then looks up the two children in order. The first one missing becomes a
 * NullPointerException naming its resource.
 */
package com.renlelio.android.category.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.category.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemDepartmentBinding implements ViewBinding {
  private final View rootView;

  private ItemDepartmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepartmentBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before either child is searched for.
      ConstraintLayout rootView = (ConstraintLayout) view;

      // id is set before each lookup, so after a break it names the child that was missing. For
      // example, with image_view present and department_name absent, the message names
      // department_name.
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(view, R.id.image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.department_name;
      JLTextView departmentName = ViewBindings.findChildViewById(view, R.id.department_name);
      if (departmentName == null) {
        break missingId;
      }

      return new ItemDepartmentBinding(view);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
