/*
 * Wraps the special banner layout, confirming its required views exist but keeping only the root.
 * The two inflate overloads funnel into bind, which first reads two containers and a banner image
 * that may be absent. It then checks ends_soon_lottie and five message text views in order,
 * failing on the first that is missing. None of the found children are stored as fields.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemSpecialBannerBinding implements ViewBinding {
  /**
   * Only field; no child view is stored.
   */
  private final View rootView;

  /**
   * Private, so instances come only from bind after all required views were found.
   */
  private ItemSpecialBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialBannerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent supplies layout params only; addView then attaches when
    // asked, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.item_special_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialBannerBinding bind(@NonNull View rootView) {
    // These containers are optional in the layout.
    LinearLayout animationContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.animation_container);
    // A null result here does not stop binding, unlike the lookups inside the labelled block
    // below.
    LinearLayout messageContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_container);
    int id;
    missingId: {
      id = R.id.ends_soon_lottie;
      // ends_soon_lottie is the first required view, so its absence is reported before the root
      // type cast below runs.
      ImageView endsSoonLottie = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endsSoonLottie == null) {
        break missingId;
      }

      // Optional image.
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.banner_image);
      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Reached only after the root cast succeeded; the messages are checked message1 through
      // message5, and the first missing one names the error.
      id = R.id.message1;
      JLTextView message1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      JLTextView message2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message3;
      JLTextView message3 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.message4;
      JLTextView message4 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (message4 == null) {
        break missingId;
      }

      id = R.id.message5;
      JLTextView message5 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (message5 == null) {
        break missingId;
      }

      return new ItemSpecialBannerBinding(rootView);
    }
    // id holds the last lookup attempted, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
