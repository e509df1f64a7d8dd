/*
 * Loads, shows and saves a customer's contact details and address, and can enrol the customer in
 * the loyalty membership or take them out of it. The constructor links the validator to the shared
 * ContactDetailsState and derives the mode from the screen arguments. onCustomerLoaded fills that
 * state once, then fetchMyJL gets membership data and onMyJLFetched renders it. submitAddress
 * creates an address in JOIN_NOW mode (with a country check) or updates it otherwise; results go
 * to onAddressCreated or onAddressSaved, failures to onSaveError or handleError, which give the
 * view a retry action. Alert button events arrive over EventBus between onStart and onStop and
 * decide whether to save, continue or navigate.
 */
package com.renlelio.android.user.contactdetails;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.renlelio.android.core.network.ApiException;
import com.renlelio.android.core.network.body.Customer;
import com.renlelio.android.core.network.utils.AuthorizationException;
import com.renlelio.android.model.CustomerAddress;
import com.renlelio.android.model.CustomerSpec;
import com.renlelio.android.model.MyJLSpec;
import com.renlelio.android.networking.responses.MyJLResponse;
import com.renlelio.android.networking.responses.UpdateCustomerResponse;
import com.renlelio.android.networking.retrofit.RetrofitService;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.client.core.data.AccountManager;
import app.client.core.data.AppConfiguration;
import app.client.core.data.SessionState;
import app.client.core.data.membership.MembershipState;
import app.client.core.data.membership.SpinnerController;
import app.client.core.data.navigation.destination.Address;
import app.client.core.data.tracking.MyJlTracker;
import app.client.core.data.component.AppComponentHost;
import app.client.core.data.component.locator.ServiceLocator;
import app.client.core.data.voucher.VoucherType;
import app.client.core.CustomerService;
import app.client.core.ContactDetailsView;
import app.client.core.analytics.AccountAnalytics;
import app.client.core.fulfilment.delivery.provider.FulfilmentProvider;
import app.client.core.account.ContactDetailsNavigator;
import app.client.core.account.BasePresenter;
import app.client.core.account.contact.ContactDetailsArgs;
import app.client.core.account.contact.ContactDetailsContract;
import app.client.core.account.contact.ContactDetailsState;
import app.client.core.account.contact.ContactFieldValidator;
import app.client.core.account.contact.MyJlMembershipState;
import app.client.core.account.contact.AddressStore;
import app.client.core.account.contact.address.CreateAddressRequest;
import app.client.core.account.contact.address.CreateAddressService;
import app.client.core.account.contact.address.UpdateAddressService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import w.b.r_2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Presenter for the contact details screen, built on the inherited view, api, customerSpec,
 * disposables and hasSavedState. It also acts as the validator's error callbacks, since the
 * constructor sets itself as addressValidator.errorCallbacks.
 */
public class ContactDetailsPresenter extends BasePresenter<ContactDetailsContract, ContactDetailsView> implements ContactFieldValidator.Callbacks {

    /**
     * Holds a reference to contactDetailsModel, so that reference must be set again whenever the
     * model object is replaced, as restoreState does.
     */
    public final ContactFieldValidator addressValidator;
    public final MembershipState loyaltyStatus;
    public final AppConfiguration prefsHelper;
    public final AccountAnalytics analytics;
    public final FulfilmentProvider fulfilmentProvider;
    public final AddressStore addressStore;
    public final CreateAddressService createAddressService;
    public final MyJlTracker myJLTracker;
    public final UpdateAddressService updateAddressService;
    public final SpinnerController spinnerController;

    /**
     * Set in onAddressCreated and read by finishOrExit to pick which thanks dialog to show.
     */
    public boolean firstTimeSignUp = false;
    public boolean canSkip;
    /**
     * True only when the arguments offer joining and the session is not already a member;
     * onCustomerLoaded clears it if the loaded customer turns out to be registered.
     */
    public boolean joinNowAvailable;

