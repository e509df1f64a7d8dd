/*
 * Hosts the initial product screen. The fragment builds its DI component from the application's
 * product cache, and the presenter calls back through the view methods to show toasts, open
 * dialogs or navigate. Navigation calls g on the nav controller, then hands a deep link URI and a
 * bundle of product arguments to the deep link processor. Dialog results come back as EventBus
 * messages matched by the same tags used to open the dialogs, so the tag strings in the show
 * methods and in onEvent must stay in step. Those messages are received only between onStart and
 * onStop.
 */
package com.renlelio.android.product.product_initial

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import base.BaseFragment2
import base.DataProvider
import cache.ProductCacheContract
import com.renlelio.android.R
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.product_common.models.NewProductDetails
import deeplink.DeepLinkProcessor
import di.AppComponentContract
import dialogs.AlertDialogs
import dialogs.EventMessage
import dialogs.FragmentDialogs
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import navigation.NavigationAction
import productinitial.ProductInitialNavigator
import productinitial.ProductInitialPresenter
import productinitial.ProductInitialView
import productinitialdi.ProductInitialComponent
import util.toast

class ProductInitialFragment :
    BaseFragment2(),
    ProductInitialView {

    @Inject
    lateinit var deeplinkProcessor: DeepLinkProcessor

    override fun getLayoutId(): Int = R.layout.products_initial

    override fun getTitle() = ""

    override fun inject(component: Any?) {
        (component as ProductInitialComponent?)?.inject(this)
    }

    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): Any {
        // The application object must implement ProductCacheContract, or this cast throws
        // ClassCastException.
        val productCache = (requireActivity().application as ProductCacheContract).provideProductCache()
        return ProductInitialComponent.create(appComponentContract, dataProvider, productCache)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController is assigned here, so navigation calls made before the view exists find it
        // null and the safe calls do nothing.
        navController = NavHostFragment.findNavController(this)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop limits dialog events to when the
        // screen is visible; registering the same subscriber twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    // Reacts to the buttons of the dialogs opened from this screen
    @Subscribe
    fun onEvent(event: EventMessage) {
        // Assumes the retained state is a ProductInitialPresenter whose view also implements
        // ProductInitialNavigator; any other type makes these casts throw.
        val state = getState() as ProductInitialPresenter
        // The two tag checks are independent, so an event carrying both tags would run both
        // branches.
        if (event.hasTag("pdp_product_not_available_online"))
            (state.view as ProductInitialNavigator).navigate(ProductInitialNavigator.ProductInitialNavigatorAction)
        if (event.hasTag("pdp_product_mobile_only")) {
            if (event.isPositive()) {
                // With no product details, the id falls back to an empty string and the SEO path
                // is empty, so the URL is just the base URL.
                state.analyticsTracker.trackMobileOnlyProduct(state.productDetails?.id ?: "")
                val url =
                    state.urlBuilder.baseUrl() + (state.productDetails?.seoURL ?: "")
                state.view.showToast(url)
                (state.view as ProductInitialNavigator).navigate(ProductInitialNavigator.ProductInitialNavigatorAction)
            } else (state.view as ProductInitialNavigator).navigate(NavigationAction.ProductDialogAction)
        }
    }

    override fun onIndexChanged(id: Int) {}

    override fun navigateToProductDetails(
        res: NewProductDetails,
        analyticsData: AnalyticsData?,
        cameFrom: Int,
        recommendationInfo: String,
        selectedColor: String?,
        selectedSize: String?
    ) {
        navController?.g()

        // A null color or size is stored in the bundle as a null value rather than being left out.
        val bundle = bundleOf(
            "product_color" to selectedColor,
            "product_size" to selectedSize,
            "product_id" to res.id,
            "product_sku" to res.currentSku.id,
            "came_from" to cameFrom,
            "analytics_data" to analyticsData,
            "recommendation_info" to recommendationInfo)
        navController?.let {
            // Passing clearBackStack as false keeps the current back stack beneath the details
            // screen.
            deeplinkProcessor.process(it, Uri.parse("com.android.navshopapp://www.shop.example/pdp"), bundle, clearBackStack = false)
        }
    }

    override fun navigateToProductRange(productId: String) {
        navController?.g()

        val bundle = bundleOf(
            "product_id" to productId
        )
        navController?.let {
            deeplinkProcessor.process(it, Uri.parse("com.android.navshopapp://www.shop.example/product_range"), bundle)
        }
    }

    override fun postRunnable(runnable: Runnable) {
        postOnView(runnable)
    }

    override fun navigateUp() {
        navController?.g()
    }

    override fun showToast(message: String?) {
        requireContext().toast(message)
    }

    override fun showMobileOnlyDialog() {
        // Checking the tag first stops a second copy of the mobile-only dialog from stacking on
        // one already shown.
        if (requireActivity().supportFragmentManager.findFragmentByTag("pdp_product_mobile_only") == null) {
            // The host activity must be an AppCompatActivity for this cast to succeed.
            FragmentDialogs.show(requireActivity() as AppCompatActivity, "pdp_product_mobile_only")
        }
    }

    override fun showNotAvailableOnlineDialog() {
        AlertDialogs.show("pdp_product_not_available_online", requireActivity())
    }
}
