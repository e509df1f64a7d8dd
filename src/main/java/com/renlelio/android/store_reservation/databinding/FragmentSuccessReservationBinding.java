/*
 * Inflates the reservation-success layout and confirms that its required children exist, keeping
 * only the root view. inflate() hands the root to bind(), which checks fifteen IDs in a fixed
 * order and aborts at the first one missing; the views it finds are not kept, so callers work from
 * getRoot().
 */
package com.renlelio.android.store_reservation.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store_reservation.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentSuccessReservationBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so an instance exists only after bind() has found every required child.
   */
  private FragmentSuccessReservationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessReservationBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is what gets bound; passing attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_success_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessReservationBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before each search, so when a lookup fails the break leaves that ID for
    // the error message.
    missingId: {
      id = R.id.btn_continue;
      JLButton btnContinue = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.divider2;
      // No cast here, so any view type with this ID satisfies the check.
      View editableAddress = ViewBindings.findChildViewById(rootView, id);
      if (editableAddress == null) {
        break missingId;
      }

      id = R.id.linear_layout3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.right_guideline;
      // Guidelines are looked up like other children, so each must be in the layout or bind()
      // fails.
      Guideline rightGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.right_guideline2;
      Guideline rightGuideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline2 == null) {
        break missingId;
      }

      id = R.id.right_guideline3;
      Guideline rightGuideline3 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline3 == null) {
        break missingId;
      }

      id = R.id.success_im;
      AppCompatImageView successIm = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIm == null) {
        break missingId;
      }

      id = R.id.tv_address;
      JLTextView tvAddress = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_additional_customer_service;
      JLTextView tvAdditionalCustomerService = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_additional_message;
      JLTextView tvAdditionalMessage = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalMessage == null) {
        break missingId;
      }

      id = R.id.tv_email;
      JLTextView tvEmail = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_name;
      JLTextView tvName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      JLTextView tvSuccessTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_type_delivery;
      JLTextView tvTypeDelivery = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTypeDelivery == null) {
        break missingId;
      }

      id = R.id.tv_delivery_info;
      JLTextView tvDeliveryInfo = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ScrollView, even when every child was
      // found.
      ScrollView rootView1 = (ScrollView) rootView;

      return new FragmentSuccessReservationBinding(rootView);
    }
    // For example, a missing tv_email leaves id at R.id.tv_email, and the message names it in the
    // form package:id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
