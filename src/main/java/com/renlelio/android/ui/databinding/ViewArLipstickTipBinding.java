/*
 * Binds the view_ar_lipstick_tip layout to typed fields: inflate adds the layout's children to a
 * caller-supplied parent, then bind searches that parent for six ids and keeps three ImageViews
 * and two JLTextViews. The lookups run in a fixed order and stop at the first absent id. That id
 * is turned into its resource name and thrown in a NullPointerException, so a binding object
 * exists only when every required view was found.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewArLipstickTipBinding implements ViewBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final JLTextView firstText;

  @NonNull
  public final JLTextView secondText;

  /**
   * Returned by getRoot; when built through inflate this is the parent ViewGroup, not a view
   * created by the layout.
   */
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewArLipstickTipBinding(@NonNull View rootView, @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull JLTextView firstText,
      @NonNull JLTextView secondText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static ViewArLipstickTipBinding bind(@NonNull View rootView) {
    // Set before each search, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      id = R.id.required_image;
      // required_image must exist for binding to succeed, but it is not stored in any field.
      ImageView requiredImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.required_image);
      if (requiredImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.first_image);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.second_image);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.third_image);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.view_ar_lipstick_tip_first_text;
      JLTextView firstText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.view_ar_lipstick_tip_first_text);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      JLTextView secondText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.second_text);
      if (secondText == null) {
        break missingId;
      }

      return new ViewArLipstickTipBinding(rootView, firstImage, secondImage, thirdImage, firstText,
          secondText);
    }
    // Reached only through a break; getResourceName gives the package:type/name form of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewArLipstickTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind is given parent
    // itself and getRoot later returns that parent.
    inflater.inflate(R.layout.view_ar_lipstick_tip, parent);
    return ViewArLipstickTipBinding.bind(parent);
  }
}
