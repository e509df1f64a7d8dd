/*
 * Shows a product's delivery-and-returns screen as a RecyclerView list fed by one DeliveryAdapter:
 * the adapter is created in onCreate, attached to the list in onViewCreated and detached in
 * onDestroyView. The injector comes from buildComponent, which takes an account builder from the
 * application component, gives it the host and builds it; attachComponent then injects this
 * fragment with that component. setAddresses, from DeliveryView, swaps the adapter's items and
 * redraws the whole list. Saved arguments are rebuilt from a Bundle that must carry both
 * product_id and product_sku.
 */
package com.renlelio.android.delivery;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavArgs;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;

import core.app.main.common.adapter.model.Address;
import core.app.main.common.component.AppComponentContract;
import core.app.main.common.host.AppComponentHost;
import core.app.main.delivery.DeliveryAndReturnsFragmentArgs;
import core.app.main.delivery.DeliveryView;
import core.app.main.delivery.list.DeliveryAdapter;
import core.app.main.injection.application.AppComponent;
import core.app.main.injection.application.fragment.AccountFragmentComponent;

import java.util.List;

public class DeliveryAndReturnsFragment extends StateFragment implements DeliveryView {

    @BindView(R.id.list_delivery_type)
    public RecyclerView deliveryList;

    public DeliveryAdapter deliveryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and not in onViewCreated, so one adapter and the items it holds live
        // through each recreation of the view.
        deliveryAdapter = new DeliveryAdapter();
    }

    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract component) {
        return buildComponent(host);
    }

    @Override
    public NavArgs createSavedStateProvider(Bundle savedInstanceState) {
        DeliveryAndReturnsFragmentArgs args = new DeliveryAndReturnsFragmentArgs();
        // Set before any read so the Bundle unparcels with the class loader that loaded the args
        // class.
        savedInstanceState.setClassLoader(DeliveryAndReturnsFragmentArgs.class.getClassLoader());
        // Only the key's presence is checked: a key stored with a null value passes, and getString
        // then puts null into the args map.
        if (!savedInstanceState.containsKey("product_id")) {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        String productId = savedInstanceState.getString("product_id");
        args.arguments.put("product_id", productId);
        if (!savedInstanceState.containsKey("product_sku")) {
            throw new IllegalArgumentException("Required argument \"product_sku\" is missing and does not have an android:defaultValue");
        }
        String productSku = savedInstanceState.getString("product_sku");
        args.arguments.put("product_sku", productSku);
        return args;
    }

    @Override
    public String getTitle() {
        // toUpperCase() with no argument uses the device's default locale.
        return getString(R.string.delivery_and_returns).toUpperCase();
    }

    /**
     * The component must be an AccountFragmentComponent, such as the one buildComponent returns;
     * any other object fails the cast with ClassCastException.
     */
    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_delivery_and_returns;
    }

    @Override
    public boolean shouldUseActionBar() {
        return false;
    }

    @Override
    public void postOnReady(Runnable job) {
    }

    @Override
    public void setAddresses(List<Address> addressList) {
        // The caller's list itself is stored, not a copy, so later changes to it show up on the
        // next rebind.
        deliveryAdapter.items = addressList;
        // Every row is rebound, since no range of changed items is known.
        deliveryAdapter.notifyDataSetChanged();
    }

    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder =
                (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getAppComponent())
                        .accountComponentBuilder();
        // The builder is already fetched at this point, but a null host throws before it is stored
        // or anything is built.
        if (host == null) {
            throw new NullPointerException();
        }
        builder.host = host;
        return builder.build();
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reattaching the same adapter to each new view restores its current rows without fetching
        // them again.
        deliveryList.setAdapter(deliveryAdapter);
    }

    @Override
    public void onDestroyView() {
        // Detached so the adapter, which outlives the view, stops holding the old list.
        deliveryList.setAdapter(null);
        super.onDestroyView();
    }
}
