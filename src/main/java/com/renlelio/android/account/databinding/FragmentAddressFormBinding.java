/*
 * Wraps the fragment_address_form layout: inflate builds the tree and passes its root to bind.
 * bind checks 21 children under the root in a fixed order and stops at the first one missing. The
 * message for that failure is built from the id tried last. Three of the found views are included
 * sub-layouts, and each is handed to its own binding class rather than stored as a plain view. Of
 * the rest, barrier1, the two guidelines and the two form text views are checked but not kept. The
 * remaining views go into final fields whose names often differ from their ids.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextInputComposite;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class FragmentAddressFormBinding implements ViewBinding {
  /**
   * Holds the view with id cl_address_form_lo_layout. barrier1 is also required to be a
   * ConstraintLayout but is not kept.
   */
  @NonNull
  public final ConstraintLayout addressFormLayout;

  /**
   * Built over the view with id cl_suggestion_partial.
   */
  @NonNull
  public final AddressSuggestionViewBinding addressSuggestionLayout;

  /**
   * The view with id button_one.
   */
  @NonNull
  public final JLButton button1;

  /**
   * The view with id button_two, so the field name and the id differ.
   */
  @NonNull
  public final JLButton btnAddAnAlternativeNumber;

  /**
   * The view with id button_three.
   */
  @NonNull
  public final JLButton button3;

  /**
   * The view with id view_compose.
   */
  @NonNull
  public final ComposeView appBarContainer;

  /**
   * Built over the view with id cl_address_form_loading_partial.
   */
  @NonNull
  public final ItemAddressFormEditAddressBinding editAddressBinding;

  /**
   * The view with id switch_first. secondSwitch takes switch_second.
   */
  @NonNull
  public final JLSwitch firstSwitch;

  /**
   * The view with id scrollView_editable_form.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final JLSwitch secondSwitch;

  /**
   * Built over the view with id spinner_title_form.
   */
  @NonNull
  public final TitleCustomSpinnerBinding titleSpinnerBinding;

  /**
   * The view with id textInputComposite1. The next four fields take textInputComposite2 to 5, in
   * declaration order.
   */
  @NonNull
  public final JLTextInputComposite textInput1;

  @NonNull
  public final JLTextInputComposite tvFirstName;

  @NonNull
  public final JLTextInputComposite tvLastName;

  @NonNull
  public final JLTextInputComposite tvMobilePhone;

  @NonNull
  public final JLTextInputComposite tvAlternativeMobilePhone;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parameters come in a different order from the field declarations. A caller building this
   * by hand must follow the parameter list; bind is the caller shown here. The constructor only
   * stores what it is given.
   */
  public FragmentAddressFormBinding(@NonNull View rootView, @NonNull ConstraintLayout addressFormLayout,
      @NonNull ItemAddressFormEditAddressBinding editAddressBinding,
      @NonNull AddressSuggestionViewBinding addressSuggestionLayout,
      @NonNull ComposeView appBarContainer, @NonNull JLButton button1, @NonNull JLButton btnAddAnAlternativeNumber,
      @NonNull JLButton button3, @NonNull ScrollView scrollView,
      @NonNull TitleCustomSpinnerBinding titleSpinnerBinding, @NonNull JLSwitch firstSwitch,
      @NonNull JLSwitch secondSwitch, @NonNull JLTextInputComposite textInput1,
      @NonNull JLTextInputComposite tvFirstName, @NonNull JLTextInputComposite tvLastName,
      @NonNull JLTextInputComposite tvMobilePhone, @NonNull JLTextInputComposite tvAlternativeMobilePhone) {
    this.rootView = rootView;
    this.addressFormLayout = addressFormLayout;
    this.editAddressBinding = editAddressBinding;
    this.addressSuggestionLayout = addressSuggestionLayout;
    this.appBarContainer = appBarContainer;
    this.button1 = button1;
    this.btnAddAnAlternativeNumber = btnAddAnAlternativeNumber;
    this.button3 = button3;
    this.scrollView = scrollView;
    this.titleSpinnerBinding = titleSpinnerBinding;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.textInput1 = textInput1;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvMobilePhone = tvMobilePhone;
    this.tvAlternativeMobilePhone = tvAlternativeMobilePhone;
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressFormBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params. The view is added to it
    // afterwards when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_address_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressFormBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its id.
    int id;
    // Every lookup sets id before it tries, so a break leaves id on the first absent child. The
    // checks run in the order written here, not in field order.
    missingId: {
      id = R.id.barrier1;
      // A view with this id that is not a ConstraintLayout makes the cast throw ClassCastException
      // instead of the missing-view error. The same holds for every typed cast below.
      ConstraintLayout barrier1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.barrier1);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.cl_address_form_lo_layout;
      ConstraintLayout clAddressFormLoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.cl_address_form_lo_layout);
      if (clAddressFormLoLayout == null) {
        break missingId;
      }

      id = R.id.cl_address_form_loading_partial;
      View clAddressFormLoadingPartial = ViewBindings.findChildViewById(rootView, R.id.cl_address_form_loading_partial);
      if (clAddressFormLoadingPartial == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always gets a real view. A missing
      // include is reported here under cl_address_form_loading_partial.
      ItemAddressFormEditAddressBinding editAddressBinding = ItemAddressFormEditAddressBinding.bind(clAddressFormLoadingPartial);

      id = R.id.cl_suggestion_partial;
      View clSuggestionPartial = ViewBindings.findChildViewById(rootView, R.id.cl_suggestion_partial);
      if (clSuggestionPartial == null) {
        break missingId;
      }
      // Same pattern as the include above: the suggestion sub-layout is checked for presence
      // first, then wrapped.
      AddressSuggestionViewBinding addressSuggestionLayout = AddressSuggestionViewBinding.bind(clSuggestionPartial);

      id = R.id.view_compose;
      ComposeView composeViewAddressPopover = (ComposeView) ViewBindings.findChildViewById(rootView, R.id.view_compose);
      if (composeViewAddressPopover == null) {
        break missingId;
      }

      id = R.id.button_one;
      JLButton buttonOne = (JLButton) ViewBindings.findChildViewById(rootView, R.id.button_one);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      JLButton buttonTwo = (JLButton) ViewBindings.findChildViewById(rootView, R.id.button_two);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.button_three;
      JLButton buttonThree = (JLButton) ViewBindings.findChildViewById(rootView, R.id.button_three);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // guideline1 and guideline2 are fetched as plain View, so only their presence is checked,
      // not their type.
      View guideline1 = ViewBindings.findChildViewById(rootView, R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      View guideline2 = ViewBindings.findChildViewById(rootView, R.id.guideline2);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.scrollView_editable_form;
      ScrollView scrollViewEditableForm = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scrollView_editable_form);
      if (scrollViewEditableForm == null) {
        break missingId;
      }

      id = R.id.spinner_title_form;
      View spinnerTitleForm = ViewBindings.findChildViewById(rootView, R.id.spinner_title_form);
      if (spinnerTitleForm == null) {
        break missingId;
      }
      // The spinner include is wrapped like the two above. The resulting binding, not the raw
      // view, is what the constructor receives.
      TitleCustomSpinnerBinding titleSpinnerBinding = TitleCustomSpinnerBinding.bind(spinnerTitleForm);

      id = R.id.switch_first;
      JLSwitch switchFirst = (JLSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_first);
      if (switchFirst == null) {
        break missingId;
      }

      id = R.id.switch_second;
      JLSwitch switchSecond = (JLSwitch) ViewBindings.findChildViewById(rootView, R.id.switch_second);
      if (switchSecond == null) {
        break missingId;
      }

      id = R.id.textInputComposite1;
      JLTextInputComposite textInputComposite1 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.textInputComposite1);
      if (textInputComposite1 == null) {
        break missingId;
      }

      id = R.id.textInputComposite2;
      JLTextInputComposite textInputComposite2 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.textInputComposite2);
      if (textInputComposite2 == null) {
        break missingId;
      }

      id = R.id.textInputComposite3;
      JLTextInputComposite textInputComposite3 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.textInputComposite3);
      if (textInputComposite3 == null) {
        break missingId;
      }

      id = R.id.textInputComposite4;
      JLTextInputComposite textInputComposite4 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.textInputComposite4);
      if (textInputComposite4 == null) {
        break missingId;
      }

      id = R.id.textInputComposite5;
      JLTextInputComposite textInputComposite5 = (JLTextInputComposite) ViewBindings.findChildViewById(rootView, R.id.textInputComposite5);
      if (textInputComposite5 == null) {
        break missingId;
      }

      id = R.id.tv_address_form_description;
      // The two form text views must exist but are not passed to the constructor, so callers
      // cannot reach them through this binding.
      JLTextView tvAddressFormDescription = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_address_form_description);
      if (tvAddressFormDescription == null) {
        break missingId;
      }

      id = R.id.tv_address_form_title;
      JLTextView tvAddressFormTitle = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_address_form_title);
      if (tvAddressFormTitle == null) {
        break missingId;
      }

      ConstraintLayout rootView1 = (ConstraintLayout) rootView;
      // The argument order maps ids to fields. buttonTwo becomes btnAddAnAlternativeNumber.
      // textInputComposite2 to 5 become tvFirstName, tvLastName, tvMobilePhone and
      // tvAlternativeMobilePhone.
      return new FragmentAddressFormBinding(rootView, clAddressFormLoLayout, editAddressBinding, addressSuggestionLayout,
          composeViewAddressPopover, buttonOne, buttonTwo, buttonThree, scrollViewEditableForm,
          titleSpinnerBinding, switchFirst, switchSecond, textInputComposite1, textInputComposite2,
          textInputComposite3, textInputComposite4, textInputComposite5);
    }
    // Reached only through a break. For example, if only switch_second is absent, the thirteen
    // checks before it pass and the message names switch_second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
