/*
 * Binds the fragment_report_review layout, a ConstraintLayout root holding a ComposeView and a
 * ViewPager2, and exposes both. Both inflate overloads end in bind, which finds the two children
 * in order and throws an exception naming the first one missing.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;

public final class FragmentReportReviewBinding implements ViewBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ViewPager2 viewPager;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentReportReviewBinding(@NonNull View rootView, @NonNull ComposeView composeView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately so that root is the
    // inflated view, not the parent.
    View root = inflater.inflate(R.layout.fragment_report_review, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportReviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If both children are absent, only compose_view is reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new FragmentReportReviewBinding(rootView, composeView, viewPager);
    }
    // Reached only through a break, so id holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
