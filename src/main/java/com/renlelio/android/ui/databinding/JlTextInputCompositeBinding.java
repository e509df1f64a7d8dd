/*
 * Inflates jl_text_input_composite into a parent and checks that eight views with the listed IDs
 * exist under it before returning a binding that holds only parent as root. The checks run in
 * order, and the labelled block means the exception names the first missing one. Three of the IDs
 * are checked for presence only, while the others must also be of the cast type.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLEditText;
import com.renlelio.android.ui.views.JLTextView;

public final class JlTextInputCompositeBinding implements ViewBinding {
  private final View rootView;

  private JlTextInputCompositeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JlTextInputCompositeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.character_limit_view;
      JLTextView characterLimitView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (characterLimitView == null) {
        break missingId;
      }

      id = R.id.jl_text_input_composite_id;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.et_domain;
      JLEditText etDomain = (JLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = R.id.jl_text_input_composite_id_2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.label;
      JLTextView label = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The view with ID text_input_layout must be a JLTextView for this cast to succeed; another
      // widget type throws ClassCastException rather than the missing-view exception.
      id = R.id.text_input_layout;
      JLTextView tvPrefix = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = R.id.jl_text_input_composite_id_3;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.tv_description;
      JLTextView viewText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new JlTextInputCompositeBinding(rootView);
    }
    // getResourceName resolves the int stored in id, e.g. when et_domain is not found after the
    // first two checks pass, the message ends with id/et_domain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JlTextInputCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because the layout cannot be attached without one and
    // bind needs a view to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.jl_text_input_composite, parent);
    return bind(parent);
  }
}
