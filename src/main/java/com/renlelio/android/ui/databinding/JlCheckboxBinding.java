/*
 * Inflates the jl_checkbox layout into an existing parent and verifies that the checkbox and its
 * text, error and required-marker views are present under it. The binding keeps only the root, so
 * callers must find those children themselves; the lookups serve only as a check that throws,
 * naming the first absent ID, when the layout is incomplete.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class JlCheckboxBinding implements ViewBinding {
  private final View rootView;

  private JlCheckboxBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JlCheckboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jl_checkbox;
      CheckBox jlCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (jlCheckbox == null) {
        break missingId;
      }

      id = R.id.jl_checkbox_error_view;
      JLTextView jlCheckboxErrorView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (jlCheckboxErrorView == null) {
        break missingId;
      }

      id = R.id.jl_checkbox_text_view;
      JLTextView jlCheckboxTextView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (jlCheckboxTextView == null) {
        break missingId;
      }

      id = R.id.tv_required;
      JLTextView tvRequired = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequired == null) {
        break missingId;
      }

      return new JlCheckboxBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JlCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the layout is attached to it during inflation and parent itself
    // becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jl_checkbox, parent);
    // bind receives parent rather than the inflated view, so the lookups search parent's children,
    // and getRoot later returns parent.
    return bind(parent);
  }
}
