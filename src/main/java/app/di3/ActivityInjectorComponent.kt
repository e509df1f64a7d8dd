/*
 * Injects fields into the checkout, home and splash activities and creates the builders for child
 * view, fragment and view-model components. Most values come straight from providers on the app
 * component. The response holder and permission requester come from two providers owned by this
 * component; each is an IndexedProvider slot wrapped in DoubleCheck, so it is built on first use
 * and then reused. The home presenter comes from the use case module's own cached provider. Child
 * builders receive the same app component and use case module, and the view and fragment builders
 * also receive this component.
 */
package app.di3

import app.abtest3.DiscoverShopTabTitleFlag
import app.abtest3.KeyedAbTestFlag
import android.app.Activity
import app.checkout.CheckoutHandoverReporter
import com.google.common.collect.ImmutableMap
import com.renlelio.android.checkout.CheckoutActivity
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.home.HomeTracking
import com.renlelio.android.splash.SplashActivity
import net.dorraro.HttpStatusMessages
import dagger.internal.Provider
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import app.permission.PermissionRequester
import response.ResponseHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory

/**
 * Constructing this component builds no dependency: the two DoubleCheck fields below only store
 * their IndexedProvider and call nothing. Objects are created when an inject or create method
 * first asks for them.
 */
class ActivityInjectorComponent constructor(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule,
    val activity: Activity
) :
    ActivityComponentBase() {

    /**
     * Same reference as this; handed to the view and fragment builders.
     */
    val self = this
    /**
     * DoubleCheck caches the first result of get, so every injection from this component, checkout
     * and home alike, receives one ResponseHolder. Index 0 selects ResponseHolder in
     * IndexedProvider.
     */
    val firstProvider: Provider<ResponseHolder> =
        DoubleCheck.provider<ResponseHolder>(IndexedProvider(appComponent, 0))
    /**
     * Index 1 builds a PermissionRequester from the application context and permission settings.
     * Because of the cache, the settings provider is read only once per component, on the first
     * get.
     */
    val secondProvider: Provider<PermissionRequester> =
        DoubleCheck.provider<PermissionRequester>(IndexedProvider(appComponent, 1))

    override fun createViewModelComponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory {
        // Each call builds a fresh view-model key map and a fresh ViewModelComponentFactory.
        // Nothing here is cached, so two calls return distinct objects with the same contents.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(createViewModelMap(), ViewModelComponentFactory(appComponent, useCaseModule))
    }

    /**
     * Whether the values from appComponent are shared depends on how those providers are scoped.
     * responseHolder comes from this component's cache, while the handover reporter and the A/B
     * flag are built anew on each call.
     */
    override fun injectCheckoutActivity(instance: CheckoutActivity) {
        instance.accountState = appComponent.accountManagerProvider.get()
        instance.appUser = appComponent.appUserProvider.get()
        instance.diagnosticHelper = appComponent.appDataProvider.get()
        instance.responseHolder = firstProvider.get()
        instance.analyticsImpl = appComponent.analyticsImplProvider.get()
        // createCheckoutHelper makes a new reporter per injection, so two checkout activities
        // injected by this component get separate reporters.
        instance.checkoutAnalyticDelegate = createCheckoutHelper()
        instance.googlePayRepository = appComponent.paymentsProvider.get()
        // The flag wraps the current app config together with the fixed key string, and a new one
        // is made per injection.
        instance.newCheckOutAbTest = KeyedAbTestFlag(appComponent.appConfigProvider.get(), "DROID-12205-new-checkout")
    }

    override fun createViewModelMap(): Map<Class<*>, Boolean> {
        // Maps view-model class names, given as strings, to TRUE. LazyClassKeyMap answers lookups
        // by Class by matching the class name. Guava's builder throws at build() on a duplicate
        // key, so adding a name that is already listed fails the first time this runs. The
        // expected size is only a capacity hint and need not match the entry count.
        return LazyClassKeyMap.of(ImmutableMap.builderWithExpectedSize<String, Boolean>(86).put("com.renlelio.android.account_mvvm.presentation.AccountViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.t", java.lang.Boolean.TRUE).put("ca.b", java.lang.Boolean.TRUE).put("com.renlelio.android.account.address_book.AddressBookViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.address_form.AddressFormViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.my_john_lewis.address.AddressFormViewModel2", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.app_settings.presentation.icon.AppIconViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.app_settings.presentation.settings.AppSettingsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.basket.presentation.auth0down.Auth0DownViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.basket.presentation.BasketViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.category.presentation.brands.BrandsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.CachedOrdersViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.scan.presentation.CaptureViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.catastrophicpage.presentation.CatastrophicPageViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.category.presentation.category.CategoriesViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.password_change.presentation.ChangePasswordViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.instore.presentation.check_stock.CheckStockViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.checkout.presentation.CheckoutSignInViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.checkout.presentation.CheckoutViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionVoucherViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.contact_addresses.ContactAddressesViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.payment_plans.presentation.CreditOptionsDetailViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.delete_account.DeleteAccountViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.category.presentation.departments.DepartmentsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.email_change.presentation.EmailChangeViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.fennoTia.presentation.FennoTiaViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.family_life.presentation.family_life_information.ValriNoViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.golden_ticket.presentation.MinoMexViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.home.HomeViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.ar.image_display.ImageDisplayViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.instore.presentation.instore.InStoreViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.installation_survey.presentation.MelroFenViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.OrderHistoryViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.MarketingPreferencesViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.MyJLCardViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.onboarding.presentation.onboarding.OnboardingViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.OrderDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.OrderReceiptViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.order.presentation.OrdersViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.pdp.presentation.PDPViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.payment_details.PaymentDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.plp_new.presentation.PlpViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.review.presentation.ReviewsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store_reservation.presentation.ReservationViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.review.presentation.ReviewEditUsernameViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.review.presentation.ReviewEventsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.RewardsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.search.presentation.SearchViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.instore.presentation.select_store.SelectStoreViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store.presentation.shops.ShopsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.sign_in.auth0.SignInViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.splash.SplashViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.review.presentation.WriteReviewViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.store_reservation.presentation.success.SuccessViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.trade_in.presentation.TradeInViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.ugc.presentation.post.UgcPostViewModel", java.lang.Boolean.TRUE).put("com.renlelio.android.content.WebViewContentViewModel", java.lang.Boolean.TRUE).build())
    }

    /**
     * The view component builder receives this component, so it shares this component's providers.
     */
    override fun createViewComponentBuilder(): ViewComponentBuilderImpl {
        return ViewComponentBuilderImpl(appComponent, useCaseModule, self)
    }

    /**
     * Shares responseHolder with checkout through firstProvider. It is the only inject method here
     * that reads secondProvider and the use case module.
     */
    override fun injectHomeActivity(instance: HomeActivity) {
        instance.accountState = appComponent.accountManagerProvider.get()
        instance.appUser = appComponent.appUserProvider.get()
        instance.diagnosticHelper = appComponent.appDataProvider.get()
        instance.responseHolder = firstProvider.get()
        instance.analyticsImpl = appComponent.analyticsImplProvider.get()
        // The module's presenter provider is cached, so the first home injection builds the
        // presenter and, through it, the voucher manager, repository, info holder and utils. Later
        // injections using the same module reuse that presenter.
        instance.presenter = useCaseModule.presenterProvider.get()
        // A new HomeTracking wraps the core tracker on every injection.
        instance.activityTracker = HomeTracking(appComponent.coreTrackerProvider.get())

        // the value is fetched but not used
        appComponent.userPreferencesProvider.get()

        instance.shareHelper = appComponent.shareHelperProvider.get()
        // The dialog helper is a new VoucherAnalyticsHolder around a voucher tracker that the
        // static AppComponent.createVoucherTracker returns for this app component.
        instance.dialogHelper = VoucherAnalyticsHolder(AppComponent.createVoucherTracker(appComponent))
        // Cached PermissionRequester from index 1; it is built here on first use.
        instance.permissionManager = secondProvider.get()
        instance.activityHelper = appComponent.activityHelperProvider.get()
        instance.membershipRepository = appComponent.membershipProvider.get()
        // Built per injection from the current app config.
        instance.homepageDiscoverShopTabTitleAbTest = DiscoverShopTabTitleFlag(appComponent.appConfigProvider.get())
    }

    /**
     * Splash reads only app-component providers, so injecting it creates neither the
     * ResponseHolder, the PermissionRequester nor the home presenter.
     */
    override fun injectSplashActivity(instance: SplashActivity) {
        instance.appPreferencesManager = appComponent.appPreferencesProvider.get()
        instance.accountPreferencesManager = appComponent.userPreferencesProvider.get()
        instance.onboardingPreferencesManager = appComponent.onboardingPrefsProvider.get()
        instance.accountManager = appComponent.accountManagerProvider.get()
        instance.diagnosticHelper = appComponent.appDataProvider.get()
    }

    override fun createViewModelComponentFactory(): ViewModelComponentFactory {
        // Returns a new factory each call, separate from the one createViewModelComponentBuilder
        // creates, though both take the same app component and use case module.
        return ViewModelComponentFactory(appComponent, useCaseModule)
    }

    /**
     * The fragment component builder receives this component, as the view component builder does.
     */
    override fun createFragmentComponentBuilder(): FragmentComponentBuilderImpl {
        return FragmentComponentBuilderImpl(appComponent, useCaseModule, self)
    }

    /**
     * Builds a new handover reporter from three app-component provider values and the
     * HttpStatusMessages object itself. injectCheckoutActivity calls it once per checkout
     * injection.
     */
    fun createCheckoutHelper(): CheckoutHandoverReporter {
        return CheckoutHandoverReporter(
            appComponent.appDataProvider.get(),
            appComponent.appsFlyerProvider.get(),
            HttpStatusMessages,
            appComponent.coreTrackerProvider.get()
        )
    }

    /**
     * Selects what to build by index: 0 gives a ResponseHolder, 1 gives a PermissionRequester, and
     * any other index throws AssertionError carrying that index. The type argument is not checked
     * at runtime, so the index must match T. For example,
     * IndexedProvider<PermissionRequester>(appComponent, 0) hands back a ResponseHolder and fails
     * only where the caller uses it as a PermissionRequester.
     */
    class IndexedProvider<T>(
        val appComponent: AppComponent,
        val index: Int
    ) : Provider<T> {
        /**
         * DEFAULT_INDEX is 0, the ResponseHolder slot, matching the literal 0 passed for
         * firstProvider.
         */
        private object Constants {
            const val DEFAULT_INDEX = 0
        }

        /**
         * Each call builds a new object with no caching of its own; the DoubleCheck around it is
         * what makes the result shared.
         */
        override fun get(): T {
            when (index) {
                Constants.DEFAULT_INDEX -> {
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return ResponseHolder() as T
                }
                // Reads applicationContext and the permission settings provider from appComponent
                // at the moment get runs, not when the provider is created.
                1 -> {
                    @Suppress("UPPER_BOUND_VIOLATED", "UNCHECKED_CAST")
                    return PermissionRequester(appComponent.applicationContext, appComponent.permissionSettingsProvider.get()) as T
                }
                else -> throw AssertionError(index)
            }
        }
    }

    class Marker {
        companion object {
            const val ID = 0
        }
    }
}
