/*
 * Inflates the fragment_special_offers layout and checks that its five required children and its
 * ConstraintLayout root are present. The resulting binding keeps only the root view and exposes it
 * through getRoot, holding no child fields.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextView;

public final class FragmentSpecialOffersBinding implements ViewBinding {
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Holds only the root, and none of the views found in bind are retained.
   */
  public FragmentSpecialOffersBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching separately keeps root as the inflated
    // view passed to bind.
    View root = inflater.inflate(R.layout.fragment_special_offers, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOffersBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookups run in a fixed order: compose view, nested scroll view, offers container,
    // subtitle_false, then title text. The first null breaks out with id still naming that view.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.offers_container;
      LinearLayout offersContainer = ViewBindings.findChildViewById(rootView, id);
      if (offersContainer == null) {
        break missingId;
      }

      id = R.id.subtitle_false;
      JLTextView subtitleFalse = ViewBindings.findChildViewById(rootView, id);
      if (subtitleFalse == null) {
        break missingId;
      }

      id = R.id.fragment_special_offers_title_text;
      JLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Construction happens only after all five lookups succeed and the cast holds. The children
      // found above are not passed along.
      return new FragmentSpecialOffersBinding(rootView);
    }
    // The message carries the resource name of the id that failed, such as one ending in
    // id/offers_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
