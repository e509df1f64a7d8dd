/*
 * Shows a reward voucher in one of two states: unsaved with a save-to-card button, or saved with a
 * notification and the entered description. The presenter is registered on the default EventBus
 * when the view is created and unregistered in ba before the superclass runs, so the two calls
 * must stay paired. Saving starts in the generated binding, which shows progress and posts a
 * request event, and showSavedState hides that progress later. Injection goes through an
 * AccountFragmentComponent built from the application-wide AppComponent.
 */
package com.renlelio.android.myJL.voucher.details.voucher.reward;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;

import app.shared.core.di.contract.AppComponentContract;
import app.shared.core.di.host.AppComponentHost;
import app.shared.core.injection.account.AppComponent;
import app.shared.core.injection.account.fragment.AccountFragmentComponent;
import app.shared.core.ui.voucher.details.kinds.reward.RewardView;

import h.k.a.d.d.o.g;

import org.greenrobot.eventbus.EventBus;

public class RewardVoucherFragment extends BaseVoucherFragment
		implements RewardView {

	@BindView(R.id.voucher_reward_card_saved_notification) public View voucherRewardSavedNotification;
	@BindView(R.id.voucher_reward_content) public ViewGroup voucherRewardContent;
	@BindView(R.id.voucher_reward_description) public TextView voucherRewardDescription;
	@BindView(R.id.voucher_reward_save_to_card) public Button voucherSaveToCard;

	@Override
	public int getLayoutType() {
		return 4;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_voucher_reward;
	}

	@Override
	public Object createComponent(AppComponentHost host, AppComponentContract appComponent) {
		return buildComponent(host);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// EventBus throws if the same subscriber is registered twice, so each view creation needs
		// a matching ba before the next one.
		EventBus.getDefault().register(presenter);
		return view;
	}

	@Override
	public void ba() {
		EventBus.getDefault().unregister(presenter);
		super.ba();
	}

	@Override
	public void showUnsavedState(Voucher voucher) {
		// This switches at once, with no transition: the notification hides and the button shows.
		voucherRewardSavedNotification.setVisibility(View.GONE);
		voucherRewardDescription.setText(g.T(voucher.getDescription()));
		voucherSaveToCard.setVisibility(View.VISIBLE);
	}

	@Override
	public void showSavedState(Voucher voucher) {
		hideProgress();

		// The transition must start before the visibility and text changes below, so that they
		// fade in instead of jumping.
		TransitionManager.beginDelayedTransition(
				voucherRewardContent,
				new Fade(Fade.MODE_IN)
		);

		voucherRewardSavedNotification.setVisibility(View.VISIBLE);
		voucherRewardDescription.setText(
				g.T(voucher.getDescriptionEntered())
		);
		voucherSaveToCard.setVisibility(View.GONE);
	}

	@Override
	public void attachComponent(Object component) {
		((AccountFragmentComponent) component).injectRewardVoucher(this);
	}

	public AccountFragmentComponent buildComponent(AppComponentHost host) {
		AppComponent appComponent = (AppComponent) JLApplication.getAppComponent();
		AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) appComponent.accountComponentBuilder();
		// A null host throws before it is stored, so build never runs without one.
		if (host == null) {
			throw new NullPointerException();
		}
		builder.host = host;
		return builder.build();
	}
}
