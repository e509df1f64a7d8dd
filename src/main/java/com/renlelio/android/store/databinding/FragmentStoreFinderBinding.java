/*
 * Binds the store finder layout: bind checks four views by id in a fixed order and keeps two of
 * them, and inflate builds the layout before binding it. A missing view stops the checks with an
 * NPE naming its resource, and a view of the wrong type throws ClassCastException.
 */
package com.renlelio.android.store.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store.R;

/**
 * Binding for fragment_store_finder. It keeps only appBarContainer and container, but bind also
 * requires the coordinator layout and the fragment container to be present.
 */
public final class FragmentStoreFinderBinding implements ViewBinding {
  @NonNull
  public final ComposeView appBarContainer;

  /**
   * Filled from fragment_store_finder_container and must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout container;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The public constructor takes views without checks; only bind verifies the layout.
   */
  public FragmentStoreFinderBinding(@NonNull View rootView, @NonNull ComposeView appBarContainer,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.appBarContainer = appBarContainer;
    this.container = container;
  }

  @NonNull
  public static FragmentStoreFinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      // Same resource id as the appBarContainer lookup in FragmentStoreDetailsBinding, so changing it
      // affects both bindings.
      id = R.id.compose_view;
      ComposeView appBarContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (appBarContainer == null) {
        break missingId;
      }

      id = R.id.fragment_store_finder_container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coordinator_layout;
      // Checked for presence and type only, not stored.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // map is also looked up by FragmentStoreDetailsBinding, and here it must be a
      // FragmentContainerView. If both coordinator_layout and map are absent, the message names
      // coordinator_layout because it is checked first.
      id = R.id.map;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentStoreFinderBinding(rootView, appBarContainer, container);
    }
    // id is the last one tried when the block was left, which is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreFinderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding by hand after an unattached inflate means attachToParent true with a null parent
    // throws an NPE.
    View root = inflater.inflate(R.layout.fragment_store_finder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
