/*
 * Wires the app's shared objects as lazily built singletons: each val wraps a factory lambda, so
 * an object is constructed the first time its provider is read, and later reads return that same
 * object. Data flows from storage (Gson, named preference stores and the app database) through the
 * selected environment into one OkHttp client and two Retrofit instances. From there it reaches
 * repositories, consent-gated analytics trackers, and the account, basket, wish-list, search and
 * store objects. Plain create functions and the companion's functions instead make a new object
 * per call over the shared providers. Lambdas name providers declared further down, so no provider
 * may be read until construction has finished. The application's fields are filled by
 * injectJLApplication, and retainedComponentBuilder hands out the next component level.
 */
package app.di3

import dagger.hilt.android.flags.FragmentGetContextFix
import app.login.AuthRequestFactory
import auth.model.Auth0Data
import auth.model.AuthAnalyticsModel
import app.di2.ClockHelper
import app.account.membership.MembershipMapper
import app.account.membership.MembershipSyncer
import app.notifications.NotificationAvailabilityImpl
import appsettings.AccountSettingsLoader
import app.member.MemberDataSource
import app.signin.AuthService
import app.valrino.network.ValriNoInterestsApi
import auth.AuthRequestClient
import com.renlelio.android.networking.retrofit.AuthRetrofitService
import auth.signin.SignInManager
import com.google.android.gms.wallet.PaymentsClient
import com.renlelio.android.account.network.AccountNetworkService
import com.renlelio.android.analytic.AppAnalyticsImpl
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.analytics.AppAnalytics
import com.renlelio.android.sign_in.auth0.Auth0CredentialsUseCase
import com.renlelio.android.sign_in.auth0.Auth0TokenManager
import analytics2.FirebaseLogger
import app.deeplink.DeepLinkResolver
import app.marketing.DeepLinkResolverImpl
import app.product.ProductRepository
import app.product.ProductRepositoryImpl2
import com.renlelio.android.account_mvvm.presentation.ConsentForAdsProvider
import com.renlelio.android.account_mvvm.presentation.ConsentForAnalyticsProvider
import payment.result.PaymentLauncher
import app.banner4.PlpWishListActionPresenter
import app.banner4.ColorSizeActionPresenter
import app.session.SessionDependencies
import com.renlelio.android.save_for_later.data.SaveForLaterRepositoryImpl
import app.deeplink3.BrandHeadingMatcher
import app.deeplink3.BrandHeadingMatcherImpl
import app.banner4.PlpActionHandler
import app.product.colorsize.ColorSizeFlow
import app.productdetails.ProductDetailsRetrofitService
import basket.analytics.WishListTracker
import wishlist.util.WishListUtils
import wishlistdata.WishListsRepository
import wishlisttracking.WishListsTracker
import salesforcesync.SalesforceShopperIdSender
import valrino.mapping.MiscUtils
import valrino.mapping.ValriNoInterestsMapper
import valrino.mapping.ValriNoPreferencesMapper
import app.analytics.helpers.OptionLabelResolver
import app.analytics.helpers.SizeSpecBuilder
import app.analytics.helpers.SkuHelper
import app.dior.DiorSettingsRepository
import app.dior.DiorTitleFilter
import app.prefs.ImageSwipePreferences
import app.product.colorsize.ProductSizeInteractor
import app.search.AnydayBrandFilter
import app.search.BannerUtils
import app.search.OwnBrandFilter
import app.search.SearchResultsMapper
import app.support2.ActivityHelper
import app.support2.HomeLinkHandler
import app.support2.ImageUrlBuilder
import app.support2.ShareHelper
import app.support2.WebLinkNavigator
import app.wishlist.colors.WishListColorManager
import wishlistcolor.WishListColorProvider
import app.valmevel.CalraTorExclusionsStore
import app.zendalio.ValriNoPreferencesStore
import brand.chanel.ChanelSearchHelper
import chanel.api.CategoriesApi
import com.renlelio.android.family_life.data.repository.ValriNoRepository
import com.renlelio.android.family_life.data.repository.ValriNoRepositoryImpl
import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.plp.networking.SearchRetrofitService
import mappers.ColorSizeMapper
import app.orders.OrdersApi
import app.orders.OrdersService
import com.renlelio.android.order.network.repository.OrdersRepository
import com.renlelio.android.order.network.repository.OrdersRepositoryImpl
import android.location.LocationManager
import android.os.Vibrator
import app.analytics.helpers.AnalyticsUtils
import app.analytics.helpers.BasketAnalyticsFormatter
import app.analytics6.ProductAnalyticsTracker
import app.barcode.camera.BarcodeBitmapEncoder
import app.image.ImageLoader
import app.utils.TextViewLinkUtils
import app.location.BffRepository
import app.location.LocationProvider
import app.permission.PermissionRequester
import com.google.android.gms.location.LocationServices
import com.renlelio.android.store_reservation.domain.ReservationDraft
import store.interactor.StoreInteractor
import app.prefs.StorePreferences
import app.plp.mapping.ZenriVanMapper
import cache.RefinementsDataCache
import com.renlelio.android.product_common.models.RefinementsDataHelper
import zenrivan.ZenriVanRepository
import ui.spans.SpanFormatter
import analytics.tracker.CoreTracker
import analytics.tracker.TrackerHolder
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import api.SettingsService
import api.ShopService
import app.abtest.data.ConfigRepository
import app.abtest2.AbTestManager
import app.abtest2.AbTestStore
import app.account2.AccountState
import app.analytics.appsflyer.AnalyticsConsentTracker
import app.analytics.appsflyer.MarketingConsentTracker
import app.analytics.appsflyer.PersonalisationConsentTracker
import app.analytics.params.MeldelioTracker
import app.analytics2.AppContextHolder
import app.analytics2.LifecycleTracker
import app.analytics2.NoOpAnalyticsTracker
import app.analytics3.AppsFlyerAnalytics
import app.basket.service.BasketInteractor
import app.basket.state.BasketStateChecker
import app.notify.availability.NotifyMeAvailability
import app.notify.availability2.AvailabilityNotificationPolicy
import app.checkout.parse.CheckoutJsonTransformer
import app.config2.ApiEnvironment
import app.core.tracking.CheckoutErrorReporter
import app.core.tracking.NotificationSettings
import app.di.AdobeLifecycleModule
import app.di.AuthInterceptorModule
import app.di.DataPrivacyPreferencesModule
import app.di.DataPrivacyTrackerModule
import app.di.InMemoryCookieJar
import app.di.RetrofitFactory
import app.di2.ApplicationModule
import app.di5.AnalyticsModule
import app.di5.DatabaseModule
import app.diagnostics.NewRelicDiagnosticHelper
import app.environment.EnvironmentLoader
import app.event.encryption.ConditionalValue
import app.health.HealthStateApi
import app.imageloading.CoilImageLoaderProvider
import app.imageloading.JlImageLoader
import app.imageloading.PicassoImageLoader
import app.json.GsonModule
import app.localstore.LocalDaoHolder
import app.marketing.SalesforceNotifier
import app.membercard.EnvironmentStore
import app.membercard.MemberCardPrefs
import app.membercard.MemberCardStore
import app.newrelic.NewRelicWrapper
import app.notification.abandonedbasket.AbandonedBasketNotificationScheduler
import app.preferences.AccountPreferences
import app.preferences.ApiPreferences
import app.preferences.AppPreferences
import app.preferences.ArSettingsPreferences
import app.preferences.AuxPreferences
import app.preferences.ChanelSettingsCache
import app.preferences.ExperimentsCache
import app.preferences.ImagesCache
import app.preferences.OnboardingPreferences
import app.prefs.DefaultPreferences
import app.prefs.NotificationPreferences
import app.privacy.storage.DataPrivacyPreferencesStore
import app.rewards.tracking.VoucherTracker
import app.session.SessionModule
import app.support2.DateUtils
import app.dispatcher.DispatcherProviderImpl
import dispatchers.DispatcherProvider
import app.webview.NoOpTracker
import app.webview.SolrarenTracker
import auth.signin.TokenAuthenticator
import basket.cache.BasketServiceImpl
import basket.sync.BasketRepository
import basket.sync.WishListApiService
import basket.utils.BasketUtils
import com.google.gson.Gson
import com.renlelio.android.JLApplication
import com.renlelio.android.catastrophicpage.data.ApiHealthAgent
import com.renlelio.android.catastrophicpage.data.HealthAgentDependencies
import com.renlelio.android.catastrophicpage.data.HealthRepository
import com.renlelio.android.catastrophicpage.data.HealthStateService
import com.renlelio.android.catastrophicpage.domain.FetchHealthStateUseCase
import com.renlelio.android.core.db.AppDatabase
import com.renlelio.android.core.models.Environment
import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.experimentation.ExperimentationService
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import httpclient.HttpClientFactory
import httpclient.LoggingInterceptorFactory
import net.dorraro.HttpStatusMessages
import network.interceptor.BasketIdInterceptor
import network.interceptor.HttpsUpgradeInterceptor
import network.interceptor.SearchUrlDecodeInterceptor
import app.account2.ChainInterceptor
import app.network.response.BasketIdHeaderExtractor
import app.ui2.TextRangeUtils
import okhttp3.OkHttpClient
import privacy.consent.DataPrivacyConsent
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The singleton component: one instance per application, created by CheckoutArgs. Each
 * provider builds its object on first use and keeps it; the activity-retained, activity,
 * fragment, view and view-model components read these providers.
 */
