/*
 * Runs the activate-and-countdown voucher screen. It asks for confirmation through a
 * TwoButtonsAlert, posts a voucher request on confirmation or on a retry after an error, and then
 * switches to the activated state, where updateTimer sets the remaining-time text. Two EventBus
 * subscribers are involved: the fragment itself, registered in oa and unregistered in pa for
 * dialog events, and the presenter, registered in onCreateView and unregistered in ba. A Handler
 * that lives from onAttach to ca carries timer updates and back navigation.
 */
package com.renlelio.android.myJL.voucher.details.voucher.show;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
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

import app.shared.core.di.contract.AppComponentContract;
import app.shared.core.di.host.AppComponentHost;
import app.shared.core.injection.account.AppComponent;
import app.shared.core.injection.account.fragment.AccountFragmentComponent;
import app.shared.core.ui.voucher.details.kinds.show.ShowView;
import app.shared.core.ui.voucher.details.kinds.show.ShowVoucherPresenter;

import h.k.a.d.d.o.g;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShowVoucherFragment extends BaseVoucherFragment
		implements ShowView {

	@BindView(R.id.book_and_show_action) public LinearLayout actionLayout;
	@BindView(R.id.activate) public LinearLayout activateLayout;
	@BindView(R.id.activated) public RelativeLayout activatedLayout;
	@BindView(R.id.voucher_time_left) public JLTextView voucherTime;
	@BindView(R.id.stub_max_width_timer) public JLTextView stubMaxWidthTimer;
	@BindView(R.id.hours_to_activate) public JLTextView hoursToActivate;

	/**
	 * It is created in onAttach with no Looper argument, so it posts to the looper of the thread
	 * that ran onAttach. It is null after ca.
	 */
	public Handler handler;

	@Override
	public int getLayoutType() {
		return 4;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_voucher_book_and_show;
	}

	@Override
	public Object createComponent(AppComponentHost host, AppComponentContract appComponent) {
		return buildComponent(host);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.handler = new Handler();
	}

	@Override
	public void ca() {
		// Dropping pending posts first keeps queued timer or back-navigation runnables from
		// running after teardown. Because the field is then null, updateTimer and navigateBack
		// need to be called before ca.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		super.ca();
	}

	@Override
	public void oa() {
		super.oa();
		EventBus.getDefault().register(this);
	}

	@Subscribe public void onEvent(TwoButtonsAlert.TwoButtonsEvent type) {
		// The activation dialog and the two error dialogs all lead to the same request, so
		// confirming and retrying both send it again. Events with any other key are ignored.
		if (type.isForKey("show_voucher_activate")
				|| type.isForKey("redeem_server_error")
				|| type.isForKey("no_internet_redeem_error")) {
			showProgress();
			ShowVoucherPresenter showPresenter = (ShowVoucherPresenter) presenter;
			// The fresh request is stored on the presenter before it is posted, so the presenter
			// keeps the object that was sent. showActivatedState later hides the progress shown
			// above.
			showPresenter.voucherRequest = showPresenter.createVoucherRequest();
			EventBus.getDefault().post(new MyJLVoucherDetailsFragment.VoucherRequestEvent(showPresenter.voucherRequest));
		}
	}

	@Override
	public void pa() {
		EventBus.getDefault().unregister(this);
		super.pa();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		EventBus.getDefault().register(presenter);
		return view;
	}

	@Override
	public void ba() {
		EventBus.getDefault().unregister(presenter);
		((ShowVoucherPresenter) presenter).timer.cancel();
		super.ba();
	}

	@Override
	public void bindVoucher(Voucher voucher) {
		int hours = voucher.getCountdown();
		hoursToActivate.setText(g.U(hours, D9()));

		// The action layout is hidden as soon as a voucher is bound, and showActivateState later
		// makes it INVISIBLE and disabled.
		actionLayout.setVisibility(View.GONE);

		SpannableStringBuilder zeroText = g.c0(5999L).append("00");
		stubMaxWidthTimer.setText(zeroText);
	}

	@Override
	public void showActivateState() {

		// The fade must start before the visibility changes that follow so that they animate.
		// INVISIBLE views still take layout space, so they are also disabled.
		TransitionManager.beginDelayedTransition(
				(ViewGroup) K,
				new Fade(Fade.MODE_IN)
		);

		actionLayout.setVisibility(View.INVISIBLE);
		actionLayout.setEnabled(false);
		activateLayout.setVisibility(View.VISIBLE);
		activateLayout.setEnabled(true);
		activatedLayout.setVisibility(View.INVISIBLE);
		activatedLayout.setEnabled(false);
	}

	@Override
	public void showActivatedState() {
		hideProgress();

		TransitionManager.beginDelayedTransition(
				(ViewGroup) K,
				new Fade(Fade.MODE_IN)
		);
		activatedLayout.setVisibility(View.VISIBLE);
		activatedLayout.setEnabled(true);
		activateLayout.setVisibility(View.INVISIBLE);
		activateLayout.setEnabled(false);
	}

	@Override
	public void showActivateConfirmation() {
		// The dialog key matches the first case in onEvent, so confirming this dialog sends the
		// voucher request.
		TwoButtonsAlert.showDialog((AppCompatActivity) s9(), "show_voucher_activate");
	}

	@Override
	public void updateTimer(SpannableStringBuilder text) {
		handler.post(() -> {
			// unbind sets voucherTime to null, and a posted update can run after that, so the null
			// check skips it.
			if (voucherTime != null) {
				voucherTime.setText(text);
			}
		});
	}

	@Override
	public void navigateBack() {
		handler.post(() -> s9().onBackPressed());
	}

	@Override
	public void attachComponent(Object component) {
		((AccountFragmentComponent) component).injectShowVoucher(this);
	}

	public AccountFragmentComponent buildComponent(AppComponentHost host) {
		AppComponent appComponent = (AppComponent) JLApplication.getAppComponent();
		AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) appComponent.accountComponentBuilder();
		if (host == null) {
			throw new NullPointerException();
		}
		builder.host = host;
		return builder.build();
	}
}
