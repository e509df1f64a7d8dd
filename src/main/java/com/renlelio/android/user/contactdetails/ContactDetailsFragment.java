/*
 * Shows and edits a customer's contact details and postal address, and drives the membership join,
 * update and cancel flow on screen. The fragment acts as the view for a ContactDetailsPresenter,
 * which it reaches by casting the inherited presenter field. The presenter fills the screen
 * through showContactDetails. In return, each editable field except email streams its text into
 * the presenter's ContactFieldValidator through subscriptions made in onViewCreated. Back presses
 * and address switches first ask validator.hasChanges, so unsaved edits lead to a save-or-discard
 * dialog instead of leaving at once. streetEdits is only filled in onViewCreated, so
 * showContactDetails needs that call to have run first.
 */
package com.renlelio.android.user.contactdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavArgs;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.renlelio.android.CancelMembershipDialog;
import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.network.body.Customer;
import com.renlelio.android.dialog.OpenInBrowserAlert;
import com.renlelio.android.model.CustomerSpec;
import com.renlelio.android.myJL.card.MyJLCardActivity;
import com.renlelio.android.ui.views.CustomEditText;
import com.renlelio.android.ui.views.JLSwitch;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.MaterialTextInputImproved;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;
import com.renlelio.android.user.kitchen.nomember.ObleLixNoTabsFragment;
import com.renlelio.android.views.CustomEditTextImproved;

import app.notice.snackbar.SnackbarMessage;
import app.shop.main.BackStackTags;
import app.shop.main.core.AppConfiguration;
import app.shop.main.core.di.AppComponentContract;
import app.shop.main.core.host.AddressHost;
import app.shop.main.core.model.address.Address;
import app.shop.main.core.screen.AppComponentHost;
import app.shop.main.core.text.LinkTextHelper;
import app.shop.main.injection.components.AppComponent;
import app.shop.main.injection.components.account.AccountFragmentComponent;
import app.shop.main.nav.fragments.NavigationController;
import app.shop.main.screens.ContactDetailsView;
import app.shop.main.user.contact.ContactDetailsArgs;
import app.shop.main.user.contact.ContactDetailsContract;
import app.shop.main.user.contact.ContactDetailsState;
import app.shop.main.user.contact.ContactFieldValidator;
import app.shop.main.user.contact.MyJlMembershipState;
import app.ui.base.widget.helper.util.SnackbarBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the contact details view and also receives focus changes and the cancel-membership
 * callback. Several methods read presenter fields directly (customerSpec, validator, joinState,
 * customerService, analytics, view), so those fields form part of the contract between the two
 * classes.
 */
