/*
 * Binds the item_comment layout, whose root must be a LinearLayout, and exposes fourteen of its
 * child views as fields. inflate parses the layout and passes the tree to bind. bind resolves
 * seventeen ids in a fixed order and throws with the resource name of the first absent one. Three
 * looked-up views must exist but are not stored: the one under divider2, the product name text and
 * the review reply container.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.ReviewCommentView;
import com.renlelio.android.review.presentation.view.ReviewImageCarouselView;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  public final TableLayout table;

  @NonNull
  public final ReviewCommentView commentView;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ReviewImageCarouselView imageCarousel;

  @NonNull
  public final JLTextView authorText;

  @NonNull
  public final JLTextView dateText;

  @NonNull
  public final JLTextView bodyText;

  @NonNull
  public final JLTextView ratingText;

  @NonNull
  public final JLTextView helpfulText;

  @NonNull
  public final JLTextView notHelpfulText;

  @NonNull
  public final JLTextView replyText;

  @NonNull
  public final JLButton likeButton;

  @NonNull
  public final JLButton reportButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Views are stored positionally, and many arguments share the type JLTextView. Swapping two of
   * them in a call still compiles but puts the wrong text views into the fields.
   */
  public ItemCommentBinding(@NonNull View rootView, @NonNull TableLayout table,
      @NonNull ReviewCommentView commentView, @NonNull JLTextView titleText,
      @NonNull ComposeView composeView, @NonNull ReviewImageCarouselView imageCarousel,
      @NonNull JLTextView authorText, @NonNull JLTextView dateText, @NonNull JLTextView bodyText,
      @NonNull JLTextView ratingText, @NonNull JLTextView helpfulText,
      @NonNull JLTextView notHelpfulText, @NonNull JLTextView replyText,
      @NonNull JLButton likeButton, @NonNull JLButton reportButton) {
    this.rootView = rootView;
    this.table = table;
    this.commentView = commentView;
    this.titleText = titleText;
    this.composeView = composeView;
    this.imageCarousel = imageCarousel;
    this.authorText = authorText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.ratingText = ratingText;
    this.helpfulText = helpfulText;
    this.notHelpfulText = notHelpfulText;
    this.replyText = replyText;
    this.likeButton = likeButton;
    this.reportButton = reportButton;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attachment is done below so root stays the
    // inflated item view.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before every lookup, so breaking out leaves it equal to the id of the view
    // that came back null.
    missingId: {
      id = R.id.table;
      TableLayout table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      // commentView is looked up by R.id.reason_input, so the view carrying that id in
      // item_comment must be a ReviewCommentView. Otherwise the typed lookup fails with a
      // ClassCastException.
      id = R.id.reason_input;
      ReviewCommentView commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }

      id = R.id.item_comment_title_text;
      JLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_comment_compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.divider2;
      // The view under divider2 is only checked for presence, and any View type is accepted here.
      View contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.image_carousel;
      ReviewImageCarouselView imageCarousel = ViewBindings.findChildViewById(rootView, id);
      if (imageCarousel == null) {
        break missingId;
      }

      id = R.id.product_name_text;
      // The product name text must be present, but it is not passed to the constructor.
      JLTextView productNameText = ViewBindings.findChildViewById(rootView, id);
      if (productNameText == null) {
        break missingId;
      }

      id = R.id.author_text;
      JLTextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      // The root view must be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.item_comment_date_text;
      JLTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_comment_body_text;
      JLTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      JLTextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.helpful_text;
      JLTextView helpfulText = ViewBindings.findChildViewById(rootView, id);
      if (helpfulText == null) {
        break missingId;
      }

      id = R.id.not_helpful_text;
      JLTextView notHelpfulText = ViewBindings.findChildViewById(rootView, id);
      if (notHelpfulText == null) {
        break missingId;
      }

      id = R.id.reply_text;
      JLTextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.like_button;
      JLButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.report_button;
      JLButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.review_reply_container;
      // The reply container must exist even though the binding does not hold it.
      LinearLayout reviewReplyContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewReplyContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded and the root cast held.
      return new ItemCommentBinding(rootView, table, commentView, titleText, composeView, imageCarousel,
          authorText, dateText, bodyText, ratingText, helpfulText, notHelpfulText, replyText,
          likeButton, reportButton);
    }
    // Names the missing view in the message. For example, an absent like button gives a resource
    // name ending in id/like_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
