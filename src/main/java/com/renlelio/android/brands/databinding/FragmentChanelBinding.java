/*
 * Binds fragment_chanel and keeps the compose view, the category list and a nested binding for the
 * logo banner. bind checks six child IDs in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with that resource's name. The app bar, collapsing toolbar and
 * coordinator layout must exist but are not kept. The inflate overloads inflate the layout and
 * then delegate to bind.
 */
package com.renlelio.android.brands.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlelio.android.brands.R;

/**
 * ViewBinding for fragment_chanel. It keeps the compose view, the nested logo banner binding and the
 * category list.
 */
public final class FragmentChanelBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RecyclerView categoriesList;

  @NonNull
  public final ItemChanelLogoBannerBinding logoBanner;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes the logo banner as a built binding, not as a view, so callers reach the carousel through
   * logoBanner.carouselView.
   */
  public FragmentChanelBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ItemChanelLogoBannerBinding logoBanner, @NonNull RecyclerView categoriesList) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.logoBanner = logoBanner;
    this.categoriesList = categoriesList;
  }

  @NonNull
  public static FragmentChanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so parent can still supply layout params, then attaches by hand;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_chanel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChanelBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching, so the error names the first missing view.
    // Example: if composeView exists but appBar does not, id is R.id.appBar when the block is
    // left.
    missingId: {
      id = R.id.composeView;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.composeView);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, R.id.appBar);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout =
          (CoordinatorLayout) ViewBindings.findChildViewById(rootView, R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.logo_banner;
      View logoBanner = ViewBindings.findChildViewById(rootView, R.id.logo_banner);
      if (logoBanner == null) {
        break missingId;
      }
      // The nested bind can throw by itself; when the banner lacks its carousel, the error names
      // carouselView rather than logo_banner.
      ItemChanelLogoBannerBinding binding_logoBanner = ItemChanelLogoBannerBinding.bind(logoBanner);

      id = R.id.categories_list;
      RecyclerView categoriesList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.categories_list);
      if (categoriesList == null) {
        break missingId;
      }

      // The cast result is not used, but it still throws a ClassCastException when the root is not
      // a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentChanelBinding(rootView, composeView, binding_logoBanner, categoriesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
