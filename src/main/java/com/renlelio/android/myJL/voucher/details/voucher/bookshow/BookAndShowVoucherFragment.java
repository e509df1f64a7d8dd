/*
 * Shows a book-and-show voucher and moves its screen between four panel states: action, how to
 * book, activate and activated. Clicks set the presenter's state and call back into this view, and
 * canRefresh steps that state back. Confirming the activation dialog, or either redeem error
 * dialog, arrives as an EventBus event that builds a redeem request and posts it for the details
 * screen. The fragment is registered on EventBus between oa and pa, and the presenter between
 * onCreateView and ba. A main-thread Handler, alive from onAttach until ca, carries timer updates
 * and back navigation.
 */
package com.renlelio.android.myJL.voucher.details.voucher.bookshow;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.MyJLVoucherDetailsFragment;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import app.internal.impl.core.base.AppComponentHost;
import app.internal.impl.core.di.AppComponentContract;
import app.internal.impl.core.ui.LinkTextHelper;
import app.internal.impl.injection.components.AppComponent;
import app.internal.impl.injection.components.account.AccountFragmentComponent;
import app.internal.impl.loyalty.voucher.details.voucher.bookshow.BookAndShowVoucherPresenter;
import app.internal.impl.loyalty.voucher.details.voucher.bookshow.BookAndShowVoucherView;
import app.internal.impl.navigation.intents.IntentLauncher;

