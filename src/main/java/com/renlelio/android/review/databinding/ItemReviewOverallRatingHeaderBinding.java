/*
 * Binds item_review_overall_rating_header, a ConstraintLayout root with a title JLTextView and a
 * ComposeView, and keeps both as fields. inflate feeds the parsed view to bind, which finds the
 * two children in order and throws an exception naming the first one missing.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemReviewOverallRatingHeaderBinding implements ViewBinding {
  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final ComposeView composeView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Arguments are positional: titleText first, then composeView. Nothing here checks them.
   */
  public ItemReviewOverallRatingHeaderBinding(@NonNull View rootView, @NonNull JLTextView titleText,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.composeView = composeView;
  }

  @NonNull
  public static ItemReviewOverallRatingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewOverallRatingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params. Attachment happens below so that root is
    // the header view handed to bind.
    View root = inflater.inflate(R.layout.item_review_overall_rating_header, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewOverallRatingHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If the title is missing, id still holds the title id when the block exits. The message then
    // names the title even if the compose view is also absent.
    missingId: {
      id = R.id.item_review_overall_rating_header_title_text;
      JLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_review_overall_rating_header_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemReviewOverallRatingHeaderBinding(rootView, titleText, composeView);
    }
    // For example, a missing compose view produces a name ending in
    // id/item_review_overall_rating_header_compose_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
