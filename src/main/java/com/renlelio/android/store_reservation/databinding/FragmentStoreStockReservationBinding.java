/*
 * Inflates the store-stock reservation layout and checks that its required children are present,
 * keeping only the root view. inflate() feeds into bind(), which runs sixteen lookups in a fixed
 * order and stops at the first child not found; the found views are not stored, so callers reach
 * children through getRoot().
 */
package com.renlelio.android.store_reservation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store_reservation.R;
import com.renlelio.android.ui.views.BasketStepperView;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentStoreStockReservationBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from bind(), after every required child has been found.
   */
  private FragmentStoreStockReservationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreStockReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreStockReservationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root itself is returned; attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_store_stock_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreStockReservationBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so a break carries the ID that failed into the
    // exception message below.
    missingId: {
      id = R.id.dialog_auth0_down_text_view;
      // Each lookup casts to the expected widget type, so a view with this ID but another class
      // throws ClassCastException instead of breaking.
      JLButton btnContinue = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_continue_delivery;
      JLButton btnContinueDelivery = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinueDelivery == null) {
        break missingId;
      }

      id = R.id.et_email;
      JLTextInputComposite etEmail = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_firstname;
      JLTextInputComposite etFirstname = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (etFirstname == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      JLTextInputComposite etMobile = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_postcode;
      JLTextInputComposite etPostcode = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (etPostcode == null) {
        break missingId;
      }

      id = R.id.et_surname;
      JLTextInputComposite etSurname = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, id);
      if (etSurname == null) {
        break missingId;
      }

      id = R.id.quantity_stepper;
      BasketStepperView quantityStepper = (BasketStepperView) ViewBindings.findChildViewById(rootView, id);
      if (quantityStepper == null) {
        break missingId;
      }

      id = R.id.fragment_store_stock_reservation_content_layout;
      // This lookup searches below the root only, so the ID must belong to a descendant, not to
      // the root itself.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.terms_and_condition;
      ConstraintLayout termsAndCondition = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsAndCondition == null) {
        break missingId;
      }

      id = R.id.terms_and_condition_error;
      ConstraintLayout termsAndConditionError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionError == null) {
        break missingId;
      }

      id = R.id.single_channel_header_text;
      JLTextView tvAdditionalMessage = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMessage == null) {
        break missingId;
      }

      id = R.id.tv_additional_message;
      JLTextView tvEnterYourMobileNumber = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnterYourMobileNumber == null) {
        break missingId;
      }

      id = R.id.tv_new_letter_terms;
      JLTextView tvNewLetterTerms = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNewLetterTerms == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      JLTextView tvStoreName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      JLTextView tvCyteTix = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCyteTix == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a ScrollView, after all child
      // checks have passed.
      ScrollView rootView1 = (ScrollView) rootView;

      return new FragmentStoreStockReservationBinding(rootView);
    }
    // For example, if et_email is absent, id still holds R.id.et_email, and the message ends with
    // its name in the form package:id/et_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
