/*
 * Fills the dependency fields of many kinds of fragment, one per public inject override. Each
 * override calls a private inject method that sets fields on the given instance and returns it.
 * Values come from three places: app-level providers on `component`, eight fragment-level
 * providers that build objects through `FragmentProvider` and cache them with `DoubleCheck`, and
 * public `create*` helpers that build a new object on each call. The fragment-level providers are
 * shared by every injection made through this component. The `create*` helpers are not shared, so
 * two fragments injected here share cached objects but never helper-built ones. `createArguments`
 * reads the constructor's `fragment`, not the instance being injected.
 */
package app.di3

import app.abtest3.CustomerEnhancedLoyaltyFlag
import app.abtest3.KeyedAbTestFlag
import app.abtest3.NewPlpFlag
import app.analytics7.AccountTrackerDeps
import app.analytics7.MembershipTrackerDeps
import analytics.AnalyticsTrackers
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.Fragment
import colorpicker.ColorPickerModelMapper
import app.lazy.keys.ColourSpecSelector
import arproduct.LazyKeyHolder
import app.navigation.NavigationHandlerImpl
import app.lazy.keys.WishListActionHandler
import teldezo.ArAnalyticsTracker
import mappers.ArBannerMapper
import mappers.ChristmasBannerMapper
import mappers.ValriNoBannerMapper
import mappers.BravaZoMapper
import mappers.OwnBrandBannerMapper
import banners.ProductBannerMapper
import scan.barcode.ScanBarcodeFlag
import basket.elmelia.AddToBasketElmeLiaPickerPresenter
import app.actions3.BrowserLauncher
import app.chanel3.ChanelViewModel
import chanelanalytics.ChanelAnalytics
import app.category.CategoryRepository
import brand.chanel.ChanelDependencies
import app.chanel.mapping.ChanelRepositoryImpl
import checkout.presenter.CheckoutPresenter
import app.clipboard.ClipboardHelper
import app.deeplink3.DeeplinkRouter
import resources.DimensionResources
import dispatchers.DispatcherProvider
import experiment.flags.AccountReturnAllOrdersExperiment
import experiment.flags.PlpViewAaExperiment
import experiment.flags.SingleGridViewExperiment
import app.valrino.ValriNoUpdater
import app.account.tracking.PersonalDetailsTracker
import app.tracking.CoreTrackerHolder
import app.analytics.helpers.BasketAnalyticsFormatter
import app.analytics.helpers.CurrencyFormatter
import app.analytics.helpers.QuantityFormatter
import app.analytics.helpers.ResourceLookup
import ui.resources.ContextHolder
import dagger.internal.Provider
import dagger.internal.DoubleCheck
import decoration.ItemDecorationFactory
import app.listeners.PrivacyLinkFormatter
import modules.ActivityModule
import app.mvp.ViewStateProvider
import navigation.NavArgsHolder
import app.notifyme.NotifyMeElmeLiaPickerPresenter
import app.valneza.AccountHelpTracker
import app.valneza.ValneZaDependencies
import app.plp.data.CategoryMeldelioTracker
import app.plp.data.PlpRepository
import app.plp.data.SearchMeldelioTracker
import app.plp.mapping.PlpComponents
import app.plp.mapping.PlpListBuilder
import app.plp.mapping.PlpResponseTransformer
import app.plp.mapping.ProductBannerHelpers
import app.plp.mapping.SearchResponseTransformer
import plp.sorting.SortingMenuItemFactory
import app.plp.mapping.FacetDetailsMapper
import app.plp.mapping.RefinementMapper
import app.plp.mapping.WishListPlpProductMapper
import app.analytics.mappers.ProductAnalyticsModelMapper
import product.decorate.PriceTextSpans
import product.decorate.ProductPriceDecorator
import product.decorate.ProductTitleDecorator
import product.decorate.TitleTextSpans
import app.product.colorsize.ProductInteractorHolder
import app.search.analytics.ProductListAnalytics
import app.search.analytics.ProductListTracker
import product.sizes.ProductSelectionController
import app.prompt.PromptPolicy
import decoration.DecorationFactory
import app.search.BannerUtils
import app.search.RefinementsSession
import app.search.SpecialBannerLoader
import app.wishlist.share.ShareSettingsPresenter
import app.wishlist.share.ShareSettingsTracker
import app.urls.PathSegments
import validation.EmailValidator
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import app.wishlist.WishListBasketPresenter
import app.wishlist.WishListRepository
import wishlistdata.WishListsRepository
import quasaro.WishListImageMapper
import quasaro.WishListItemCountMapper
import quasaro.WishListProductMapper
import quasaro.WishListSummaryFactory
import quasaro.WishListSummaryMapper
import app.wishlist.elmelia.ElmeLiaWishListPresenter
import com.renlelio.android.account.address_book.AddressBookFragment
import com.renlelio.android.account.address_book.AddressMenuDialogFragment
import com.renlelio.android.account.address_form.AddressFormFragment
import com.renlelio.android.account.contact_addresses.ContactAddressesFragment
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragment
import com.renlelio.android.account.delete_account.DeleteAccountFragment
import com.renlelio.android.account.email_change.presentation.EmailChangeFragment
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.account.membership.MembershipPresenter
import com.renlelio.android.account.network.CustomerUpdateService
import com.renlelio.android.account.password_change.presentation.PasswordChangeFragment
import com.renlelio.android.account.payment_details.PaymentCardMenuDialogFragment
import com.renlelio.android.account.payment_details.PaymentDetailsFragment
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsFragment
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixFragment
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragment
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogFragment
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragment
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragment
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasBottomSheetDialogFragment
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherFragment
import com.renlelio.android.app_settings.presentation.icon.AppIconFragment
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragment
import com.renlelio.android.ar.image_display.ImageDisplayFragment
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.lipstick.LipstickPresenter
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.basket.presentation.auth0down.Auth0DownDialogFragment
import com.renlelio.android.brands.chanel.presentation.ChanelFragment
import com.renlelio.android.category.presentation.brands.BrandsFragment
import com.renlelio.android.category.presentation.category.CategoriesFragment
import com.renlelio.android.category.presentation.departments.DepartmentsFragment
import com.renlelio.android.checkout.CheckoutFragment
import com.renlelio.android.checkout.domain.usecase.ExpressUrlAppender
import com.renlelio.android.checkout.domain.usecase.TimestampUrlAppender
import com.renlelio.android.checkout.presentation.CheckoutSignInFragment
import com.renlelio.android.checkout.presentation.NewCheckOutFragment
import com.renlelio.android.content.WebViewContentFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.family_life.interactor.ValriNoDataInteractor
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoFragment
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragment
import com.renlelio.android.feedback.presentation.FeedbackFragment
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragment
import com.renlelio.android.golden_ticket.presentation.MinoMexScratchFragment
import com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetFragment
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragment
import com.renlelio.android.instore.presentation.instore.InStoreFragment
import com.renlelio.android.instore.presentation.select_store.SelectStoreFragment
import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.notifyWhenAvailable.dialogPicker.NotifyMeElmeLiaPickerFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogFragment
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingBottomSheetDialogFragment
import com.renlelio.android.order.presentation.CachedOrdersFragment
import com.renlelio.android.order.presentation.ObleLixNoTabsFragment
import com.renlelio.android.order.presentation.ObleLixTabHostFragment
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment
import com.renlelio.android.order.presentation.OrderDetailsFragment
import com.renlelio.android.order.presentation.OrderHelpFragment
import com.renlelio.android.order.presentation.OrderReceiptFragment
import com.renlelio.android.order.presentation.ReturnWebViewContentFragment
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.plp.pagination.PlpDataSource
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragment
import com.renlelio.android.plp_new.presentation.PlpFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsBottomSheetDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailFragment
import com.renlelio.android.product_common.mappers.BffPriceMapper
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragment
import com.renlelio.android.review.presentation.SubmittedReportFragment
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment
import com.renlelio.android.review.presentation.dialog.report_review.ReportReviewFragment
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.search.presentation.SearchFragment
import com.renlelio.android.sign_in.auth0.SignInAuth0Fragment
import com.renlelio.android.store.presentation.shops.ShopsFragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragment
import com.renlelio.android.store.presentation.storefinder.StoreFinderFragment
import com.renlelio.android.store_reservation.presentation.ReservationFragment
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import com.renlelio.android.store_reservation.presentation.success.SuccessReservationFragment
import com.renlelio.android.trade_in.presentation.TradeInBottomSheetDialogFragment
import com.renlelio.android.trade_in.presentation.TradeInDialogFragment
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryFragment
import com.renlelio.android.ugc.presentation.post.UgcPostFragment
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragment
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import com.renlelio.android.wishlist.wl_alert.setting.ShareSettingsFragment
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import com.renlelio.android.zoom_screen.fragment.ZoomFragment
import com.renlelio.android.zoom_screen.fragment.ZoomItemFragment

/**
 * Takes the app component, the activity component and its module, and the fragment whose arguments
 * feed `createArguments`. Only `component`, `activityComponent` and `fragment` are read by the
 * shown methods. The eight provider fields are initialised in declaration order while the object
 * is being built. The UNCHECKED_CAST suppression covers the `as T` casts in
 * `FragmentProvider.get`.
 */
