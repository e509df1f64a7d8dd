/*
 * Holds typed references to the views of the fragment_image_display layout, built either by
 * inflating it or by binding an existing root. Both inflate overloads end in bind, which looks up
 * ten ids in a fixed order. It throws a NullPointerException naming the first missing one, so a
 * broken layout fails as soon as it is inflated. Several fields are named differently from their
 * ids: roundedButton comes from buttonDropdown, contentLayout from content, and primaryButton,
 * secondaryButton and toastView from their imageDisplay-prefixed ids.
 */
package com.renlelio.android.ar.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ar.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.ar.roundedButton.RoundedButton;
import com.renlelio.android.ui.views.ar.toastView.ArToastView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentImageDisplayBinding implements ViewBinding {
  @NonNull
  public final RoundedButton roundedButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final JLButton primaryButton;

  @NonNull
  public final JLButton secondaryButton;

  @NonNull
  public final JLTextView textView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ArToastView toastView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentImageDisplayBinding(@NonNull View rootView, @NonNull RoundedButton roundedButton,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull JLButton primaryButton, @NonNull JLButton secondaryButton,
      @NonNull JLTextView textView, @NonNull LinearLayout buttonLayout,
      @NonNull ArToastView toastView) {
    this.rootView = rootView;
    this.roundedButton = roundedButton;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.textView = textView;
    this.buttonLayout = buttonLayout;
    this.toastView = toastView;
  }

  @NonNull
  public static FragmentImageDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageDisplayBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; attaching is done by hand
    // afterwards, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_image_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the layout's own root, never the parent, whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static FragmentImageDisplayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Order decides the message: with buttonDropdown and textView both absent, the exception
      // names buttonDropdown, the earlier lookup.
      id = R.id.buttonDropdown;
      RoundedButton roundedButton = ViewBindings.findChildViewById(rootView, id);
      if (roundedButton == null) {
        break missingId;
      }

      // background must be present in the layout as well, like shadow below; removing either makes
      // bind throw.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.imageDisplayPrimaryButton;
      JLButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.imageDisplaySecondaryButton;
      JLButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.textView;
      JLTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.imageDisplayToastView;
      ArToastView toastView = ViewBindings.findChildViewById(rootView, id);
      if (toastView == null) {
        break missingId;
      }

      // The root view has to be a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Reached only after all ten lookups and the root cast succeed; the view found under the
      // content id is stored as contentLayout.
      return new FragmentImageDisplayBinding(rootView, roundedButton, content, imageView, primaryButton,
          secondaryButton, textView, buttonLayout, toastView);
    }
    // id still holds the lookup that failed, and getResourceName renders it in package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
