/*
 * Shows a competition voucher as two states: an enter button with the description, then an entered
 * state that names the end date. onCreateView registers the presenter on the default EventBus once
 * the base view exists, and onDestroyView unregisters it before the base teardown. The two calls
 * must stay paired, because EventBus throws if the same subscriber registers twice. A button click
 * shows progress, and onCompetitionEntered later hides it, then swaps to the entered state inside
 * one fade transition.
 */
package com.renlelio.android.myJL.voucher.details.voucher.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Button;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;
import com.renlelio.android.ui.views.JLTextView;

import org.greenrobot.eventbus.EventBus;

import app.main.modules.base.components.AppComponentContract;
import app.main.modules.base.dates.ReceiptDateFormatter;
import app.main.modules.base.injection.AppComponentHost;
import app.main.modules.di.app.AppComponent;
import app.main.modules.di.app.components.AccountFragmentComponent;
import app.main.modules.loyalty.voucher.details.types.competition.CompetitionVoucherView;

public class CompetitionVoucherFragment extends BaseVoucherFragment implements CompetitionVoucherView {
    @BindView(R.id.voucher_competition_content)
    public ViewGroup voucherCompetitionContent;

    @BindView(R.id.voucher_competition_button)
    public Button voucherEnterCompetitionButton;

    @BindView(R.id.voucher_competition_description)
    public JLTextView voucherCompetitionDescription;

    @BindView(R.id.voucher_competition_entered)
    public JLTextView voucherCompetitionTitleEntered;

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_voucher_competition;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Registration happens on every view creation, so it depends on onDestroyView
        // unregistering each time the view is torn down.
        EventBus.getDefault().register(presenter);
        return rootView;
    }

    @Override
    public void showEnterCompetition(Voucher voucher) {
        // beginDelayedTransition must come before the visibility changes so that they fade in
        // rather than appear at once.
        TransitionManager.beginDelayedTransition(voucherCompetitionContent, new Fade(Fade.IN));
        voucherEnterCompetitionButton.setVisibility(View.VISIBLE);
        voucherCompetitionDescription.setTextOrHideIfEmpty(voucher.getDescription());
    }

    @Override
    public void onCompetitionEntered(Voucher voucher) {
        // This clears the progress shown by the button click before the layout changes.
        hideProgress();
        TransitionManager.beginDelayedTransition(voucherCompetitionContent, new Fade(Fade.IN));
        // The entered state is filled in before the button is hidden, and both changes fall under
        // the same delayed transition.
        showEnteredState(voucher);
        voucherEnterCompetitionButton.setVisibility(View.GONE);
    }

    @Override
    public void showEnteredState(Voucher voucher) {
        // The end date is formatted with the pattern "d MMMM" and substituted into the placeholder
        // text below.
        String endDate = ReceiptDateFormatter.format(voucher.getEndDate(), "d MMMM");
        voucherCompetitionDescription.setVisibility(View.VISIBLE);
        voucherCompetitionTitleEntered.setVisibility(View.VISIBLE);
        voucherCompetitionDescription.setText(getString(R.string.voucher_detail_competition_entered_placeholder_text, endDate));
        // Sending a focus event on the content container prompts accessibility services to move to
        // the updated text.
        voucherCompetitionContent.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
    }

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract componentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent)component).inject(this);
    }

    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
                ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        if (appComponentHost == null) {
            throw new NullPointerException();
        }
        builder.appComponentHost = appComponentHost;
        return builder.build();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before super so the presenter stops receiving events while the views
        // are still bound.
        EventBus.getDefault().unregister(presenter);
        super.onDestroyView();
    }
}
