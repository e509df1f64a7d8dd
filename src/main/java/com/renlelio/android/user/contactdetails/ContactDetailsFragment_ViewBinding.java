/*
 * Binds ContactDetailsFragment's contact, address and membership views by resource id and wires
 * five debounced click handlers. The done button calls the presenter's onDoneClicked. The add-line
 * button reveals up to three extra address lines. Cancel membership opens the cancellation flow
 * through the presenter and records an analytics event. Try again reruns the host activity's retry
 * action when the network is available, and the email info icon shows a one-button alert. The
 * clickable views are kept in fields so that unbind can detach their listeners after nulling the
 * fragment's view fields.
 */
package com.renlelio.android.user.contactdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renlelio.android.R;
import com.renlelio.android.ui.views.CustomEditText;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.MaterialTextInputImproved;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.views.CustomEditTextImproved;

import app.main.core.BaseActivity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.TransitionManager;

public class ContactDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind and then used as the already-unbound guard.
   */
  public ContactDetailsFragment target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners; the fragment's
   * own fields for these views are nulled separately.
   */
  public View doneButton;

  public View addAddressView;

  public View cancelMembershipView;

  public View tryAgainView;

  public View emailInfoView;

  public ContactDetailsFragment_ViewBinding(ContactDetailsFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    target.titleDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_title, "field 'titleDataEdit'", MaterialTextInputImproved.class);
    target.firstDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_first, "field 'firstDataEdit'", MaterialTextInputImproved.class);
    target.lastDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_last, "field 'lastDataEdit'", MaterialTextInputImproved.class);
    target.phoneDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_phone, "field 'phoneDataEdit'", MaterialTextInputImproved.class);
    target.alternativePhoneDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_alternative_phone, "field 'alternativePhoneDataEdit'", MaterialTextInputImproved.class);
    target.emailDataEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_email, "field 'emailDataEdit'", CustomEditText.class);
    target.contactAddressOfficeFlatOneEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_office_flat, "field 'contactAddressOfficeFlatOneEdit'", MaterialTextInputImproved.class);
    target.contactAddressHouseNumberEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_house_number, "field 'contactAddressHouseNumberEdit'", MaterialTextInputImproved.class);
    target.contactAddressStreetEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_street, "field 'contactAddressStreetEdit'", CustomEditTextImproved.class);
    target.contactAddressStreet2Edit = Utils.findRequiredViewAsType(source, R.id.contact_details_street2, "field 'contactAddressStreet2Edit'", CustomEditTextImproved.class);
    target.contactAddressStreet3Edit = Utils.findRequiredViewAsType(source, R.id.contact_details_street3, "field 'contactAddressStreet3Edit'", CustomEditTextImproved.class);
    target.contactAddressStreet4Edit = Utils.findRequiredViewAsType(source, R.id.contact_details_street4, "field 'contactAddressStreet4Edit'", CustomEditTextImproved.class);
    target.contactAddressCityEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_city, "field 'contactAddressCityEdit'", MaterialTextInputImproved.class);
    target.contactAddressCountyEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_county, "field 'contactAddressCountyEdit'", MaterialTextInputImproved.class);
    target.contactAddressPostcodeEdit = Utils.findRequiredViewAsType(source, R.id.contact_details_postcode, "field 'contactAddressPostcodeEdit'", MaterialTextInputImproved.class);
    // findRequiredView followed by castView checks presence and type separately, each failure
    // message naming the field; the uncast view is what receives the listener.
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'processDone'");
    target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", JLTextView.class);
    doneButton = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap triggers the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ((ContactDetailsPresenter) target.presenter).onDoneClicked();
      }
    });
    target.endMembershipMessage = Utils.findRequiredViewAsType(source, R.id.tv_by_ending_membership, "field 'endMembershipMessage'", JLTextView.class);
    target.mMyJlContainer = Utils.findRequiredViewAsType(source, R.id.my_jl_container, "field 'mMyJlContainer'", LinearLayout.class);
    target.mMyJlUnavailableContainer = Utils.findRequiredViewAsType(source, R.id.my_jl_unavailable_container, "field 'mMyJlUnavailableContainer'", LinearLayout.class);
    target.sighUpCheck = Utils.findRequiredViewAsType(source, R.id.sign_up_switch, "field 'sighUpCheck'", JLSwitch.class);
    view = Utils.findRequiredView(source, R.id.add_address_line, "field 'addAddressLine' and method 'addAddressField'");
    target.addAddressLine = Utils.castView(view, R.id.add_address_line, "field 'addAddressLine'", JLTextView.class);
    addAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reveal the next address line; hide the button once the third extra line is shown
        ContactDetailsFragment fragment = target;
        // addressLineCount is the number of extra lines shown, capped at 3; at 3 further clicks do
        // nothing.
        if (fragment.addressLineCount != 3) {
          // Starts a layout transition on fragment.K's view group so that the visibility change
          // below animates.
          TransitionManager.beginDelayedTransition((ViewGroup) fragment.K, null);
          // The count is incremented before indexing, so shown lines start at index 1. For
          // example, count 1 becomes 2 and shows addressLineViews[2], and count 2 becomes 3, shows
          // [3] and hides the button. The array therefore needs at least four entries.
          int index = ++fragment.addressLineCount;
          fragment.addressLineViews[index].setVisibility(View.VISIBLE);
          if (fragment.addressLineCount == 3) {
            fragment.addAddressLine.setVisibility(View.GONE);
          }
        }
      }
    });
    Utils.findRequiredView(source, R.id.contact_details_scroll, "field 'mainLayout'");
    target.baseConstrainLayout = Utils.findRequiredView(source, R.id.base_constrain_layout, "field 'baseConstrainLayout'");
    target.contactDetailsSignUpLayout = Utils.findRequiredView(source, R.id.contact_details_sign_up_layout, "field 'contactDetailsSignUpLayout'");
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.email_text_input, "field 'textInputLayout'", TextInputLayout.class);
    target.bottomTerms = Utils.findRequiredViewAsType(source, R.id.contact_details_privacy_message, "field 'bottomTerms'", TextView.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
    target.btnCancelMembership = Utils.findRequiredViewAsType(source, R.id.btn_cancel_membership_layout, "field 'btnCancelMembership'", RelativeLayout.class);
    target.noInternetLayout = Utils.findRequiredView(source, R.id.layout_no_internet_view, "field 'noInternetLayout'");
    // Bound only for its click listener; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.btn_cancel_membership, "method 'cancelUserMembership'");
    cancelMembershipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shows the cancellation UI through the presenter's view first, then records the analytics
        // event.
        ContactDetailsPresenter presenter = (ContactDetailsPresenter) target.presenter;
        presenter.view.showCancelMembership();
        presenter.analytics.trackCancelMembership();
      }
    });
    view = Utils.findRequiredView(source, R.id.try_again, "method 'onTryAgainClick'");
    tryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        ContactDetailsFragment fragment = target;
        // The retry action is read from the host activity before the network check. Without a
        // network nothing runs and no progress appears.
        Runnable runnable = ((BaseActivity) fragment.xa()).tryAgainAction;
        if (fragment.isNetworkAvailable()) {
          fragment.showProgress();
          runnable.run();
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_email_info, "method 'showEmailInfoDialog'");
    emailInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shows the alert identified by this key, hosted by the activity returned by s9.
        OneButtonAlert.show("cont-det-change-email", (AppCompatActivity) target.s9());
      }
    });
  }

  @Override
  public void unbind() {
    ContactDetailsFragment target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleDataEdit = null;
    target.firstDataEdit = null;
    target.lastDataEdit = null;
    target.phoneDataEdit = null;
    target.alternativePhoneDataEdit = null;
    target.emailDataEdit = null;
    target.contactAddressOfficeFlatOneEdit = null;
    target.contactAddressHouseNumberEdit = null;
    target.contactAddressStreetEdit = null;
    target.contactAddressStreet2Edit = null;
    target.contactAddressStreet3Edit = null;
    target.contactAddressStreet4Edit = null;
    target.contactAddressCityEdit = null;
    target.contactAddressCountyEdit = null;
    target.contactAddressPostcodeEdit = null;
    target.btnDone = null;
    target.endMembershipMessage = null;
    target.mMyJlContainer = null;
    target.mMyJlUnavailableContainer = null;
    target.sighUpCheck = null;
    target.addAddressLine = null;
    target.baseConstrainLayout = null;
    target.contactDetailsSignUpLayout = null;
    target.textInputLayout = null;
    target.bottomTerms = null;
    target.headerImage = null;
    target.btnCancelMembership = null;
    target.noInternetLayout = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    doneButton.setOnClickListener(null);
    doneButton = null;
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    cancelMembershipView.setOnClickListener(null);
    cancelMembershipView = null;
    tryAgainView.setOnClickListener(null);
    tryAgainView = null;
    emailInfoView.setOnClickListener(null);
    emailInfoView = null;
  }
}