    /**
     * Always derived by updateMode from editingAddress and joinNowAvailable; submitAddress,
     * proceedAfterSave, updateSaveButton and onMyJLFetched branch on it.
     */
    public MyJlMembershipState mode = MyJlMembershipState.NONE;
    /**
     * Form state shared with the validator and the view; it survives recreation through saveState
     * and restoreState under the same bundle key.
     */
    public ContactDetailsState contactDetailsModel = new ContactDetailsState();

    /**
     * Destination to open after a save or discard when not null; the save-changes alert clears it
     * when the user picks neither the positive button nor button 1.
     */
    public Address pending;
    /**
     * Set when the user accepts the save-changes alert, so onAddressSaved then moves to the next
     * step if no destination is pending.
     */
    public boolean saveRequested;
    /**
     * When true, the mode is EDIT_ADDRESS whatever joinNowAvailable says.
     */
    public boolean editingAddress;

    public ContactDetailsPresenter(MembershipState loyaltyStatus,
                                   AppConfiguration prefsHelper,
                                   AccountManager accountManager,
                                   AccountAnalytics analytics,
                                   FulfilmentProvider fulfilmentProvider,
                                   RetrofitService service,
                                   MyJlTracker myJLTracker,
                                   AppComponentHost appComponentHost,
                                   SessionState session,
                                   ContactFieldValidator menuCreator,
                                   AddressStore addressStore,
                                   CreateAddressService createAddressCommand,
                                   UpdateAddressService updateAddressService,
                                   ServiceLocator serviceLocator,
                                   SpinnerController spinnerController,
                                   ContactDetailsNavigator contactNavigator) {

        // The base presenter receives the CustomerService looked up from the service locator,
        // along with the API service, account manager and navigator.
        super(service, accountManager, contactNavigator,
                serviceLocator.getService(CustomerService.class));

        this.loyaltyStatus = loyaltyStatus;
        this.prefsHelper = prefsHelper;
        this.analytics = analytics;
        this.addressValidator = menuCreator;
        this.fulfilmentProvider = fulfilmentProvider;
        this.myJLTracker = myJLTracker;
        this.addressStore = addressStore;
        this.createAddressService = createAddressCommand;
        this.updateAddressService = updateAddressService;
        this.spinnerController = spinnerController;
        // The validator checks the very state object the view edits, and reports errors back
        // through this presenter.
        addressValidator.model = contactDetailsModel;
        addressValidator.errorCallbacks = this;

        // The host data must be a ContactDetailsArgs; any other type makes this cast throw
        // ClassCastException.
        ContactDetailsArgs args = (ContactDetailsArgs) appComponentHost.data;

        canSkip = args.isSkippable();
        // Example: join offered but the session is already a member gives false, so the join
        // section stays hidden.
        joinNowAvailable = args.isJoinNowOffered() && !session.isMyJLMember();
        editingAddress = args.isEditingAddress();

        // Must run after the three flags above are set, because updateMode reads editingAddress
        // and joinNowAvailable.
        updateMode();
    }