@Suppress("UNCHECKED_CAST", "EXPOSED_PARAMETER_TYPE")
class FragmentComponentImpl(
    val component: AppComponent,
    useCaseModule: UseCaseModule,
    val activityComponent: ActivityInjectorComponent,
    val activityModule: ActivityModule,
    val fragment: Fragment
) : FragmentInjector() {

    /**
     * Each provider field pairs a result type with the switchId branch in FragmentProvider.get
     * that builds it: 0 builds CustomerUpdateService, 1 BravaZoMapper, and so on up to
     * 7. The branch result is cast with an unchecked `as T`, so a mismatched id is not caught
     * inside get(). It fails with ClassCastException only where the caller uses the value as the
     * declared type. Handing `this` to the provider while this object is still being constructed
     * works only because no get() runs during construction.
     */
    val accountNetworkProvider: Provider<CustomerUpdateService> = DoubleCheck.provider<CustomerUpdateService>(FragmentProvider(
        component,
        this,
        0
    ))
    /**
     * Branch 1 builds a `BravaZoMapper` with no arguments. Because `DoubleCheck` caches it, the
     * presenters built for the Lipstick, AddToBasket picker, WLDetails, ViewInRoom and legacy Plp
     * fragments all receive the same `BravaZoMapper` while they are injected through one
     * component.
     */
    val interactorProvider: Provider<BravaZoMapper> = DoubleCheck.provider<BravaZoMapper>(FragmentProvider(
        component,
        this,
        1
    ))
    /**
     * Branch 2 builds a `ProductAnalyticsModelMapper` over the cached `ProductBannerMapper` from
     * `helperProvider`. Resolving this provider first therefore also fills `helperProvider`. The
     * single cached mapper is shared by `createPresenterDeps` and by the WLDetails and legacy Plp
     * presenters.
     */
    val presenterDependencyProvider: Provider<ProductAnalyticsModelMapper> = DoubleCheck.provider<ProductAnalyticsModelMapper>(FragmentProvider(
        component,
        this,
        2
    ))
    /**
     * Branch 3 builds a `ProductBannerMapper` with no arguments. In this class it is read only
     * from branch 2, so it is created the first time `presenterDependencyProvider` is resolved.
     */
    val helperProvider: Provider<ProductBannerMapper> = DoubleCheck.provider<ProductBannerMapper>(FragmentProvider(
        component,
        this,
        3
    ))
    /**
     * Branch 4 wraps the application context in a `CurrencyFormatter`. It is cached once and
     * assigned as `priceUtils` to the CachedOrders, SaveForLater, WLDetails and OrderReceipt
     * fragments, so all four share one formatter.
     */
    val contextHelperProvider: Provider<CurrencyFormatter> = DoubleCheck.provider<CurrencyFormatter>(FragmentProvider(
        component,
        this,
        4
    ))
    /**
     * Branch 5 builds `ProductListAnalytics` and calls `DimensionResources.install` just before
     * it. With the `DoubleCheck` wrapper, that install runs at most once per component, on the
     * first `createSearchDeps` call, which is the only reader here.
     */
    val productListAnalyticsProvider: Provider<ProductListAnalytics> = DoubleCheck.provider<ProductListAnalytics>(FragmentProvider(
        component,
        this,
        5
    ))
    /**
     * Branch 6 wraps the application context in a `ContextHolder`. Here it is read only by the
     * SaveForLater presenter, so its cached instance is reused if that fragment is injected more
     * than once through this component.
     */
    val contextHolderProvider: Provider<ContextHolder> = DoubleCheck.provider<ContextHolder>(FragmentProvider(
        component,
        this,
        6
    ))
    /**
     * Branch 7 builds a `QuantityFormatter` from the application context and the app-level Gson
     * instance. It is cached and given as `parserUtils` to both SaveForLater and WLDetails.
     */
    val gsonHelperProvider: Provider<QuantityFormatter> = DoubleCheck.provider<QuantityFormatter>(FragmentProvider(
        component,
        this,
        7
    ))

    /**
     * The parameter `fragment` shadows the class property of the same name, so every `fragment.`
     * here means the instance being injected. Helpers such as `createArguments` still read the
     * class property. Every private inject method returns its argument unchanged, and the public
     * overrides ignore that return value.
     */
    private fun injectMultiChannelVoucherFragment2(fragment: MultiChannelVoucherFragment): MultiChannelVoucherFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        // `createNavigationHelper` builds a fresh `BrowserLauncher` on each call, so this fragment
        // never shares one with another fragment.
        fragment.browserLauncher = createNavigationHelper()
        fragment.deeplinkBuilder = component.deeplinkBuilderProvider.get()
        fragment.urlManager = component.createUrlManager()
        // The field named `featureFlags` receives the result of `createHttpClientBuilder`.
        // GoOrCopyAndGoVoucherFragment gets the same five assignments in the same order.
        fragment.featureFlags = component.createHttpClientBuilder()
        return fragment
    }

    /**
     * Sets only `browserLauncher` and `webUrlHelper` on the instance. `webUrlHelper` is a new
     * `DeeplinkRouter` built by `createReviewDeps` over the app-level deeplink builder and URL
     * manager.
     */
    private fun injectProductSectionDetailDialogFragment2(fragment: ProductSectionDetailDialogFragment): ProductSectionDetailDialogFragment {
        // Dialog fragments resolve the image loader without keeping it.
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * The bottom-sheet variant sets only `browserLauncher` and makes no image-loader call, unlike
     * `injectTradeInDialogFragment2`, which resolves the loader first.
     */
    private fun injectTradeInBottomSheetDialogFragment2(fragment: TradeInBottomSheetDialogFragment): TradeInBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Sets just the shared image loader and a fresh `BrowserLauncher`. Many fragments below follow
     * this same two-field pattern.
     */
    private fun injectReservationFragment2(fragment: ReservationFragment): ReservationFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * The presenter reads navigation arguments through `createArguments`, which wraps the
     * arguments of the component's own `fragment`. `AppComponent.provideShareService(component)`
     * is a static-style call on the companion, not a provider `get()`.
     */
    private fun injectShareSettingsFragment2(fragment: ShareSettingsFragment): ShareSettingsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // A new presenter and a new ViewStateProvider are built on every injection. Nothing here
        // carries either over from an earlier injection of the same fragment.
        fragment.presenter = ShareSettingsPresenter(
            ViewStateProvider(),
            createArguments(),
            component.createWishListService(),
            ShareSettingsTracker(
                component.coreTrackerProvider.get()
            ),
            AppComponent.provideShareService(component)
        )
        // `shareHelper` comes from an app-level provider, so whether it is shared across fragments
        // depends on that provider, not on this class.
        fragment.shareHelper = component.shareHelperProvider.get()
        return fragment
    }

    /**
     * Like the other dialog variants, this resolves the image loader without storing it and then
     * sets only `browserLauncher`.
     */
    private fun injectTradeInDialogFragment2(fragment: TradeInDialogFragment): TradeInDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Uses the same five fields and sources as `injectMultiChannelVoucherFragment2`. A change to
     * one of these two voucher injectors usually needs the matching change in the other.
     */
    private fun injectGoOrCopyAndGoVoucherFragment2(fragment: GoOrCopyAndGoVoucherFragment): GoOrCopyAndGoVoucherFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.deeplinkBuilder = component.deeplinkBuilderProvider.get()
        fragment.urlManager = component.createUrlManager()
        fragment.featureFlags = component.createHttpClientBuilder()
        return fragment
    }

    /**
     * Builds a `ChanelViewModel` and stores it in the field named `presenter`. Its
     * `ChanelDependencies` wrap a `ChanelRepositoryImpl` over a new `CategoryRepository` for the
     * chanel service.
     */
    private fun injectChanelFragment2(fragment: ChanelFragment): ChanelFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `sessionPreferenceProvider.get()` is called twice, once for the repository and once for
        // `ChanelDependencies`. `NewPlpFlag` is built over the app config provider.
        fragment.presenter = ChanelViewModel(
            ViewStateProvider(),
            createArguments(),
            ChanelDependencies(
                ChanelRepositoryImpl
        (CategoryRepository(component.chanelServiceProvider.get()), component.sessionPreferenceProvider.get()),
            component.sessionPreferenceProvider.get(),
            component.productSettingsProvider.get()
    ),
            component.refinementProvider.get(),
            component.createRefinementsHelper(),
            ChanelAnalytics(component.coreTrackerProvider.get()),
            component.appDataProvider.get(),
            NewPlpFlag(component.appConfigProvider.get())
    )
        // `urlProvider` is filled from `appSessionProvider`, the same source the Home,
        // OrderDetails, SaveForLater, WLDetails and legacy Plp fragments use for their
        // `urlProvider`.
        fragment.urlProvider = component.appSessionProvider.get()
        return fragment
    }

    /**
     * ViewModel factories are taken from the activity component, so any ViewModel created through
     * this builder is scoped at the activity level rather than to this fragment component.
     */
    override fun createSubcomponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory {
        return activityComponent.createViewModelComponentBuilder()
    }

    /**
     * `feedbackTracker` is a new `CoreTrackerHolder` over the app-level core tracker, built on
     * each injection.
     */
    private fun injectFeedbackFragment2(fragment: FeedbackFragment): FeedbackFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.feedbackTracker = CoreTrackerHolder(component.coreTrackerProvider.get())
        return fragment
    }

    /**
     * `addressUtil` gets a new `PrivacyLinkFormatter` from `createAccountManager`.
     */
    private fun injectMarketingPreferencesFragment2(fragment: MarketingPreferencesFragment): MarketingPreferencesFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.addressUtil = createAccountManager()
        // The app preferences value is resolved but not assigned to any field.
        component.appPreferencesProvider.get()
        return fragment
    }

    /**
     * The field named `accountPreferencesManager` is filled from `userPreferencesProvider`. The
     * same pairing is used for AdventCalendar, AddressForm, AccountTabHost, TeldaRia, Rewards and
     * SignInAuth0.
     */
    private fun injectMinoMexScratchFragment2(fragment: MinoMexScratchFragment): MinoMexScratchFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        return fragment
    }

    /**
     * Two-field injection: the shared image loader and a new `BrowserLauncher`.
     */
    private fun injectImageDisplayFragment2(fragment: ImageDisplayFragment): ImageDisplayFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `diagnosticHelper` comes from `appDataProvider`, and `orderTracker` is a new
     * `ValneZaDependencies` from `createOrderHelper`.
     */
    private fun injectReturnWebViewContentFragment2(fragment: ReturnWebViewContentFragment): ReturnWebViewContentFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.diagnosticHelper = component.appDataProvider.get()
        fragment.orderTracker = createOrderHelper()
        return fragment
    }

    /**
     * A dialog variant that resolves the image loader without storing it and only assigns
     * `browserLauncher`.
     */
    private fun injectAuth0DownDialogFragment2(fragment: Auth0DownDialogFragment): Auth0DownDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection with no presenter.
     */
    private fun injectRatingsAndReviewsFragment2(fragment: RatingsAndReviewsFragment): RatingsAndReviewsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `obleLixTracker` is a new `AccountHelpTracker`. `enhancedLoyaltyAbTest` is a new
     * `CustomerEnhancedLoyaltyFlag` over app config. `membershipRepository` comes from the
     * app-level membership provider.
     */
    private fun injectObleLixTabOrdersFragment2(fragment: ObleLixTabOrdersFragment): ObleLixTabOrdersFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.obleLixTracker = createOrderDeps()
        fragment.membershipRepository = component.membershipProvider.get()
        fragment.enhancedLoyaltyAbTest = createLocalStore()
        return fragment
    }

    /**
     * Two-field injection; any search state is not supplied from here.
     */
    private fun injectSearchFragment2(fragment: SearchFragment): SearchFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * There is no image loader here. The images-preferences value is resolved at the next call but
     * not stored on the fragment.
     */
    private fun injectMembersWeekBottomSheetFragment2(fragment: MembersWeekBottomSheetFragment): MembersWeekBottomSheetFragment {
        fragment.browserLauncher = createNavigationHelper()
        component.imagesPrefsProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectAppSettingsFragment2(fragment: AppSettingsFragment): AppSettingsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectSelectStoreFragment2(fragment: SelectStoreFragment): SelectStoreFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectCreditOptionsDetailFragment2(fragment: CreditOptionsDetailFragment): CreditOptionsDetailFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `emailValidator` is constructed directly with no arguments, so each injection gets its own
     * validator. The dialog variant at `injectNotifyWhenAvailableDialogFragment2` does the same.
     */
    private fun injectNotifyWhenAvailableBottomSheetDialogFragment2(fragment: NotifyWhenAvailableBottomSheetDialogFragment): NotifyWhenAvailableBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.emailValidator = EmailValidator()
        return fragment
    }

    /**
     * Sets `browserLauncher` and the app preferences manager only. Like the other bottom sheets
     * here, it makes no image-loader call.
     */
    private fun injectChristmasBottomSheetDialogFragment2(fragment: ChristmasBottomSheetDialogFragment): ChristmasBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager = component.appPreferencesProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectAppIconFragment2(fragment: AppIconFragment): AppIconFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection. `ZoomItemFragment` is injected identically in
     * `injectZoomItemFragment2`.
     */
    private fun injectZoomFragment2(fragment: ZoomFragment): ZoomFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `clipboardManager` gets a new `ClipboardHelper` holding the application context and the
     * system clipboard service. `featureFlags` gets `createHttpClientBuilder()`. `orderTracker`
     * gets a new `ValneZaDependencies`.
     */
    private fun injectOrderDetailsFragment2(fragment: OrderDetailsFragment): OrderDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `getSystemService` returns `Any?`, so the cast throws if the service is missing (null
        // into a non-null type) or is of another type. Injection of this fragment fails at that
        // point instead of later.
        fragment.clipboardManager = ClipboardHelper(
            component.applicationContext,
            component.applicationContext.getSystemService(
                Context.CLIPBOARD_SERVICE
            ) as ClipboardManager
        )
        // This reads `appSessionProvider` once per injection; no value is reused from an earlier
        // injection.
        fragment.urlProvider = component.appSessionProvider.get()
        fragment.orderTracker = createOrderHelper()
        fragment.featureFlags = component.createHttpClientBuilder()
        return fragment
    }

    /**
     * Two-field injection, matching `injectZoomFragment2`.
     */
    private fun injectZoomItemFragment2(fragment: ZoomItemFragment): ZoomItemFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * The presenter is an `ElmeLiaWishListPresenter` with its own `WishListsRepository` over a
     * wish-list service. `createArguments` runs twice, once directly and once inside
     * `ScanBarcodeFlag`, giving two `NavArgsHolder` objects over the same arguments Bundle.
     */
    private fun injectWishListElmeLiaPickerFragment2(fragment: WishListElmeLiaPickerFragment): WishListElmeLiaPickerFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.presenter = ElmeLiaWishListPresenter(
            WishListsRepository(
                component.createWishListService()
            ),
            component.basketCounterProvider.get(),
            createArguments(),
            ViewStateProvider(),
            createProductDeps(),
            ProductInteractorHolder(
                component.productInteractorProvider.get()
            ),
            ScanBarcodeFlag(createArguments()),
            component.appDataProvider.get()
        )
        // `cellSizeProvider` is a new `ResourceLookup` over the application context. The three
        // picker fragments and CheckStock set it the same way.
        fragment.cellSizeProvider = ResourceLookup(
            component.applicationContext
        )
        return fragment
    }

    /**
     * `WishListsPresenter` receives a `WishListSummaryFactory` built from an item-count mapper and
     * a summary mapper. `wishListSettingsProvider.get()` is called twice: once inside
     * `WishListSummaryMapper` and once as the last presenter argument.
     */
    private fun injectWishListFragment2(fragment: WishListFragment): WishListFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `createHttpClientBuilder()` is passed in the eighth position. Argument order matters
        // here because several parameters are app-level values whose types are not visible from
        // this call.
        fragment.presenter = WishListsPresenter(
            WishListsRepository(component.createWishListService()),
            createArguments(),
            component.accountManagerProvider.get(),
            AppComponent.provideShareService(component),
            ViewStateProvider(),
            component.basketCounterProvider.get(),
            component.appPreferencesProvider.get(),
            component.createHttpClientBuilder(),
            WishListSummaryFactory(
                WishListItemCountMapper(
                    component.applicationContext
                ), WishListSummaryMapper(
                    component.wishListSettingsProvider.get(),
                    component.applicationContext,
                    WishListImageMapper()
                )
            ),
            component.wishListSettingsProvider.get()
        )
        return fragment
    }

    /**
     * Sets only `browserLauncher`, with no image loader call.
     */
    private fun injectPushOnboardingBottomSheetDialogFragment2(fragment: PushOnboardingBottomSheetDialogFragment): PushOnboardingBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectStoreFinderFragment2(fragment: StoreFinderFragment): StoreFinderFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Sets the shared image loader, a new `BrowserLauncher` and the user preferences value under
     * `accountPreferencesManager`, the same as MinoMexScratch.
     */
    private fun injectAdventCalendarFragment2(fragment: AdventCalendarFragment): AdventCalendarFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectReportReviewFragment2(fragment: ReportReviewFragment): ReportReviewFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `accountTracker` comes from the app-level `accountTrackerProvider`. The DateOfBirth,
     * ProcessingRequest, Account and AccountTabHost fragments read this same provider.
     */
    private fun injectDateOfBirthFragment2(fragment: DateOfBirthFragment): DateOfBirthFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountTracker = component.accountTrackerProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectDepartmentsFragment2(fragment: DepartmentsFragment): DepartmentsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * The field named `valriNoTracker` is filled with a new `PersonalDetailsTracker` over the core
     * tracker.
     */
    private fun injectValriNoSubscriptionFragment2(fragment: ValriNoSubscriptionFragment): ValriNoSubscriptionFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.valriNoTracker = PersonalDetailsTracker(
            component.coreTrackerProvider.get()
        )
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        return fragment
    }

    /**
     * Six fields are set. `accountTabTracker` is a new `AccountTrackerDeps` combining the core
     * tracker and the account manager, and `NetworkManager` is built fresh around the application
     * context.
     */
    private fun injectAccountFragment2(fragment: AccountFragment): AccountFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        fragment.accountTabTracker = AccountTrackerDeps(
            component.coreTrackerProvider.get(),
            component.accountManagerProvider.get()
        )
        fragment.accountTracker = component.accountTrackerProvider.get()
        fragment.networkManager = NetworkManager(component.applicationContext)
        // `AccountReturnAllOrdersExperiment` wraps the experimentation manager. A new wrapper is
        // made on each injection, so any value it reads is read through that new object.
        fragment.accountReturnAllOrdersExperiment = AccountReturnAllOrdersExperiment(
            component.experimentationManagerProvider.get()
        )
        return fragment
    }

    /**
     * Sets image loader, browser launcher and the app-level account tracker.
     */
    private fun injectProcessingRequestFragment2(fragment: ProcessingRequestFragment): ProcessingRequestFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountTracker = component.accountTrackerProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectUgcPostFragment2(fragment: UgcPostFragment): UgcPostFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `obleLixTracker` gets a new `AccountHelpTracker`.
     */
    private fun injectOrderHelpFragment2(fragment: OrderHelpFragment): OrderHelpFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.obleLixTracker = createOrderDeps()
        // A `ValneZaDependencies` is built here but not assigned, unlike ReturnWebViewContent and
        // OrderDetails, where the same helper fills `orderTracker`.
        createOrderHelper()
        return fragment
    }

    /**
     * No image loader call. `webUrlHelper` is a new `DeeplinkRouter`, as in the other
     * product-section and survey sheets.
     */
    private fun injectFennoTiaBottomSheetDialogFragment2(fragment: FennoTiaBottomSheetDialogFragment): FennoTiaBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * `priceUtils` is the cached `CurrencyFormatter` from branch 4, not a new one, so it is shared
     * with the other fragments that read `contextHelperProvider`.
     */
    private fun injectCachedOrdersFragment2(fragment: CachedOrdersFragment): CachedOrdersFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.priceUtils = contextHelperProvider.get()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without keeping it, then assigns
     * `browserLauncher`.
     */
    private fun injectAddressMenuDialogFragment2(fragment: AddressMenuDialogFragment): AddressMenuDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectValriNoConfirmationFragment2(fragment: ValriNoConfirmationFragment): ValriNoConfirmationFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without keeping it, then assigns
     * `browserLauncher`.
     */
    private fun injectCancelDeleteAccountDialogFragment2(fragment: CancelDeleteAccountDialogFragment): CancelDeleteAccountDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `textViewLinkUtils` comes from the static-style
     * `AppComponent.provideTextViewLinkUtils(component)`. `createAccountManager` passes that same
     * call into `PrivacyLinkFormatter`.
     */
    private fun injectStoreStockReservationFragment2(fragment: StoreStockReservationFragment): StoreStockReservationFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        fragment.textViewLinkUtils = AppComponent.provideTextViewLinkUtils(component)
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectShopsFragment2(fragment: ShopsFragment): ShopsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectBrandsFragment2(fragment: BrandsFragment): BrandsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without keeping it, then assigns
     * `browserLauncher`.
     */
    private fun injectSlidingFeedbackDialogFragment2(fragment: SlidingFeedbackDialogFragment): SlidingFeedbackDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `addressUtil` is a new `PrivacyLinkFormatter` from `createAccountManager`, the same source
     * used by the MarketingPreferences, DeleteAccount, AddressBook, ManageAccount and Membership
     * fragments.
     */
    private fun injectContactAddressesFragment2(fragment: ContactAddressesFragment): ContactAddressesFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.addressUtil = createAccountManager()
        return fragment
    }

    /**
     * `accountTabTracker` is built the same way as in `injectAccountFragment2`. `accountNavigator`
     * is filled from `sessionManagerProvider`, as in PasswordChange.
     */
    private fun injectEmailChangeFragment2(fragment: EmailChangeFragment): EmailChangeFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountTabTracker = AccountTrackerDeps(
            component.coreTrackerProvider.get(),
            component.accountManagerProvider.get()
        )
        fragment.accountNavigator =
            component.sessionManagerProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectBookAndShowVoucherFragment2(fragment: BookAndShowVoucherFragment): BookAndShowVoucherFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without keeping it, then assigns
     * `browserLauncher`.
     */
    private fun injectOnboardingDialogFragment2(fragment: OnboardingDialogFragment): OnboardingDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectShowVoucherFragment2(fragment: ShowVoucherFragment): ShowVoucherFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `obleLixTracker` is a new `AccountHelpTracker`. The tab host and tab-orders fragments get
     * the same field from the same helper.
     */
    private fun injectObleLixNoTabsFragment2(fragment: ObleLixNoTabsFragment): ObleLixNoTabsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.obleLixTracker = createOrderDeps()
        return fragment
    }

    /**
     * `enhancedLoyaltyAbTest` is a fresh `CustomerEnhancedLoyaltyFlag`, so this fragment and the
     * others using the flag each hold a separate instance over the same app config.
     */
    private fun injectInStoreFragment2(fragment: InStoreFragment): InStoreFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.enhancedLoyaltyAbTest = createLocalStore()
        return fragment
    }

    /**
     * Bottom sheet with only `browserLauncher` set.
     */
    private fun injectReviewBottomSheetDialogFragment2(fragment: ReviewBottomSheetDialogFragment): ReviewBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without keeping it, then assigns
     * `browserLauncher`.
     */
    private fun injectWLsDialogFragment2(fragment: WLsDialogFragment): WLsDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Three preference managers come from three different app-level providers (app, user and
     * images preferences).
     */
    private fun injectRewardsFragment2(fragment: RewardsFragment): RewardsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        fragment.imagesPreferencesManager =
            component.imagesPrefsProvider.get()
        // The field named `pageTracker` receives a `CustomerEnhancedLoyaltyFlag` from
        // `createLocalStore`.
        fragment.pageTracker = createLocalStore()
        // The app session value is resolved but not assigned to this fragment.
        component.appSessionProvider.get()
        return fragment
    }

    /**
     * Sets the image loader, a new `BrowserLauncher` and a new `DeeplinkRouter` as `webUrlHelper`.
     */
    private fun injectProductSectionDetailFragment2(fragment: ProductSectionDetailFragment): ProductSectionDetailFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * This bottom sheet takes no image loader. It gets images, app and user preference managers
     * plus the salesforce helper and membership repository, all from app-level providers.
     */
    private fun injectTeldaRiaBottomSheetDialogFragment2(fragment: TeldaRiaBottomSheetDialogFragment): TeldaRiaBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.imagesPreferencesManager =
            component.imagesPrefsProvider.get()
        fragment.appPreferencesManager = component.appPreferencesProvider.get()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        fragment.salesforceHelper = component.salesforceProvider.get()
        fragment.membershipRepository = component.membershipProvider.get()
        return fragment
    }

    /**
     * Same as the no-tabs order fragment: loader, launcher and a new `AccountHelpTracker`.
     */
    private fun injectObleLixTabHostFragment2(fragment: ObleLixTabHostFragment): ObleLixTabHostFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.obleLixTracker = createOrderDeps()
        return fragment
    }

    /**
     * Injects the newer `PlpFragment` imported from `plp_new` with only two fields. The legacy
     * fragment of the same simple name is handled by `injectLegacyPlpFragment2`.
     */
    private fun injectPlpFragment2(fragment: PlpFragment): PlpFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectReportDetailsFragment2(fragment: ReportDetailsFragment): ReportDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    private fun injectDataPrivacyFragment2(fragment: DataPrivacyFragment): DataPrivacyFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    private fun injectDataMatrixFragment2(fragment: DataMatrixFragment): DataMatrixFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    private fun injectValriNoFragment2(fragment: ValriNoFragment): ValriNoFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    private fun injectSuccessReservationFragment2(fragment: SuccessReservationFragment): SuccessReservationFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    private fun injectRewardDetailsFragment2(fragment: RewardDetailsFragment): RewardDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `LipstickPresenter` combines a wish-list action handler, a basket holder, colour selection
     * and mapping, the cached `BravaZoMapper`, account storage and a new `ArAnalyticsTracker` from
     * `createPresenterDeps`.
     */
    private fun injectLipstickFragment2(fragment: LipstickFragment): LipstickFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `ColourSpecSelector` comes before `ColorPickerModelMapper` here, while
        // ViewInRoomPresenter takes them in the opposite order. Keep each constructor's own order
        // when editing.
        fragment.presenter = LipstickPresenter(
            ViewStateProvider(),
            createArguments(),
            component.accountManagerProvider.get(),
            component.stockProvider.get(),
            WishListActionHandler(
                component.createWishListService(),
                component.basketCounterProvider.get()
            ),
            LazyKeyHolder(
                component.basketProvider.get()
            ),
            ColourSpecSelector(
                component.productHelperProvider.get()
            ),
            ColorPickerModelMapper(
                component.arPrefsProvider.get()
            ),
            interactorProvider.get(),
            component.accountStorageProvider.get(),
            createPresenterDeps()
        )
        return fragment
    }

    /**
     * Dialog variant of the FennoTia sheet: resolves the image loader without storing it, then
     * sets `browserLauncher` and `webUrlHelper`.
     */
    private fun injectFennoTiaDialogFragment2(fragment: FennoTiaDialogFragment): FennoTiaDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectPaymentDetailsFragment2(fragment: PaymentDetailsFragment): PaymentDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without storing it, then sets `browserLauncher`
     * and a new `EmailValidator`.
     */
    private fun injectNotifyWhenAvailableDialogFragment2(fragment: NotifyWhenAvailableDialogFragment): NotifyWhenAvailableDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.emailValidator = EmailValidator()
        return fragment
    }

    /**
     * Matches the NotifyMe picker but also passes the cached `BravaZoMapper` as the last presenter
     * argument.
     */
    private fun injectAddToBasketElmeLiaPickerFragment2(fragment: AddToBasketElmeLiaPickerFragment): AddToBasketElmeLiaPickerFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `createArguments` is called twice in this argument list, producing two `NavArgsHolder`
        // wrappers over the same Bundle.
        fragment.presenter = AddToBasketElmeLiaPickerPresenter(
            createArguments(),
            ViewStateProvider(),
            createProductDeps(),
            ProductInteractorHolder(
                component.productInteractorProvider.get()
            ),
            ScanBarcodeFlag(createArguments()),
            component.appDataProvider.get(),
            interactorProvider.get()
        )
        fragment.cellSizeProvider = ResourceLookup(
            component.applicationContext
        )
        return fragment
    }

    /**
     * Same shape as the AddToBasket picker presenter, without the `BravaZoMapper` argument.
     */
    private fun injectNotifyMeElmeLiaPickerFragment2(fragment: NotifyMeElmeLiaPickerFragment): NotifyMeElmeLiaPickerFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.presenter = NotifyMeElmeLiaPickerPresenter(
            createArguments(),
            ViewStateProvider(),
            createProductDeps(),
            ProductInteractorHolder(
                component.productInteractorProvider.get()
            ),
            ScanBarcodeFlag(createArguments()),
            component.appDataProvider.get()
        )
        fragment.cellSizeProvider = ResourceLookup(
            component.applicationContext
        )
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectHelpAndContactFragment2(fragment: HelpAndContactFragment): HelpAndContactFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectUgcGalleryFragment2(fragment: UgcGalleryFragment): UgcGalleryFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Sets loader, launcher and the user preferences value as `accountPreferencesManager`.
     */
    private fun injectAddressFormFragment2(fragment: AddressFormFragment): AddressFormFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectCompetitionOrSpendVoucherFragment2(fragment: CompetitionOrSpendVoucherFragment): CompetitionOrSpendVoucherFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `webUrlHelper` is a new `DeeplinkRouter`. `arSharedPreferencesManager` comes from
     * `arPrefsProvider`, which the AR presenters and legacy Plp also read.
     */
    private fun injectPDPFragment2(fragment: PDPFragment): PDPFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        fragment.arSharedPreferencesManager =
            component.arPrefsProvider.get()
        return fragment
    }

    /**
     * Bottom-sheet variant: no image loader, a new launcher and a new `DeeplinkRouter`.
     */
    private fun injectMelroFenBottomSheetDialogFragment2(fragment: MelroFenBottomSheetDialogFragment): MelroFenBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without storing it, then sets the same two helpers
     * as the bottom sheet.
     */
    private fun injectMelroFenDialogFragment2(fragment: MelroFenDialogFragment): MelroFenDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectRefinementsFragment2(fragment: RefinementsFragment): RefinementsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `newCheckOutAbTest` is keyed by a fixed string literal.
     */
    private fun injectCheckoutSignInFragment2(fragment: CheckoutSignInFragment): CheckoutSignInFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // The app config is read through `activityComponent.appComponent` rather than `component`,
        // unlike every other app config read in this class.
        fragment.newCheckOutAbTest = KeyedAbTestFlag(
            activityComponent.appComponent.appConfigProvider.get(), "DROID-12205-new-checkout")
        return fragment
    }

    /**
     * `tracker` is filled from `appDataProvider`, which elsewhere here fills fields named
     * `diagnosticHelper` and feeds `BrowserLauncher`.
     */
    private fun injectHomeFragment2(fragment: HomeFragment): HomeFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.urlProvider = component.appSessionProvider.get()
        fragment.tracker = component.appDataProvider.get()
        return fragment
    }

    /**
     * Sets seven fields, including a fresh `CustomerEnhancedLoyaltyFlag` and the app-level text
     * span utilities.
     */
    private fun injectAccountTabHostFragment2(fragment: AccountTabHostFragment): AccountTabHostFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        fragment.accountManager = component.accountManagerProvider.get()
        fragment.enhancedLoyaltyAbTest = createLocalStore()
        fragment.accountTracker = component.accountTrackerProvider.get()
        fragment.textSpanUtils = component.textSpanUtilsProvider.get()
        return fragment
    }

    /**
     * Builds a new `ArAnalyticsTracker` on each call. Its `ProductAnalyticsModelMapper` argument
     * is the cached instance, so every tracker built here shares that mapper.
     * `BasketAnalyticsFormatter` is passed as an object reference, not constructed.
     */
    fun createPresenterDeps(): ArAnalyticsTracker {
        return ArAnalyticsTracker(
            component.coreTrackerProvider.get(),
            BasketAnalyticsFormatter,
            presenterDependencyProvider.get(),
            component.meldelioProvider.get()
        )
    }

    /**
     * Sets loader, launcher and a new `PrivacyLinkFormatter` as `addressUtil`.
     */
    private fun injectDeleteAccountFragment2(fragment: DeleteAccountFragment): DeleteAccountFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.addressUtil = createAccountManager()
        return fragment
    }

    /**
     * `accountNavigator` comes from `sessionManagerProvider`, as in EmailChange.
     */
    private fun injectPasswordChangeFragment2(fragment: PasswordChangeFragment): PasswordChangeFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountNavigator = component.sessionManagerProvider.get()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without storing it, then sets `browserLauncher`.
     */
    private fun injectChangeIconConfirmationDialogFragment2(fragment: ChangeIconConfirmationDialogFragment): ChangeIconConfirmationDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `navigator` is a new `NavigationHandlerImpl` built with no arguments on each injection.
     */
    private fun injectCaptureFragment2(fragment: CaptureFragment): CaptureFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.navigator = NavigationHandlerImpl()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectBasketFragment2(fragment: BasketFragment): BasketFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Like ReturnWebViewContent without the order tracker: loader, launcher and `diagnosticHelper`
     * from `appDataProvider`.
     */
    private fun injectWebViewContentFragment2(fragment: WebViewContentFragment): WebViewContentFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.diagnosticHelper = component.appDataProvider.get()
        return fragment
    }

    /**
     * `cellSizeProvider` is a new `ResourceLookup` over the application context.
     */
    private fun injectCheckStockFragment2(fragment: CheckStockFragment): CheckStockFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.cellSizeProvider = ResourceLookup(
            component.applicationContext
        )
        return fragment
    }

    /**
     * Sets loader, launcher and a new `PrivacyLinkFormatter` as `addressUtil`.
     */
    private fun injectAddressBookFragment2(fragment: AddressBookFragment): AddressBookFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.addressUtil = createAccountManager()
        return fragment
    }

    /**
     * The presenter and several fields mix per-injection objects (presenter, `AnalyticsTrackers`,
     * `NetworkManager`, `DecorationFactory`) with cached fragment-level ones (`ContextHolder`,
     * `QuantityFormatter`, `CurrencyFormatter`).
     */
    private fun injectSaveForLaterFragment2(fragment: SaveForLaterFragment): SaveForLaterFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `createWishListRepository` supplies a new `WishListBasketPresenter`. `AnalyticsTrackers`
        // combines the core, AppsFlyer and meldelio trackers with `BasketAnalyticsFormatter`.
        fragment.presenter = SaveForLaterPresenter(
            ViewStateProvider(),
            component.saveForLaterProvider.get(),
            contextHolderProvider.get(),
            createWishListRepository(),
            AnalyticsTrackers(
                component.coreTrackerProvider.get(),
                component.appsFlyerProvider.get(),
                BasketAnalyticsFormatter,
                component.meldelioProvider.get()
            ),
            component.appDataProvider.get(),
            component.basketProvider.get(),
            component.orderProvider.get(),
            NetworkManager(component.applicationContext)
        )
        fragment.urlProvider = component.appSessionProvider.get()
        // `parserUtils` is the cached `QuantityFormatter` from branch 7, shared with WLDetails.
        fragment.parserUtils = gsonHelperProvider.get()
        // `DecorationFactory` is constructed anew over the application context on each injection.
        fragment.decorationFactory = DecorationFactory(
            component.applicationContext
        )
        fragment.stockBravaZoUtil =
            component.accountStorageProvider.get()
        // `priceUtils` is the branch-4 `CurrencyFormatter`, shared across this component.
        fragment.priceUtils = contextHelperProvider.get()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectSubmittedReportFragment2(fragment: SubmittedReportFragment): SubmittedReportFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * The largest wish-list injector. `createWishListService()` and `createWishListItemService()`
     * are each called twice, once for the inline `WishListRepository` and again as direct
     * presenter arguments. A third pair of calls runs inside `createWishListRepository`.
     */
    private fun injectWLDetailsFragment2(fragment: WLDetailsFragment): WLDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // Shares the cached `BravaZoMapper` and `ProductAnalyticsModelMapper` with other
        // presenters. The vibrator and share service come from static-style `AppComponent`
        // functions.
        fragment.presenter = WishListDetailsPresenter(
            WishListRepository(
                component.createWishListService(),
                component.createWishListItemService()
            ),
            WishListProductMapper(
                component.applicationContext,
                component.appSessionProvider.get()
            ),
            createArguments(),
            ViewStateProvider(),
            AppComponent.provideVibrator(component),
            createWishListRepository(),
            AppComponent.provideShareService(component),
            component.createWishListService(),
            component.createWishListItemService(),
            interactorProvider.get(),
            component.productInteractorProvider.get(),
            component.basketCounterProvider.get(),
            component.appPreferencesProvider.get(),
            component.userPreferencesProvider.get(),
            component.createHttpClientBuilder(),
            component.wishListSettingsProvider.get(),
            presenterDependencyProvider.get(),
            component.accountManagerProvider.get()
        )
        // These fields follow the SaveForLater pattern, adding `textSpanUtilsImpl` from
        // `textSpanUtilsProvider`.
        fragment.urlProvider = component.appSessionProvider.get()
        fragment.parserUtils = gsonHelperProvider.get()
        fragment.textSpanUtilsImpl = component.textSpanUtilsProvider.get()
        fragment.decorationFactory = DecorationFactory(
            component.applicationContext
        )
        fragment.stockBravaZoUtil =
            component.accountStorageProvider.get()
        fragment.priceUtils = contextHelperProvider.get()
        return fragment
    }

    /**
     * Dialog variant: resolves the image loader without storing it, then sets `browserLauncher`.
     */
    private fun injectPaymentCardMenuDialogFragment2(fragment: PaymentCardMenuDialogFragment): PaymentCardMenuDialogFragment {
        component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectVATReceiptFragment2(fragment: VATReceiptFragment): VATReceiptFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `arPrefsProvider.get()` is called twice, once as a direct argument and once inside
     * `ColorPickerModelMapper`. A new `NetworkManager` is the last argument.
     */
    private fun injectViewInRoomFragment2(fragment: ViewInRoomFragment): ViewInRoomFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `createPresenterDeps` here builds a separate `ArAnalyticsTracker` from the one built for
        // Lipstick; only the mapper inside it is shared.
        fragment.presenter = ViewInRoomPresenter(
            ViewStateProvider(),
            createArguments(),
            component.accountManagerProvider.get(),
            component.stockProvider.get(),
            component.arPrefsProvider.get(),
            WishListActionHandler(
                component.createWishListService(),
                component.basketCounterProvider.get()
            ),
            LazyKeyHolder(
                component.basketProvider.get()
            ),
            createPresenterDeps(),
            interactorProvider.get(),
            component.accountStorageProvider.get(),
            ColorPickerModelMapper(
                component.arPrefsProvider.get()
            ),
            ColourSpecSelector(
                component.productHelperProvider.get()
            ),
            NetworkManager(component.applicationContext)
        )
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectStoreDetailsFragment2(fragment: StoreDetailsFragment): StoreDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Bottom sheet with only `browserLauncher` set.
     */
    private fun injectPreferenceSettingsBottomSheetDialogFragment2(fragment: PreferenceSettingsBottomSheetDialogFragment): PreferenceSettingsBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * Two-field injection.
     */
    private fun injectCategoriesFragment2(fragment: CategoriesFragment): CategoriesFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        return fragment
    }

    /**
     * `CheckoutPresenter` is the only presenter here that takes the activity itself
     * (`activityComponent.activity`) and a helper from `activityComponent.createCheckoutHelper()`.
     * It therefore needs the activity component to hold a live activity at injection time.
     */
    private fun injectCheckoutFragment2(fragment: CheckoutFragment): CheckoutFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `appPreferencesProvider.get()` is called twice, once directly and once inside
        // `PromptPolicy`. `ExpressUrlAppender` wraps `appDataProvider`, and `TimestampUrlAppender`
        // takes no arguments.
        fragment.presenter = CheckoutPresenter(
            ViewStateProvider(),
            createArguments(),
            component.basketProvider.get(),
            activityComponent.createCheckoutHelper(),
            NetworkManager(component.applicationContext),
            component.appPreferencesProvider.get(),
            PromptPolicy(component.appPreferencesProvider.get()),
            component.sessionManagerProvider.get(),
            component.createUrlManager(),
            activityComponent.activity,
            component.paymentsProvider.get(),
            component.createHttpClientBuilder(),
            component.appAnalyticsProvider.get(),
            TimestampUrlAppender(),
            ExpressUrlAppender(component.appDataProvider.get())
        )
        // `solrarenTracker` is filled from `solrarenProvider`, the same source used by
        // NewCheckOut.
        fragment.solrarenTracker =
            component.solrarenProvider.get()
        return fragment
    }

    /**
     * Sets loader, launcher and the app preferences manager.
     */
    private fun injectMinoMexDetailsFragment2(fragment: MinoMexDetailsFragment): MinoMexDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        return fragment
    }

    /**
     * The legacy `PlpFragment` is named by its full package because the imported simple name
     * refers to the `plp_new` fragment.
     */
    private fun injectLegacyPlpFragment2(fragment: com.renlelio.android.plp.PlpFragment): com.renlelio.android.plp.PlpFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // `createProductSource` runs three times inside `PlpDataSource`, giving three separate
        // `WishListPlpProductMapper` graphs. `createSearchDeps` runs twice, and both
        // `ProductListTracker` objects share the cached `ProductListAnalytics`. `PlpRepository` is
        // also built twice over `plpNetworkProvider`.
        fragment.presenter = ProductListPresenter(
            ViewStateProvider(),
            RefinementsSession(
                component.refinementProvider.get(),
                createArguments(),
                PathSegments
            ),
            createArguments(),
            PlpDataSource(
                createArguments(),
                PlpRepository(component.plpNetworkProvider.get()),
                createSearchDeps(),
                component.accountDataSourceProvider.get(),
                PlpListBuilder(createProductSource()),
                component.refinementProvider.get(),
                PlpComponents(
                    PlpListBuilder(
                        createProductSource()
                    ),
                    SearchResponseTransformer(),
                    BannerUtils()
                ),
                PlpResponseTransformer(
                    createProductSource(),
                    SearchResponseTransformer()
                ),
                ProductBannerHelpers(
                    SpecialBannerLoader(component.appPreferencesProvider.get()),
                    BannerUtils()
                ),
                OwnBrandBannerMapper(),
                ArBannerMapper(),
                BannerUtils(),
                component.accountManagerProvider.get(),
                component.membershipProvider.get(),
                ValriNoDataInteractor(
                    DispatcherProvider.dispatcher(),
                    ValriNoUpdater(
                        component.valriNoProvider.get()),
                    component.userPreferencesProvider.get(),
                    component.valriNoConfigProvider.get()
                ),
                ValriNoBannerMapper(),
                ChristmasBannerMapper(
                    component.applicationContext,
                    component.userPreferencesProvider.get(),
                    component.accountManagerProvider.get(),
                    component.createHttpClientBuilder()
                )
            ),
            component.refinementProvider.get(),
            component.productListConfigProvider.get(),
            component.productListStateProvider.get(),
            component.productListCacheProvider.get(),
            PlpRepository(component.plpNetworkProvider.get()),
            component.accountManagerProvider.get(),
            component.userPreferencesProvider.get(),
            AppComponent.providePlpNavigator(component),
            createSearchDeps(),
            interactorProvider.get(),
            component.createRefinementsHelper(),
            SortingMenuItemFactory(component.applicationContext),
            component.createUrlManager(),
            RefinementMapper(FacetDetailsMapper()),
            presenterDependencyProvider.get(),
            component.appPreferencesProvider.get(),
            BannerUtils(),
            component.priceConfigProvider.get(),
            component.textConfigProvider.get(),
            component.plpExtrasProvider.get(),
            SingleGridViewExperiment
        (component.experimentationManagerProvider.get()),
            PlpViewAaExperiment(
                component.experimentationManagerProvider.get()
            ),
            SearchMeldelioTracker(
                component.meldelioProvider.get()
            ),
            CategoryMeldelioTracker(
                component.meldelioProvider.get()
            )
        )
        // The fields after the presenter are set in this order, and none of them depends on the
        // presenter.
        fragment.urlProvider = component.appSessionProvider.get()
        fragment.productUtils = component.productHelperProvider.get()
        fragment.diagnosticHelper = component.appDataProvider.get()
        fragment.textViewLinkUtils = AppComponent.provideTextViewLinkUtils(component)
        fragment.itemDecorationFactory = ItemDecorationFactory(
            component.applicationContext
        )
        fragment.stockBravaZoUtil =
            component.accountStorageProvider.get()
        fragment.deeplinkBuilder = component.deeplinkBuilderProvider.get()
        fragment.urlManager = component.createUrlManager()
        // The result of `createHttpClientBuilder` is not stored on this fragment.
        component.createHttpClientBuilder()
        fragment.plpPreferencesManager =
            component.plpPrefsProvider.get()
        fragment.brandHeadingMatcher = component.deeplinkHandlerProvider.get()
        // This `SingleGridViewExperiment` is a second wrapper, separate from the one passed into
        // the presenter, over the same experimentation manager.
        fragment.singleGridViewExperiment = SingleGridViewExperiment(
            component.experimentationManagerProvider.get()
        )
        fragment.arSharedPreferencesManager =
            component.arPrefsProvider.get()
        return fragment
    }

    /**
     * Only the loader, launcher and `appPreferencesManager` are assigned.
     */
    private fun injectPersonalDetailsFragment2(fragment: PersonalDetailsFragment): PersonalDetailsFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.appPreferencesManager =
            component.appPreferencesProvider.get()
        // A `PrivacyLinkFormatter` and the user preferences value are resolved here without being
        // assigned.
        createAccountManager()
        component.userPreferencesProvider.get()
        return fragment
    }

    /**
     * `cardDataSource` is filled from app preferences. `partnerRepository` gets a new
     * `CustomerEnhancedLoyaltyFlag` from `createLocalStore`.
     */
    private fun injectMyJLCardFragment2(fragment: MyJLCardFragment): MyJLCardFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.cardDataSource = component.appPreferencesProvider.get()
        fragment.partnerRepository = createLocalStore()
        fragment.dateTimeUtils = component.dateTimeUtilsProvider.get()
        fragment.membershipRepository = component.membershipProvider.get()
        return fragment
    }

    /**
     * Bottom-sheet variant with a new launcher and a new `DeeplinkRouter`, and no image loader.
     */
    private fun injectProductSectionDetailBottomSheetDialogFragment2(fragment: ProductSectionDetailBottomSheetDialogFragment): ProductSectionDetailBottomSheetDialogFragment {
        fragment.browserLauncher = createNavigationHelper()
        fragment.webUrlHelper = createReviewDeps()
        return fragment
    }

    /**
     * `googlePayRepository` is filled from `paymentsProvider`, which CheckoutPresenter also
     * receives.
     */
    private fun injectNewCheckOutFragment2(fragment: NewCheckOutFragment): NewCheckOutFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.solrarenTracker =
            component.solrarenProvider.get()
        fragment.googlePayRepository = component.paymentsProvider.get()
        return fragment
    }

    /**
     * `webAuthStarter` comes from `AppComponent.provideBasketDataSource(component)`, a
     * static-style call and not a provider `get()`.
     */
    private fun injectSignInAuth0Fragment2(fragment: SignInAuth0Fragment): SignInAuth0Fragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.accountPreferencesManager =
            component.userPreferencesProvider.get()
        fragment.webAuthStarter = AppComponent.provideBasketDataSource(component)
        fragment.appAnalytics = component.appAnalyticsProvider.get()
        return fragment
    }

    /**
     * Sets loader, launcher and a new `PrivacyLinkFormatter` as `addressUtil`.
     */
    private fun injectManageAccountFragment2(fragment: ManageAccountFragment): ManageAccountFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.addressUtil = createAccountManager()
        return fragment
    }

    /**
     * `priceUtils` is the cached branch-4 formatter. `barcodeInteractor` comes from
     * `barcodeProvider`, and `dateTimeUtils` from the same provider MyJLCard uses.
     */
    private fun injectOrderReceiptFragment2(fragment: OrderReceiptFragment): OrderReceiptFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        fragment.dateTimeUtils = component.dateTimeUtilsProvider.get()
        fragment.priceUtils = contextHelperProvider.get()
        fragment.barcodeInteractor = component.barcodeProvider.get()
        return fragment
    }

    /**
     * Only `MembershipPresenter` here pulls `accountNetworkProvider`. Its cached
     * `CustomerUpdateService` is therefore created on the first Membership injection through this
     * component.
     */
    private fun injectMembershipFragment2(fragment: MembershipFragment): MembershipFragment {
        fragment.imageLoader = component.imageLoaderProvider.get()
        fragment.browserLauncher = createNavigationHelper()
        // membershipConfigProvider.get() is passed twice and membershipProvider.get() three times,
        // directly and through MembershipTrackerDeps; each is a separate get() call. accountNetworkProvider
        // resolves through branch 0, which builds CustomerUpdateService from
        // productRepositoryProvider. TeldaRiaTracker takes its dispatcher from DispatcherProvider.
        fragment.presenter = MembershipPresenter(
            ViewStateProvider(),
            component.applicationContext,
            component.membershipConfigProvider.get(),
            component.membershipProvider.get(),
            component.userPreferencesProvider.get(),
            component.accountTrackerProvider.get(),
            MembershipTrackerDeps(
                component.coreTrackerProvider.get(),
                TeldaRiaTracker(
                    DispatcherProvider.dispatcher(),
                    component.coreTrackerProvider.get()
                ),
                component.membershipProvider.get()
            ),
            component.salesforceProvider.get(),
            accountNetworkProvider.get(),
            component.membershipConfigProvider.get(),
            createArguments()
        )
        // After the presenter, the fragment gets a new `PrivacyLinkFormatter` and the images
        // preferences manager.
        fragment.addressUtil = createAccountManager()
        fragment.imagesPreferencesManager =
            component.imagesPrefsProvider.get()
        return fragment
    }

    /**
     * Each public override below calls the matching private method and ignores the returned
     * instance. Adding a fragment type needs both an override here and a private injector above.
     */
    override fun injectMultiChannelVoucherFragment(instance: MultiChannelVoucherFragment) {
        injectMultiChannelVoucherFragment2(instance)
    }

    override fun injectProductSectionDetailDialogFragment(instance: ProductSectionDetailDialogFragment) {
        injectProductSectionDetailDialogFragment2(instance)
    }

    override fun injectTradeInBottomSheetDialogFragment(instance: TradeInBottomSheetDialogFragment) {
        injectTradeInBottomSheetDialogFragment2(instance)
    }

    override fun injectReservationFragment(instance: ReservationFragment) {
        injectReservationFragment2(instance)
    }

    override fun injectShareSettingsFragment(instance: ShareSettingsFragment) {
        injectShareSettingsFragment2(instance)
    }

    override fun injectTradeInDialogFragment(instance: TradeInDialogFragment) {
        injectTradeInDialogFragment2(instance)
    }

    override fun injectGoOrCopyAndGoVoucherFragment(instance: GoOrCopyAndGoVoucherFragment) {
        injectGoOrCopyAndGoVoucherFragment2(instance)
    }

    override fun injectChanelFragment(instance: ChanelFragment) {
        injectChanelFragment2(instance)
    }

    override fun injectFeedbackFragment(instance: FeedbackFragment) {
        injectFeedbackFragment2(instance)
    }

    override fun injectMarketingPreferencesFragment(instance: MarketingPreferencesFragment) {
        injectMarketingPreferencesFragment2(instance)
    }

    override fun injectMinoMexScratchFragment(instance: MinoMexScratchFragment) {
        injectMinoMexScratchFragment2(instance)
    }

    override fun injectImageDisplayFragment(instance: ImageDisplayFragment) {
        injectImageDisplayFragment2(instance)
    }

    override fun injectReturnWebViewContentFragment(instance: ReturnWebViewContentFragment) {
        injectReturnWebViewContentFragment2(instance)
    }

    override fun injectAuth0DownDialogFragment(instance: Auth0DownDialogFragment) {
        injectAuth0DownDialogFragment2(instance)
    }

    override fun injectRatingsAndReviewsFragment(instance: RatingsAndReviewsFragment) {
        injectRatingsAndReviewsFragment2(instance)
    }

    override fun injectObleLixTabOrdersFragment(instance: ObleLixTabOrdersFragment) {
        injectObleLixTabOrdersFragment2(instance)
    }

    override fun injectSearchFragment(instance: SearchFragment) {
        injectSearchFragment2(instance)
    }

    override fun injectMembersWeekBottomSheetFragment(instance: MembersWeekBottomSheetFragment) {
        injectMembersWeekBottomSheetFragment2(instance)
    }

    override fun injectAppSettingsFragment(instance: AppSettingsFragment) {
        injectAppSettingsFragment2(instance)
    }

    override fun injectSelectStoreFragment(instance: SelectStoreFragment) {
        injectSelectStoreFragment2(instance)
    }

    override fun injectCreditOptionsDetailFragment(instance: CreditOptionsDetailFragment) {
        injectCreditOptionsDetailFragment2(instance)
    }

    override fun injectNotifyWhenAvailableBottomSheetDialogFragment(instance: NotifyWhenAvailableBottomSheetDialogFragment) {
        injectNotifyWhenAvailableBottomSheetDialogFragment2(instance)
    }

    override fun injectChristmasBottomSheetDialogFragment(instance: ChristmasBottomSheetDialogFragment) {
        injectChristmasBottomSheetDialogFragment2(instance)
    }

    override fun injectAppIconFragment(instance: AppIconFragment) {
        injectAppIconFragment2(instance)
    }

    override fun injectZoomFragment(instance: ZoomFragment) {
        injectZoomFragment2(instance)
    }

    override fun injectOrderDetailsFragment(instance: OrderDetailsFragment) {
        injectOrderDetailsFragment2(instance)
    }

    override fun injectZoomItemFragment(instance: ZoomItemFragment) {
        injectZoomItemFragment2(instance)
    }

    override fun injectWishListElmeLiaPickerFragment(instance: WishListElmeLiaPickerFragment) {
        injectWishListElmeLiaPickerFragment2(instance)
    }

    override fun injectWishListFragment(instance: WishListFragment) {
        injectWishListFragment2(instance)
    }

    override fun injectPushOnboardingBottomSheetDialogFragment(instance: PushOnboardingBottomSheetDialogFragment) {
        injectPushOnboardingBottomSheetDialogFragment2(instance)
    }

    override fun injectStoreFinderFragment(instance: StoreFinderFragment) {
        injectStoreFinderFragment2(instance)
    }

    override fun injectAdventCalendarFragment(instance: AdventCalendarFragment) {
        injectAdventCalendarFragment2(instance)
    }

    override fun injectReportReviewFragment(instance: ReportReviewFragment) {
        injectReportReviewFragment2(instance)
    }

    override fun injectDateOfBirthFragment(instance: DateOfBirthFragment) {
        injectDateOfBirthFragment2(instance)
    }

    override fun injectDepartmentsFragment(instance: DepartmentsFragment) {
        injectDepartmentsFragment2(instance)
    }

    override fun injectValriNoSubscriptionFragment(instance: ValriNoSubscriptionFragment) {
        injectValriNoSubscriptionFragment2(instance)
    }

    override fun injectAccountFragment(instance: AccountFragment) {
        injectAccountFragment2(instance)
    }

    override fun injectProcessingRequestFragment(instance: ProcessingRequestFragment) {
        injectProcessingRequestFragment2(instance)
    }

    override fun injectUgcPostFragment(instance: UgcPostFragment) {
        injectUgcPostFragment2(instance)
    }

    override fun injectOrderHelpFragment(instance: OrderHelpFragment) {
        injectOrderHelpFragment2(instance)
    }

    override fun injectFennoTiaBottomSheetDialogFragment(instance: FennoTiaBottomSheetDialogFragment) {
        injectFennoTiaBottomSheetDialogFragment2(instance)
    }

    override fun injectCachedOrdersFragment(instance: CachedOrdersFragment) {
        injectCachedOrdersFragment2(instance)
    }

    override fun injectAddressMenuDialogFragment(instance: AddressMenuDialogFragment) {
        injectAddressMenuDialogFragment2(instance)
    }

    override fun injectValriNoConfirmationFragment(instance: ValriNoConfirmationFragment) {
        injectValriNoConfirmationFragment2(instance)
    }

    override fun injectCancelDeleteAccountDialogFragment(instance: CancelDeleteAccountDialogFragment) {
        injectCancelDeleteAccountDialogFragment2(instance)
    }

    override fun injectStoreStockReservationFragment(instance: StoreStockReservationFragment) {
        injectStoreStockReservationFragment2(instance)
    }

    override fun injectShopsFragment(instance: ShopsFragment) {
        injectShopsFragment2(instance)
    }

    override fun injectBrandsFragment(instance: BrandsFragment) {
        injectBrandsFragment2(instance)
    }

    override fun injectSlidingFeedbackDialogFragment(instance: SlidingFeedbackDialogFragment) {
        injectSlidingFeedbackDialogFragment2(instance)
    }

    override fun injectContactAddressesFragment(instance: ContactAddressesFragment) {
        injectContactAddressesFragment2(instance)
    }

    override fun injectEmailChangeFragment(instance: EmailChangeFragment) {
        injectEmailChangeFragment2(instance)
    }

    override fun injectBookAndShowVoucherFragment(instance: BookAndShowVoucherFragment) {
        injectBookAndShowVoucherFragment2(instance)
    }

    override fun injectOnboardingDialogFragment(instance: OnboardingDialogFragment) {
        injectOnboardingDialogFragment2(instance)
    }

    override fun injectShowVoucherFragment(instance: ShowVoucherFragment) {
        injectShowVoucherFragment2(instance)
    }

    override fun injectObleLixNoTabsFragment(instance: ObleLixNoTabsFragment) {
        injectObleLixNoTabsFragment2(instance)
    }

    override fun injectInStoreFragment(instance: InStoreFragment) {
        injectInStoreFragment2(instance)
    }

    override fun injectReviewBottomSheetDialogFragment(instance: ReviewBottomSheetDialogFragment) {
        injectReviewBottomSheetDialogFragment2(instance)
    }

    override fun injectWLsDialogFragment(instance: WLsDialogFragment) {
        injectWLsDialogFragment2(instance)
    }

    override fun injectRewardsFragment(instance: RewardsFragment) {
        injectRewardsFragment2(instance)
    }

    override fun injectProductSectionDetailFragment(instance: ProductSectionDetailFragment) {
        injectProductSectionDetailFragment2(instance)
    }

    override fun injectTeldaRiaBottomSheetDialogFragment(instance: TeldaRiaBottomSheetDialogFragment) {
        injectTeldaRiaBottomSheetDialogFragment2(instance)
    }

    override fun injectObleLixTabHostFragment(instance: ObleLixTabHostFragment) {
        injectObleLixTabHostFragment2(instance)
    }

    /**
     * Injects the `plp_new` `PlpFragment`, which receives only the loader and launcher.
     */
    override fun injectPlpFragment(instance: PlpFragment) {
        injectPlpFragment2(instance)
    }

    override fun injectReportDetailsFragment(instance: ReportDetailsFragment) {
        injectReportDetailsFragment2(instance)
    }

    override fun injectDataPrivacyFragment(instance: DataPrivacyFragment) {
        injectDataPrivacyFragment2(instance)
    }

    override fun injectDataMatrixFragment(instance: DataMatrixFragment) {
        injectDataMatrixFragment2(instance)
    }

    override fun injectValriNoFragment(instance: ValriNoFragment) {
        injectValriNoFragment2(instance)
    }

    override fun injectSuccessReservationFragment(instance: SuccessReservationFragment) {
        injectSuccessReservationFragment2(instance)
    }

    override fun injectRewardDetailsFragment(instance: RewardDetailsFragment) {
        injectRewardDetailsFragment2(instance)
    }

    override fun injectLipstickFragment(instance: LipstickFragment) {
        injectLipstickFragment2(instance)
    }

    override fun injectFennoTiaDialogFragment(instance: FennoTiaDialogFragment) {
        injectFennoTiaDialogFragment2(instance)
    }

    override fun injectPaymentDetailsFragment(instance: PaymentDetailsFragment) {
        injectPaymentDetailsFragment2(instance)
    }

    override fun injectNotifyWhenAvailableDialogFragment(instance: NotifyWhenAvailableDialogFragment) {
        injectNotifyWhenAvailableDialogFragment2(instance)
    }

    override fun injectAddToBasketElmeLiaPickerFragment(instance: AddToBasketElmeLiaPickerFragment) {
        injectAddToBasketElmeLiaPickerFragment2(instance)
    }

    override fun injectNotifyMeElmeLiaPickerFragment(instance: NotifyMeElmeLiaPickerFragment) {
        injectNotifyMeElmeLiaPickerFragment2(instance)
    }

    override fun injectHelpAndContactFragment(instance: HelpAndContactFragment) {
        injectHelpAndContactFragment2(instance)
    }

    override fun injectUgcGalleryFragment(instance: UgcGalleryFragment) {
        injectUgcGalleryFragment2(instance)
    }

    override fun injectAddressFormFragment(instance: AddressFormFragment) {
        injectAddressFormFragment2(instance)
    }

    override fun injectCompetitionOrSpendVoucherFragment(instance: CompetitionOrSpendVoucherFragment) {
        injectCompetitionOrSpendVoucherFragment2(instance)
    }

    override fun injectPDPFragment(instance: PDPFragment) {
        injectPDPFragment2(instance)
    }

    override fun injectMelroFenBottomSheetDialogFragment(instance: MelroFenBottomSheetDialogFragment) {
        injectMelroFenBottomSheetDialogFragment2(instance)
    }

    override fun injectMelroFenDialogFragment(instance: MelroFenDialogFragment) {
        injectMelroFenDialogFragment2(instance)
    }

    override fun injectRefinementsFragment(instance: RefinementsFragment) {
        injectRefinementsFragment2(instance)
    }

    override fun injectCheckoutSignInFragment(instance: CheckoutSignInFragment) {
        injectCheckoutSignInFragment2(instance)
    }

    override fun injectHomeFragment(instance: HomeFragment) {
        injectHomeFragment2(instance)
    }

    override fun injectAccountTabHostFragment(instance: AccountTabHostFragment) {
        injectAccountTabHostFragment2(instance)
    }

    override fun injectDeleteAccountFragment(instance: DeleteAccountFragment) {
        injectDeleteAccountFragment2(instance)
    }

    override fun injectPasswordChangeFragment(instance: PasswordChangeFragment) {
        injectPasswordChangeFragment2(instance)
    }

    override fun injectChangeIconConfirmationDialogFragment(instance: ChangeIconConfirmationDialogFragment) {
        injectChangeIconConfirmationDialogFragment2(instance)
    }

    override fun injectCaptureFragment(instance: CaptureFragment) {
        injectCaptureFragment2(instance)
    }

    override fun injectBasketFragment(instance: BasketFragment) {
        injectBasketFragment2(instance)
    }

    override fun injectWebViewContentFragment(instance: WebViewContentFragment) {
        injectWebViewContentFragment2(instance)
    }

    override fun injectCheckStockFragment(instance: CheckStockFragment) {
        injectCheckStockFragment2(instance)
    }

    override fun injectAddressBookFragment(instance: AddressBookFragment) {
        injectAddressBookFragment2(instance)
    }

    override fun injectSaveForLaterFragment(instance: SaveForLaterFragment) {
        injectSaveForLaterFragment2(instance)
    }

    override fun injectSubmittedReportFragment(instance: SubmittedReportFragment) {
        injectSubmittedReportFragment2(instance)
    }

    override fun injectWLDetailsFragment(instance: WLDetailsFragment) {
        injectWLDetailsFragment2(instance)
    }

    override fun injectPaymentCardMenuDialogFragment(instance: PaymentCardMenuDialogFragment) {
        injectPaymentCardMenuDialogFragment2(instance)
    }

    override fun injectVATReceiptFragment(instance: VATReceiptFragment) {
        injectVATReceiptFragment2(instance)
    }

    override fun injectViewInRoomFragment(instance: ViewInRoomFragment) {
        injectViewInRoomFragment2(instance)
    }

    override fun injectStoreDetailsFragment(instance: StoreDetailsFragment) {
        injectStoreDetailsFragment2(instance)
    }

    override fun injectPreferenceSettingsBottomSheetDialogFragment(instance: PreferenceSettingsBottomSheetDialogFragment) {
        injectPreferenceSettingsBottomSheetDialogFragment2(instance)
    }

    override fun injectCategoriesFragment(instance: CategoriesFragment) {
        injectCategoriesFragment2(instance)
    }

    override fun injectCheckoutFragment(instance: CheckoutFragment) {
        injectCheckoutFragment2(instance)
    }

    override fun injectMinoMexDetailsFragment(instance: MinoMexDetailsFragment) {
        injectMinoMexDetailsFragment2(instance)
    }

    /**
     * Injects the legacy fragment type named by its full package, so the legacy and new Plp
     * fragments reach different private injectors.
     */
    override fun injectLegacyPlpFragment(instance: com.renlelio.android.plp.PlpFragment) {
        injectLegacyPlpFragment2(instance)
    }

    override fun injectPersonalDetailsFragment(instance: PersonalDetailsFragment) {
        injectPersonalDetailsFragment2(instance)
    }

    override fun injectMyJLCardFragment(instance: MyJLCardFragment) {
        injectMyJLCardFragment2(instance)
    }

    override fun injectProductSectionDetailBottomSheetDialogFragment(instance: ProductSectionDetailBottomSheetDialogFragment) {
        injectProductSectionDetailBottomSheetDialogFragment2(instance)
    }

    override fun injectNewCheckOutFragment(instance: NewCheckOutFragment) {
        injectNewCheckOutFragment2(instance)
    }

    override fun injectSignInAuth0Fragment(instance: SignInAuth0Fragment) {
        injectSignInAuth0Fragment2(instance)
    }

    override fun injectManageAccountFragment(instance: ManageAccountFragment) {
        injectManageAccountFragment2(instance)
    }

    override fun injectOrderReceiptFragment(instance: OrderReceiptFragment) {
        injectOrderReceiptFragment2(instance)
    }

    /**
     * The last override; injection runs fully on the calling thread, with no deferred assignments.
     */
    override fun injectMembershipFragment(instance: MembershipFragment) {
        injectMembershipFragment2(instance)
    }

    /**
     * Despite its name, this returns a new `PrivacyLinkFormatter` over app preferences and the
     * text-view link utilities. Each call builds a separate instance.
     */
    fun createAccountManager(): PrivacyLinkFormatter {
        return PrivacyLinkFormatter(
            component.appPreferencesProvider.get(),
            AppComponent.provideTextViewLinkUtils(component)
        )
    }

    /**
     * Reads `arguments` from the constructor's fragment at the moment of each call. When that
     * fragment has no arguments set, `Fragment.arguments` is null and the holder wraps null.
     */
    fun createArguments(): NavArgsHolder {
        return NavArgsHolder(
            fragment.arguments
        )
    }

    /**
     * Each call builds a new `BrowserLauncher` over the data-privacy and app-data providers.
     * Nearly every injector above calls this once, so each fragment gets its own launcher.
     */
    fun createNavigationHelper(): BrowserLauncher {
        return BrowserLauncher(
            component.dataPrivacyProvider.get(),
            component.appDataProvider.get()
        )
    }

    /**
     * Builds a new `AccountHelpTracker` over the core tracker; the order-list fragments store it
     * as `obleLixTracker`.
     */
    fun createOrderDeps(): AccountHelpTracker {
        return AccountHelpTracker(component.coreTrackerProvider.get())
    }

    /**
     * Builds a new `CustomerEnhancedLoyaltyFlag` over app config. Callers store it under several
     * field names: `enhancedLoyaltyAbTest`, `pageTracker` and `partnerRepository`.
     */
    fun createLocalStore(): CustomerEnhancedLoyaltyFlag {
        return CustomerEnhancedLoyaltyFlag(component.appConfigProvider.get())
    }

    /**
     * Builds a new ValneZaDependencies on every call over the core tracker and meldelio.
     */
    fun createOrderHelper(): ValneZaDependencies {
        return ValneZaDependencies(
            component.coreTrackerProvider.get(),
            component.meldelioProvider.get()
        )
    }

    /**
     * Builds a new `ProductSelectionController` from the product helper and product variants
     * providers; the three picker presenters each get their own.
     */
    fun createProductDeps(): ProductSelectionController {
        return ProductSelectionController(
            component.productHelperProvider.get(),
            component.productVariantsProvider.get()
        )
    }

    /**
     * Builds one product mapper graph per call. `textConfigProvider.get()` runs three times and
     * `productSettingsProvider`, `priceConfigProvider` and `textSpanUtilsProvider` twice each, and
     * `createArguments` wraps the fragment arguments again. `PathSegments` is passed as an object
     * reference.
     */
    fun createProductSource(): WishListPlpProductMapper {
        return WishListPlpProductMapper(
            component.productListConfigProvider.get(),
            component.productHelperProvider.get(),
            component.productImageProvider.get(),
            createArguments(),
            component.productSettingsProvider.get(),
            ProductTitleDecorator(
                component.productSettingsProvider.get(),
                component.priceConfigProvider.get(),
                TitleTextSpans(
                    component.textSpanUtilsProvider.get()
                ),
                component.textConfigProvider.get()
            ),
            ProductPriceDecorator(
                component.applicationContext,
                BffPriceMapper(
                    component.applicationContext
                ),
                PriceTextSpans(
                    component.textSpanUtilsProvider.get()
                ),
                component.priceConfigProvider.get(),
                component.textConfigProvider.get()
            ),
            PathSegments,
            component.arPrefsProvider.get(),
            component.textConfigProvider.get(),
            component.plpPrefsProvider.get()
        )
    }

    /**
     * Builds a new `DeeplinkRouter` from the app-level deeplink builder and
     * `component.createUrlManager()`; fields named `webUrlHelper` receive it.
     */
    fun createReviewDeps(): DeeplinkRouter {
        return DeeplinkRouter(
            component.deeplinkBuilderProvider.get(),
            component.createUrlManager()
        )
    }

    /**
     * The third argument is a newly created plain `Any()`. The first call resolves the cached
     * `ProductListAnalytics`, which also triggers `DimensionResources.install` in branch 5.
     */
    fun createSearchDeps(): ProductListTracker {
        return ProductListTracker(productListAnalyticsProvider.get(), component.meldelioProvider.get(), Any(), component.checkoutProvider.get(), BannerUtils())
    }

    /**
     * Returns a new `WishListBasketPresenter` around its own `WishListRepository`, built from new
     * wish-list service and item-service calls.
     */
    fun createWishListRepository(): WishListBasketPresenter {
        return WishListBasketPresenter(
            WishListRepository(
                component.createWishListService(),
                component.createWishListItemService()
            ),
            component.productHelperProvider.get(),
            component.checkoutProvider.get(),
            component.appSessionProvider.get()
        )
    }

    // Builds the fragment-scoped dependency selected by switchId.
    class FragmentProvider<T>(
        val component: AppComponent,
        val fragmentComponent: FragmentComponentImpl,
        val switchId: Int
    ) : Provider<T> {
        /**
         * Each call runs the selected branch and builds a new object. Any reuse between calls
         * comes from the DoubleCheck.provider wrapper around this provider, not from this
         * method. An id outside 0..7 throws AssertionError carrying the id.
         */
        override fun get(): T {
            // Every branch returns directly, so control never falls through; only an unknown id
            // reaches the `else` throw.
            when(switchId) {
                0 -> {
                    // The product repository is read from the app component on each run of this
                    // branch. With the `DoubleCheck` wrapper that happens once per component.
                    val productRepository = component.productRepositoryProvider.get()
                    return CustomerUpdateService(
                        productRepository
                    ) as T
                }
                1 -> {
                    // `BravaZoMapper` takes no constructor arguments.
                    return BravaZoMapper() as T
                }
                2 -> {
                    // This goes through the cached `helperProvider` field rather than building a
                    // `ProductBannerMapper` directly. It relies on `fragmentComponent` being fully
                    // constructed before any `get()`.
                    val bannerMapper = fragmentComponent.helperProvider.get()
                    return ProductAnalyticsModelMapper(
                        bannerMapper
                    ) as T
                }
                3 -> {
                    // `ProductBannerMapper` takes no constructor arguments.
                    return ProductBannerMapper() as T
                }
                4 -> {
                    // Uses `component.applicationContext`, the same context branches 6 and 7 use.
                    val context = component.applicationContext
                    return CurrencyFormatter(
                        context
                    ) as T
                }
                5 -> {
                    // Five dependencies are gathered before construction. The experiment wrapper
                    // is built fresh, but caching means that happens once per component.
                    val coreTracker = component.coreTrackerProvider.get()
                    val appsFlyerTracker = component.appsFlyerProvider.get()
                    val breadcrumbs = component.checkoutMapperProvider.get()
                    val appPreferences = component.appPreferencesProvider.get()
                    // `fragmentComponent.component` is the same `AppComponent` passed to this
                    // provider by `FragmentComponentImpl`, so this reads the same experimentation
                    // manager as `component` would.
                    val manager = fragmentComponent.component.experimentationManagerProvider.get()
                    val experiment = SingleGridViewExperiment(
                        manager
                    )
                    // This branch alone takes its context from
                    // `component.contextModule.applicationContext` instead of
                    // `component.applicationContext`.
                    val context = component.contextModule.applicationContext
                    // The install runs before `ProductListAnalytics` is constructed. It runs each
                    // time this branch runs, which the `DoubleCheck` wrapper limits to the first
                    // resolution.
                    DimensionResources.install(context)
                    return ProductListAnalytics(
                        coreTracker,
                        appsFlyerTracker,
                        breadcrumbs,
                        appPreferences, experiment, context
                    ) as T
                }
                6 -> {
                    // `ContextHolder` wraps the application context directly.
                    val context = component.applicationContext
                    return ContextHolder(
                        context
                    ) as T
                }
                7 -> {
                    // Gson comes from the app component; the cached `QuantityFormatter` keeps the
                    // instance that was current on first resolution.
                    val gson = component.gsonProvider.get()
                    val context = component.applicationContext
                    return QuantityFormatter(
                        context,
                        gson
                    ) as T
                }
                else -> throw AssertionError(switchId)
            }
        }
    }
}
