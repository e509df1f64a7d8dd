/*
 * Holds typed references to the views of the learn-more card layout, so callers can reach the two
 * buttons, the title and body texts and the card container without repeated lookups. inflate
 * attaches the layout's contents to a required parent and then hands that parent to bind, so the
 * parent becomes the binding's root. bind looks up each required child in a fixed order and builds
 * the binding only when all are found. The first missing one ends the search with a
 * NullPointerException naming its resource.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemLearnMoreCardBinding implements ViewBinding {
  /**
   * This is the view passed to bind; when the binding comes from inflate, it is the parent
   * container rather than a separately inflated view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final JLButton primaryButton;

  @NonNull
  public final JLButton secondaryButton;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final JLTextView bodyText;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemLearnMoreCardBinding(@NonNull View rootView, @NonNull JLButton primaryButton,
      @NonNull JLButton secondaryButton, @NonNull JLTextView titleText,
      @NonNull ConstraintLayout cardLayout, @NonNull JLTextView bodyText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.bodyText = bodyText;
  }

  @NonNull
  public static ItemLearnMoreCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view being sought, so
    // the code after the block can name exactly that view. For example, if the title text is
    // absent, the message names item_learn_more_card_title_text and the later lookups for
    // card_layout, top_image and body_text are never tried.
    missingId: {
      id = R.id.item_learn_more_card_primary_button;
      JLButton primaryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.item_learn_more_card_secondary_button;
      JLButton secondaryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.item_learn_more_card_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.card_layout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.top_image;
      // top_image must be present and be an ImageView for bind to succeed, but the constructor
      // takes no image, so the binding has no field for it.
      ImageView topImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.body_text;
      JLTextView bodyText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      return new ItemLearnMoreCardBinding(rootView, primaryButton, secondaryButton, titleText,
          cardLayout, bodyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemLearnMoreCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // LayoutInflater.inflate(int, ViewGroup) with a non-null parent attaches the inflated views to
    // that parent, which is why the next line binds parent itself instead of a returned child.
    inflater.inflate(R.layout.item_learn_more_card, parent);
    return ItemLearnMoreCardBinding.bind(parent);
  }
}
