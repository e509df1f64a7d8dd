/*
 * Shows locally stored orders in a list and opens their details or receipts. Dependencies come
 * from an account component built from the app component and injected through attachComponent.
 * onViewCreated then wires the list, its adapter and the navigation helper. The view contract
 * calls showCachedOrders, showNoInternet and hideNoInternet, while the navigate methods open the
 * next screen and rely on toaster having been set in onViewCreated.
 */
package com.renlelio.android.user.kitchen.cache;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.models.kd.CachedObleLixItem;
import com.renlelio.android.model.orders.online_responce.OrderDetailResponse;

import kotlin.jvm.internal.Intrinsics;

import retail.mobile.shared.account.SpacingItemDecoration;
import retail.mobile.shared.account.kitchen.ReceiptFragmentArgs;
import retail.mobile.shared.account.kitchen.cache.CachedOrdersAdapter;
import retail.mobile.shared.account.kitchen.cache.CachedOrdersView;
import retail.mobile.shared.account.kitchen.cache.listener.OrderSelectionListener;
import retail.mobile.shared.account.orders.OrderDetailFragmentArgs;
import retail.mobile.shared.core.contract.AppComponentContract;
import retail.mobile.shared.core.host.AppComponentHost;
import retail.mobile.shared.core.model.address.Address;
import retail.mobile.shared.di.component.AppComponent;
import retail.mobile.shared.di.component.fragment.AccountFragmentComponent;
import retail.mobile.shared.navigation.util.NavToaster;

import java.util.HashMap;
import java.util.List;

public class CachedOrdersFragment extends StateFragment implements CachedOrdersView, OrderSelectionListener {

    /**
     * Created in onViewCreated with this fragment as its selection listener; showCachedOrders
     * replaces its orders list wholesale.
     */
    public CachedOrdersAdapter adapter;
    @BindView(R.id.cached_orders_listview)
    public RecyclerView ordersList;
    @BindView(R.id.no_internet_layout)
    public View noInternetLayout;

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract appComponentContract) {
        return buildComponent(appComponentHost);
    }

    @Override
    public String getTitle() {
        return getString(R.string.orders_and_receipts);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    public AccountFragmentComponent buildComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent()).accountComponentBuilder();
        // A null host is rejected with a NullPointerException, since throw null throws one, before
        // the builder is changed.
        if (appComponentHost == null) {
            throw null;
        }
        builder.appComponentHost = appComponentHost;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ordersList.addItemDecoration(new SpacingItemDecoration(v9()));
        ordersList.setLayoutManager(new LinearLayoutManager(v9()));
        adapter = new CachedOrdersAdapter(this);
        ordersList.setAdapter(adapter);
        // The nav controller and the toaster that wraps it are stored for the navigate methods
        // below, which rely on this having run.
        store = NavHostFragment.findNavController(this);
        toaster = new NavToaster(store);
    }

    public void navigateToOrderDetail(OrderDetailResponse data) {
        String id = data.getId();
        // The id is read before the check, so a null id fails here with Intrinsics' exception
        // rather than inside the arguments.
        Intrinsics.checkParameterIsNotNull(id, "id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("key_cached_item", id);
        // Asks the detail screen to load from the cache first, keyed by the order id.
        map.put("load_details_from_cache_first", true);
        OrderDetailFragmentArgs build = new OrderDetailFragmentArgs(map, null);
        Intrinsics.checkExpressionValueIsNotNull(build, "NewOrderDetailFragmentAr\u2026                 .build()");
        toaster.navigate(28, build);
    }

    @Override
    public void showNoInternet() {
        noInternetLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoInternet() {
        noInternetLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCachedOrders(List<Address> orderLists) {
        adapter.orders = orderLists;
        adapter.notifyDataSetChanged();
        // An empty list shows the no-internet layout in place of the list; for example, zero
        // orders set it to VISIBLE, while three orders hide it.
        noInternetLayout.setVisibility(orderLists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chached_orders;
    }

    public void navigateToOrderReceipt(CachedObleLixItem item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        HashMap<String, Object> map = new HashMap<>();
        map.put("cached_order", item);
        // Marks the receipt as coming from the cache; the whole cached item is passed, not just an
        // id as for order details.
        map.put("is_cached", Boolean.TRUE);
        ReceiptFragmentArgs build = new ReceiptFragmentArgs(map, null);
        Intrinsics.checkExpressionValueIsNotNull(build, "OrderReceiptFragmentArgs\u2026                 .build()");
        toaster.navigate(27, build);
    }

    @Override
    public void postOnReady(Runnable runnable) {

    }
}
