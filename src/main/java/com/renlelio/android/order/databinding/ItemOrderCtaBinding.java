package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/**
 * Holds the button, groups and texts that bind() finds in item_order_cta.
 */
public final class ItemOrderCtaBinding implements ViewBinding {
  @NonNull
  public final JLButton button;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final JLTextView text1;

  @NonNull
  public final JLTextView text2;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemOrderCtaBinding(@NonNull View rootView, @NonNull JLButton button, @NonNull Group group1,
      @NonNull Group group2, @NonNull JLTextView text1, @NonNull JLTextView text2) {
    this.rootView = rootView;
    this.button = button;
    this.group1 = group1;
    this.group2 = group2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static ItemOrderCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderCtaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params, and a true flag with a
    // null parent throws below.
    View root = inflater.inflate(R.layout.item_order_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderCtaBinding bind(@NonNull View rootView) {
    // Every required view is looked up in turn; the first missing one is reported.
    int id;
    // Ids run in ascending order, so the lowest absent id is the one reported.
    missingId: {
      id = 2131362140;
      JLButton button = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131362554;
      Group group1 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = 2131362564;
      Group group2 = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The root cast above runs first, so a root of another type throws ClassCastException before
      // the text views are checked.
      id = 2131363769;
      // Presence check only; this view has no field.
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363774;
      JLTextView text1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131363920;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131363921;
      JLTextView text2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new ItemOrderCtaBinding(rootView, button, group1, group2, text1, text2);
    }
    // id holds the last value set, which is the one whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
