/*
 * Binds layout_no_internet_complete, a page rooted in a ScrollView that embeds a bar layout and a
 * nested layout_no_internet, and exposes its icon, texts, button row and several layout
 * containers. bind checks each child ID in order and hands the two embedded sub-layouts to their
 * own bind methods. The nested LayoutNoInternetBinding is kept as a field, which gives callers its
 * retry button through noInternetLayout. A missing view, here or inside the nested layout, stops
 * binding with a NullPointerException naming the ID.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class LayoutNoInternetCompleteBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView noConnectionIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A full binding for the embedded no_internet_layout, so its retry button is reached as
   * noInternetLayout.retryButton rather than through a field of this class.
   */
  @NonNull
  public final LayoutNoInternetBinding noInternetLayout;

  @NonNull
  public final JLTextView titleText;

  /**
   * The same object as rootView, cast to ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final JLTextView messageText;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutNoInternetCompleteBinding(@NonNull View rootView, @NonNull AppCompatImageView noConnectionIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull LayoutNoInternetBinding noInternetLayout,
      @NonNull JLTextView titleText, @NonNull ScrollView scrollView,
      @NonNull JLTextView messageText, @NonNull LinearLayout buttonLayout,
      @NonNull ConstraintLayout footerLayout, @NonNull ConstraintLayout bottomLayout) {
    this.rootView = rootView;
    this.noConnectionIcon = noConnectionIcon;
    this.contentLayout = contentLayout;
    this.noInternetLayout = noInternetLayout;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.buttonLayout = buttonLayout;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
  }

  @NonNull
  public static LayoutNoInternetCompleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bar view found here is bound by its own binding class, and no field of this class
      // keeps it.
      id = R.id.no_connection_view;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      BarNoConnectionBinding.bind(appBar);

      id = R.id.layout_no_internet_complete_id;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_id_2;
      if (ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.no_connection_icon;
      AppCompatImageView noConnectionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (noConnectionIcon == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_image_view;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_content_layout;
      // contentLayout is a child found by ID, unlike scrollView, which is the root itself.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      // The nested view itself becomes the root passed to LayoutNoInternetBinding.bind, which
      // requires it to be a ConstraintLayout containing retry_button and five other views; if one
      // is missing, the exception names that inner ID, not no_internet_layout.
      View noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }
      LayoutNoInternetBinding bindingNoInternetLayout = LayoutNoInternetBinding.bind(noInternetLayout);

      id = R.id.layout_no_internet_complete_image_view_2;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Placed after the title lookup, this cast means a missing earlier child is reported before
      // a wrong root type; a root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.layout_no_internet_complete_message_text;
      JLTextView messageText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_image_view_3;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_image_view_4;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_jl_text_view;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_image_view_5;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_jl_text_view_2;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.layout_no_internet_complete_bottom_layout;
      // Last check: the constructor runs only when every lookup, including the nested binding's,
      // has succeeded.
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      return new LayoutNoInternetCompleteBinding(rootView, noConnectionIcon, contentLayout,
          bindingNoInternetLayout, titleText, scrollView, messageText, buttonLayout,
          footerLayout, bottomLayout);
    }
    // id is whichever ID was assigned last before the break; e.g. if button_layout is absent, the
    // message text and all views before it were found, and the error names button_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutNoInternetCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout parameters; attaching with addView
    // happens only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_internet_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
