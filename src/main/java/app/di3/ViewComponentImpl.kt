/*
 * Sets the dependency fields of several custom view types when Hilt injects them. Each inject
 * method reads AppComponent's providers at the moment of injection and writes the results into the
 * view's fields; this component holds no other state. ViewComponentBuilderImpl builds it from the
 * app component alone, after checking that a view was set. Whether two views end up sharing a
 * dependency depends on how AppComponent scopes each provider.
 */
package app.di3

import account.views.BeautyCycleItemViewInjector
import account.views.ContactsSuccessConsumer_GeneratedInjector
import account.views.PlaceholderItemViewInjector
import account.views.RecentOrdersItemViewInjector
import app.account3.FirstToBuyViewInjector
import app.notifications.NotificationAvailabilityImpl
import app.support2.ImageUrlBuilder
import com.renlelio.android.account.custom_views.BeautyCycleItemView
import com.renlelio.android.account.custom_views.PlaceholderItemView
import com.renlelio.android.account.custom_views.RecentOrdersItemView
import com.renlelio.android.account.first_to_buy.FirstToBuyView
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.internal.GeneratedComponent
import evrevex.EvreVexViewInjector
import instorepromo.PromoInStoreInjector
import com.renlelio.android.ui.views.in_store.promo.PromoInStore
import com.renlelio.android.ui.views.in_store.selection.EvreVexView
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker
import pickers.ColorPickerInjector

/**
 * Fills the fields of the account views and the AR colour picker from the app-level providers.
 */
class ViewComponentImpl(val appComponent: AppComponent) :
    ViewComponent,
    GeneratedComponent,
    BeautyCycleItemViewInjector,
    ContactsSuccessConsumer_GeneratedInjector,
    PlaceholderItemViewInjector,
    RecentOrdersItemViewInjector,
    EvreVexViewInjector,
    PromoInStoreInjector,
    FirstToBuyViewInjector,
    ColorPickerInjector {

    /**
     * Only the image loader is needed here; it is fetched from imageLoaderProvider on each
     * injection, like every other field in this class.
     */
    override fun injectBeautyCycleItemView(view: BeautyCycleItemView) {
        view.picassoImageLoader = appComponent.imageLoaderProvider.get()
    }

    override fun injectPlaceholderItemView(view: PlaceholderItemView) {
        // A new NotificationAvailabilityImpl is built for every placeholder view. It combines the
        // notification preferences with a voucher tracker from AppComponent.createVoucherTracker.
        // createRewardsViewModel in ViewModelComponentImpl builds the same pair.
        view.notificationRepository = NotificationAvailabilityImpl(
            appComponent.notificationsPrefsProvider.get(),
            AppComponent.createVoucherTracker(appComponent)
        )
        view.appPreferencesManager = appComponent.appPreferencesProvider.get()
    }

    override fun injectRecentOrdersItemView(view: RecentOrdersItemView) {
        view.picassoImageLoader = appComponent.imageLoaderProvider.get()
        // Each recent-orders view gets its own ImageUrlBuilder, built from the environment, the
        // app preferences and the application context, and keeps it as its urlProvider.
        view.urlProvider = ImageUrlBuilder(
            appComponent.environmentProvider.get(),
            appComponent.appPreferencesProvider.get(),
            appComponent.applicationContext
        )
    }

    /**
     * EvreVexView and PromoInStore receive the same two dependencies, set in opposite orders. The
     * two assignments are independent, so the order has no effect.
     */
    override fun injectEvreVexView(view: EvreVexView) {
        view.picassoImageLoader = appComponent.imageLoaderProvider.get()
        view.imagesPreferencesManager = appComponent.imagesPrefsProvider.get()
    }

    override fun injectPromoInStore(view: PromoInStore) {
        view.imagesPreferencesManager = appComponent.imagesPrefsProvider.get()
        view.picassoImageLoader = appComponent.imageLoaderProvider.get()
    }

    override fun injectFirstToBuyView(view: FirstToBuyView) {
        view.picassoImageLoader = appComponent.imageLoaderProvider.get()
    }

    override fun injectColorPicker(view: ColorPicker) {
        // The colour picker needs only the Gson instance from gsonProvider.
        view.gson = appComponent.gsonProvider.get()
    }
}
