/*
 * Lists stores that stock a product in a RecyclerView, while CheckStockPresenter holds the logic
 * and calls back into this view. onViewCreated starts the presenter with init and then creates
 * navController and toaster, and showStoreDetails navigates through toaster. createAdapter must
 * run before setupRecyclerView, updateAdapter and updateColorAndSizeDelegate, since each of them
 * uses the adapter field. For location, this class opens the system settings screen with request
 * code 2525 and tells the presenter when that screen returns.
 */
package com.renlelio.android.checkstock;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgs;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.modules.shared.base.di.AppComponentContract;
import app.modules.shared.base.media.ImageLoader;
import app.modules.shared.base.models.store.Address;
import app.modules.shared.base.mvp.AppComponentHost;
import app.modules.shared.base.reservation.CyteTix;
import app.modules.shared.checkstock.CheckStockAdapter;
import app.modules.shared.checkstock.CheckStockFragmentArgs;
import app.modules.shared.checkstock.CheckStockPresenter;
import app.modules.shared.checkstock.CheckStockView;
import app.modules.shared.checkstock.StockItemFactory;
import app.modules.shared.di.component.AppComponent;
import app.modules.shared.di.component.account.AccountFragmentComponent;
import app.modules.shared.navigation.helper.NavigationHelper;
import app.modules.shared.stock.StockPresenter;
import app.modules.shared.stock.filter.StockFilter;
import app.modules.shared.store.details.StoreDetailsFragmentArgs;

import butterknife.BindView;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.core.models.store_reservation.ProductDetails;
import com.renlelio.android.core.models.store_reservation.ProductInfo;
import com.renlelio.android.model.Store;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import java.util.List;
import java.util.Objects;

public class CheckStockFragment extends StateFragment implements CheckStockView {

    @BindView(R.id.rv_shop_stock)
    public RecyclerView recyclerView;

    /**
     * Null until createAdapter runs, and replaced completely on each later call.
     */
    public CheckStockAdapter adapter;

    /**
     * stockFilter, cyteTix and productAnalytics are not set anywhere in this class. createAdapter
     * passes them to the new adapter as they are at that moment.
     */
    public StockFilter stockFilter;

    public CyteTix cyteTix;

    public ImageLoader productAnalytics;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_shop_stock;
    }

    @Override
    public void updateAdapter(List<Address> stores) {
        // setItems does not redraw anything by itself. notifyDataSetChanged rebinds every visible
        // row, without per-item animations.
        adapter.setItems(stores);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void createAdapter(boolean colorAndSizeExpandedValue, boolean hideStorePhone) {
        // The presenter is cast to CheckStockPresenter for the toggle, store-select and
        // colour/size callbacks, and to StockPresenter for another argument. If the injected
        // presenter is not both types, a ClassCastException is thrown.
        adapter = new CheckStockAdapter(
                ((CheckStockPresenter) presenter)::onShowOnlyStoresToggled, ((CheckStockPresenter) presenter)::onStoreSelected,
                stockFilter, ((CheckStockPresenter) presenter)::onColorSizeChangeClicked,
                (StockPresenter) presenter, new StockItemFactory((CheckStockPresenter) presenter),
                colorAndSizeExpandedValue, hideStorePhone,
                cyteTix,
                productAnalytics);
    }

    @Override
    public void showStoreDetails(Store store,
                                 boolean storeStockType,
                                 boolean shouldHideStorePhone,
                                 String inStock,
                                 int available,
                                 String branchNumber,
                                 ProductDetails productDetails,
                                 ProductInfo productInfo) {
        // The builder takes the values by position in the same order as this method's parameters,
        // so reordering either list mixes up the arguments.
        StoreDetailsFragmentArgs args = new StoreDetailsFragmentArgs
                .Builder(store,
                storeStockType,
                shouldHideStorePhone,
                inStock,
                available,
                branchNumber,
                productDetails,
                productInfo)
                .build();
        // Navigation goes through toaster, which onViewCreated creates from this fragment's
        // NavController.
        toaster.navigate(39, args);
    }

    /**
     * The result code is not checked, so the presenter is called every time the settings screen
     * returns, whether or not location was turned on. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2525 is the request code used when opening the location settings
        if (requestCode == 2525) {
            ((CheckStockPresenter) presenter).onLocationSettingsClosed();
        }
    }

    @Override
    public void showLocationSnackbar() {
        // The snackbar is attached to the view with id snackbar_container, not to the fragment's
        // root view.
        h.k.a.d.d.o.g.K(s9(), getString(R.string.check_stock_location_snackbar_text))
                .k((ViewGroup) xa().findViewById(R.id.snackbar_container), true);
    }

    @Override
    public void updateColorAndSizeDelegate(boolean colorAndSizeExpandedValue) {
        // The delegate is changed in place without notifying the adapter, so rows already on
        // screen keep their old expanded state until they are rebound. The listener is copied
        // again from the adapter so the delegate uses the adapter's current callback.
        adapter.colorAndSizeDelegate.expanded = colorAndSizeExpandedValue;
        adapter.colorAndSizeDelegate.colorSizeListener = adapter.colorSizeListener;
    }

    @Override
    public Object createComponent(AppComponentHost host, AppComponentContract baseComponent) {
        return buildComponent(host);
    }

    @Override
    public NavArgs createSavedStateProvider(Bundle args) {
        return CheckStockFragmentArgs.fromBundle(args);
    }

    @Override
    public String getTitle() {
        // When checkStockMode is true the title is the check-in-store-stock string, otherwise it
        // is the see-in-store string.
        return ((CheckStockPresenter) presenter).checkStockMode ? getString(R.string.check_in_store_stock) : getString(R.string.see_in_store);
    }

    @Override
    public void attachComponent(Object component) {
        ((AccountFragmentComponent) component).injectCheckStockFragment(this);
    }

    @Override
    public void postOnReady(Runnable runnable) {
        // Runs the task at once on the calling thread instead of waiting until some ready state is
        // reached.
        runnable.run();
    }

    /**
     * A null host makes requireNonNull throw before the builder's host is set.
     */
    public AccountFragmentComponent buildComponent(AppComponentHost host) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication.getComponent()).accountComponentBuilder();
        Objects.requireNonNull(host);
        builder.host = host;
        return builder.build();
    }

    @Override
    public void openLocationSettings() {
        Intent locationSettingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result returns through onActivityResult with this same code, and that is where the
        // presenter is notified.
        startActivityForResult(locationSettingsIntent, 2525);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so the base class finishes its view setup before the presenter starts.
        super.onViewCreated(view, savedInstanceState);
        ((CheckStockPresenter) presenter).init();
        navController = NavHostFragment.findNavController(this);
        toaster = new NavigationHelper(navController);
    }

    @Override
    public void showLocationSettingsDialog() {
        TwoButtonsAlert.showSimple((AppCompatActivity) s9(),
                D9().getString(R.string.alert_dialog_title),
                D9().getString(R.string.location_settings_dialog_message),
                D9().getString(R.string.yes),
                D9().getString(R.string.no),
                "location-setting-alert");
    }

    @Override
    public void setupRecyclerView() {
        // LinearLayoutManager gives a vertical list by default. If createAdapter has not run yet,
        // adapter is null and the list shows nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(v9()));
        recyclerView.setAdapter(adapter);
    }

}
