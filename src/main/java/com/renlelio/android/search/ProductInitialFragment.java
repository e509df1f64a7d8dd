/*
 * A loading screen for one product that shows progress while its presenter resolves the product.
 * It then routes on to the product details page, the product range page, an external URL, or one
 * of two alert dialogs. The presenter drives it through the ProductInitialView methods. The two
 * navigation methods pack the product id and this fragment's stored initial product data into
 * argument maps, then hand them to an AppNavigator that onViewCreated builds from the navigation
 * controller. Alert answers come back through @Subscribe handlers on the default EventBus, which
 * read the presenter's state and act on its view.
 */
package com.renlelio.android.search;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavArgs;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.core.base.StateFragment;
import com.renlelio.android.model.AnalyticsData;
import com.renlelio.android.product_common.models.NewProductDetails;
import com.renlelio.android.ui.views.dialogs.OneButtonAlert;
import com.renlelio.android.ui.views.dialogs.TwoButtonsAlert;

import internal.app.main.BaseActivity;
import internal.app.main.base.contract.AppComponentContract;
import internal.app.main.base.fragment.AppComponentHost;
import internal.app.main.di.app.AppComponent;
import internal.app.main.di.app.fragment.AccountFragmentComponent;
import internal.app.main.navigation.helper.AppNavigator;
import internal.app.main.pdp.PDPFragmentArgs;
import internal.app.main.search.ProductInitialFragmentArgs;
import internal.app.main.search.ProductInitialPresenter;
import internal.app.main.search.ProductInitialView;
import internal.app.main.search.range.ProductRangeFragmentArgs;

