/*
 * Binds the item_detail_payment layout. bind looks up eight required ids in order, casts the root
 * to ConstraintLayout, and hands the views to a constructor that stores several of them under
 * different names. Both inflate overloads inflate without attaching and then call bind. The first
 * missing id breaks out of the labelled block and is reported by its resource name in a
 * NullPointerException.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemDetailPaymentBinding implements ViewBinding {
  /**
   * Filled from the iconBrand id.
   */
  @NonNull
  public final ImageView brandIcon;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final JLTextView cardNameText;

  /**
   * Filled from the textPrimary id.
   */
  @NonNull
  public final JLTextView cardNumberText;

  @NonNull
  public final ConstraintLayout paymentAddressesLayout;

  /**
   * Filled from the textSecondary id, which bind holds as cardValidDateText.
   */
  @NonNull
  public final JLTextView expiryText;

  /**
   * Filled from the textMainPayment id.
   */
  @NonNull
  public final JLTextView holderText;

  @NonNull
  public final JLTextView tvNoPaymentAddresses;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * cardIcon comes before brandIcon here, the reverse of the field order, and five JLTextView
   * parameters follow. bind passes them by position, so swapping two same-typed arguments compiles
   * but shows data in the wrong view.
   */
  public ItemDetailPaymentBinding(@NonNull View rootView, @NonNull ImageView cardIcon,
      @NonNull ImageView brandIcon, @NonNull ConstraintLayout containerLayout,
      @NonNull JLTextView cardNameText, @NonNull JLTextView cardNumberText,
      @NonNull JLTextView expiryText, @NonNull JLTextView holderText,
      @NonNull JLTextView tvNoPaymentAddresses) {
    this.rootView = rootView;
    this.brandIcon = brandIcon;
    this.cardIcon = cardIcon;
    this.cardNameText = cardNameText;
    this.cardNumberText = cardNumberText;
    this.paymentAddressesLayout = containerLayout;
    this.expiryText = expiryText;
    this.holderText = holderText;
    this.tvNoPaymentAddresses = tvNoPaymentAddresses;
  }

  @NonNull
  public static ItemDetailPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.item_detail_payment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailPaymentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardIcon;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.iconBrand;
      ImageView brandIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandIcon == null) {
        break missingId;
      }

      // The layout id main_payment_profile_layout is exposed as paymentAddressesLayout.
      id = R.id.main_payment_profile_layout;
      ConstraintLayout mainPaymentProfileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainPaymentProfileLayout == null) {
        break missingId;
      }

      id = R.id.textCardName;
      JLTextView cardNameText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNameText == null) {
        break missingId;
      }

      id = R.id.textPrimary;
      JLTextView cardNumberText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      id = R.id.textSecondary;
      JLTextView cardValidDateText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardValidDateText == null) {
        break missingId;
      }

      id = R.id.textMainPayment;
      JLTextView textMainPayment = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (textMainPayment == null) {
        break missingId;
      }

      id = R.id.tv_no_payment_addresses;
      JLTextView tvNoPaymentAddresses = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoPaymentAddresses == null) {
        break missingId;
      }
      // The cast runs after all lookups, so missing children are reported before a wrong root
      // type, which throws ClassCastException.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new ItemDetailPaymentBinding(rootView, cardIcon, brandIcon,
          mainPaymentProfileLayout, cardNameText, cardNumberText, cardValidDateText, textMainPayment,
          tvNoPaymentAddresses);
    }
    // id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
