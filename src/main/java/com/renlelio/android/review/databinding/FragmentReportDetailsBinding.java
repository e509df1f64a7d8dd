/*
 * Binds the fragment_report_details layout, whose root must be a NestedScrollView, and exposes a
 * back button, three JLTextInputComposite inputs and a submit button. inflate hands the parsed
 * tree to bind, which looks up seven ids in order and stops at the first one missing. The barrier
 * and the inner root layout are required by bind but are not stored in the binding.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.review.R;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentReportDetailsBinding implements ViewBinding {
  @NonNull
  public final JLButton backButton;

  @NonNull
  public final JLTextInputComposite reasonInput;

  @NonNull
  public final JLTextInputComposite detailsInput;

  @NonNull
  public final JLTextInputComposite contactInput;

  @NonNull
  public final JLButton submitButton;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public FragmentReportDetailsBinding(@NonNull View rootView, @NonNull JLButton backButton,
      @NonNull JLTextInputComposite reasonInput, @NonNull JLTextInputComposite detailsInput,
      @NonNull JLTextInputComposite contactInput, @NonNull JLButton submitButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.reasonInput = reasonInput;
    this.detailsInput = detailsInput;
    this.contactInput = contactInput;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent is given, so the root is left detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportDetailsBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the explicit addView below does the
    // attaching, so root remains the inflated view that bind receives.
    View root = inflater.inflate(R.layout.fragment_report_details, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is overwritten before each lookup, its value on leaving the block early is the id
    // whose view was not found. On success the return below exits before id is read.
    missingId: {
      id = R.id.fragment_report_details_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.back_button;
      JLButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.reason_input;
      JLTextInputComposite reasonInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonInput == null) {
        break missingId;
      }

      id = R.id.details_input;
      JLTextInputComposite detailsInput = ViewBindings.findChildViewById(rootView, id);
      if (detailsInput == null) {
        break missingId;
      }

      id = R.id.contact_input;
      JLTextInputComposite contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.fragment_report_details_root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.fragment_report_details_submit_button;
      JLButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The root view must be a NestedScrollView.
      NestedScrollView root = (NestedScrollView) rootView;
      return new FragmentReportDetailsBinding(rootView, backButton, reasonInput, detailsInput,
          contactInput, submitButton);
    }
    // Builds the message from the resource name. For example, a missing contact input yields a
    // name ending in id/contact_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
