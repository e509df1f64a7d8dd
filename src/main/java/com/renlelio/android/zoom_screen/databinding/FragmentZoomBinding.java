/*
 * Binds the fragment_zoom layout. inflate creates the tree unattached, then bind resolves the
 * compose view, the circle indicator and the ViewPager2 by id before building the binding. A
 * missing child raises a NullPointerException naming it, and a root of the wrong type raises
 * ClassCastException.
 */
package com.renlelio.android.zoom_screen.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.pager.CircleIndicator;
import com.renlelio.android.zoom_screen.R;

public final class FragmentZoomBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private and typed as View; getRoot is the only access to it.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Public and unchecked; only bind verifies that the views come from this layout.
   */
  public FragmentZoomBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull CircleIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.indicator = indicator;
    this.pager = pager;
  }

  @NonNull
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout root gets no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZoomBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout root; the parent is attached by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_zoom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZoomBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in layout order: composeView, then indicator, then pager; the first one
      // missing stops the search.
      id = R.id.composeView;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat.
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) rootView;
      // The cast above runs only after all three children were found, so a missing child is
      // reported before a wrong root type.
      return new FragmentZoomBinding(rootView, composeView, indicator, pager);
    }
    // id is the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
