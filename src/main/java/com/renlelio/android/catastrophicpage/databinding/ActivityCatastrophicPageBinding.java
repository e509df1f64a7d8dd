/*
 * Binds the catastrophic page layout, which has a NestedScrollView root, to typed references for
 * its title, message, retry button and a nested no-internet binding. Callers either use an inflate
 * overload or pass an already inflated root to bind, and both routes end in bind. bind looks up
 * each required child in a fixed order and builds the binding only when all of them are found. The
 * first missing child stops the lookup and becomes a NullPointerException that names that child's
 * resource.
 */
package com.renlelio.android.catastrophicpage.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.catastrophicpage.R;
import com.renlelio.android.databinding.ViewNoInternetBinding;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ActivityCatastrophicPageBinding implements ViewBinding {
  /**
   * Holds the included no-internet layout wrapped in its own binding rather than as a raw view.
   */
  @NonNull
  public final ViewNoInternetBinding noInternetLayout;

  @NonNull
  public final JLTextView messageText;

  @NonNull
  public final JLButton retryButton;

  @NonNull
  public final JLTextView titleText;

  /**
   * Root of the inflated layout; getRoot narrows its return type to NestedScrollView.
   */
  private final NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  public ActivityCatastrophicPageBinding(@NonNull NestedScrollView rootView, @NonNull ViewNoInternetBinding noInternetLayout,
      @NonNull JLTextView messageText, @NonNull JLButton retryButton,
      @NonNull JLTextView titleText) {
    this.rootView = rootView;
    this.noInternetLayout = noInternetLayout;
    this.messageText = messageText;
    this.retryButton = retryButton;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityCatastrophicPageBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it holds the resource of the child
      // that was not found. contact_us_icon is checked for presence only and is kept in no field.
      id = R.id.contact_us_icon;
      ImageView contactUsIcon = ViewBindings.findChildViewById(view, R.id.contact_us_icon);
      if (contactUsIcon == null) {
        break missingId;
      }

      id = R.id.no_internet_layout;
      View noInternetLayout = ViewBindings.findChildViewById(view, R.id.no_internet_layout);
      if (noInternetLayout == null) {
        break missingId;
      }
      ViewNoInternetBinding binding_noInternetLayout = ViewNoInternetBinding.bind(noInternetLayout);

      id = R.id.message_text;
      JLTextView messageText = ViewBindings.findChildViewById(view, R.id.message_text);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.retry_button;
      JLButton retryButton = ViewBindings.findChildViewById(view, R.id.retry_button);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      JLTextView titleText = ViewBindings.findChildViewById(view, R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      NestedScrollView rootView = (NestedScrollView) view;

      return new ActivityCatastrophicPageBinding(rootView, binding_noInternetLayout,
          messageText, retryButton, titleText);
    }
    // Reached only through a break, where the failing id is turned into its resource name for the
    // exception message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityCatastrophicPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCatastrophicPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout parameters, and
    // attaching is done by hand below. That step needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_catastrophic_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