import h.k.a.d.d.o.g;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookAndShowVoucherFragment extends BaseVoucherFragment implements BookAndShowVoucherView {
    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_book_and_show;
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract parentComponent) {
        return buildComponent(host);
    }

    /**
     * Fetches a fresh account component builder from the application component and sets the host
     * on it, so each call builds a new component.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        // A null host fails here, before build runs, rather than leaving a builder with no host.
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    /**
     * Set in onAttach and nulled in ca, so posts through it are valid only between those two
     * calls.
     */
    public Handler uiHandler;

    public LinkTextHelper linkifier;

    @BindView(R.id.book_and_show_action)
    public LinearLayout actionLayout;
    @BindView(R.id.how_to_book_layout)
    public LinearLayout howToBookLayout;
    @BindView(R.id.activate)
    public LinearLayout activateLayout;
    @BindView(R.id.activated)
    public RelativeLayout activatedLayout;
    @BindView(R.id.voucher_time_left)
    public JLTextView voucherTime;
    @BindView(R.id.stub_max_width_timer)
    public JLTextView stubMaxWidthTimer;
    @BindView(R.id.hours_to_activate)
    public JLTextView hoursToActivate;
    @BindView(R.id.voucher_phone_number)
    public JLTextView voucherPhoneCall;
    @BindView(R.id.voucher_website)
    public JLTextView voucherWebsite;
    @BindView(R.id.voucher_address)
    public JLTextView voucherAddress;

    @BindView(R.id.voucher_see_contact_addr_details)
    public JLTextView voucherSeeContentAndAddr;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The no-argument Handler binds to the looper of the calling thread, the main thread
        // during onAttach, so posted work runs on the UI thread.
        uiHandler = new Handler();
    }

    @Override
    public void oa() {
        super.oa();
        // Pairs with EventBus.getDefault().unregister(this) in pa(), which is passed the same object. Keep the two calls
        // symmetric.
        EventBus.getDefault().register(this);
    }

    @Override
    public void pa() {
        EventBus.getDefault().unregister(this);
        super.pa();
    }

    @Override
    public void ca() {
        // Drops every pending post, such as queued timer text or a back press, so none runs after
        // the fragment is torn down.
        uiHandler.removeCallbacksAndMessages(null);
        uiHandler = null;
        super.ca();
    }

    /**
     * Parent passed to onCreateView; it can be null, in which case panel changes happen without
     * the fade.
     */
    public ViewGroup container;

    @Override
    public void showHowToBook() {
        if (container != null) {
            // Must start before the visibility changes below so the transition captures the before
            // and after states.
            TransitionManager.beginDelayedTransition(container, new Fade(Fade.IN));
        }
        // GONE removes these panels from layout so the how-to-book panel takes their space, and
        // the contact link is hidden while booking steps show.
        actionLayout.setVisibility(View.GONE);
        activateLayout.setVisibility(View.GONE);
        activatedLayout.setVisibility(View.GONE);
        howToBookLayout.setVisibility(View.VISIBLE);
        howToBookLayout.setEnabled(true);
        voucherSeeContentAndAddr.setVisibility(View.GONE);
    }

    @Override
    public void showActivateState() {
        if (container != null) {
            TransitionManager.beginDelayedTransition(container, new Fade(Fade.IN));
        }
        // INVISIBLE keeps the panels' space, so swapping to the activate panel does not shift the
        // rest of the screen.
        actionLayout.setVisibility(View.INVISIBLE);
        actionLayout.setEnabled(false);
        activateLayout.setVisibility(View.VISIBLE);
        activateLayout.setEnabled(true);
        activatedLayout.setVisibility(View.INVISIBLE);
        activatedLayout.setEnabled(false);
    }

    @Override
    public void showActivated() {
        // Ends the progress started in onEvent when a redeem request is sent; showActivated is
        // also reached from canRefresh, where no progress is showing.
        hideProgress();
        if (container != null) {
            TransitionManager.beginDelayedTransition(container, new Fade(Fade.IN));
        }
        howToBookLayout.setVisibility(View.GONE);
        activatedLayout.setVisibility(View.VISIBLE);
        activatedLayout.setEnabled(true);
        activateLayout.setVisibility(View.INVISIBLE);
        activateLayout.setEnabled(false);

        // The contact and address link appears only in the activated state; showHowToBook hides it
        // again.
        voucherSeeContentAndAddr.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTimerText(final SpannableStringBuilder text) {
        // Posting lets the text be set from any thread; it needs uiHandler to be non-null, so
        // calls must come between onAttach and ca.
        uiHandler.post(() -> {
            // By the time the post runs, unbind may have cleared the view field.
            if (voucherTime != null) {
                voucherTime.setText(text);
            }
        });
    }

    @Override
    public void showVoucher(Voucher voucher) {
        // The countdown feeds the hours label through g.U together with D9().
        int secondsToActivation = voucher.getCountdown();
        hoursToActivate.setText(g.U(secondsToActivation, D9()));
        // Each row is both the text target and the root to hide, so a value for which g.o0 is true
        // hides that row entirely.
        setTextOrHide(voucher.getPhoneNumber(), voucherPhoneCall, voucherPhoneCall);
        String website = voucher.getWebsite();
        if (!TextUtils.isEmpty(website)) {
            Pattern p = Pattern
                    .compile("^(https||http)://", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(website);
            int count = 0;
            while (m.find()) {
                website = website.replaceAll(m.group(count), "").trim();
                count++;
            }
        }
        setTextOrHide(website, voucherWebsite, voucherWebsite);
        String address = voucher.getAddress();
        // Two passes normalise the separators: A, B first becomes A,B and then A,\nB, so each
        // comma starts a new line whether or not a space followed it.
        if (!g.o0(address)) {
            address = address.replaceAll(", ", ",");
        }
        if (!g.o0(address)) {
            address = address.replaceAll(",", ",\n");
        }
        setTextOrHide(address, voucherAddress, voucherAddress);
        // Fixed text built from 5999 with 00 appended, independent of the voucher, for the stub
        // timer view.
        SpannableStringBuilder spannableStringBuilder = g.c0(5999L).append("00");
        stubMaxWidthTimer.setText(spannableStringBuilder);

        // The link's string argument is ignored; a tap is handed to the presenter through
        // onSeeContentAndAddrClicked.
        linkifier.addLink(voucherSeeContentAndAddr, getString(R.string.see_contact_and_addr), this::onSeeContentAndAddrClicked);
        voucherSeeContentAndAddr.setLinkTextColor(ContextCompat.getColor(za(), R.color.grey500));
    }

    public void onSeeContentAndAddrClicked(String s) {
        ((BookAndShowVoucherPresenter) presenter).onSeeContentAndAddrClicked();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the presenter's state is saved; before a presenter exists nothing is written to the
        // bundle.
        if (presenter != null) {
            presenter.onSaveInstanceState(outState);
        }
    }

    /**
     * The visible text is set only when g.o0 returns false for it; otherwise root is hidden and
     * textView keeps whatever it held.
     */
    public final void setTextOrHide(String text, JLTextView textView, View root) {
        if (!g.o0(text)) {
            textView.setText(text);
        } else {
            root.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before super builds the view, so the panel methods can animate within this
        // parent.
        this.container = container;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Registered here and unregistered in ba, separately from the fragment's own oa and pa
        // registration.
        EventBus.getDefault().register(presenter);
        return view;
    }

    @Override
    public void ba() {
        // The presenter's timer is stopped along with its unregistration so no further timer text
        // is pushed toward a view being torn down.
        EventBus.getDefault().unregister(presenter);
        ((BookAndShowVoucherPresenter) presenter).timer.stop();
        super.ba();
    }

    @Subscribe
    public void onEvent(TwoButtonsAlert.TwoButtonsEvent event) {
        // The activation confirmation and both error alerts from the base class lead to the same
        // action, so confirming an error dialog retries the redeem.
        if (event.isForKey("book_and_show_voucher_activate") ||
                event.isForKey("redeem_server_error") ||
                event.isForKey("no_internet_redeem_error")) {
            showProgress();
            BookAndShowVoucherPresenter voucherPresenter = (BookAndShowVoucherPresenter) presenter;
            // A new request is built on every confirmation and kept on the presenter, and the same
            // object is posted for the voucher details screen to perform.
            voucherPresenter.redeemRequest = voucherPresenter.createRedeemRequest();
            EventBus.getDefault().post(new MyJLVoucherDetailsFragment.RedeemVoucherEvent(voucherPresenter.redeemRequest));
        }
    }

    @Override
    public void activateVoucher() {
        // The user's answer to this alert comes back as a TwoButtonsEvent with this key, handled
        // in onEvent.
        TwoButtonsAlert.showForKey((androidx.appcompat.app.AppCompatActivity) s9(), "book_and_show_voucher_activate");
    }

    @Override
    public void openAddress(final String address) {
        // toaster is created in onViewCreated, so this and the two launch methods below need the
        // view to exist.
        toaster.showAddressOnMap(za(), address);
    }

    @Override
    public void callPhone(final String phone) {
        toaster.callPhone(za(), phone);
    }

    @Override
    public void openWebsite(final String website) {
        toaster.openWebsite(za(), website);
    }

    // Steps back one voucher state; returns false when there is no state to leave.
    @Override
    public boolean canRefresh(final boolean isRefresh) {
        BookAndShowVoucherPresenter voucherPresenter = (BookAndShowVoucherPresenter) presenter;
        BookAndShowVoucherPresenter.State state = voucherPresenter.state;
        // Activate and how-to-book both return to the action panel with state NONE.
        if (state == BookAndShowVoucherPresenter.State.ACTIVATE
                || state == BookAndShowVoucherPresenter.State.HOW_TO_BOOK) {
            voucherPresenter.state = BookAndShowVoucherPresenter.State.NONE;
            voucherPresenter.view.showAction();
            return true;
        }
        // How-to-book reached from the activated screen returns to the activated panel rather than
        // to the action panel.
        if (state == BookAndShowVoucherPresenter.State.HOW_TO_BOOK_FROM_ACTIVATE) {
            voucherPresenter.state = BookAndShowVoucherPresenter.State.ACTIVATED;
            voucherPresenter.view.showActivated();
            return true;
        }
        // Any other state, such as NONE or ACTIVATED, has nothing to step back from.
        return false;
    }

    @Override
    public void goBack() {
        // Posted rather than run inline so the back press runs after the current UI message
        // completes.
        uiHandler.post(() -> xa().onBackPressed());
    }

    @Override
    public void showAction() {
        if (container != null) {
            TransitionManager.beginDelayedTransition(container, new Fade(Fade.IN));
        }
        // The inverse of showActivateState: action is shown and enabled, the activate and
        // activated panels keep their space but are hidden and disabled, and how-to-book is
        // removed.
        actionLayout.setVisibility(View.VISIBLE);
        actionLayout.setEnabled(true);
        activateLayout.setVisibility(View.INVISIBLE);
        activateLayout.setEnabled(false);
        activatedLayout.setVisibility(View.INVISIBLE);
        activatedLayout.setEnabled(false);
        howToBookLayout.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The IntentLauncher keeps this nav controller for the address, phone and website
        // launches.
        NavController navController = NavHostFragment.findNavController(this);
        this.navController = navController;
        toaster = new IntentLauncher(navController);
    }
}
