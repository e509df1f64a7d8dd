/*
 * Inflates the fragment_ratings_and_reviews layout and resolves its child views into final fields,
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind. bind
 * checks the required ids in a fixed order and either returns a fully populated binding or throws.
 * The root is kept separately for getRoot, and instances hold nothing but view references.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.ReviewsFiltersChipGroup;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentRatingsAndReviewsBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView listRecyclerView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ReviewsFiltersChipGroup filtersChipGroup;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final JLButton footerButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Takes views that have already been found and does not check them, so a caller that skips bind
   * must supply the correct views itself.
   */
  public FragmentRatingsAndReviewsBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull JLButton actionButton, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView listRecyclerView, @NonNull AppBarLayout appBarLayout,
      @NonNull ReviewsFiltersChipGroup filtersChipGroup,
      @NonNull RecyclerView reviewsRecyclerView, @NonNull JLButton footerButton) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.listRecyclerView = listRecyclerView;
    this.appBarLayout = appBarLayout;
    this.filtersChipGroup = filtersChipGroup;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.footerButton = footerButton;
  }

  @NonNull
  public static FragmentRatingsAndReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingsAndReviewsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment
    // happens separately below, so root stays the inflated view instead of the parent, which
    // inflate returns when asked to attach.
    View root = inflater.inflate(R.layout.fragment_ratings_and_reviews, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingsAndReviewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id in id, then breaks out of this block on a null result, so
    // after the block id names exactly the view that was missing.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.fragment_ratings_and_reviews_action_button;
      JLButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_ratings_and_reviews_app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragment_ratings_and_reviews_coordinator_layout;
      // The coordinator layout must be present or bind fails, even though the binding does not
      // keep it.
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.filters_chip_group;
      ReviewsFiltersChipGroup filtersChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (filtersChipGroup == null) {
        break missingId;
      }

      id = R.id.reviews_recycler_view;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_ratings_and_reviews_title_text;
      // The title text likewise must exist but is not passed to the constructor.
      JLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer_button;
      JLButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Reached only when all ten lookups succeeded and the cast above did not throw a
      // ClassCastException.
      return new FragmentRatingsAndReviewsBinding(rootView, composeView, actionButton, rootLayout,
          listRecyclerView, appBarLayout, filtersChipGroup, reviewsRecyclerView, footerButton);
    }
    // Turns the numeric id into its resource name and places it in the message. For example, an
    // absent list recycler view yields a name of the form package:id/list_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