class AppComponent(val contextModule: Context) :
    SingletonComponent,
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /** Hilt's fragment-context fix stays on: no module contributes the flag that disables it. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Read from the constructor's context on each access, so a component given an activity or
     * service context still hands every object the application-wide context.
     */
    val applicationContext: Context get() = contextModule.applicationContext

    /**
     * Cast on each access; it throws ClassCastException if the application context is not an
     * Application, and only the session manager, LifecycleTracker and the health agent's
     * dependencies read it.
     */
    private val application: Application get() = applicationContext as Application

    /**
     * Dagger's DoubleCheck runs the factory on the first get(), stores the result and returns that
     * same object on every later get(), under a lock so concurrent first calls still build it
     * once. Because the lambda runs only then, providers may refer to properties declared below
     * them.
     */
    private fun <T : Any> single(create: () -> T): Provider<T> = DoubleCheck.provider<T>(Provider { create() })

    // Storage

    val gsonProvider: Provider<Gson> = single { app.di2.AppModule.provideGson(GsonModule(), dateTimeUtilsProvider.get()) }
    /**
     * An alias, not a second singleton: it returns gsonProvider itself, so both names yield the
     * same Gson.
     */
    val gsonProvider2: Provider<Gson> get() = gsonProvider
    /**
     * The Gson factory reads this, so the first read of Gson also builds the shared DateUtils.
     */
    val dateTimeUtilsProvider: Provider<DateUtils> = single { DateUtils() }
    /**
     * The first result of DispatcherProvider.dispatcher() is kept for as long as this component
     * lives.
     */
    val dispatcherProvider: Provider<DispatcherProviderImpl> = single { DispatcherProvider.dispatcher() }
    /**
     * App-wide preferences, shared by the auth interceptor, config repository, session manager,
     * image URL builder, search service, settings loader and the application itself.
     */
    val appPreferencesProvider: Provider<AppPreferences> = single { AppPreferences(applicationContext, gsonProvider.get()) }
    /**
     * Account preferences feed the consent object, account state, session manager, config
     * repository, Salesforce shopper-id sender and membership syncer; all of them get this one
     * instance.
     */
    val userPreferencesProvider: Provider<AccountPreferences> = single { AccountPreferences(applicationContext, gsonProvider.get()) }
    /**
     * Like the other named stores below, it takes the application context, a store name distinct
     * from every other one in this class, and the shared Gson.
     */
    val onboardingPrefsProvider: Provider<OnboardingPreferences> =
        single { OnboardingPreferences(applicationContext, "onboarding_pref", gsonProvider.get()) }
    /**
     * Read by the abandoned-basket scheduler and by the account settings loader, which passes it
     * twice: directly and inside NotificationAvailabilityImpl.
     */
    val notificationsPrefsProvider: Provider<NotificationPreferences> =
        single { NotificationPreferences(applicationContext, "notifications_pref", gsonProvider.get()) }
    /**
     * These network preferences take part in choosing the environment and are also read by the
     * config repository and MeldelioTracker.
     */
    val networkPrefsProvider: Provider<ApiPreferences> = single { ApiPreferences(applicationContext, "network_pref", gsonProvider.get()) }
    /**
     * One experiments cache is shared by the config repository, MeldelioTracker, the account
     * tracker and the experimentation manager.
     */
    val experimentsPrefsProvider: Provider<ExperimentsCache> =
        single { ExperimentsCache(applicationContext, "experiments_pref", gsonProvider.get()) }
    /**
     * One brand cache backs the config repository and the four brand filters and helpers further
     * down; sessionPreferenceProvider is only another name for it.
     */
    val brandPrefsProvider: Provider<ChanelSettingsCache> = single { ChanelSettingsCache(applicationContext, "brand_pref", gsonProvider.get()) }
    /**
     * The config repository is the only reader of this store, as it is of the UGC and images
     * stores on the next two lines.
     */
    val arPrefsProvider: Provider<ArSettingsPreferences> = single { ArSettingsPreferences(applicationContext, "ar_pref", gsonProvider.get()) }
    val ugcPrefsProvider: Provider<AuxPreferences> = single { AuxPreferences(applicationContext, "ugc_pref", gsonProvider.get()) }
    val imagesPrefsProvider: Provider<ImagesCache> = single { ImagesCache(applicationContext, "images_pref", gsonProvider.get()) }
    /**
     * Only the abandoned-basket scheduler takes these preferences.
     */
    val salesforcePrefsProvider: Provider<DefaultPreferences> =
        single { DefaultPreferences(applicationContext, "salesforce_pref", gsonProvider.get()) }
    /**
     * The AbTestStore is created inside the lambda and owned by the manager; only the config
     * repository takes the manager.
     */
    val abFlagCacheProvider: Provider<AbTestManager> = single { AbTestManager(AbTestStore(applicationContext, "ab_flags_pref", gsonProvider.get())) }
    /**
     * Only the consent object on the next line reads these stored choices.
     */
    val dataPrivacyPrefsProvider: Provider<DataPrivacyPreferencesStore> =
        single { DataPrivacyPreferencesStore(applicationContext, gsonProvider.get()) }
    /**
     * The consent object behind every gate. The tracker gates, Firebase consent providers,
     * Meldelio's consent lambda, AppsFlyer's cookie lambdas, the session manager and the sign-in
     * request factory all take this single instance.
     */
    val dataPrivacyProvider: Provider<DataPrivacyConsent> =
        single { DataPrivacyPreferencesModule.provideDataPrivacyPreferences(ConditionalValue, dataPrivacyPrefsProvider.get(), userPreferencesProvider.get()) }
    /**
     * Built once; the reward DAO behind ProductRepositoryImpl2 and the state and badge DAOs in
     * LocalDaoHolder all come from this one database instance.
     */
    val databaseProvider: Provider<AppDatabase> = single { DatabaseModule.provideHistoryDatabase(app.di.BasketScreenKt(), applicationContext) }
    /**
     * Built from MemberCardPrefs but handed out as MemberCardStore. The account network service,
     * auth service, token manager, membership syncer and settings loader all share it.
     */
    internal val membershipProvider: Provider<MemberCardStore> = single { MemberCardPrefs(applicationContext, gsonProvider.get()) }

    // Network: vN/... interfaces sit on the BFF host (bff_host), mobile-apps/api/... ones on the API host root (api_url).

    val environmentStoreProvider: Provider<EnvironmentStore> = single { EnvironmentStore(applicationContext, gsonProvider.get()) }
    /**
     * Chosen once, from the network preferences and the environment store, and kept. The Retrofit
     * base URLs, auth request client, basket interactor, image URL builder, URL manager and health
     * service all read this one Environment object.
     */
    val environmentProvider: Provider<Environment> =
        single { EnvironmentLoader.loadSelectedEnvironment(networkPrefsProvider.get(), environmentStoreProvider.get()) }
    /**
     * The sign-in manager is wrapped in DoubleCheck.lazy, so it is built only on the
     * authenticator's first use of it. Building it eagerly would loop: the token manager needs the
     * auth service, which needs the shop service, whose Retrofit needs the HTTP client, which
     * needs this authenticator.
     */
    val tokenAuthenticatorProvider: Provider<TokenAuthenticator> =
        single { TokenAuthenticator(DoubleCheck.lazy<SignInManager>(authTokenManagerProvider), accountManagerProvider.get()) }
    /**
     * Built once and shared by both Retrofit instances and JlImageLoader, so the same interceptor,
     * cookie jar and authenticator objects made here serve all of them.
     */
    val okHttpClientProvider: Provider<OkHttpClient> = single {
        // The authenticator is read twice, for the auth interceptor and on its own; both reads
        // return the same memoised instance.
        HttpClientFactory.createHttpClient(
            RetrofitFactory,
            LoggingInterceptorFactory.createLoggingInterceptor(RetrofitFactory),
            AuthInterceptorModule.provideAuthInterceptor(RetrofitFactory, tokenAuthenticatorProvider.get(), appPreferencesProvider.get()),
            ChainInterceptor(),
            InMemoryCookieJar(),
            tokenAuthenticatorProvider.get(),
            BasketIdInterceptor(basketIdHeaderExtractorProvider.get(), accountManagerProvider.get()),
            SearchUrlDecodeInterceptor()
        )
    }
    /**
     * One extractor, shared by the HTTP client's basket-id interceptor and the basket repository.
     */
    val basketIdHeaderExtractorProvider: Provider<BasketIdHeaderExtractor> = single { BasketIdHeaderExtractor() }
    /**
     * Retrofit for the BFF host; the shop service, settings service, categories API and health API
     * are all created from it.
     */
    val bffRetrofitProvider: Provider<Retrofit> = single { createRetrofit(environmentProvider.get().bffHost) }
    /**
     * Retrofit for the API root; the ValriNo interests API, created separately by two providers,
     * and the orders API come from it. Each Retrofit create call returns a new service proxy.
     */
    val apiRetrofitProvider: Provider<Retrofit> = single { createRetrofit(environmentProvider.get().apiUrl) }
    /**
     * The ShopService over the BFF Retrofit; basket, save-for-later, wish-list, account, auth,
     * search, product-details, orders, store and experimentation code all take this one instance.
     */
    val productRepositoryProvider: Provider<ShopService> =
        single { EnvironmentLoader.createApiService(RetrofitFactory, bffRetrofitProvider.get()) }

    /**
     * Both Retrofit instances come from here with the same client and a Gson converter over the
     * shared Gson; only the base URL differs. Retrofit's baseUrl throws IllegalArgumentException
     * for a URL it cannot parse, so a bad host fails on the first get of that Retrofit provider.
     */
    private fun createRetrofit(baseUrl: String): Retrofit =
        RetrofitFactory.createRetrofitBuilder(okHttpClientProvider.get(), GsonConverterFactory.create(gsonProvider.get()))
            .baseUrl(RetrofitFactory.normalizeBaseUrl(baseUrl))
            .build()

    /**
     * The config repository reads ten stores and caches plus the settings API. The basket state
     * checker, MeldelioTracker and the account tracker take it, and so do, indirectly, everything
     * built on those.
     */
    internal val appConfigProvider: Provider<ConfigRepository> = single {
        // The settings service is created from the BFF Retrofit here and paired with the
        // environment; no other provider keeps it.
        ConfigRepository(
            ApiEnvironment(bffRetrofitProvider.get().create(SettingsService::class.java), environmentProvider.get()),
            experimentsPrefsProvider.get(),
            brandPrefsProvider.get(),
            userPreferencesProvider.get(),
            arPrefsProvider.get(),
            appPreferencesProvider.get(),
            onboardingPrefsProvider.get(),
            networkPrefsProvider.get(),
            abFlagCacheProvider.get(),
            ugcPrefsProvider.get(),
            imagesPrefsProvider.get()
        )
    }

    /**
     * Returns a new BasketStateChecker on every call over the one shared config repository. The
     * notify-me availability, SKU helper, DiorTitleFilter, and the ZenriVan repository and mapper
     * each get their own.
     */
    fun createHttpClientBuilder(): BasketStateChecker = BasketStateChecker(appConfigProvider.get())

    // Diagnostics and analytics

    val appDataProvider: Provider<CheckoutErrorReporter> = single { NewRelicDiagnosticHelper(NewRelicWrapper()) }
    /**
     * The consent map is passed as a lambda, so each time the tracker calls it the map is read
     * afresh from the shared consent object rather than fixed at construction.
     */
    val meldelioProvider: Provider<MeldelioTracker> = single {
        MeldelioTracker(
            applicationContext,
            networkPrefsProvider.get(),
            appConfigProvider.get(),
            experimentsPrefsProvider.get()
        ) { dataPrivacyProvider.get().getConsentMap() }
    }
    /**
     * Consent gate over the tracker from AdobeLifecycleModule. The real and no-op trackers each
     * sit in their own memoised provider, so one the gate never reads is never constructed, and
     * one it reads is built at most once.
     */
    val adobeProvider: Provider<AnalyticsConsentTracker> = single {
        DataPrivacyTrackerModule.provideManatticTracker(
            ConditionalValue,
            dataPrivacyProvider.get(),
            single {
                // Built only when the gate first reads this inner provider; its AppContextHolder
                // and LifecycleTracker are created then, the latter over the cast application.
                AdobeLifecycleModule.provideAdobeAnalytics(
                    ConditionalValue,
                    applicationContext,
                    AppContextHolder(applicationContext),
                    appDataProvider.get(),
                    LifecycleTracker(application),
                    dataPrivacyProvider.get()
                )
            },
            single { NoOpAnalyticsTracker() }
        )
    }
    /**
     * Same pattern for personalisation: SolrarenTracker and NoOpTracker are each built only when
     * the gate first asks for them.
     */
    val solrarenProvider: Provider<PersonalisationConsentTracker> = single {
        PersonalisationConsentTracker(
            dataPrivacyProvider.get(),
            single { SolrarenTracker(applicationContext) },
            single { NoOpTracker() }
        )
    }
    /**
     * Marketing gate over AppsFlyerAnalytics; its no-op is app.analytics3.NoOpAnalyticsTracker, a
     * different class from the app.analytics2 one imported and used in the Adobe gate.
     */
    val appsFlyerProvider: Provider<MarketingConsentTracker> = single {
        MarketingConsentTracker(
            dataPrivacyProvider.get(),
            single {
                // Cookie flags and referrers are lambdas, read at each call. The referrers come
                // from the Adobe gate's tracker, so the first referrer read builds that gate if
                // nothing has yet; a null referrer is passed on as an empty string.
                AppsFlyerAnalytics(
                    applicationContext,
                    appDataProvider.get(),
                    CheckoutJsonTransformer(),
                    { dataPrivacyProvider.get().getConsentPreferences().advertisingCookiesAccepted },
                    { dataPrivacyProvider.get().getConsentPreferences().personalisationCookiesAccepted },
                    { adobeProvider.get().tracker.fetchCachedReferrer() ?: "" },
                    { adobeProvider.get().tracker.fetchInstallReferrer() ?: "" }
                )
            },
            single { app.analytics3.NoOpAnalyticsTracker() }
        )
    }
    /**
     * The core tracker combines the Adobe gate, MeldelioTracker and the personalisation gate; the
     * marketing gate is not part of it and reaches product analytics separately.
     */
    val coreTrackerProvider: Provider<CoreTracker> = single {
        AnalyticsModule.createAnalyticsTracker(ConditionalValue, adobeProvider.get(), meldelioProvider.get(), solrarenProvider.get())
    }
    /**
     * A holder around the core tracker; only the location permission requester takes it.
     */
    val permissionSettingsProvider: Provider<TrackerHolder> = single { TrackerHolder(coreTrackerProvider.get()) }
    /**
     * The shop service and app analytics are wrapped in DoubleCheck.lazy over their memoised
     * providers, so building the manager builds neither. Each is built on its first use and is
     * then the same object every other reader gets.
     */
    val experimentationManagerProvider: Provider<ExperimentationManager> = single {
        ExperimentationManager(
            experimentsPrefsProvider.get(),
            ExperimentationService(DoubleCheck.lazy<ShopService>(productRepositoryProvider)),
            TextRangeUtils(),
            DoubleCheck.lazy<AppAnalytics>(appAnalyticsProvider),
            adobeProvider.get()
        )
    }

    // Account and basket

    val salesforceProvider: Provider<SalesforceNotifier> = single {
        // The application module builds the session manager, handed out as SalesforceNotifier. It
        // feeds account state, the abandoned-basket scheduler, the auth service (directly and
        // through the shopper-id sender) and the membership syncer.
        ApplicationModule.provideSessionManager(
            SessionModule(),
            application,
            appPreferencesProvider.get(),
            userPreferencesProvider.get(),
            notificationSettingsProvider.get(),
            appDataProvider.get(),
            dataPrivacyProvider.get()
        )
    }
    /**
     * Wraps NotificationManagerCompat for the application context; shared by the session manager
     * and the account settings loader.
     */
    val notificationSettingsProvider: Provider<NotificationSettings> =
        single { NotificationSettings(applicationContext, NotificationManagerCompat.from(applicationContext)) }
    /**
     * The authenticator and basket-id interceptor read account state, so building the HTTP client
     * builds it, and with it the database (through the DAO holder) and the session manager.
     */
    val accountManagerProvider: Provider<AccountState> =
        single { AccountState(userPreferencesProvider.get(), accountDataSourceProvider.get(), salesforceProvider.get()) }
    /**
     * The basket service and the basket interactor both take this scheduler, so they share one
     * instance.
     */
    val abandonedBasketProvider: Provider<AbandonedBasketNotificationScheduler> = single {
        AbandonedBasketNotificationScheduler(
            applicationContext,
            salesforcePrefsProvider.get(),
            notificationsPrefsProvider.get(),
            dateTimeUtilsProvider.get(),
            salesforceProvider.get()
        )
    }
    /**
     * One basket repository over the shop service, the interceptor's basket-id extractor, account
     * state and Gson. The auth service, basket service and basket interactor use it, and
     * orderProvider is an alias of it.
     */
    val basketRepositoryProvider: Provider<BasketRepository> = single {
        BasketRepository(productRepositoryProvider.get(), basketIdHeaderExtractorProvider.get(), accountManagerProvider.get(), gsonProvider.get())
    }
    val orderProvider: Provider<BasketRepository> get() = basketRepositoryProvider
    /**
     * Save for later gets a SessionDependencies bundle made here around the shop service, Gson and
     * account state.
     */
    val saveForLaterProvider: Provider<SaveForLaterRepositoryImpl> = single {
        SaveForLaterRepositoryImpl(SessionDependencies(productRepositoryProvider.get(), gsonProvider.get(), accountManagerProvider.get()))
    }
    /**
     * The interactor wraps a basket service built inside this lambda, so that service belongs to
     * the interactor alone, while both hold the same scheduler and repository. basketProvider is
     * another name for this provider.
     */
    val priceProvider2: Provider<BasketInteractor> = single {
        BasketInteractor(
            BasketServiceImpl(appDataProvider.get(), basketRepositoryProvider.get(), BasketUtils(), abandonedBasketProvider.get()),
            accountManagerProvider.get(),
            abandonedBasketProvider.get(),
            basketRepositoryProvider.get(),
            environmentProvider.get()
        )
    }
    /**
     * Notify-me availability with its own basket state checker, handed out as the policy
     * interface; every wish-list service and the product-list presenter take it.
     */
    val accountStorageProvider: Provider<AvailabilityNotificationPolicy> =
        single { NotifyMeAvailability(createHttpClientBuilder(), applicationContext) }

    /**
     * A new wish-list API service on every call, over the shared shop service, Gson, image URL
     * builder and availability policy.
     */
    fun createWishListService(): WishListApiService = WishListApiService(
        productRepositoryProvider.get(), gsonProvider.get(), appSessionProvider.get(), accountStorageProvider.get()
    )

    // Sign-in

    val accountTrackerProvider: Provider<AccountTracker> = single {
        // The account tracker gets a new ClockHelper and the shared core tracker, config
        // repository and experiments cache.
        app.di2.AppModule.provideTracker(ClockHelper(), coreTrackerProvider.get(), appConfigProvider.get(), experimentsPrefsProvider.get())
    }
    /**
     * The account network service reads membership storage and a ValriNo interests API from the
     * API-root Retrofit. Its ValriNo mappers are made here, separate from those in
     * valriNoProvider; membershipConfigProvider is an alias of it.
     */
    val accountNetworkProvider: Provider<AccountNetworkService> = single {
        AccountNetworkService(
            productRepositoryProvider.get(),
            gsonProvider.get(),
            accountManagerProvider.get(),
            MembershipMapper,
            membershipProvider.get(),
            apiRetrofitProvider.get().create(ValriNoInterestsApi::class.java),
            ValriNoPreferencesMapper(ValriNoInterestsMapper(MiscUtils))
        )
    }
    /**
     * Built from the selected environment; the token manager reads its credentials manager and the
     * sign-in request factory reads its auth0 object.
     */
    val authRequestClientProvider: Provider<AuthRequestClient> = single { AuthRequestClient(applicationContext, environmentProvider.get()) }
    /**
     * The auth service gets an AuthRetrofitService made here over the shop service and basket
     * repository, and the session manager twice: directly and through the shopper-id sender.
     */
    val authServiceProvider: Provider<AuthService> = single {
        AuthService(
            accountManagerProvider.get(),
            membershipProvider.get(),
            AuthRetrofitService(productRepositoryProvider.get(), basketRepositoryProvider.get()),
            accountTrackerProvider.get(),
            accountNetworkProvider.get(),
            authRequestClientProvider.get(),
            SalesforceShopperIdSender(salesforceProvider.get(), userPreferencesProvider.get()),
            salesforceProvider.get()
        )
    }
    /**
     * The one SignInManager: appUserProvider and sessionManagerProvider are aliases of this
     * provider, and the authenticator reaches it lazily. It also takes the product-list wish-list
     * presenter, so building it builds that presenter and its colour-size flow.
     */
    val authTokenManagerProvider: Provider<SignInManager> = single {
        Auth0TokenManager(
            authServiceProvider.get(),
            authRequestClientProvider.get().credentialsManager,
            Auth0CredentialsUseCase(authRequestClientProvider.get()),
            accountManagerProvider.get(),
            membershipProvider.get(),
            productListConfigProvider.get()
        )
    }
    val appUserProvider: Provider<SignInManager> get() = authTokenManagerProvider
    val sessionManagerProvider: Provider<SignInManager> get() = authTokenManagerProvider
    /**
     * App analytics joins diagnostics, MeldelioTracker, FirebaseLogger and the core tracker;
     * analyticsImplProvider is an alias, and the experimentation manager holds it lazily.
     */
    val appAnalyticsProvider: Provider<AppAnalytics> = single {
        AppAnalyticsImpl(appDataProvider.get(), meldelioProvider.get(), firebaseProvider.get(), coreTrackerProvider.get())
    }
    val analyticsImplProvider: Provider<AppAnalytics> get() = appAnalyticsProvider
    /**
     * A PaymentLauncher over a PaymentsClient built from the application context, kept for the
     * component's lifetime.
     */
    val paymentsProvider: Provider<PaymentLauncher> = single { PaymentLauncher(PaymentsClient(applicationContext)) }

    /**
     * Firebase logging takes two consent views over the one consent object, one for analytics and
     * one for ads.
     */
    val firebaseProvider: Provider<FirebaseLogger> = single {
        FirebaseLogger(ConsentForAnalyticsProvider(dataPrivacyProvider.get()), ConsentForAdsProvider(dataPrivacyProvider.get()))
    }
    /**
     * ProductRepositoryImpl2 is built on the reward DAO of the shared database.
     */
    val recentlyViewedProvider: Provider<ProductRepository> = single { ProductRepositoryImpl2(databaseProvider.get().getRewardDao()) }
    /**
     * One instance each of the deep-link resolver and the two link helpers below, handed out under
     * their interface types.
     */
    val deeplinkBuilderProvider: Provider<DeepLinkResolver> = single { DeepLinkResolverImpl() }
    val shareHelperProvider: Provider<WebLinkNavigator> = single { ShareHelper() }
    val activityHelperProvider: Provider<HomeLinkHandler> = single { ActivityHelper() }

    // Product lists and pages

    fun createUrlManager(): URLManagerImpl = URLManagerImpl(coreTrackerProvider.get(), appDataProvider.get(), environmentProvider.get())

    /**
     * Alias of the brand cache provider, not a separate store.
     */
    val sessionPreferenceProvider: Provider<ChanelSettingsCache> get() = brandPrefsProvider
    /**
     * This helper and the three filters and repository below all wrap the one brand cache, so they
     * read the same stored brand settings.
     */
    val productSettingsProvider: Provider<ChanelSearchHelper> = single { ChanelSearchHelper(brandPrefsProvider.get()) }
    val priceConfigProvider: Provider<AnydayBrandFilter> = single { AnydayBrandFilter(brandPrefsProvider.get()) }
    val textConfigProvider: Provider<OwnBrandFilter> = single { OwnBrandFilter(brandPrefsProvider.get()) }
    val plpExtrasProvider: Provider<DiorSettingsRepository> = single { DiorSettingsRepository(brandPrefsProvider.get()) }
    /**
     * Wraps the app preferences rather than a store of its own.
     */
    val productImageProvider: Provider<CalraTorExclusionsStore> = single { CalraTorExclusionsStore(appPreferencesProvider.get()) }
    val textSpanUtilsProvider: Provider<SpanFormatter> = single { SpanFormatter(applicationContext) }
    val plpPrefsProvider: Provider<ImageSwipePreferences> = single { ImageSwipePreferences(applicationContext, "image_swipe_pref", gsonProvider.get()) }
    /**
     * Image URL builder over the environment, app preferences and context; every wish-list service
     * and the product-list presenter take it.
     */
    val appSessionProvider: Provider<ImageUrlBuilder> =
        single { ImageUrlBuilder(environmentProvider.get(), appPreferencesProvider.get(), applicationContext) }
    /**
     * SKU helper with its own basket state checker; the size interactor and every search results
     * mapper share it.
     */
    val productHelperProvider: Provider<SkuHelper> = single { SkuHelper(createHttpClientBuilder()) }
    /**
     * One AnalyticsUtils, shared by product analytics and the wish-list presenter.
     */
    val checkoutMapperProvider: Provider<AnalyticsUtils> = single { AnalyticsUtils() }
    /**
     * A BarcodeBitmapEncoder handed out as the ImageLoader type.
     */
    val barcodeProvider: Provider<ImageLoader> = single { BarcodeBitmapEncoder() }
    /**
     * Product analytics sends through the core tracker, the marketing gate and MeldelioTracker,
     * with BasketAnalyticsFormatter passed as an object.
     */
    val checkoutProvider: Provider<ProductAnalyticsTracker> = single {
        ProductAnalyticsTracker(coreTrackerProvider.get(), checkoutMapperProvider.get(), appsFlyerProvider.get(), meldelioProvider.get(), BasketAnalyticsFormatter)
    }
    val productVariantsProvider: Provider<SizeSpecBuilder> = single { SizeSpecBuilder() }
    /**
     * The size interactor combines the shared size-spec builder and SKU helper with a
     * ColorSizeMapper made here; every colour-size flow shares this one interactor.
     */
    val productInteractorProvider: Provider<ProductSizeInteractor> = single {
        ProductSizeInteractor(productVariantsProvider.get(), productHelperProvider.get(), ColorSizeMapper(OptionLabelResolver()))
    }
    /**
     * The search service holds a DiorTitleFilter with its own basket state checker and URL
     * manager, the shop service, a search results mapper from the companion, Gson and app
     * preferences. The ZenriVan repository uses it.
     */
    val plpNetworkProvider: Provider<SearchRetrofitService> = single {
        SearchRetrofitService(
            DiorTitleFilter(createHttpClientBuilder(), createUrlManager()),
            productRepositoryProvider.get(),
            providePlpNavigator(this),
            gsonProvider.get(),
            appPreferencesProvider.get()
        )
    }
    /**
     * One refinements cache; every helper from createRefinementsHelper wraps it.
     */
    val refinementProvider: Provider<RefinementsDataCache> = single { RefinementsDataCache() }
    val deeplinkHandlerProvider: Provider<BrandHeadingMatcher> = single { BrandHeadingMatcherImpl() }

    /**
     * A new product-details service on each call: stockProvider keeps one, while each colour-size
     * flow gets its own.
     */
    fun createWishListItemService(): ProductDetailsRetrofitService = ProductDetailsRetrofitService(productRepositoryProvider.get())
    /** Product details with their SKUs' stock, for the AR screens. */
    val stockProvider: Provider<ProductDetailsRetrofitService> = single { createWishListItemService() }

    /**
     * A new colour-size flow on every call, with its own product-details service and label
     * resolver over the shared size interactor. The wish-list presenter, PLP action handler and
     * colour-size presenter each hold a separate flow.
     */
    fun createColorSizeFlow(): ColorSizeFlow =
        ColorSizeFlow(productInteractorProvider.get(), createWishListItemService(), OptionLabelResolver())

    /**
     * One WishListUtils, which the wish-list presenter takes.
     */
    val basketCounterProvider: Provider<WishListUtils> = single { WishListUtils() }

    /** The wish lists' colour slots, kept in the app preferences. */
    val wishListSettingsProvider: Provider<WishListColorManager> = single {
        WishListColorManager(applicationContext, appPreferencesProvider.get(), WishListColorProvider())
    }

    /** The product lists' wish-list actions; signing out empties its cached wish lists. */
    val productListConfigProvider: Provider<PlpWishListActionPresenter> = single {
        // Two wish-list services are built here, one inside WishListsRepository and one passed
        // directly, so they are distinct objects over the same shared providers. Its
        // WishListsTracker comes new from provideShareService.
        PlpWishListActionPresenter(
            WishListsRepository(createWishListService()),
            createWishListService(),
            createColorSizeFlow(),
            provideShareService(this),
            applicationContext,
            appSessionProvider.get(),
            basketCounterProvider.get(),
            checkoutMapperProvider.get(),
            accountStorageProvider.get(),
            WishListTracker()
        )
    }
    /**
     * This handler and the colour-size presenter on the next line each build their own flow on
     * first use.
     */
    internal val productListStateProvider: Provider<PlpActionHandler> = single { PlpActionHandler(createColorSizeFlow()) }
    val productListCacheProvider: Provider<ColorSizeActionPresenter> = single { ColorSizeActionPresenter(createColorSizeFlow()) }

    /**
     * A new settings loader per call. Its NotificationAvailabilityImpl gets a new voucher tracker,
     * and its MembershipSyncer a new instance over the shared account preferences, membership
     * storage and session manager.
     */
    fun createAccountSettingsLoader(): AccountSettingsLoader = AccountSettingsLoader(
        accountManagerProvider.get(),
        notificationSettingsProvider.get(),
        userPreferencesProvider.get(),
        notificationsPrefsProvider.get(),
        appPreferencesProvider.get(),
        NotificationAvailabilityImpl(notificationsPrefsProvider.get(), createVoucherTracker(this)),
        MembershipSyncer(userPreferencesProvider.get(), membershipProvider.get(), salesforceProvider.get()),
        membershipProvider.get()
    )

    /**
     * A new helper per call over the one refinements cache.
     */
    fun createRefinementsHelper(): RefinementsDataHelper = RefinementsDataHelper(refinementProvider.get())

    val vdProvider: Provider<MemberDataSource> = single {
        // The repository and its mapper each get a separate basket state checker, and the mapper a
        // new refinements helper; the result is handed out as MemberDataSource.
        ZenriVanRepository(createHttpClientBuilder(), plpNetworkProvider.get(), ZenriVanMapper(createHttpClientBuilder(), createRefinementsHelper()))
    }
    /**
     * The categories API proxy is created from the BFF Retrofit once and kept.
     */
    val chanelServiceProvider: Provider<CategoriesApi> = single { bffRetrofitProvider.get().create(CategoriesApi::class.java) }
    /**
     * Alias of accountNetworkProvider.
     */
    val membershipConfigProvider: Provider<AccountNetworkService> get() = accountNetworkProvider
    /**
     * Both DAOs come from the shared database; account state reads them through this holder.
     */
    val accountDataSourceProvider: Provider<LocalDaoHolder> = single {
        val database = databaseProvider.get()
        LocalDaoHolder(database.getStateDao(), database.getBadgeDao())
    }
    /**
     * Alias of the basket interactor provider.
     */
    val basketProvider: Provider<BasketInteractor> get() = priceProvider2
    val valriNoConfigProvider: Provider<ValriNoPreferencesStore> =
        single { ValriNoPreferencesStore(applicationContext, "valrino_pref", gsonProvider.get()) }
    /**
     * Its own interests API proxy plus two new ValriNoInterestsMapper objects, one inside the
     * preferences mapper and one passed on its own.
     */
    val valriNoProvider: Provider<ValriNoRepository> = single {
        ValriNoRepositoryImpl(
            apiRetrofitProvider.get().create(ValriNoInterestsApi::class.java),
            ValriNoPreferencesMapper(ValriNoInterestsMapper(MiscUtils)),
            ValriNoInterestsMapper(MiscUtils)
        )
    }

    /**
     * The orders API comes from the API-root Retrofit, and OrdersService wraps the shop service.
     */
    val ordersRepositoryProvider: Provider<OrdersRepository> = single {
        OrdersRepositoryImpl(apiRetrofitProvider.get().create(OrdersApi::class.java), OrdersService(productRepositoryProvider.get()))
    }

    // Stores

    val storeInteractorProvider: Provider<StoreInteractor> =
        single { StoreInteractor(BffRepository(productRepositoryProvider.get(), gsonProvider.get())) }
    /**
     * The permission requester takes the tracker holder. The location manager comes from the
     * platform and the fused client from LocationServices; the non-null cast throws if the system
     * returns no location service.
     */
    val locationProvider: Provider<LocationProvider> = single {
        LocationProvider(
            PermissionRequester(applicationContext, permissionSettingsProvider.get()),
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager,
            LocationServices.getFusedLocationProviderClient(applicationContext)
        )
    }
    val inStorePrefsProvider: Provider<StorePreferences> = single { StorePreferences(applicationContext, "in_store_pref", gsonProvider.get()) }
    /** The reservation being made: its steps' view models fill it in turn. */
    val reservationDraftProvider: Provider<ReservationDraft> = single { ReservationDraft() }

    // Images

    val jlImageLoaderProvider: Provider<JlImageLoader> = single { JlImageLoader(okHttpClientProvider.get(), HttpsUpgradeInterceptor()) }
    /**
     * Coil and Picasso loaders share one JlImageLoader, and through it the one HTTP client and an
     * HttpsUpgradeInterceptor made with it.
     */
    val coilImageLoaderProvider: Provider<CoilImageLoaderProvider> =
        single { CoilImageLoaderProvider(applicationContext, jlImageLoaderProvider.get()) }
    val imageLoaderProvider: Provider<PicassoImageLoader> =
        single { PicassoImageLoader(applicationContext, jlImageLoaderProvider.get()) }

    // Health

    val apiHealthAgentProvider: Provider<ApiHealthAgent> = single {
        // The dependencies hold a memoised provider of the fetch use case, so the health service,
        // repository and use case are built only when the agent first reads it.
        ApiHealthAgent(
            HealthAgentDependencies(
                single {
                    // Health requests go through the BFF Retrofit and hence the shared HTTP
                    // client.
                    FetchHealthStateUseCase(
                        HealthRepository(
                            HealthStateService(bffRetrofitProvider.get().create(HealthStateApi::class.java), environmentProvider.get())
                        )
                    )
                },
                application
            )
        )
    }

    /**
     * Fills the application's four injected fields; each get builds its object if it does not
     * exist yet.
     */
    fun injectJLApplication(instance: JLApplication) {
        // Building the Coil loader builds the HTTP client and, through it, the authenticator,
        // account state and session manager, so the diagnostic helper assigned last already exists
        // by then.
        instance.coilImageLoader = coilImageLoaderProvider.get()
        // The agent is built here but its use case is not, since the agent holds only a provider
        // of it.
        instance.apiHealthAgent = apiHealthAgentProvider.get()
        instance.appPreferencesManager = appPreferencesProvider.get()
        instance.diagnosticHelper = appDataProvider.get()
    }

    /**
     * Every build returns a new UseCaseModule over this component; UseCaseModule is also the type
     * ActivityComponentBuilderImpl takes alongside this component.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // The holder goes unused; the builder returns itself, and build reads only this component.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

        override fun build(): ActivityRetainedComponent = UseCaseModule(this@AppComponent)
    }

    /**
     * These take the component explicitly; all but provideVibrator build a new object on each call
     * from the component's shared providers.
     */
    companion object {
        /**
         * A new mapper over the shared SKU helper and a new BannerUtils; the search service's
         * provider calls it once, when it is first built.
         */
        @JvmStatic
        fun providePlpNavigator(appComponent: AppComponent): SearchResultsMapper =
            SearchResultsMapper(appComponent.productHelperProvider.get(), BannerUtils())

        /**
         * getSystemService by class returns null when the service is absent, and the !! turns that
         * into a NullPointerException at the caller.
         */
        @JvmStatic
        fun provideVibrator(appComponent: AppComponent): Vibrator =
            appComponent.applicationContext.getSystemService(Vibrator::class.java)!!

        /**
         * The web sign-in requests: the Auth0 tenant the environment names, with the analytics ids.
         */
        @JvmStatic
        fun provideBasketDataSource(appComponent: AppComponent): AuthRequestFactory {
            // The client id, domain and scheme, and the report suite and decorated visitor id, are
            // read once here and fixed in the factory when it is built.
            val environment = appComponent.environmentProvider.get()
            // A new URL manager made for this call only.
            val urlManager = appComponent.createUrlManager()
            // The factory also holds the shared consent object.
            return AuthRequestFactory(
                appComponent.authRequestClientProvider.get().auth0,
                Auth0Data(environment.auth0ClientId, environment.auth0Domain, environment.auth0Scheme, environment.auth0Domain),
                AuthAnalyticsModel(urlManager.reportingSuiteId(), urlManager.getDecoratedVisitorsId()),
                appComponent.dataPrivacyProvider.get()
            )
        }

        /**
         * A new TextViewLinkUtils on each call.
         */
        @JvmStatic
        fun provideTextViewLinkUtils(appComponent: AppComponent): TextViewLinkUtils = TextViewLinkUtils()

        /** A wish-list tracker over the shared core tracker, new on every call. */
        @JvmStatic
        fun provideShareService(appComponent: AppComponent): WishListsTracker = WishListsTracker(appComponent.coreTrackerProvider.get())

        /**
         * A new voucher tracker over the shared core tracker on every call.
         */
        @JvmStatic
        fun createVoucherTracker(appComponent: AppComponent): VoucherTracker = VoucherTracker(
            appComponent.applicationContext,
            appComponent.coreTrackerProvider.get(),
            appComponent.userPreferencesProvider.get(),
            HttpStatusMessages
        )
    }
}
