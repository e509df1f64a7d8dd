/*
 * Lists stores in a RecyclerView and opens a store's detail screen when an item is clicked. After
 * the injected account component is attached, showStores receives the store list. It adds a
 * divider, wraps a copy of the list in a StoreAdapter whose click callback is openStoreDetails,
 * and installs that adapter. onViewCreated must run before any click, because it creates the nav
 * controller and the NavigationToaster that openStoreDetails uses to navigate.
 */
package com.renlelio.android.store.shops;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.model.Store;

import app.core.modules.common.di.AppComponentContract;
import app.core.modules.common.host.AppComponentHost;
import app.core.modules.common.ui.adapter.list.DelegationAdapter;
import app.core.modules.injection.component.AppComponentImpl;
import app.core.modules.injection.component.fragment.AccountFragmentComponent;
import app.core.modules.navigation.helper.NavigationToaster;
import app.core.modules.store.details.StoreDetailsFragmentArgs;
import app.core.modules.store.shops.ShopsView;
import app.core.modules.store.shops.StoreAdapter;
import app.core.modules.widget.list.decoration.ListDividerDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopsFragment extends StateFragment implements ShopsView {

    public static final String TAG = ShopsFragment.class.getSimpleName();

    @BindView(R.id.fragment_shop_list_view) public RecyclerView listView;

    public ShopsFragment() {
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop_list;
    }

    @Override
    public int getLayoutType() {
        return 4;
    }

    @Override
    public String getTitle() {
        return getString(R.string.shops_menu_title);
    }

    @Override
    public boolean shouldInitOnCreate() {
        return false;
    }

    @Override
    public Object createComponent(AppComponentHost host,
        AppComponentContract activeContract) {
        return createAccountComponent(host);
    }

    /**
     * Sets host on the app component's account builder and builds. A null host throws
     * NullPointerException.
     */
    public AccountFragmentComponent createAccountComponent(AppComponentHost host) {
        AppComponentImpl.AccountFragmentComponentBuilder builder =
                (AppComponentImpl.AccountFragmentComponentBuilder)
                        ((AppComponentImpl) JLApplication.getAppComponent()).getAccountComponentBuilder();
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

    @Override
    public void postOnReady(Runnable runnable) {

    }

    @Override
    public void showStores(List<Store> stores, boolean enableClick) {
        ListDividerDecoration itemDecoration =
                new ListDividerDecoration(D9().getDrawable(R.drawable.list_divider_no_padding));
        listView.addItemDecoration(itemDecoration);
        // this::openStoreDetails has the same (Store, String, int, String) shape as
        // StoreDelegate.StoreClickListener.onStoreClick. enableClick is passed through unchanged.
        DelegationAdapter storeAdapter = new StoreAdapter(this::openStoreDetails, enableClick);
        // The adapter gets its own ArrayList copy, so later changes to the caller's list do not
        // reach it.
        storeAdapter.items = new ArrayList<>(stores);
        listView.setAdapter(storeAdapter);
    }

    /**
     * Puts the clicked store under the "store" key in StoreDetailsFragmentArgs and navigates
     * through toaster. toaster stays null until onViewCreated has run.
     */
    public final void openStoreDetails(Store store, String source, int position,
                                                 String viewType) {
        HashMap<String, Object> arguments = new HashMap<>();
        arguments.put("store", store);
        StoreDetailsFragmentArgs storeDetailsFragmentArgs =
                new StoreDetailsFragmentArgs(arguments, null);
        toaster.navigate(39, storeDetailsFragmentArgs);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        store = NavHostFragment.findNavController(this);
        // A new NavigationToaster is built each time the view is created, so navigation always
        // goes through the current view's controller.
        toaster = new NavigationToaster(store);
    }
}
