/*
 * Validates the ref tab item layout, which must hold a TabLayout, a tab title text view and a
 * MaterialCardView swatch container under a ConstraintLayout root. The inflate overloads end in
 * bind, which checks the three ids in order and throws on the first one missing; only the root is
 * retained.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class RefTabItemBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so bind is the single way to get an instance.
   */
  private RefTabItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefTabItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false takes layout params from the parent without adding to
    // it; addView below does the attaching.
    View root = inflater.inflate(R.layout.ref_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tab_layout_refinements;
      // A missing id returns null, whereas a view of another class under this id throws
      // ClassCastException at the cast.
      TabLayout tabLayoutRefinements = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRefinements == null) {
        break missingId;
      }

      id = R.id.tab_title;
      JLTextView tabTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.swatch_container;
      MaterialCardView swatchContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (swatchContainer == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The found children are not stored; they only confirm the layout is complete.
      return new RefTabItemBinding(rootView);
    }
    // id names whichever of the three lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
