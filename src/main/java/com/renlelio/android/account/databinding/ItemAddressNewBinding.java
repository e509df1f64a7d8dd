/*
 * Binds the item_address_new layout. bind looks up nine required ids in a fixed order under a
 * ConstraintLayout root and passes seven of the views to the constructor. Both inflate overloads
 * inflate without attaching and then call bind. A missing id breaks out of the labelled block and
 * is reported by resource name in a NullPointerException, so one absent id stops the whole
 * binding.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemAddressNewBinding implements ViewBinding {
  /**
   * Filled from the textSecondary id.
   */
  @NonNull
  public final JLTextView addressText;

  @NonNull
  public final JLTextView detailsText;

  @NonNull
  public final ImageView firstIcon;

  /**
   * Filled from the textPrimary id.
   */
  @NonNull
  public final JLTextView nameText;

  @NonNull
  public final AppCompatRadioButton selectRadio;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The arguments go icons first, then the radio, then the three texts. nameText, addressText and
   * detailsText share one type, so a positional swap in bind compiles yet shows text in the wrong
   * view.
   */
  public ItemAddressNewBinding(@NonNull View rootView, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull AppCompatRadioButton selectRadio, @NonNull JLTextView nameText,
      @NonNull JLTextView addressText, @NonNull JLTextView detailsText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.detailsText = detailsText;
    this.firstIcon = firstIcon;
    this.nameText = nameText;
    this.selectRadio = selectRadio;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

  @NonNull
  public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only lends layout params.
    View root = inflater.inflate(R.layout.item_address_new, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressNewBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      // This is the first lookup, so a layout missing the header fails before any other id is
      // checked.
      id = R.id.addressHeader;
      ConstraintLayout addressHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressHeader == null) {
        break missingId;
      }

      // The cast runs between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException before the icons are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.firstIcon;
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.selectRadio;
      AppCompatRadioButton selectRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (selectRadio == null) {
        break missingId;
      }

      id = R.id.textPrimary;
      JLTextView nameText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      JLTextView addressText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.detailsText;
      JLTextView detailsText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      // Checked last, so this id is reported only when all earlier ids are present.
      id = R.id.textView2;
      JLTextView textView2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemAddressNewBinding(rootView, firstIcon, secondIcon, thirdIcon,
          selectRadio, nameText, addressText, detailsText);
    }
    // id holds the lookup that returned null; its resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
