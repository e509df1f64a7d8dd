/*
 * Shows a customer's billing details as a list, or an empty-state text in its place, behind a main
 * layout that can be hidden. It builds an AccountFragmentComponent from the application component,
 * and attachComponent uses that component to inject the fragment. A presenter drives the
 * PaymentDetailView callbacks, and its work starts through postOnReady only when the network is
 * available.
 */
package com.renlelio.android.user.paymentdetails;

import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.model.CustomerBillingDetail;
import com.renlelio.android.ui.views.JLTextView;

import app.shared.main.common.component.AppComponentHost;
import app.shared.main.common.contract.AppComponentContract;
import app.shared.main.injection.graph.AppComponent;
import app.shared.main.injection.graph.fragment.AccountFragmentComponent;
import app.shared.main.user.paymentdetails.PaymentDetailAdapter;
import app.shared.main.user.paymentdetails.PaymentDetailView;

import java.util.List;

public class PaymentDetailFragment extends StateFragment implements PaymentDetailView {

  @BindView(R.id.list_payment) public ListView listView;
  @BindView(R.id.payment_detail_empty_text) public JLTextView emptyTextView;
  @BindView(R.id.ll_main) public View mainLayout;

  @Override
  public boolean shouldShowProgress() {
    // Returning false leaves progress to postOnReady, which shows it itself just before it runs
    // the work.
    return false;
  }

  @Override
  public int getContentLayoutId() {
    return R.layout.fragment_payment_detail;
  }

  @Override
  public Object createComponent(AppComponentHost appHost,
      AppComponentContract appComponent) {
    // The object returned here is what attachComponent later receives, so it must stay an
    // AccountFragmentComponent.
    return buildPresenter(appHost);
  }

  public AccountFragmentComponent buildPresenter(AppComponentHost appHost) {
    AppComponent.AccountComponentBuilder builder =
        (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent())
            .accountComponentBuilder();
    // The builder is fetched before this check, but a null host throws before anything is built.
    if (appHost == null) {
      throw new NullPointerException();
    }
    // The builder takes the host through a direct field assignment and needs it set before build.
    builder.host = appHost;
    return builder.build();
  }

  @Override
  public String getTitle() {
    return getString(R.string.payment_detail_small);
  }

  @Override
  public void showBillingDetails(List<CustomerBillingDetail> customerBillingDetailList) {
    // A new adapter replaces the old one on each call, so the list always shows the latest list
    // passed in.
    PaymentDetailAdapter adapter = new PaymentDetailAdapter(s9(),
        customerBillingDetailList);
    listView.setAdapter(adapter);
  }

  @Override
  public void showEmptyState() {
    // showEmptyState and showBillingList switch the same two views in opposite ways, so only one
    // of them is visible at a time.
    emptyTextView.setVisibility(View.VISIBLE);
    listView.setVisibility(View.GONE);
  }

  @Override
  public void showBillingList() {
    emptyTextView.setVisibility(View.GONE);
    listView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMainLayout() {
    mainLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideMainLayout() {
    mainLayout.setVisibility(View.GONE);

  }

  @Override
  public void postOnReady(Runnable readyToTrigger) {
    // Without a network connection the runnable is dropped, and no progress is shown.
    if (isNetworkAvailable()) {
      showProgress();
      readyToTrigger.run();
    }
  }

  /**
   * The cast assumes the component came from createComponent and injects this fragment's
   * dependencies.
   */
  @Override
  public void attachComponent(Object component) {
    ((AccountFragmentComponent) component).injectPaymentDetail(this);
  }
}
