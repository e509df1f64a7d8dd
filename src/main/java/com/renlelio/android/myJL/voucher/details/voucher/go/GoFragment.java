/*
 * Shows a go-type voucher's description and opens the voucher's website through a NavToaster built
 * on this fragment's NavController. The go button, wired in the binding class, reaches openWebsite
 * through the presenter's view. A component built from the application-wide AppComponent with the
 * given host injects this fragment. openWebsite only works after onViewCreated has created the
 * toaster.
 */
package com.renlelio.android.myJL.voucher.details.voucher.go;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.db.entities.Voucher;
import com.renlelio.android.myJL.voucher.details.voucher.BaseVoucherFragment;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.core.di.contract.AppComponentContract;
import app.shared.core.di.host.AppComponentHost;
import app.shared.core.injection.account.AppComponent;
import app.shared.core.injection.account.fragment.AccountFragmentComponent;
import app.shared.core.navigation.helpers.NavToaster;
import app.shared.core.ui.voucher.details.kinds.go.GoView;

public class GoFragment extends BaseVoucherFragment implements GoView {

	@BindView(R.id.tv_go_description) public JLTextView goDescription;

	@Override
	public int getLayoutType() {
		return 4;
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.fragment_voucher_go;
	}

	@Override
	public void bindVoucher(Voucher voucher) {
		// The text comes straight from the voucher's description, and a null voucher fails here.
		goDescription.setText(voucher.getDescription());
	}

	@Override
	public void openWebsite(String url) {
		// toaster stays null until onViewCreated runs, so this needs the view to have been created
		// first.
		toaster.openUrl(za(), url);
	}

	@Override
	public Object createComponent(
			final AppComponentHost host,
			AppComponentContract appComponent
	) {
		return buildComponent(host);
	}

	@Override
	public void attachComponent(Object component) {
		((AccountFragmentComponent) component).injectGoVoucher(this);
	}

	public AccountFragmentComponent buildComponent(AppComponentHost host) {
		AppComponent appComponent = (AppComponent) JLApplication.getAppComponent();
		AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder)
				appComponent.accountComponentBuilder();
		// A null host throws here, after the builder was fetched but before anything is stored, so
		// build never runs without a host.
		if (host == null) {
			throw new NullPointerException();
		}
		builder.host = host;
		return builder.build();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// This needs the fragment to sit inside a navigation host, and the controller found here
		// backs the toaster that openWebsite uses.
		store = NavHostFragment.findNavController(this);
		toaster = new NavToaster(store);
	}
}
