/*
 * Binds BookAndShowVoucherFragment's view fields by id and wires debounced click listeners that
 * route through the fragment's presenter. Panel clicks set the presenter's state and call the
 * matching view method, so the state that canRefresh later reads always comes from these handlers
 * or from canRefresh itself. Contact clicks read the raw voucher value from the presenter and hand
 * it to a view launch method. unbind clears the fields and listeners and may run only once.
 */
package com.renlelio.android.myJL.voucher.details.voucher.bookshow;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

import app.internal.impl.loyalty.voucher.details.voucher.bookshow.BookAndShowVoucherPresenter;

import butterknife.internal.DebouncingOnClickListener;

public class BookAndShowVoucherFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which uses null here as the sign that bindings are already gone.
     */
    public BookAndShowVoucherFragment target;
    /**
     * Each clickable view is kept so unbind can remove its listener.
     */
    public View phoneCallView;
    public View websiteView;
    public View addressView;
    public View howToBookView;
    public View activateVoucherView;
    public View activateButtonView;
    public View useLaterView;

    public BookAndShowVoucherFragment_ViewBinding(BookAndShowVoucherFragment target, View source) {
        this.target = target;

        // Each required lookup fails with the quoted description when the id is absent or the view
        // has the wrong type, so a layout change shows up at bind time.
        target.actionLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.book_and_show_action, "field 'actionLayout'", LinearLayout.class);
        target.howToBookLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.how_to_book_layout, "field 'howToBookLayout'", LinearLayout.class);
        target.activateLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activate, "field 'activateLayout'", LinearLayout.class);
        target.activatedLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.activated, "field 'activatedLayout'", RelativeLayout.class);
        target.voucherTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.voucher_time_left, "field 'voucherTime'", JLTextView.class);
        target.stubMaxWidthTimer = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.stub_max_width_timer, "field 'stubMaxWidthTimer'", JLTextView.class);
        target.hoursToActivate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hours_to_activate, "field 'hoursToActivate'", JLTextView.class);
        View view;
        // The view is found once and then cast separately so the same object serves as both the
        // field and the click source.
        view = butterknife.internal.Utils.findRequiredView(source, R.id.voucher_phone_number, "field 'voucherPhoneCall' and method 'callToStore'");
        target.voucherPhoneCall = butterknife.internal.Utils.castView(view, R.id.voucher_phone_number, "field 'voucherPhoneCall'", JLTextView.class);
        phoneCallView = view;
        // Debounced so a rapid second tap does not fire a second launch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                // Uses the stored voucher value, not the displayed text, so the website launch
                // receives the scheme removed for display and the address launch receives no added
                // line breaks.
                String phoneNumber = presenter.voucher.getPhoneNumber();
                presenter.view.callPhone(phoneNumber);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.voucher_website, "field 'voucherWebsite' and method 'openWebSite'");
        target.voucherWebsite = butterknife.internal.Utils.castView(view, R.id.voucher_website, "field 'voucherWebsite'", JLTextView.class);
        websiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                String website = presenter.voucher.getWebsite();
                presenter.view.openWebsite(website);
            }
        });
        view = butterknife.internal.Utils.findRequiredView(source, R.id.voucher_address, "field 'voucherAddress' and method 'showAddress'");
        target.voucherAddress = butterknife.internal.Utils.castView(view, R.id.voucher_address, "field 'voucherAddress'", JLTextView.class);
        addressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                String address = presenter.voucher.getAddress();
                presenter.view.openAddress(address);
            }
        });
        target.voucherSeeContentAndAddr = butterknife.internal.Utils.findRequiredViewAsType(source,
                R.id.voucher_see_contact_addr_details,
                "field 'voucherSeeContentAndAddr'",
                JLTextView.class);
        // The view with this id is the trigger that opens the how-to-book panel.
        howToBookView = butterknife.internal.Utils.findRequiredView(source, R.id.voucher_reward_card_saved_notification, "method 'selectHowToBook'");
        howToBookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                // State is set before the panel is shown, so back navigation from here returns to
                // the action panel via canRefresh.
                presenter.state = BookAndShowVoucherPresenter.State.HOW_TO_BOOK;
                presenter.view.showHowToBook();
            }
        });
        activateVoucherView = butterknife.internal.Utils.findRequiredView(source, R.id.activate_voucher, "method 'goToActivate'");
        activateVoucherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                // Entering ACTIVATE lets back navigation return to the action panel.
                presenter.state = BookAndShowVoucherPresenter.State.ACTIVATE;
                presenter.view.showActivateState();
            }
        });
        // Changes no state; it only opens the activation alert, whose confirmation is handled in
        // the fragment's onEvent.
        activateButtonView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_activate, "method 'activateVoucher'");
        activateButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                ((BookAndShowVoucherPresenter) target.presenter).view.activateVoucher();
            }
        });
        useLaterView = butterknife.internal.Utils.findRequiredView(source, R.id.btn_use_later, "method 'backToMainMenu'");
        useLaterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                BookAndShowVoucherPresenter presenter = (BookAndShowVoucherPresenter) target.presenter;
                // Same result as stepping back from ACTIVATE in canRefresh: state NONE and the
                // action panel.
                presenter.state = BookAndShowVoucherPresenter.State.NONE;
                presenter.view.showAction();
            }
        });
    }

    @Override
    public void unbind() {
        BookAndShowVoucherFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above catches any later call.
        this.target = null;

        target.actionLayout = null;
        target.howToBookLayout = null;
        target.activateLayout = null;
        target.activatedLayout = null;
        target.voucherTime = null;
        target.stubMaxWidthTimer = null;
        target.hoursToActivate = null;
        target.voucherPhoneCall = null;
        target.voucherWebsite = null;
        target.voucherAddress = null;
        target.voucherSeeContentAndAddr = null;

        // Listeners hold a reference to target, so removing them releases the fragment from the
        // views.
        phoneCallView.setOnClickListener(null);
        phoneCallView = null;
        websiteView.setOnClickListener(null);
        websiteView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        howToBookView.setOnClickListener(null);
        howToBookView = null;
        activateVoucherView.setOnClickListener(null);
        activateVoucherView = null;
        activateButtonView.setOnClickListener(null);
        activateButtonView = null;
        useLaterView.setOnClickListener(null);
        useLaterView = null;
    }
}
