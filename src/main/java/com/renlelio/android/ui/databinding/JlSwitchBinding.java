/*
 * Inflates jl_switch directly into a given parent, then confirms that the view with jl_switch_id,
 * the message view, the radio group and the switch exist beneath it. Only the root reference
 * survives in the binding; the checks run in a fixed order, and the first missing ID ends binding
 * with a NullPointerException naming it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class JlSwitchBinding implements ViewBinding {
  private final View rootView;

  private JlSwitchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static JlSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.jl_switch_id;
      // This ID is checked for presence only, with no cast, so any view type satisfies it; the
      // later lookups also require their casts to succeed.
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.jl_switch_message_view;
      JLTextView jlSwitchMessageView = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (jlSwitchMessageView == null) {
        break missingId;
      }

      id = R.id.jl_switch_radio_group;
      LinearLayout jlSwitchRadioGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (jlSwitchRadioGroup == null) {
        break missingId;
      }

      id = R.id.jl_switch_view;
      SwitchCompat jlSwitchView = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (jlSwitchView == null) {
        break missingId;
      }

      return new JlSwitchBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JlSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views are already children of
    // parent when bind searches it.
    inflater.inflate(R.layout.jl_switch, parent);
    return bind(parent);
  }
}