    @Override
    public void onStart() {
        // Registration is paired with onStop, so alert events are only handled while the screen is
        // started; EventBus throws if the same subscriber is registered twice without
        // unregistering.
        EventBus.getDefault().register(this);
        myJLTracker.trackScreenView();
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows the join section only when joining is offered, keeping the visibility flag and the
     * section in step.
     */
    @Override
    public void renderJoinState() {
        view.setJoinNowVisible(joinNowAvailable);
        if (joinNowAvailable) {
            view.showJoinNowSection();
        } else {
            view.hideJoinNowSection();
        }
    }

    @Override
    public void restoreState(Bundle bundle) {
        // Records whether there was saved state even when the bundle is null, before the early
        // return.
        hasSavedState = bundle != null;
        if (bundle == null) {
            return;
        }
        // Replaces the whole form state, including its loaded flag, so a restored model is not
        // overwritten by onCustomerLoaded.
        contactDetailsModel = bundle.getParcelable("CONTACT_DETAILS_MODEL");
        // Without this the validator would keep checking the old, discarded state object.
        addressValidator.model = contactDetailsModel;
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putParcelable("CONTACT_DETAILS_MODEL", contactDetailsModel);
    }

    @Override
    public void hideLoader() {
        view.hideLoader();
    }

    @Override
    public void onCustomerLoaded(final CustomerSpec customerSpec) {

        // A customer already registered cannot be offered joining; for example, mode JOIN_NOW
        // becomes NONE here unless the screen is editing an address.
        if (customerSpec.getCustomer().isMyJLRegistered()) {
            if (joinNowAvailable) {
                joinNowAvailable = false;
                updateMode();
            }
        }

        // The loaded flag makes this copy happen once, so user edits or restored state are kept
        // when the customer is delivered again.
        if (!contactDetailsModel.loaded) {
            contactDetailsModel.loaded = true;
            Customer customer = customerSpec.getCustomer();
            contactDetailsModel.myJLRegistered = customer.isMyJLRegistered();
            contactDetailsModel.email  = customer.getEmail();

            final CustomerAddress address = customerSpec.getCurrentAddress();
            // With no current address the name, phone and address fields keep whatever the state
            // already held.
            if (address != null) {
                contactDetailsModel.title = address.getTitle();
                contactDetailsModel.firstName = address.getFirstName();
                contactDetailsModel.lastName = address.getLastName();
                contactDetailsModel.phone = address.getPhone();
                contactDetailsModel.phoneAlternative = address.getPhoneAlternative();
                contactDetailsModel.companyName = address.getCompanyName();
                contactDetailsModel.addressLabel = ContactDetailsState.labelOf(address);
                contactDetailsModel.street1 = address.getStreet1();
                contactDetailsModel.street2 = address.getStreet2();
                contactDetailsModel.street3 = address.getStreet3();
                contactDetailsModel.street4 = address.getStreet4();
                contactDetailsModel.town = address.getTown();
                contactDetailsModel.county = address.getCounty();
                contactDetailsModel.postcode = address.getPostcode();
            }
        }

        // Runs on every customer load, even when the form state was already filled.
        fetchMyJL();
    }

    @Override
    public void clearLoading() {
        view.clearLoading();
    }

    /**
     * Continues to the next step in every case; a skippable screen is first marked as skipped.
     */
    public final void showAddressForm() {
        if (canSkip) {
            view.markSkipped();
        }
        view.goToNextStep();
    }

    /**
     * Clears the registration flag on the loaded customer, reports the opt-out under one of two
     * action names depending on loyalty membership, then sends the updated customer.
     */
    public void optOutOfMyJL() {
        view.showProgress();

        final Customer customer = customerSpec.getCustomer();
        customer.setMyJLRegistered(false);

        if (loyaltyStatus.isLoyaltyMember()) {
            HashMap<String, String> map = new HashMap<>();
            map.put("account.myjlstatus", "non-member");
            analytics.tracker.trackAction("my example store optout - loyalty", map);
        } else {
            HashMap<String, String> map = new HashMap<>();
            map.put("account.myjlstatus", "non-member");
            analytics.tracker.trackAction("my example store optout - myjl", map);
        }

        // The response goes to onCustomerUpdated on success and onOptOutError on failure.
        api.customerUpdateRequest(customer)
                .v(w.b.b0.a.c)
                .o(w.b.x.a.a.a())
                .e(disposables::c)
                .t(this::onCustomerUpdated, this::onOptOutError);
    }

    @SuppressWarnings("unused")
    public void onCustomerUpdated(final UpdateCustomerResponse updateCustomerResponse) throws Exception {
        view.hideProgress();
        view.showOptOutSuccess();

        // Turns the membership option off in the shared spinner controller after a confirmed
        // opt-out.
        spinnerController.setMyJLEnabled(false);
    }

    @SuppressWarnings("unused")
    public void onOptOutError(Throwable throwable) throws Exception {
        // A retry re-runs the whole opt-out, including the progress display and the analytics
        // action.
        Runnable task = this::optOutOfMyJL;

        // API errors get a generic message with no retry; any other failure goes through
        // handleError with the retry task.
        if (throwable instanceof ApiException) {
            view.hideProgress();
            view.showGenericError();
        } else {
            handleError(throwable, task);
        }
    }

    @SuppressWarnings("unused")
    public void saveAddressForJoin(CreateAddressRequest address) throws Exception {
        addressStore.store(address.details);
    }

    @SuppressWarnings("unused")
    public void validateUkAddress(CreateAddressRequest address) throws Exception {
        CustomerAddress customerAddress = customerSpec.getCurrentAddress();
        boolean ukAddress = customerAddress == null
                || customerAddress.getCountry().equals("United Kingdom")
                || customerAddress.getCountry().equals("UK");

        if (!ukAddress) {
            throw new NotPossibleToSaveMyJL();
        }
    }

    @SuppressWarnings("unused")
    public void onPreferencesError(Throwable throwable) throws Exception {
        handleError(throwable, this::updatePromoPreferences);
    }

    @SuppressWarnings("unused")
    public void saveAddressForEdit(CreateAddressRequest address) throws Exception {
        addressStore.store(address.details);
    }

    /**
     * On failure the view gets a retry that clears the error and starts a fresh fetch; results go
     * to onMyJLFetched.
     */
    public final void fetchMyJL() {
        api.getCustomerMyJlRequest()
                .e(disposables::c)
                .v(w.b.b0.a.c)
                .o(w.b.x.a.a.a())
                .t(this::onMyJLFetched, throwable -> handleError(throwable, () -> {
                    view.clearError();
                    fetchMyJL();
                }));
    }

    /**
     * Sends the customer's current promotional preferences; also used as the retry action from
     * onPreferencesError.
     */
    public final void updatePromoPreferences() {
        view.showProgress();
        api.customerPreferencesUpdateRequest(customerSpec.getPromotionalPreferences())
                .e(disposables::c)
                .v(w.b.b0.a.c)
                .o(w.b.x.a.a.a())
                .t(this::onPreferencesUpdated, this::onPreferencesError);
    }

    /**
     * Ends the preferences update by showing the matching thanks dialog through finishOrExit.
     */
    public final void onPreferencesUpdated(UpdateCustomerResponse success) {
        view.hideLoader();
        view.hideProgress();
        finishOrExit();
    }

    public final void onMyJLFetched(MyJLResponse myJLResponse) {
        view.hideLoader();
        view.clearError();
        view.hideProgress();
        MyJLSpec spec = myJLResponse.getMyJLSpec();
        // Only in EDIT_ADDRESS mode, a CRM-available spec whose barcode and membership number both
        // pass h.k.a.d.d.o.g.o0 shows the already-member state and returns without rendering the
        // form.
        if (spec != null && mode == MyJlMembershipState.EDIT_ADDRESS) {
            if (spec.isCRMAvailable()
                    && h.k.a.d.d.o.g.o0(spec.getBarcode())
                    && h.k.a.d.d.o.g.o0(spec.getMembershipNumber())) {
                view.showAlreadyMember();
                return;
            }
        }

        // Mode, CRM availability and loyalty status are copied into the state so the view renders
        // from one object; a null spec gives crmAvailable false.
        contactDetailsModel.mode = mode;
        contactDetailsModel.crmAvailable = spec != null && spec.isCRMAvailable();
        contactDetailsModel.loyaltyMember = loyaltyStatus.isLoyaltyMember();
        this.view.render(contactDetailsModel);
    }

    /**
     * Recomputes the save button state after the address changes.
     */
    public void refreshAddressState() {
        updateSaveButton();
    }

    @SuppressWarnings("unused")
    public final void onSaveError(final Throwable throwable) {
        // Checks the specific exception types before ApiException and the catch-all, so each gets
        // its own handling.
        if (throwable instanceof ValidatingError) {
            view.hideProgress();
            view.showValidationError((ValidatingError) throwable);
        } else if (throwable instanceof NotPossibleToSaveMyJL) {
            // The membership choice is turned off in the state and the form re-rendered, so the
            // user sees the option unticked and focused.
            view.showNotPossibleToSaveMyJL();
            contactDetailsModel.myJLRegistered = false;
            view.render(contactDetailsModel);
            view.focusMyJLOption();
        } else if (throwable instanceof ErrorCreateAddress) {
            // The wrapped class is compared by identity, so only AuthorizationException itself,
            // not a subclass, leads to a retry of the submit.
            Class errorClass = ((ErrorCreateAddress) throwable).errorClass;
            if (errorClass == AuthorizationException.class) {
                handleError(throwable, this::submitAddress);
            } else {
                view.hideProgress();
                view.showGenericError();
            }

        } else if (throwable instanceof ApiException) {
            view.hideProgress();
            view.showGenericError();
        } else {
            // Any other failure offers a retry of the whole submit.
            handleError(throwable, this::submitAddress);
        }
    }

    /**
     * Builds a CreateAddressRequest from the current address, the form state and the customer,
     * then sends it. JOIN_NOW creates a new address and reports its position to onAddressCreated;
     * every other mode updates the address and reports the saved address to onAddressSaved. Both
     * paths track member or non-member status from the state, hide the keyboard and show progress.
     */
    public void submitAddress() {
        if (mode == MyJlMembershipState.JOIN_NOW) {
            // Only the join chain includes validateUkAddress; the edit chain below has no country
            // check.
            r_2<CreateAddressRequest> requestSingle = r_2.l(new CreateAddressRequest(customerSpec.getCurrentAddress(),
                    contactDetailsModel, customerSpec.getCustomer()))
                    .f(this::saveAddressForJoin)
                    .f(this::validateUkAddress)
                    .f(address -> {
                        myJLTracker.trackMembershipStatus(ContactDetailsPresenter.this.contactDetailsModel.isMember() ? "member" : "non-member");
                        view.hideKeyboard();
                        view.showProgress();
                    })
                    .v(w.b.x.a.a.a())
                    .o(w.b.b0.a.c);
            requestSingle.i(createAddressService::create)
                    .e(disposables::c)
                    .o(w.b.x.a.a.a())
                    .t(this::onAddressCreated, this::onSaveError);
        } else {
            r_2<CreateAddressRequest> requestSingle = r_2.l(new CreateAddressRequest(customerSpec.getCurrentAddress(),
                    contactDetailsModel, customerSpec.getCustomer()))
                    .f(this::saveAddressForEdit)
                    .f(address -> {
                        myJLTracker.trackMembershipStatus(ContactDetailsPresenter.this.contactDetailsModel.isMember() ? "member" : "non-member");
                        view.hideKeyboard();
                        view.showProgress();
                    })
                    .v(w.b.x.a.a.a())
                    .o(w.b.b0.a.c);
            requestSingle.i(updateAddressService::update)
                    .e(disposables::c)
                    .o(w.b.x.a.a.a())
                    .t(this::onAddressSaved, this::onSaveError);
        }
    }

    /**
     * A pending destination wins; otherwise only JOIN_NOW clears unsaved changes and continues,
     * and other modes do nothing here.
     */
    public final void proceedAfterSave() {
        // Reads the field into a local once, so the null check and the navigation use the same
        // value.
        Address pending = this.pending;
        if (pending != null) {
            view.navigateTo(pending);
        } else if (MyJlMembershipState.JOIN_NOW == mode) {
            view.clearUnsavedChanges();
            showAddressForm();
        }
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(TwoButtonsAlert.TwoButtonsEvent e) {

        // Only the save-changes alert with this id is handled; other two-button alerts are
        // ignored.
        if (!e.id.equals("cd-att-save-ch")) {
            return;
        }

        // Accepting marks the changes accepted and flags the save so onAddressSaved can move on
        // once the submit succeeds.
        if (e.isPositive()) {
            view.setChangesAccepted(true);
            saveRequested = true;
            submitAddress();
            return;
        }

        // Button 1 discards the changes: from a back press it continues to the address form,
        // otherwise it opens the pending destination or, if none, marks the changes not accepted
        // and continues.
        if (e.button == 1) {
            boolean fromBack = e.extras.getBoolean("isFromBack");
            if (fromBack) {
                showAddressForm();
            } else {
                if (pending != null) {
                    view.navigateTo(pending);
                } else {
                    view.setChangesAccepted(false);
                    showAddressForm();
                }
            }
            return;
        }

        // Any other button cancels, dropping the pending destination so the user stays on the
        // form.
        pending = null;
    }

    /**
     * The one-button alert handler calls proceedAfterSave when either thanks alert id is
     * dismissed.
     */
    public final void finishOrExit() {
        if (firstTimeSignUp) {
            myJLTracker.trackSignUpComplete();
            view.showThanksForBecoming();
        } else {
            view.showThanksForBeing();
        }
    }

    /**
     * Hides all progress, clears unsaved changes and refreshes the save button before
     * proceedAfterSave decides where to go.
     */
    public final void onAddressSaved(CustomerAddress address) {
        view.hideLoader();
        view.clearError();
        view.hideProgress();

        view.clearUnsavedChanges();
        updateSaveButton();
        proceedAfterSave();

        // When the customer had no current address, the saved address becomes the only entry in
        // the address list.
        if (customerSpec.getCurrentAddress() == null) {
            ArrayList<CustomerAddress> list = new ArrayList<>();
            list.add(address);
            customerSpec.setAddresses(list);
        }

        updateSaveButton();

        // After an accepted save with no pending destination, moves to the next step.
        if (saveRequested) {
            if (pending == null) {
                view.goToNextStep();
                return;
            }
        }
    }

    /**
     * Receives the position of the created address and makes it the current address before any
     * membership work.
     */
    public final void onAddressCreated(int position) {
        view.hideLoader();
        view.clearError();
        view.hideProgress();
        customerSpec.setCurrentAddress(position);

        // Only a registered choice runs the sign-up steps; otherwise the unsaved changes are
        // cleared and the flow continues.
        if (contactDetailsModel.myJLRegistered) {

            AppConfiguration prefsHelper = this.prefsHelper;
            String signUpKey = prefsHelper.signUpKey();
            // This reads the stored flag before the block below sets it, so it is true only when
            // no earlier sign-up stored it. An empty key always gives false.
            firstTimeSignUp = !signUpKey.isEmpty() && !prefsHelper.preferences.getBoolean(signUpKey, false);
            // The join time stored below, taken from the device clock.
            long millis = Calendar.getInstance().getTimeInMillis();

            if (contactDetailsModel.myJLRegistered) {
                // The join time and the sign-up action are recorded only when the loyalty status
                // was not already registered.
                if (!loyaltyStatus.isAlreadyRegistered()) {
                    this.prefsHelper.preferences.edit().putLong("when_user_become_my_jl", millis).apply();
                    HashMap<String, String> map = new HashMap<>();
                    map.put("account.myjlsignup", "1");
                    analytics.tracker.trackAction("myjl sign up", map);
                }
            }

            // Keeps the loyalty settings in step with the choice just saved.
            loyaltyStatus.settings.setMyJL(contactDetailsModel.myJLRegistered);

            // Remember that this user has signed up, under the user's own key
            AppConfiguration config = this.prefsHelper;
            // Locking the configuration object serialises this write with any other code that
            // locks it; commit writes the preferences synchronously, and an empty key writes
            // nothing but still commits.
            synchronized (config) {
                SharedPreferences.Editor editor = config.preferences.edit();
                String key = config.signUpKey();
                if (!key.isEmpty()) {
                    editor.putBoolean(key, true);
                }
                editor.commit();
            }
            myJLTracker.setMyJLMember(true);
            persistVoucherType();
            spinnerController.setMyJLEnabled(true);

            // Joining clears any pending prompt to join.
            this.prefsHelper.setJoinPromptPending(false);

            // When marketing opt-in is off it is switched on and sent first, and finishOrExit then
            // runs from onPreferencesUpdated; otherwise the thanks dialog shows at once.
            if (!customerSpec.getPromotionalPreferences().isRenleLioMarketingOptIn()) {
                customerSpec.getPromotionalPreferences().setRenleLioMarketingOptIn(true);
                view.showProgress();
                api.customerPreferencesUpdateRequest(customerSpec.getPromotionalPreferences())
                        .e(disposables::c)
                        .v(w.b.b0.a.c)
                        .o(w.b.x.a.a.a())
                        .t(this::onPreferencesUpdated, this::onPreferencesError);
            } else {
                finishOrExit();
            }
        } else {
            view.clearUnsavedChanges();
            view.goToNextStep();
        }
    }

    public final void persistVoucherType() {
        // Digital vouchers need no save. A failed save is not tried again.
        if (fulfilmentProvider.config.voucherType() != VoucherType.DIGITAL) {
            // A successful save is reported through analytics.trackVoucherTypeSaved.
            api.saveVoucherType(true)
                    .n(w.b.b0.a.c)
                    .l(analytics::trackVoucherTypeSaved,
                            throwable -> { });
        }
    }

    /**
     * Shared failure path: hides progress and loading, then the view shows the error with the
     * given retry action.
     */
    public final void handleError(Throwable throwable, final Runnable retryCallback) {
        view.hideProgress();
        view.clearLoading();
        view.showError(throwable, retryCallback);
    }

    /**
     * Editing takes precedence; for example editingAddress true with joinNowAvailable true still
     * gives EDIT_ADDRESS.
     */
    public final void updateMode() {
        if (editingAddress) {
            mode = MyJlMembershipState.EDIT_ADDRESS;
        } else {
            if (joinNowAvailable) {
                mode = MyJlMembershipState.JOIN_NOW;
            } else {
                mode = MyJlMembershipState.NONE;
            }
        }
    }

    /**
     * Does nothing until the customer has loaded. In JOIN_NOW mode a valid form is not enough: for
     * example, valid fields with the membership option unticked leave the save button disabled.
     */
    public final void updateSaveButton() {
        if (customerSpec == null) {
            return;
        }

        boolean menuEnabled = addressValidator.isValid(customerSpec.getCustomer(),
                customerSpec.getCurrentAddress());

        if (MyJlMembershipState.JOIN_NOW == mode) {
            menuEnabled = menuEnabled && contactDetailsModel.myJLRegistered;
        }
        view.setSaveEnabled(menuEnabled);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(OneButtonAlert.OneButtonEvent e) {
        // Dismissing either thanks alert continues the flow through proceedAfterSave.
        if (e.matches("cont-det-thanks-becoming") || e.matches("cont-det-thanks-being")) {
            proceedAfterSave();
        }
    }

    /**
     * Thrown by validateUkAddress for an address outside the accepted countries; onSaveError
     * reacts by unticking the membership option.
     */
    public static class NotPossibleToSaveMyJL extends RuntimeException {

    }

    /**
     * Carries the class of an address creation failure; onSaveError retries only when it is
     * AuthorizationException.
     */
    public static class ErrorCreateAddress extends RuntimeException {
        public Class errorClass;
        public ErrorCreateAddress(Class errorClass) {
            this.errorClass = errorClass;
        }
    }

}