public class ContactDetailsFragment extends StateFragment implements View.OnFocusChangeListener,
        ContactDetailsView, ContactDetailsContract, CancelMembershipDialog.CancelListener {

    /**
     * Shown only in the JOIN_NOW membership state and hidden in NONE, both set by
     * showContactDetails.
     */
    @BindView(R.id.contactDetailsSignUpLayout)
    public View contactDetailsSignUpLayout;

    @BindView(R.id.headerImage)
    public ImageView headerImage;

    /**
     * Display only: setupInputFields removes its key listener and focus, and onViewCreated
     * subscribes no validator to it.
     */
    @BindView(R.id.emailDataEdit)
    public CustomEditText emailDataEdit;

    @BindView(R.id.bottomTerms)
    public TextView bottomTerms;

    /**
     * Limited to 35 characters by setupInputFields, the same as the last name.
     */
    @BindView(R.id.firstDataEdit)
    public MaterialTextInputImproved firstDataEdit;

    @BindView(R.id.lastDataEdit)
    public MaterialTextInputImproved lastDataEdit;

    @BindView(R.id.contactAddressOfficeFlatOneEdit)
    public MaterialTextInputImproved contactAddressOfficeFlatOneEdit;

    @BindView(R.id.contactAddressHouseNumberEdit)
    public MaterialTextInputImproved contactAddressHouseNumberEdit;

    /**
     * Street line index 0 in streetEdits. It is always made visible, because the loop in
     * showContactDetails starts at index 0.
     */
    @BindView(R.id.contactAddressStreetEdit)
    public CustomEditTextImproved contactAddressStreetEdit;

    @BindView(R.id.contactAddressStreet2Edit)
    public CustomEditTextImproved contactAddressStreet2Edit;

    @BindView(R.id.contactAddressStreet3Edit)
    public CustomEditTextImproved contactAddressStreet3Edit;

    @BindView(R.id.contactAddressStreet4Edit)
    public CustomEditTextImproved contactAddressStreet4Edit;

    @BindView(R.id.contactAddressCityEdit)
    public MaterialTextInputImproved contactAddressCityEdit;

    @BindView(R.id.contactAddressCountyEdit)
    public MaterialTextInputImproved contactAddressCountyEdit;

    @BindView(R.id.phoneDataEdit)
    public MaterialTextInputImproved phoneDataEdit;

    @BindView(R.id.alternativePhoneDataEdit)
    public MaterialTextInputImproved alternativePhoneDataEdit;

    @BindView(R.id.contactAddressPostcodeEdit)
    public MaterialTextInputImproved contactAddressPostcodeEdit;

    /**
     * Hidden once all four street lines are visible, so no further line can be added.
     */
    @BindView(R.id.addAddressLine)
    public JLTextView addAddressLine;

    /**
     * Each checked change is written to presenter.joinState.signUpChecked by onSignUpCheckChanged.
     */
    @BindView(R.id.sighUpCheck)
    public JLSwitch sighUpCheck;

    /**
     * Its label depends on the membership state: done for NONE, JOIN_NOW for join, and
     * update_details for EDIT_ADDRESS.
     */
    @BindView(R.id.btnDone)
    public JLTextView btnDone;

    /**
     * Made visible only in the EDIT_ADDRESS state. This class never hides it again.
     */
    @BindView(R.id.btnCancelMembership)
    public RelativeLayout btnCancelMembership;

    @BindView(R.id.textInputLayout)
    public TextInputLayout textInputLayout;

    /**
     * Swapped with baseConstrainLayout: runOnUi shows it, and showContent hides it.
     */
    @BindView(R.id.noInternetLayout)
    public View noInternetLayout;

    @BindView(R.id.baseConstrainLayout)
    public View baseConstrainLayout;

    @BindView(R.id.titleDataEdit)
    public MaterialTextInputImproved titleDataEdit;

    /**
     * Visible only when MyJL is available and the state is not EDIT_ADDRESS.
     */
    @BindView(R.id.mMyJlContainer)
    public LinearLayout mMyJlContainer;

    /**
     * Visible whenever MyJL is unavailable, whatever the membership state.
     */
    @BindView(R.id.mMyJlUnavailableContainer)
    public LinearLayout mMyJlUnavailableContainer;

    /**
     * Its visibility is updated only while in the EDIT_ADDRESS state.
     */
    @BindView(R.id.endMembershipMessage)
    public JLTextView endMembershipMessage;

    /**
     * Turns the anchor markup built by showPrivacyNotice and showTermsAndPrivacy into clickable
     * text on bottomTerms, routing clicks to the given handler.
     */
    @Inject
    public LinkTextHelper linkHelper;

    /**
     * Supplies the terms and privacy URLs placed into the footer anchors.
     */
    @Inject
    public AppConfiguration configuration;

    /**
     * The four street line inputs in display order, indexes 0 to 3. The index passed to
     * setStreetLine and lastVisibleStreetIndex both point into this array.
     */
    public CustomEditTextImproved[] streetEdits;
    /**
     * Holds the screen title chosen by showContactDetails. Until the first render it stays empty,
     * so applyDefaultTitle and getScreenTitle yield an empty title.
     */
    public String title = "";
    /**
     * Highest street line index (0 to 3) shown so far. It is restored in onCreate and saved in
     * onSaveInstanceState. Only setStreetLine raises it, and nothing in this class lowers it, so
     * it survives re-renders.
     */
    public int lastVisibleStreetIndex;
    /**
     * While false, canRefresh returns false at once and skips the unsaved-changes check.
     */
    public boolean isBackAllowed = true;

    @Override
    public void setDoneEnabled(boolean enabled) {
        btnDone.setEnabled(enabled);
    }

    @Override
    public void applyDefaultTitle() {
        // Reapplies the title last chosen by showContactDetails, or an empty one before any
        // render.
        setTitle(title);
    }

    @Override
    public void showPrivacyNotice() {
        TextView textView = bottomTerms;
        // The privacy message format takes a single anchor: the configured privacy URL with the
        // localized link text. Clicks go to openPrivacyLink.
        String privacyHref =
                getString(R.string.contact_details_privacy_notice_href_value);
        String description = String.format(getString(R.string.contact_details_privacy_message),
                "<a href=" + configuration.getLinks().privacyUrl + ">" + privacyHref + "</a>");
        textView.setLinkTextColor(getResources().getColor(R.color.jl_grey2));
        linkHelper.applyLinks(textView, description, this::openPrivacyLink);
    }

    @Override
    public void navigateBackDelayed() {
        // The Handler is bound to the looper of the calling thread. After 200 ms it clears
        // isBackAllowed before triggering back, so the resulting canRefresh call returns false
        // without showing the discard dialog. The activity may be gone by then, hence the null
        // check.
        new Handler().postDelayed(() -> {
            isBackAllowed = false;
            Activity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        }, 200);
    }

    @Override
    public void showTermsAndPrivacy() {
        TextView bottomTerms = this.bottomTerms;
        String termsHref = getString(R.string.contact_details_terms_and_conditions_href_value);
        String privacyHref = getString(R.string.contact_details_privacy_notice_href_value);
        // The format string takes two anchors in order: terms first, then privacy. Unlike the
        // privacy-only footer, a click here opens whichever link was tapped.
        String termsAndPrivacyText = String.format(getString(R.string.contact_details_terms_and_conditions),
                "<a href=" + configuration.getLinks().termsUrl + ">" + termsHref + "</a>",
                "<a href=" + configuration.getLinks().privacyUrl + ">" + privacyHref + "</a>");
        bottomTerms.setLinkTextColor(getResources().getColor(R.color.jl_grey2));
        linkHelper.applyLinks(bottomTerms, termsAndPrivacyText, link -> {
                    OpenInBrowserAlert.showAlert(getActivity(), link);
                }
        );
    }

    /**
     * Caps input lengths: title at 10 characters, first and last names at 35, and both phones at
     * 20. It sets keyboards and capitalization for every text field except postcode, which
     * onViewCreated sets itself, giving it all-caps input.
     */
    public final void setupInputFields() {
        titleDataEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        firstDataEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(35)
        });
        lastDataEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(35)
        });

        textInputLayout.setEnabled(true);
        textInputLayout.setHintTextAppearance(R.style.TextInputLayout);

        // The key listener is removed, focus is disabled and the cursor hidden, so setText can
        // still show the email but the user cannot type into it.
        emailDataEdit.setInputType(32);
        emailDataEdit.setKeyListener(null);
        emailDataEdit.setFocusable(false);
        emailDataEdit.setCursorVisible(false);

        // Only the two phone fields report focus changes to this fragment, which passes them on in
        // onFocusChange.
        phoneDataEdit.setOnFocusChangeListener(this);
        phoneDataEdit.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        phoneDataEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });

        alternativePhoneDataEdit.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        alternativePhoneDataEdit.setOnFocusChangeListener(this);
        alternativePhoneDataEdit.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(20)
        });

        // Capitalizes the first letter of sentences for the title, the names and all address
        // lines.
        titleDataEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        firstDataEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        lastDataEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);

        contactAddressOfficeFlatOneEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressHouseNumberEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressStreetEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressStreet2Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressStreet3Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressStreet4Edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressCityEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        contactAddressCountyEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
    }

    @Override
    public void setHeaderVisible(boolean visible) {
        headerImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAddress(Address address) {
        ((AddressHost) requireActivity()).updateAddress(address);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Steps run in a set order: build streetEdits, configure inputs, attach the sign-up
        // listener, render the join state, subscribe the validator and finally set up navigation.
        super.onViewCreated(view, savedInstanceState);

        streetEdits = new CustomEditTextImproved[4];
        streetEdits[0] = contactAddressStreetEdit;
        streetEdits[1] = contactAddressStreet2Edit;
        streetEdits[2] = contactAddressStreet3Edit;
        streetEdits[3] = contactAddressStreet4Edit;

        // Postcode is the last field, so its keyboard offers Done. It uses all caps with no
        // suggestions instead of the sentence capitalization set in setupInputFields.
        contactAddressPostcodeEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        contactAddressPostcodeEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
        setupInputFields();
        // The listener is attached before renderJoinState, so any checked change made from then on
        // updates presenter.joinState through onSignUpCheckChanged.
        sighUpCheck.setOnCheckedChangeListener(this::onSignUpCheckChanged);
        ((ContactDetailsPresenter) presenter).renderJoinState();

        // Each subscription below goes into the inherited disposables container and ends when it
        // is disposed. The email field is left out because it cannot be edited.
        final ContactFieldValidator addressValidator = ((ContactDetailsPresenter) presenter).validator;

        // Every field change is forwarded to the validator
        disposables.add(
                titleDataEdit.textChanges
                        .subscribe(addressValidator::onTitleChanged)
        );

        disposables.add(
                firstDataEdit.textChanges
                        .subscribe(addressValidator::onFirstNameChanged)
        );

        disposables.add(
                lastDataEdit.textChanges
                        .subscribe(addressValidator::onLastNameChanged)
        );

        disposables.add(
                phoneDataEdit.textChanges
                        .subscribe(addressValidator::onPhoneChanged)
        );

        disposables.add(
                alternativePhoneDataEdit.textChanges
                        .subscribe(addressValidator::onAlternativePhoneChanged)
        );

        disposables.add(
                contactAddressOfficeFlatOneEdit.textChanges
                        .subscribe(addressValidator::onOfficeFlatChanged)
        );

        disposables.add(
                contactAddressCountyEdit.textChanges
                        .subscribe(addressValidator::onCountyChanged)
        );

        disposables.add(
                contactAddressHouseNumberEdit.textChanges
                        .subscribe(addressValidator::onHouseNumberChanged)
        );

        disposables.add(
                contactAddressStreetEdit.textChanges
                        .subscribe(addressValidator::onStreetLine1Changed)
        );

        disposables.add(
                contactAddressStreet2Edit.textChanges
                        .subscribe(addressValidator::onStreetLine2Changed)
        );

        disposables.add(
                contactAddressStreet3Edit.textChanges
                        .subscribe(addressValidator::onStreetLine3Changed)
        );

        disposables.add(
                contactAddressStreet4Edit.textChanges
                        .subscribe(addressValidator::onStreetLine4Changed)
        );

        disposables.add(
                contactAddressCityEdit.textChanges
                        .subscribe(addressValidator::onCityChanged)
        );

        disposables.add(
                contactAddressPostcodeEdit.textChanges
                        .subscribe(addressValidator::onPostcodeChanged)
        );

        // findNavController throws IllegalStateException if this fragment has no navigation host
        // above it. The controller is kept in the inherited store field and wrapped for toaster.
        store = NavHostFragment.findNavController(this);
        toaster = new NavigationController(store);
    }

    @Override
    public void showBaseLayout() {
        baseConstrainLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBaseLayout() {
        baseConstrainLayout.setVisibility(View.GONE);
    }

    public final void setStreetLine(String value, CustomEditTextImproved streetEdit, int index) {
        streetEdit.setText(value);
        if (!TextUtils.isEmpty(value) && lastVisibleStreetIndex < index) {
            lastVisibleStreetIndex = index;
        }
    }

    @Override
    public void finishWithResult() {
        if (getActivity() != null) {
            Intent intent = new Intent();
            if (getActivity() instanceof MyJLCardActivity) {
                intent.putExtra("extra_request_code", 10047);
            }
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void closeScreen() {
        // Finishes without setting a result, unlike finishWithResult.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        v.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onMembershipCancelled() {
        ContactDetailsPresenter presenter = (ContactDetailsPresenter) this.presenter;
        presenter.view.showProgress();
        Customer customer = presenter.customerSpec.getCustomer();
        customer.setMyJLRegistered(false);
        // Both branches send the same non-member status; only the action name changes with the
        // loyalty flag.
        if (presenter.loyaltyConfig.isLoyaltyEnabled()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("account.myjlstatus", "non-member");
            presenter.analytics.tracker.trackAction("my northwind optout - loyalty", map);
        } else {
            HashMap<String, Object> map = new HashMap<>();
            map.put("account.myjlstatus", "non-member");
            presenter.analytics.tracker.trackAction("my northwind optout - myjl", map);
        }
        // doOnSubscribe adds the subscription to the presenter's disposables, so disposing them
        // cancels an update still in flight. The outcome goes to onCustomerUpdated or
        // onCustomerUpdateFailed.
        presenter.customerService.customerUpdateRequest(customer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(presenter.disposables::add)
                .subscribe(response -> presenter.onCustomerUpdated(response),
                        error -> presenter.onCustomerUpdateFailed(error));
    }

    @Override
    public void showTryLaterAlert() {
        // Like the other alerts here, the dialog is looked up by its key, and the cast requires
        // the host to be an AppCompatActivity.
        OneButtonAlert.showForKey("cd-details-try-later", (AppCompatActivity) getActivity());
    }

    @Override
    public void showContactDetails(ContactDetailsState state) {
        MyJlMembershipState membershipState = state.membershipState;
        titleDataEdit.setText(state.title);
        firstDataEdit.setText(state.firstName);
        lastDataEdit.setText(state.lastName);
        phoneDataEdit.setText(state.phone);

        alternativePhoneDataEdit.setText(state.alternativePhone);
        // The alternative phone field is only ever made visible here, never hidden.
        if (!TextUtils.isEmpty(state.alternativePhone)) {
            alternativePhoneDataEdit.setVisibility(View.VISIBLE);
        }

        emailDataEdit.setText(state.email);

        // When office/flat or county is empty, the field is hidden but its old text is not
        // cleared.
        if (!TextUtils.isEmpty(state.officeFlat)) {
            contactAddressOfficeFlatOneEdit.setText(state.officeFlat);
            contactAddressOfficeFlatOneEdit.setVisibility(View.VISIBLE);
        } else {
            contactAddressOfficeFlatOneEdit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(state.county)) {
            contactAddressCountyEdit.setText(state.county);
            contactAddressCountyEdit.setVisibility(View.VISIBLE);
        } else {
            contactAddressCountyEdit.setVisibility(View.GONE);
        }

        contactAddressHouseNumberEdit.setText(state.houseNumber);
        contactAddressStreetEdit.setText(state.street);

        setStreetLine(state.street2, streetEdits[1], 1);
        setStreetLine(state.street3, streetEdits[2], 2);
        setStreetLine(state.street4, streetEdits[3], 3);

        // Shows streetEdits[0] through streetEdits[lastVisibleStreetIndex]. Example: index 2 shows
        // three lines. Lines above the index keep whatever visibility they had.
        for (int i = 0; i < lastVisibleStreetIndex + 1; i++) {
            streetEdits[i].setVisibility(View.VISIBLE);
        }
        // Index 3 equals streetEdits.length - 1, so all four lines are showing and no line can be
        // added.
        if (lastVisibleStreetIndex == streetEdits.length - 1) {
            addAddressLine.setVisibility(View.GONE);
        }

        contactAddressCityEdit.setText(state.city);
        contactAddressPostcodeEdit.setText(state.postcode);

        if (MyJlMembershipState.EDIT_ADDRESS == membershipState) {
            endMembershipMessage.setVisibility(state.showEndMembershipMessage ? View.VISIBLE : View.GONE);
        }

        boolean isMyJlAvailable = state.isMyJlAvailable;
        // In EDIT_ADDRESS the MyJL container is hidden here and again in the EDIT_ADDRESS branch
        // below. The unavailable container depends only on availability.
        mMyJlContainer.setVisibility(isMyJlAvailable && !MyJlMembershipState.EDIT_ADDRESS.equals(membershipState) ? View.VISIBLE : View.GONE);
        mMyJlUnavailableContainer.setVisibility(isMyJlAvailable ? View.GONE : View.VISIBLE);

        // Any other membership state leaves the sign-up layout, the button label and the cancel
        // button untouched.
        if (MyJlMembershipState.NONE.equals(membershipState)) {
            contactDetailsSignUpLayout.setVisibility(View.GONE);
            btnDone.setText(R.string.done);
        } else if (MyJlMembershipState.JOIN_NOW.equals(membershipState)) {
            contactDetailsSignUpLayout.setVisibility(View.VISIBLE);
            btnDone.setText(R.string.JOIN_NOW);
        } else if (MyJlMembershipState.EDIT_ADDRESS.equals(membershipState)) {
            mMyJlContainer.setVisibility(View.GONE);
            btnDone.setText(R.string.update_details);
            btnCancelMembership.setVisibility(View.VISIBLE);
        }

        // EDIT_ADDRESS gives your_details, JOIN_NOW gives join_now_title, and every other state
        // gives contact_details_title. The choice is stored so applyDefaultTitle and
        // getScreenTitle can reuse it.
        title = MyJlMembershipState.EDIT_ADDRESS.equals(state.membershipState) ? getString(R.string.your_details) :
                (MyJlMembershipState.JOIN_NOW.equals(state.membershipState) ?
                        getString(R.string.join_now_title) : getString(R.string.contact_details_title));
        setTitle(title);

        // Only JOIN_NOW shows the header image and the terms-and-privacy footer. All other states
        // hide the header and show the privacy notice alone.
        if (MyJlMembershipState.JOIN_NOW.equals(state.membershipState)) {
            showTermsAndPrivacy();
            setHeaderVisible(true);
        } else {
            setHeaderVisible(false);
            showPrivacyNotice();
        }
    }

    @Override
    public void showValidationErrors(ValidatingError err) {
        hideKeyboard();
        requestContentFocus();
        OneButtonAlert.showForKey("contact_details_check", (AppCompatActivity) getActivity());
        titleDataEdit.setError(err.titleError);
        firstDataEdit.setError(err.firstNameError);
        lastDataEdit.setError(err.lastNameError);
        phoneDataEdit.setError(err.phoneError);
        alternativePhoneDataEdit.setError(err.alternativePhoneError);
        contactAddressHouseNumberEdit.setError(err.houseNumberError);
        contactAddressStreetEdit.setError(err.streetError);
        contactAddressCityEdit.setError(err.cityError);
        contactAddressPostcodeEdit.setError(err.postcodeError);
    }

    @Override
    public int getLayoutType() {
        // Returns 4 only when the arguments say join now. Missing arguments or any other value
        // give 1.
        boolean isJoinNow = getArguments() != null && ContactDetailsArgs.fromBundle(getArguments()).isJoinNow();
        return isJoinNow ? 4 : 1;
    }

    @Override
    public void showUkAlert() {
        OneButtonAlert.showForKey("contact_details_uk", (AppCompatActivity) getActivity());
    }

    @Override
    public void showDiscardChangesDialog(boolean isFromBack) {
        // isFromBack travels as a dialog extra, so the dialog result tells a back press
        // (canRefresh passes true) apart from an address switch (onAddressChanged passes false).
        // "cd-att-save-ch" identifies the dialog, and the buttons are save, then discard.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromBack", isFromBack);
        TwoButtonsAlert.showWithExtras((AppCompatActivity) getActivity(), getString(R.string.attention),
                getString(R.string.discard_changes),
                getString(R.string.save),
                getString(R.string.discard), bundle, "cd-att-save-ch");
    }

    @Override
    public String getScreenTitle() {
        return title;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            presenter.saveState(outState);
        }

        outState.putInt("index_of_last_visible_street", lastVisibleStreetIndex);
        boolean isAnyFocused = titleDataEdit.isEditTextFocused()
                || firstDataEdit.isEditTextFocused()
                || lastDataEdit.isEditTextFocused()
                || contactAddressOfficeFlatOneEdit.isEditTextFocused()
                || contactAddressHouseNumberEdit.isEditTextFocused()
                || contactAddressStreetEdit.isEditTextFocused()
                || contactAddressStreet2Edit.isEditTextFocused()
                || contactAddressStreet3Edit.isEditTextFocused()
                || contactAddressStreet4Edit.isEditTextFocused()
                || contactAddressCityEdit.isEditTextFocused()
                || contactAddressCountyEdit.isEditTextFocused()
                || phoneDataEdit.isEditTextFocused()
                || alternativePhoneDataEdit.isEditTextFocused()
                || contactAddressPostcodeEdit.isEditTextFocused();
        outState.putBoolean("is_any_focused", isAnyFocused);
    }

    @Override
    public void postOnReady(Runnable action) {
        if (isNetworkAvailable()) {
            showProgress();
            action.run();
        }
    }

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract appComponentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public NavArgs createSavedStateProvider(Bundle savedInstanceState) {
        return ContactDetailsArgs.fromBundle(savedInstanceState);
    }

    @Override
    public void attachComponent(Object component) {
        AccountFragmentComponent accountComponent = (AccountFragmentComponent) component;
        accountComponent.inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastVisibleStreetIndex = (savedInstanceState != null) ? savedInstanceState.getInt("index_of_last_visible_street") : 0;
    }

    @Override
    public void setBackAllowed(boolean isBackAllowed) {
        this.isBackAllowed = isBackAllowed;
    }

    @Override
    public void runOnUi(Runnable action) {
        if (callbacks != null) {
            callbacks.runOnUi(action);
        }
        baseConstrainLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean canRefresh(boolean userPressed) {
        if (!isBackAllowed) {
            return false;
        }

        ContactDetailsPresenter presenter = (ContactDetailsPresenter) this.presenter;
        CustomerSpec customerSpec = presenter.customerSpec;
        if (customerSpec != null
                && presenter.validator.hasChanges(customerSpec.getCustomer(), presenter.customerSpec.getCurrentAddress())) {
            presenter.view.showDiscardChangesDialog(true);
        } else {
            presenter.view.setBackAllowed(false);
        }
        return isBackAllowed;
    }

    @Override
    public void showUpdatedSnackbar() {
        // Prefers the activity's snackbar_container when the layout has one, and otherwise shows
        // the snackbar on the activity itself.
        SnackbarMessage snackbar = SnackbarBuilder.makeSnackbar(getActivity(), getString(R.string.contact_details_updated));
        ViewGroup view = (ViewGroup) getActivity().findViewById(R.id.snackbar_container);
        if (view != null) {
            snackbar.showIn(view, true);
        } else {
            snackbar.show(requireActivity());
        }
    }

    @Override
    public void showContent() {
        // Reverses runOnUi: the form comes back and the no-internet layout is hidden.
        super.showContent();
        baseConstrainLayout.setVisibility(View.VISIBLE);
        noInternetLayout.setVisibility(View.GONE);
    }

    @Override
    public void uncheckSignUp() {
        // CompoundButton notifies its listener when the state actually changes, so unchecking also
        // updates presenter.joinState.
        sighUpCheck.setChecked(false);
    }

    @Override
    public void showBecomingMemberAlert() {
        OneButtonAlert.showForKey("cont-det-thanks-becoming", (AppCompatActivity) getActivity());
    }

    @Override
    public void showCancelMembershipDialog() {
        // The target fragment is how the dialog reaches onMembershipCancelled on this fragment.
        // The dialog's className serves as its fragment tag.
        CancelMembershipDialog dialog = new CancelMembershipDialog();
        dialog.setTargetFragment(this, 1);
        dialog.show(mFragmentManager, dialog.className);
    }

    @Override
    public void showThanksBeingMemberAlert() {
        OneButtonAlert.showForKey("cont-det-thanks-being", (AppCompatActivity) getActivity());
    }

    @Override
    public void onAddressChanged(Address address) {
        ContactDetailsPresenter presenter = (ContactDetailsPresenter) this.presenter;
        presenter.address = address;
        CustomerSpec customerSpec = presenter.customerSpec;
        if (customerSpec != null
                && presenter.validator.hasChanges(customerSpec.getCustomer(), presenter.customerSpec.getCurrentAddress())) {
            presenter.view.showDiscardChangesDialog(false);
        } else {
            presenter.view.updateAddress(presenter.address);
        }
    }

    @Override
    public void hideKeyboard() {
        // The title field serves as the anchor view for hiding the keyboard.
        SnackbarBuilder.hideKeyboard(getActivity(), titleDataEdit);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_contact_details;
    }

    @Override
    public boolean shouldUnbindOnDestroy() {
        return false;
    }

    /**
     * The account component builder comes from the application-wide component. A null host is
     * rejected with NullPointerException before it is assigned, so build never sees a null host.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
                ((AppComponent) JLApplication.getComponent()).accountComponentBuilder();
        if (appComponentHost == null) {
            throw new NullPointerException();
        }
        builder.componentHost = appComponentHost;
        return builder.build();
    }

    /**
     * Records the new checked state, then asks the presenter to recompute the join state from it.
     */
    public void onSignUpCheckChanged(CompoundButton compoundButton, boolean isChecked) {
        ContactDetailsPresenter presenter = (ContactDetailsPresenter) this.presenter;
        presenter.joinState.signUpChecked = isChecked;
        presenter.updateJoinState();
    }

    /**
     * Always opens the configured privacy URL, which is also the only link the privacy notice
     * contains.
     */
    public void openPrivacyLink(String link) {
        OpenInBrowserAlert.showAlert(getActivity(), configuration.getLinks().privacyUrl);
    }

    @Override
    public void popKitchenFragments() {
        FragmentManager fm = mFragmentManager;
        // Walks the tag list from top to bottom. Each tag whose fragment is a
        // ObleLixNoTabsFragment is removed from the tags. The back stack is then popped down
        // to and including the entry at i + 1, because flag 1 is POP_BACK_STACK_INCLUSIVE. Since i
        // counts down, popIndex ends as one above the lowest matching tag.
        int i = BackStackTags.tags.size() - 1;
        int popIndex = 0;
        // Drop kitchen drawer entries from the back stack, then trim the tags above them
        while (i >= 0) {
            String tag = BackStackTags.tags.get(i);
            Fragment fragment = fm.findFragmentByTag(tag);

            if (fragment instanceof ObleLixNoTabsFragment) {
                popIndex = i + 1;
                BackStackTags.tags.remove(tag);

                // Tag i is read as matching back stack entry i + 1. getBackStackEntryAt throws if
                // that position does not exist.
                fm.popBackStack(fm.getBackStackEntryAt(popIndex).getId(), 1);
            }
            i--;
        }

        // Iterates over a copy so the loop bound stays fixed while tags are popped. popIndex is
        // above 0 exactly when a matching tag was found. Example: 6 tags remain and popIndex is 2,
        // so j = 3, 4 and 5 each pop one tag, leaving 3. With no match, nothing is trimmed.
        List<String> stack = new ArrayList<>(BackStackTags.tags);
        for (int j = 0; j < stack.size(); j++) {
            if (j > popIndex && popIndex > 0) {
                BackStackTags.tags.pop();
            }
        }
    }
}
