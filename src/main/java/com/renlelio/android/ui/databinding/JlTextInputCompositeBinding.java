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

/**
 * Requires eight child views under the parent. Three of them are only checked for presence, with
 * no type cast.
 */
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
      id = 2131362400;
      JLTextView characterLimitView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (characterLimitView == null) {
        break missingId;
      }

      id = 2131362414;
      // Presence check only; any View type with this id passes.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362436;
      JLEditText etDomain = (JLEditText) ViewBindings.findChildViewById(rootView, id);
      if (etDomain == null) {
        break missingId;
      }

      id = 2131362455;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131362456;
      JLTextView label = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131363655;
      JLTextView tvPrefix = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      id = 2131363684;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363778;
      JLTextView viewText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      return new JlTextInputCompositeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JlTextInputCompositeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent, which bind then searches; a second call would add
    // a second set of children.
    inflater.inflate(R.layout.jl_text_input_composite, parent);
    return bind(parent);
  }
}