import java.io.Serializable;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProductInitialFragment
        extends StateFragment
        implements ProductInitialView {

    /**
     * Final, so one instance serves the whole fragment lifetime; aa calls d() on it before handing
     * over to super.aa().
     */
    public final w.b.y.b disposables = new w.b.y.b();

    public ProductInitialFragment() {
        new HashMap<>();
    }

    /**
     * Packs the product id, the current SKU's id, analytics data, the numeric origin,
     * recommendation info and the initial product data into a raw map, then navigates with
     * PDPFragmentArgs built from it. newProductDetails and its current SKU must be non-null, or
     * the getId calls throw.
     */
    @Override
    public void showProductDetails(NewProductDetails newProductDetails, AnalyticsData analyticsData, int cameFrom,
            String recommendationInfo) {
        // navController is only assigned in onViewCreated, so this method needs the view to exist;
        // before that the field is null and this call throws.
        this.navController.e();
        // The same Bundle object goes into the map, so the next page receives this fragment's
        // instance rather than a fresh one.
        Bundle initData = this.initProductData;
        HashMap hashMap = new HashMap();
        hashMap.put("product_id", newProductDetails.getId());
        hashMap.put("product_sku", newProductDetails.getCurrentSku().getId());
        hashMap.put("analytics_data", analyticsData);
        // Boxed explicitly because the raw map holds values of mixed types.
        hashMap.put("came_from", Integer.valueOf(cameFrom));
        hashMap.put("init_product_data", initData);
        hashMap.put("recommendation_info", recommendationInfo);
        PDPFragmentArgs args = new PDPFragmentArgs(hashMap, null);
        this.navigator.navigate(5, args);
    }

    @Override
    public void openUrl(String url) {
        this.navigator.openUrl(za(), url);
    }

    @Override
    public Object createComponent(AppComponentHost appComponentHost, AppComponentContract appComponentContract) {
        // The contract argument is ignored; the component is built from the host alone.
        return buildProductComponent(appComponentHost);
    }

    /**
     * Rebuilds ProductInitialFragmentArgs from a Bundle and writes all ten keys, so readers of
     * args.arguments always find each one. A key present in the bundle copies its value; a missing
     * key gets a default: false for flags, 0 for from, null for the ids, analytics data and
     * recommendation info. For example, a bundle holding only product_id "42" yields product_id
     * "42", from 0, sku_id null and every flag false. The bundle must be non-null.
     */
    @Override
    public NavArgs createSavedStateProvider(Bundle bundle) {
        ProductInitialFragmentArgs args = new ProductInitialFragmentArgs();
        // Set before any read, so the Parcelable or Serializable analytics value is unpacked with
        // the class loader that knows the app's classes.
        bundle.setClassLoader(ProductInitialFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("is_need_put_history_db")) {
            boolean isNeedPutHistoryDb = bundle.getBoolean("is_need_put_history_db");
            args.arguments.put("is_need_put_history_db", isNeedPutHistoryDb);
        } else {
            args.arguments.put("is_need_put_history_db", Boolean.FALSE);
        }
        if (bundle.containsKey("details_in_cache")) {
            boolean detailsInCache = bundle.getBoolean("details_in_cache");
            args.arguments.put("details_in_cache", detailsInCache);
        } else {
            args.arguments.put("details_in_cache", Boolean.FALSE);
        }
        if (bundle.containsKey("product_id")) {
            String productId = bundle.getString("product_id");
            args.arguments.put("product_id", productId);
        } else {
            args.arguments.put("product_id", null);
        }
        if (bundle.containsKey("is_search_history")) {
            boolean isSearchHistory = bundle.getBoolean("is_search_history");
            args.arguments.put("is_search_history", isSearchHistory);
        } else {
            args.arguments.put("is_search_history", Boolean.FALSE);
        }
        if (bundle.containsKey("is_from_barcode")) {
            boolean isFromBarcode = bundle.getBoolean("is_from_barcode");
            args.arguments.put("is_from_barcode", isFromBarcode);
        } else {
            args.arguments.put("is_from_barcode", Boolean.FALSE);
        }
        if (bundle.containsKey("analytics_data")) {
            // Checks the AnalyticsData class, not the stored value, so for a given build this
            // either always passes or always throws whenever the key is present.
            if (!Parcelable.class.isAssignableFrom(AnalyticsData.class)
                    && !Serializable.class.isAssignableFrom(AnalyticsData.class)) {
                throw new UnsupportedOperationException(AnalyticsData.class.getName()
                        + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // bundle.get returns Object; a stored value of another type makes this cast throw
            // ClassCastException.
            AnalyticsData analyticsData = (AnalyticsData) bundle.get("analytics_data");
            args.arguments.put("analytics_data", analyticsData);
        } else {
            args.arguments.put("analytics_data", null);
        }
        if (bundle.containsKey("sku_id")) {
            String skuId = bundle.getString("sku_id");
            args.arguments.put("sku_id", skuId);
        } else {
            args.arguments.put("sku_id", null);
        }
        if (bundle.containsKey("from")) {
            // Bundle.getInt returns 0 when the stored value is not an int, which is the same as
            // the default used when the key is missing.
            int from = bundle.getInt("from");
            args.arguments.put("from", from);
        } else {
            args.arguments.put("from", 0);
        }
        if (bundle.containsKey("recommendation_info")) {
            String recommendationInfo = bundle.getString("recommendation_info");
            args.arguments.put("recommendation_info", recommendationInfo);
        } else {
            args.arguments.put("recommendation_info", null);
        }
        if (bundle.containsKey("is_from_product_list")) {
            boolean isFromProductList = bundle.getBoolean("is_from_product_list");
            args.arguments.put("is_from_product_list", isFromProductList);
        } else {
            args.arguments.put("is_from_product_list", Boolean.FALSE);
        }
        return args;
    }

    @Override
    public int getDisplayMode() {
        return 4;
    }

    @Override
    public void aa() {
        this.disposables.d();
        super.aa();
    }

    @Override
    public int getLayoutId() {
        return R.layout.products_initial;
    }

    @Override
    public boolean shouldRestoreState() {
        return true;
    }

    /**
     * Takes the account component builder from the application component, sets the host as its api
     * and builds it. The cast assumes JLApplication.getComponent returns an AppComponent whose
     * builder is an AccountComponentBuilder.
     */
    public AccountFragmentComponent buildProductComponent(AppComponentHost appComponentHost) {
        AppComponent.AccountComponentBuilder builder = (AppComponent.AccountComponentBuilder) ((AppComponent) JLApplication
                .getComponent()).accountComponentBuilder();
        // A null host throws NullPointerException here, before the builder is touched.
        if (appComponentHost == null) {
            throw null;
        }
        builder.api = appComponentHost;
        return builder.build();
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * The component must be the AccountFragmentComponent made by buildProductComponent, or this
     * cast throws.
     */
    @Override
    public void inject(Object component) {
        ((AccountFragmentComponent) component).inject(this);
    }

    /**
     * After super.pa and EventBus's o call with this fragment, restyles the action bar when an
     * activity is attached. It makes the title area visible and gives the title container the
     * new_selector background.
     */
    @Override
    public void pa() {
        super.pa();
        EventBus.getDefault().o(this);
        BaseActivity baseActivity = (BaseActivity) s9();
        if (baseActivity != null) {
            // Only the activity is null-checked; the action bar from e0 and its d() view are used
            // directly. Each inner view is skipped if its id is absent.
            ActionBar actionBar = baseActivity.e0();
            View titleArea = actionBar.d().findViewById(R.id.action_bar_title_area);
            if (titleArea != null) {
                // 0 is View.VISIBLE.
                titleArea.setVisibility(0);
            }
            View titleContainer = actionBar.d().findViewById(R.id.title_container);
            if (titleContainer != null) {
                titleContainer.setBackgroundResource(R.drawable.new_selector);
            }
        }
    }

    @Override
    public void oa() {
        super.oa();
        EventBus.getDefault().l(this);
    }

    /**
     * When isReady() is false, the runnable is dropped rather than queued; when true, progress is
     * shown first, then the task runs on the calling thread.
     */
    @Override
    public void runWhenReady(Runnable runnable) {
        if (isReady()) {
            showProgress();
            runnable.run();
        }
    }

    @Override
    public void showProductNotAvailable() {
        // The same key string is matched as the event tag in onEvent(OneButtonEvent), so the two
        // must stay equal.
        OneButtonAlert.showForKey("pdp_product_not_available_online", (AppCompatActivity) s9());
    }

    /**
     * Every OneButtonEvent delivered to this fragment lands here. Only the not-available tag
     * closes the view with 1; other tags are ignored. The tag must be non-null and presenter must
     * hold a ProductInitialPresenter.
     */
    @Subscribe
    public void onEvent(OneButtonAlert.OneButtonEvent oneButtonEvent) {
        ProductInitialPresenter productPresenter = (ProductInitialPresenter) this.presenter;
        if (oneButtonEvent.tag.equals("pdp_product_not_available_online")) {
            productPresenter.view.close(1);
        }
    }

    @Override
    public boolean shouldShowProgress() {
        return true;
    }

    /**
     * Has the same preconditions as showProductDetails. Only the product id, under product_spec,
     * and the initial product data go to the range page.
     */
    @Override
    public void showProductRange(NewProductDetails newProductDetails) {
        this.navController.e();
        Bundle initData = this.initProductData;
        String id = newProductDetails.getId();
        HashMap hashMap = new HashMap();
        hashMap.put("product_spec", id);
        hashMap.put("init_product_data", initData);
        ProductRangeFragmentArgs args = new ProductRangeFragmentArgs(hashMap, null);
        this.navigator.navigate(6, args);
    }

    @Override
    public void showMobileOnlyDialog() {
        // The dialog is shown only when the lookup by its key on xa().V() returns null; otherwise
        // the call does nothing.
        if (xa().V().I("pdp_product_mobile_only") == null) {
            TwoButtonsAlert.showForKey((AppCompatActivity) xa(), "pdp_product_mobile_only");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Both navController and navigator are set here, and both navigation methods need them, so
        // they stay null until this runs.
        NavController controller = this.navController = NavHostFragment.findNavController(this);
        this.navigator = new AppNavigator(controller);
    }

    /**
     * Handles answers to the mobile-only dialog. A positive answer records the product in history,
     * opens the config base URL joined with the product's SEO path, then closes with 1. Any other
     * answer goes back. Both paths need the presenter's product and view to be set.
     */
    @Subscribe
    public void onEvent(TwoButtonsAlert.TwoButtonsEvent twoButtonsEvent) {
        ProductInitialPresenter productPresenter = (ProductInitialPresenter) this.presenter;
        if (twoButtonsEvent.tag.equals("pdp_product_mobile_only")) {
            if (twoButtonsEvent.isPositive()) {
                productPresenter.interactor.addToHistory(productPresenter.product.getId());
                String url = productPresenter.config.getBaseUrl() + productPresenter.product.getSeoURL();
                productPresenter.view.openUrl(url);
                productPresenter.view.close(1);
                // Returning here stops goBack from also running after the close.
                return;
            }
            productPresenter.view.goBack();
        }
    }
}
