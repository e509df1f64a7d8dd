/*
 * Shows one order's details as a vertical list of rows. createComponent builds an account-scoped
 * component from the application's root component, and attachComponent injects this fragment with
 * it. W9 then builds the adapter from the presenter and clickHandler, and onViewCreated attaches
 * that adapter to the RecyclerView and creates the navigation helper. After that the presenter
 * pushes rows through showItems and calls back for product screens, browser prompts and
 * network-gated work.
 */
package com.renlelio.android.user.order_details;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavArgs;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.dialog.OpenInBrowserAlert;

import app.core.shared.common.adapter.item.Address;
import app.core.shared.common.host.AppComponentHost;
import app.core.shared.common.deps.AppComponentContract;
import app.core.shared.navigation.helper.NavigationHelper2;
import app.core.shared.product.ProductInitialFragmentArgs;
import app.core.shared.order.OrderNavigator;
import app.core.shared.user.orderdetails.OrderDetailFragmentArgs;
import app.core.shared.user.orderdetails.OrderDetailsInteractor;
import app.core.shared.user.orderdetails.OrderDetailsPresenter;
import app.core.shared.user.orderdetails.OrderDetailsRouter;
import app.core.shared.user.orderdetails.OrderDetailsView;
import app.core.shared.user.orderdetails.adapter.OrderDetailsAdapter;
import app.core.shared.di.component.AppComponent;
import app.core.shared.di.component.account.AccountFragmentComponent;

import java.util.HashMap;
import java.util.List;

public class NewOrderDetailFragment extends StateFragment
    implements OrderDetailsView {

  /**
   * Filled by NewOrderDetailFragment_ViewBinding from the inflated layout and set back to null by
   * its unbind.
   */
  @BindView(R.id.list_online_orders) public RecyclerView listView;

  /**
   * Created in W9 and attached to listView in onViewCreated, so W9 must run before the view is
   * created or the list gets a null adapter.
   */
  public OrderDetailsAdapter adapter;
  /**
   * Not assigned in this class; its value is captured into the adapter when W9 runs, so setting it
   * later does not reach the rows.
   */
  public OrderNavigator clickHandler;

  @Override public int getContentLayoutId() {
    return R.layout.fragment_order_details;
  }

  /**
   * Swaps in the caller's list itself and redraws every row; there is no diffing, so each update
   * costs a full rebind.
   */
  @Override public void showItems(List<Address> addresses) {
    adapter.items = addresses;
    adapter.notifyDataSetChanged();
  }

  /**
   * The dependency provider argument is ignored; the component comes only from the host and the
   * application's root component.
   */
  @Override public Object createComponent(AppComponentHost activityHost, AppComponentContract appComponentDepsProvider) {
    return buildComponent(activityHost);
  }

  /**
   * Product arguments go in a map whose keys the product screen's args read: product_id is null,
   * so sku_id identifies the product, and itemQuantity is stored under "from". The map is handed
   * to the navigation helper, which is only assigned in onViewCreated.
   */
  @Override public void openProductDetails(String skuId, int itemQuantity) {
    HashMap map = new HashMap<>();
    map.put("product_id", null);
    map.put("sku_id", skuId);
    map.put("from", itemQuantity);
    map.put("recommendation_info", "");
    map.put("is_need_put_history_db", Boolean.TRUE);
    ProductInitialFragmentArgs args = new ProductInitialFragmentArgs(map, null);
    toaster.navigate(4, args);
  }

  /**
   * Neither this nor showBrowserAlert opens the url directly; both pass it to
   * OpenInBrowserAlert.showAlert.
   */
  @Override public void openInBrowser(String url) {
    OpenInBrowserAlert.showAlert(xa(), url);
  }

  @Override public void showBrowserAlert(String url) {
    OpenInBrowserAlert.showAlert(xa(), url);
  }

  /**
   * Throws ClassCastException for anything other than the AccountFragmentComponent that
   * createComponent returns.
   */
  @Override public void attachComponent(Object component) {
    AccountFragmentComponent accountComponent = (AccountFragmentComponent) component;
    accountComponent.inject(this);
  }

  @Override public String getTitle() {
    return getString(R.string.order_details);
  }

  /**
   * Without a network the runnable is dropped, not queued, so the presenter's work is lost rather
   * than deferred; with a network the progress indicator is shown before the work starts.
   */
  @Override public void postOnReady(Runnable runnable) {
    if (isNetworkAvailable()) {
      showProgress();
      runnable.run();
    }
  }

  /**
   * Restores this screen's arguments, such as the order to show, from the saved bundle as
   * OrderDetailFragmentArgs.
   */
  @Override public NavArgs createSavedStateProvider(Bundle savedStateBundle) {
    return OrderDetailFragmentArgs.fromBundle(savedStateBundle);
  }

  public AccountFragmentComponent buildComponent(AppComponentHost host) {

    // Both casts assume the application component is an AppComponent whose builder exposes
    // bindHost; each call builds a new component.
    return ((AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getComponent()).accountComponentBuilder())
        .bindHost(host)
        .build();
  }

  @Override public void W9(Bundle savedInstanceState) {
    super.W9(savedInstanceState);
    // One presenter, cast to OrderDetailsPresenter, backs the interactor, the router and the CTA
    // callback. The bound method reference reads presenter at this moment and throws
    // NullPointerException if it is not yet injected.
    adapter = new OrderDetailsAdapter(new OrderDetailsInteractor((OrderDetailsPresenter) presenter),
        new OrderDetailsRouter((OrderDetailsPresenter) presenter),
        ((OrderDetailsPresenter) presenter)::onCtaClick,
        clickHandler);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    listView.setLayoutManager(new LinearLayoutManager(za(), RecyclerView.VERTICAL, false));
    listView.setAdapter(adapter);
    // store and toaster are assigned here, after the adapter exists; navigation calls made before
    // this point find them unset.
    store = NavHostFragment.findNavController(this);
    toaster = new NavigationHelper2(store);
  }
}
