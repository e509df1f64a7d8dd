/*
 * Builds every view model that the app's screens request through Hilt. getHiltViewModelMap maps
 * each view model's class name to a Provider. Each Provider assembles its view model only when
 * asked, either inline or through one of the create methods below. Long-lived objects come from
 * get() on AppComponent's or UseCaseModule's providers. Repositories, use cases, trackers and
 * holders are constructed fresh on each call, so separate calls never share them. The
 * SavedStateHandle and ViewModelLifecycle handed in by ViewModelComponentFactory are fixed for the
 * component's life, and the handle is passed to every view model whose constructor takes one.
 */
package app.di3

import account.refresh.AccountMenuDependencies
import account.refresh.AccountPreferencesHolder
import account.refresh.AccountServices
import app.account.membership.MembershipSyncer
import app.account.menu.AccountAnimationSectionProvider
import app.account.menu.AccountMenuBuilder
import app.account.menu.AccountMenuProvider
import app.account.menu.AccountSectionProvider
import app.account.menu.AppSectionProvider
import app.account.menu.CommonMenuItemsProvider
import app.account.menu.HelpSectionProvider
import app.account.menu.MoreFromUsSectionProvider
import app.account.menu.OrdersSectionProvider
import app.account.menu.PartnerSectionProvider
import app.account.menu.PricePromiseSectionProvider
import app.account.menu.VersionInfoSectionProvider
import app.analytics.helpers.SizeSpecBuilder
import app.analytics.helpers.SkuHelper
import app.barcode.tracking.BarcodeScanErrorReporter
import app.productdetails.ProductDetailsRetrofitService
import com.renlelio.android.scan.domain.CheckBarcodeUseCase
import com.renlelio.android.scan.domain.GetProductDetailsUseCase
import com.renlelio.android.scan.domain.ProductDetailsDependencies
import com.renlelio.android.scan.domain.QrScanModels
import com.renlelio.android.scan.presentation.CaptureViewModel
import productcache.ProductDetailsCache
import app.abtest3.KeyedAbTestFlag
import app.analytics.mappers.ProductAnalyticsModelMapper
import app.analytics8.PdpAnalyticsTracker
import app.api.ProductApi
import app.basket.api.BasketApi
import app.deeplink3.BrandHeadingMatcherImpl
import app.obsania.CalraTorApi
import app.recommendations.ProductDetailMapper
import app.recommendations.RecommendationsMapper
import app.wishlist.api.WishlistApi
import analytics3.AppsFlyerReporter
import analytics3.BasketActionTracker
import analytics3.BasketAnalyticsTracker
import analytics3.CoreMeldelioReporter
import analytics3.CoreTrackerDispatcher
import analytics3.CoreTrackerEmitter
import analytics3.CoreTrackerNotifier
import analytics3.CoreTrackerRecorder
import analytics3.CoreTrackerReporter
import analytics3.CoreTrackerSender
import analytics3.MeldelioDispatcher
import analytics3.MeldelioLogger
import analytics3.MeldelioPublisher
import analytics3.MeldelioSender
import analytics3.MeldelioTracker
import app.syritra.wrap.SyriTraRepositoryHandle
import app.syritra.wrap.SyriTraRepositoryRef
import com.renlelio.android.basket.domain.use_case.DeleteItemFromBasketUseCase
import com.renlelio.android.basket.domain.use_case.DeleteTradeInUseCase
import com.renlelio.android.basket.domain.use_case.ExperimentUseCase
import com.renlelio.android.basket.domain.use_case.GetBasketIdUseCase
import com.renlelio.android.basket.domain.use_case.GetBasketUseCase
import com.renlelio.android.basket.domain.use_case.PutItemQuantityUseCase
import com.renlelio.android.basket.presentation.BasketViewModel
import com.renlelio.android.save_for_later_mvvm.data.repository.SyriTraRepositoryImpl
import experiment.flags.BasketPromoMessagesExperiment
import syritra.network.SyriTraApi
import app.wishlist.usecase.AddToWishlistUseCase
import app.wishlist.usecase.CreateWishlistUseCase
import app.wishlist.usecase.RemoveFromWishlistUseCase
import app.wishlist.usecase.WishlistUseCase
import auth.model.Auth0Data
import auth0.Auth0HttpConfig
import com.renlelio.android.basket.data.repository.BasketRepositoryImpl
import com.renlelio.android.basket.domain.use_case.AuthStatusUseCase
import com.renlelio.android.basket.domain.use_case.BasketUseCases
import com.renlelio.android.calrator.data.repository.CalraTorRepositoryImpl
import com.renlelio.android.pdp.data.repository.pdp.ProductRepositoryImpl
import com.renlelio.android.pdp.data.repository.recommendations.RecommendationsRepositoryImpl
import com.renlelio.android.pdp.data.repository.stock.StockRepositoryImpl
import com.renlelio.android.pdp.domain.use_case.DiorBrandUseCase
import com.renlelio.android.pdp.domain.use_case.GetStoreStockUseCase
import com.renlelio.android.pdp.domain.use_case.MeldelioAnalyticsUseCase
import com.renlelio.android.pdp.domain.use_case.OwnBrandV3ProviderUseCase
import com.renlelio.android.pdp.domain.use_case.OwnBrandV3UseCase
import com.renlelio.android.pdp.domain.use_case.PostProductRecentlyViewedUseCase
import com.renlelio.android.pdp.domain.use_case.ProductUseCase
import com.renlelio.android.pdp.domain.use_case.RecommendationsUseCase
import com.renlelio.android.pdp.domain.use_case.analytic.*
import com.renlelio.android.pdp.presentation.PDPViewModel
import com.renlelio.android.wishlist_mvvm.data.repository.WishlistRepositoryImpl
import experiment.flags.BottomCheckoutBasketExperiment
import experiment.flags.CheckInStoreStockChipExperiment
import experiment.flags.DeliveryHighlightOnPdpExperiment
import experiment.flags.ExpressCheckoutExperiment
import experiment.flags.HighlightedReviewWithJallaFenExperiment
import experiment.flags.PdpCalraTorBottomFadeExperiment
import experiment.flags.PdpCalraTorExperiment
import experiment.flags.PdpCalraTorTopBottomExperiment
import experiment.flags.PdpViewAaExperiment
import experiment.flags.ProductNotReservedMessageExperiment
import experiment.flags.TrueToSizeExperiment
import producttracking.ProductTracker
import sensor.GetSensorDataUseCase
import socialproofdomain.CalraTorForProductUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics4.ConsentAnalyticsTracker
import app.account.AccountComponents
import com.renlelio.android.app_settings.presentation.settings.AppSettingsViewModel
import app.context.AppContextHolder
import app.core.tracking.CitrusAdsAttribution
import app.prefs.StorePreferences
import app.prefs.UserPreferences
import app.privacy.deps.DataPrivacyDependencies
import app.privacy.deps.AppPreferencesHolder
import app.privacy.deps.DataPrivacyRepositoryHolder
import app.privacy.deps.DataPrivacyTrackers
import app.privacy.FirebasePrivacyListener
import app.privacy.SalesforcePrivacyListener
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel
import app.analytics.MeldelioAnalyticsHolder
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackViewModel
import app.tracking.CoreTrackerWrapper
import checkoutreview.DefaultReviewCheckoutManager
import com.renlelio.android.app_settings.presentation.icon.AppIconViewModel
import com.renlelio.android.content.WebViewContentViewModel
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingViewModel
import com.renlelio.android.onboarding.domain.use_case.OnboardingRepositoryUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingShownUpdateTypeUseCase
import app.onboarding.PreferencesOnboardingScreenSource
import tracking2.HomepageTracker
import com.renlelio.android.onboarding.domain.use_case.OnboardingDialogDataUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingTrackingUseCase
import com.renlelio.android.onboarding.domain.use_case.RejectOnboardingUseCase
import com.renlelio.android.onboarding.domain.use_case.SendAnalyticsSecurityAndPrivacyUseCase
import com.renlelio.android.onboarding.domain.use_case.ShopperStatusUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdateMarketingUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdateMemberUseCase
import com.renlelio.android.onboarding.domain.use_case.UpdatePushNotificationAcceptanceStatementUseCase
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel
import usecase.OnboardingSuccessDataUseCase
import sessionconfig.AppSessionConfig
import privacy.PrivacyRepositoryWrapper
import app.galverex.VoucherMapper
import app.minomex.MinoMexAnalyticsImpl
import app.minomex.api.MinoMexApi
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoViewModel
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationViewModel
import app.valrino.ValriNoDeleter
import com.renlelio.android.family_life.interactor.ValriNoDataInteractor
import app.valrino.ValriNoCreator
import app.valrino.ValriNoFetcher
import app.valrino.ValriNoUpdater
import com.renlelio.android.golden_ticket.data.repository.MinoMexRepositoryImpl
import com.renlelio.android.golden_ticket.domain.use_case.DrawMinoMexUseCase
import com.renlelio.android.golden_ticket.domain.use_case.GetMinoMexDetailsUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackRevealByScratchingUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackRevealTicketUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackStartShoppingUseCase
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.account_mvvm.presentation.MyJLCardViewModel
import com.renlelio.android.account_mvvm.presentation.RewardsViewModel
import app.notifications.NotificationAvailabilityImpl
import app.rewards.usecase.GetFilterRewardsTypeUseCase
import app.rewards.usecase.GetFilteredRewardsListUseCase
import app.vouchers2.VoucherEnteredDateChecker
import com.renlelio.android.product_common.mappers.BffPriceMapper
import mappers.ProductItemMapper
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactViewModel
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarViewModel
import com.renlelio.android.account.address_form.AddressFormViewModel
import com.renlelio.android.account.address_form.AddressModelLoader
import com.renlelio.android.account.address_form.UpdateAddressDataUseCase
import tracking.ContactDetailsTracker
import account.refresh.HelpMenuDependencies
import com.renlelio.android.account_mvvm.domain.use_case.voucher.RedeemVoucherUseCase
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixViewModel
import encoding.EncodeDataMatrixUseCase
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionVoucherViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasViewModel
import com.renlelio.android.account_mvvm.data.repository.analytic.ChristmasTracker
import usecase.TrackCountdownOnboardingUseCase
import com.renlelio.android.account.analytics.CardTracker
import customer.GetCustomerDataUseCase
import wallet.WalletUseCase
import app.actions3.SignInHelper
import app.support.BarcodeGenerator
import app.support.TypeInspector
import com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetViewModel
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackSeeWhatsOnInteractionUseCase
import com.renlelio.android.golden_ticket.domain.use_case.analytics.TrackTurnOnNotificationInteractionUseCase
import privacy.PrivacyRepositoryHolder
import app.orders.sort.OrdersFilterFactory
import app.productformat.GsonHolder
import app.startup.AppConfigLoader
import app.valneza.AccountHelpTracker
import com.renlelio.android.order.presentation.CachedOrdersViewModel
import com.renlelio.android.order.presentation.OrderHistoryViewModel
import com.renlelio.android.order.presentation.OrderReceiptViewModel
import com.renlelio.android.order.presentation.OrdersViewModel
import com.renlelio.android.order.domain.GetVATReceiptUseCase
import com.renlelio.android.order.network.repository.BffApiHolder
import app.dispatcher.DispatcherProviderImpl
import android.content.ClipboardManager
import app.rewards.RewardsApi
import app.voucher.VoucherHolder
import com.renlelio.android.account_mvvm.data.service.VoucherService
import com.renlelio.android.account_mvvm.domain.use_case.voucher.CopyVoucherCodeUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.CreateMultichannelBarcodeUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.LoadVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.SwapVoucherUseCase
import com.renlelio.android.account_mvvm.domain.use_case.voucher.UnloadVoucherUseCase
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel
import kotlinx.coroutines.Dispatchers
import app.productformat.BundleItemCounter
import app.productformat.ProductInfoFormatter
import app.support2.HtmlUtils
import app.support2.TimeRangeFormatter
import app.analytics.helpers.CurrencyFormatter
import app.tracking2.CoreShopTracker
import app.valneza.ValneZaDependencies
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel
import com.renlelio.android.order.presentation.OrderDetailsInteractor
import com.renlelio.android.order.presentation.OrderDetailsViewModel
import com.renlelio.android.order.presentation.OrdersDependencies
import app.orders.OrdersService
import com.renlelio.android.store.domain.usecase.LocationUseCase
import com.renlelio.android.store.presentation.shops.ShopsTracker
import com.renlelio.android.store.presentation.shops.ShopsViewModel
import com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import com.renlelio.android.store.domain.usecase.GetStockReservationConfigUseCase
import com.renlelio.android.store.domain.usecase.PlaceholderUseCase
import com.renlelio.android.store.domain.usecase.ProductUtilsUseCase
import remote.RetrofitService
import tracking.TrackerHolder as StoreDetailsTrackerHolder
import com.renlelio.android.store_reservation.domain.CreateStockReservationUseCase
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel
import com.renlelio.android.store_reservation.presentation.success.SuccessViewModel
import productinfo.ProductInfoUtil
import app.instore.InStorePreferencesHolder
import com.renlelio.android.instore.domain.select_store.GetStoresUseCase
import analytics.tracker.TrackerState
import app.analytics.helpers.ParserUtils
import com.renlelio.android.instore.domain.check_stock.CheckStockMapperHolder
import com.renlelio.android.instore.domain.check_stock.GetColourSizeModelUseCase
import com.renlelio.android.instore.domain.check_stock.GetStoresByDefaultLocationUseCase
import com.renlelio.android.instore.domain.check_stock.GetStoresByLocationUseCase
import com.renlelio.android.instore.domain.check_stock.LoadProductAndGetColourSizeModelUseCase
import com.renlelio.android.instore.domain.check_stock.LocationRepositoryHolder
import com.renlelio.android.instore.domain.check_stock.ProductInfoHolder
import com.renlelio.android.instore.presentation.check_stock.CheckStockViewModel
import product.sizes.ProductSelectionController
import store.CheckStoreMapper
import store.StockListTransformer
import store.StoreStockFetcher
import com.renlelio.android.instore.domain.select_store.SelectStoreInterActor
import com.renlelio.android.instore.domain.select_store.SelectStoreInterActorHolder
import com.renlelio.android.instore.presentation.select_store.SelectStoreViewModel
import com.renlelio.android.instore.presentation.instore.InStoreViewModel
import app.analytics9.InStoreTracker
import com.renlelio.android.store_reservation.presentation.ReservationViewModel
import reservation.ReservationService
import utils.UrlProvider
import validation.CustomerValidator
import app.startup.CheckAppVersionUseCase
import app.startup.SaveStoreIdsUseCase
import com.google.common.collect.ImmutableMap
import com.renlelio.android.AppVersionHelper
import api.DeleteAccountApi
import api.PasswordService
import app.actions.EmailValidatorHolder
import app.api.email.EmailApi
import app.customer.api.CustomerDetailsApi
import app.listeners.AddressFormDataHelper
import app.account.tracking.PersonalDetailsTracker
import app.analytics7.AccountTrackerDeps
import app.vouchers2.VoucherAccountState
import app.deleteaccount.CancelRequestDeleteAccountUseCase
import app.deleteaccount.DeleteAccountTaskRepository
import app.deleteaccount.DeleteAccountTaskService
import app.deleteaccount.GetScheduledTimeForDeleteAccountUseCase
import com.renlelio.android.account.address_book.AddressBookViewModel
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.account.contact_addresses.ContactAddressesViewModel
import com.renlelio.android.account.network.AddressServiceHolder
import com.renlelio.android.account.network.CustomerUpdateService
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.account.network.CustomerServiceHolder
import com.renlelio.android.account_mvvm.presentation.AccountViewModel
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesViewModel
import usecases.UpdateMarketingPreferencesUseCase
import usecases.Customisations
import usecases.GetPlpMetadataUseCase
import usecases.GetPlpTitleUseCase
import usecases.GetPlpViewModeIsSingleUseCase
import usecases.GetShouldShowImageSwipeTutorialUseCase
import usecases.GetShouldShowTooltipUseCase
import usecases.HideSwipeImageTutorialUseCase
import usecases.HideTooltipVisibilityUseCase
import usecases.SearchForProductsUseCase
import usecases.SwitchPlpViewModeUseCase
import app.plp.tracking.PlpTrackingDependencies
import experiment.flags.PlpViewAaExperiment
import com.renlelio.android.plp_new.data.repository.SearchRepositoryImpl
import com.renlelio.android.plp_new.presentation.PlpViewModel
import experiment.flags.AccountReturnAllOrdersExperiment
import com.renlelio.android.account.date_of_birth.data.service.DateOfBirthService
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel
import com.renlelio.android.account.delete_account.DeleteAccountViewModel
import com.renlelio.android.sign_in.auth0.SignInViewModel
import com.renlelio.android.account.delete_account.domain.use_case.DeleteAccountUseCase
import com.renlelio.android.account.delete_account.service.DeleteAccountService
import com.renlelio.android.account.email_change.data.repository.EmailChangeRepositoryImpl
import com.renlelio.android.account.email_change.data.service.EmailChangeService
import com.renlelio.android.account.email_change.domain.use_case.GetEmailUseCase
import com.renlelio.android.account.email_change.domain.use_case.ValidateEmailUseCase
import com.renlelio.android.account.email_change.presentation.EmailChangeViewModel
import com.renlelio.android.account.network.PasswordChangeRetrofitService
import com.renlelio.android.account.payment_details.PaymentDetailsViewModel
import com.renlelio.android.account.personal_details.data.repository.PersonalDetailsRepositoryImpl
import com.renlelio.android.account.personal_details.data.service.PersonalDetailsService
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel
import app.personaldetails.PersonalDetailsInteractor
import app.personaldetails.PersonalDetailsUseCase
import app.listeners.PrivacyLinkFormatter
import com.renlelio.android.account.password_change.domain.ChangePasswordUseCase
import com.renlelio.android.account.password_change.domain.LineSeparators
import com.renlelio.android.account.password_change.presentation.ChangePasswordViewModel
import com.renlelio.android.catastrophicpage.data.HealthRepository
import com.renlelio.android.catastrophicpage.data.HealthStateService
import com.renlelio.android.catastrophicpage.domain.FetchHealthStateUseCase
import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageViewModel
import com.renlelio.android.domain.splash.AppVersionGate
import com.renlelio.android.domain.splash.DeeplinkUrlConfig
import com.renlelio.android.domain.splash.SendAppLaunchAnalyticsUseCase
import com.renlelio.android.domain.splash.SplashMembershipSync
import com.renlelio.android.domain.splash.SplashNotificationDependencies
import com.renlelio.android.domain.splash.SplashSettingsDependencies
import com.renlelio.android.domain.splash.SplashTrackingDependencies
import com.renlelio.android.networking.NetworkManager
import com.renlelio.android.networking.URLManagerImpl
import com.renlelio.android.review.presentation.ReviewEditUsernameViewModel
import com.renlelio.android.ar.image_display.ImageDisplayViewModel
import com.renlelio.android.review.presentation.ReviewEventsViewModel
import com.renlelio.android.review.presentation.ReviewsViewModel
import com.renlelio.android.review.repository.ReviewSortingMenuFactory
import com.renlelio.android.review.repository.ReviewsDataSource
import app.review.data.ReviewRepository
import com.renlelio.android.review.data.network.ReviewsRetrofitService
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.review.repository.PicassoImageHolder
import app.reviews2.ReviewRepositoryHolder
import app.reviews2.ReviewsApiHolder
import app.reviews2.ReviewsServiceHolder
import app.membership.MembershipSyncUseCase
import app.account.membership.MembershipMapper
import app.address2.AddressApi
import customer.CustomerRepositoryImpl
import tracking.ReviewAnalytics
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsViewModel
import app.reviews2.ReportReasonMenu
import app.reviews2.ReviewsServiceRef
import validation.EmailValidator
import app.checkout.CheckoutHandoverReporter
import com.renlelio.android.basket.presentation.auth0down.Auth0DownViewModel
import app.prompt.PromptPolicy
import com.renlelio.android.checkout.domain.usecase.BasketInteractorHolder
import com.renlelio.android.checkout.domain.usecase.BffSyncCheckoutHandoverUrlUseCase
import com.renlelio.android.checkout.domain.usecase.CheckCanMakeGooglePayPaymentsUseCase
import com.renlelio.android.checkout.domain.usecase.ExpressUrlAppender
import com.renlelio.android.checkout.domain.usecase.GetAccessTokenUseCase
import com.renlelio.android.checkout.domain.usecase.GetBasketIdForLoggedInUserUseCase
import com.renlelio.android.checkout.domain.usecase.GooglePayRepositoryHolder
import com.renlelio.android.checkout.domain.usecase.InterceptLinksConfig
import com.renlelio.android.checkout.domain.usecase.TimestampUrlAppender
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel
import com.renlelio.android.checkout.presentation.CheckoutViewModel
import webview.client.WebEventBus
import net.dorraro.HttpStatusMessages
import com.renlelio.android.splash.DeeplinkAnalyticsHelper
import com.renlelio.android.splash.SplashViewModel
import app.analytics.installation.InstallationTrackerImpl
import app.melrofen.MelroFenApi
import com.renlelio.android.fennoTia.data.repository.analytic.FennoTiaTracker
import com.renlelio.android.fennoTia.presentation.FennoTiaViewModel
import com.renlelio.android.installation_survey.data.repository.MelroFenRepositoryImpl
import com.renlelio.android.installation_survey.domain.use_case.GetMelroFenByCategoryIdUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyCloseUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyCompleteUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyNavigateUseCase
import com.renlelio.android.installation_survey.domain.use_case.analytic.PostOnSurveyStartUseCase
import com.renlelio.android.installation_survey.presentation.MelroFenViewModel
import com.renlelio.android.payment_plans.data.repository.CreditOptionsDetailRepositoryImpl
import com.renlelio.android.payment_plans.domain.use_case.GetCreditOptionsDetailUseCase
import com.renlelio.android.payment_plans.domain.use_case.analytic.TrackFindOutMoreClickUseCase
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailViewModel
import fennotia.tracking.BuyingGuideClickUseCase
import fennotia.tracking.InformationSheetClickUseCase
import payment.api.CreditOptionsApi
import analytic.NotifyWhenAvailableAnalytic
import app.bravazo.BravaZoApi
import app.productsection.detail.GetProductSectionDetailUseCase
import app.productsection.detail.ProductSectionDetailExporter
import app.productsection.detail.ProductSectionDetailFilter
import app.productsection.detail.ProductSectionDetailLoader
import app.productsection.detail.ProductSectionDetailObserver
import app.productsection.detail.ProductSectionDetailPrefetcher
import app.productsection.detail.ProductSectionDetailRefresher
import app.productsection.detail.ProductSectionDetailSorter
import app.productsection.detail.ProductSectionDetailSubscriber
import app.productsection.detail.ProductSectionDetailValidator
import com.renlelio.android.notifyWhenAvailable.data.repository.NotifyWhenAvailableRepositoryImpl
import com.renlelio.android.notifyWhenAvailable.domain.use_case.PostBackInStockUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.PostPreOrderUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.PostTrackPageOpenUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.TrackFinishOutOfStockUseCase
import com.renlelio.android.notifyWhenAvailable.domain.use_case.analytic.TrackFinishPreOrderUseCase
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableViewModel
import com.renlelio.android.productSectionDetail.data.repository.ProductSectionDetailRepositoryImpl
import com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel
import com.renlelio.android.trade_in.data.repository.TradeInRepositoryImpl
import com.renlelio.android.trade_in.domain.use_case.AddQuoteToBasketUseCase
import com.renlelio.android.trade_in.domain.use_case.GetTradeInUseCase
import com.renlelio.android.trade_in.domain.use_case.SearchDeviceUseCase
import com.renlelio.android.trade_in.domain.use_case.SendDeviceEnquiryUseCase
import com.renlelio.android.trade_in.domain.use_case.analytic.TrackAddQuoteToBasketUseCase
import com.renlelio.android.trade_in.domain.use_case.analytic.TrackQuoteExpiredUseCase
import com.renlelio.android.trade_in.presentation.TradeInViewModel
import productsection.api.ProductInfoApi
import tradein.TradeInAnalyticsTracker
import tradein2.TradeInApi
import app.health.HealthStateApi
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dataprivacy.DataPrivacyAndHistory
import deeplink.DeeplinkAnalyticsUtils
import javax.inject.Provider
import password.PasswordChangeRemote
import salesforcesync.SalesforceShopperIdSender
import app.analytics.helpers.AnalyticsUtils
import app.analytics.helpers.BasketAnalyticsFormatter
import app.analytics6.ProductAnalyticsTracker
import app.plp.data.PlpRepository
import app.plp.data.PlpTrackerHolder
import app.plp.mapping.FacetDetailsMapper
import app.plp.mapping.RefinementMapper
import app.search.BannerUtils
import app.search.SearchResultsMapper
import app.search.analytics.ProductListAnalytics
import app.search.analytics.ProductListTracker
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsViewModel
import experiment.flags.SingleGridViewExperiment
import app.abtest3.NewPlpFlag
import app.brand.helpers.BrandHelperBundle
import app.dior.DiorTitleFilter
import app.abtest3.DiscoverShopTabTitleFlag
import app.analytics5.AnalyticsTrackerHolder
import app.repository.AltRepositoryHolder
import app.repository.RepositoryHolder
import app.category.mapper2.CategoryItemMapper
import app.category.mapper2.CategoryPageRepository
import com.renlelio.android.category.presentation.departments.DepartmentsViewModel
import android.app.Application
import productservice.ProductRetrofitService
import com.renlelio.android.ugc.data.network.UgcGalleryApi
import com.renlelio.android.ugc.domain.tracking.UgcPostTracker
import com.renlelio.android.ugc.domain.use_case.UgcPlacementFormatter
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerConsumer
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerLogger
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerObserver
import com.renlelio.android.ugc.domain.use_case.UgcPostTrackerReporter
import com.renlelio.android.ugc.domain.use_case.UgcRepositoryHolder
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel
import app.wishlist.tracking.TrackerHolder as UgcGalleryTrackerHolder
import com.renlelio.android.ugc.presentation.gallery.pagination.UgcGalleryPagingDataSource
import com.renlelio.android.ugc.domain.use_case.GetUgcGalleryPageUseCase
import com.renlelio.android.ugc.data.service.UgcGalleryService
import com.renlelio.android.ugc.data.repository.UgcRepositoryImpl
import com.renlelio.android.ugc.data.network.mappers.UgcGalleryMediaMapper
import app.homepage.CardModelMapper
import app.home.HomepageApi
import com.renlelio.android.home.network.HomepageRetrofitService
import com.renlelio.android.home.repository.HomeRepositoryImpl
import com.renlelio.android.home.TrackingEventSender
import tracking.HomeTrackerHolder
import com.renlelio.android.home.domain.usecase.HomeUseCasePlaceholder
import com.renlelio.android.home.domain.usecase.HomeRepositoryCacheUseCase
import com.renlelio.android.home.domain.usecase.RemoveDismissibleBannerUseCase
import com.renlelio.android.home.domain.usecase.RemoveRecentlyViewedFromCachedResponseUseCase
import com.renlelio.android.home.domain.usecase.HomeRepositoryUseCase
import dataprivacy.DataPrivacyHolder
import com.renlelio.android.home.domain.usecase.RecentlyViewedCacheUseCase
import com.renlelio.android.home.domain.usecase.UpdateRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.RepositoryDiagnosticsUseCase
import com.renlelio.android.home.domain.usecase.OnDestinationClickUseCase
import com.renlelio.android.ugc.domain.use_case.UpdateUgcComponentDataModel
import com.renlelio.android.home.domain.usecase.SaveDismissibleBannerUseCase
import com.renlelio.android.home.domain.usecase.SaveToRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.RemoveFromRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.GetGreetingUseCase
import com.renlelio.android.home.domain.usecase.FetchRecentlyViewedUseCase
import com.renlelio.android.home.domain.usecase.IsRefreshNeededUseCase
import com.renlelio.android.home.domain.usecase.FetchHomepageUseCase
import com.renlelio.android.home.domain.usecase.GetHomepageDependencies
import com.renlelio.android.home.domain.usecase.GetHomepageUseCase
import ugc.gallery2.UgcGalleryLayout
import settings.OverrideABFlagUseCase
import app.salesforce.UpdateSalesforceStatusUseCase
import com.renlelio.android.home.HomeViewModel
import feature.gate.FeatureGateImpl
import com.renlelio.android.category.presentation.brands.BrandsViewModel
import com.renlelio.android.category.presentation.category.CategoriesViewModel
import category.api.CategoriesApi
import app.urls.PathSegments
import app.category.mapping.CategoryRepository
import app.category.mapper2.NavigationSectionMapper
import app.search.repository.SearchRepository
import app.search2.SearchApi
import com.renlelio.android.search.data.service.SearchService
import com.renlelio.android.search.domain.use_case.ClearHistoryUseCase
import com.renlelio.android.search.domain.use_case.EmptyInputUseCase
import com.renlelio.android.search.domain.use_case.SaveDataForPlpUseCase
import com.renlelio.android.search.domain.use_case.SaveSearchIntoHistoryUseCase
import com.renlelio.android.search.domain.use_case.SearchByCategoryUseCase
import com.renlelio.android.search.domain.use_case.SearchByKeywordUseCase
import com.renlelio.android.search.domain.use_case.SearchHistoryUseCase
import com.renlelio.android.search.domain.use_case.SendAnalyticForSearchTermTagUseCase
import com.renlelio.android.search.domain.use_case.SuggestionSearchUseCase
import com.renlelio.android.search.domain.use_case.TrackClickSuggestedSearchWithDepartmentsUseCase
import com.renlelio.android.search.domain.use_case.TrackClickTrendingSearchUseCase
import com.renlelio.android.search.domain.use_case.TrendingSearchesUseCase
import com.renlelio.android.search.presentation.SearchViewModel
import experiment.flags.SuggestedSearchesWithDepartmentExperiment
import experiment.flags.TrendingSearchesExperiment
import searchanalytics.SearchAnalyticHelper
import searchanalytics.SearchAnalyticsLogger
import searchhistory.SearchHistoryRepository
import shortcuts.ShortcutRepository
import usecase.DeletePaymentCardUseCase
import usecase.GetDateOfBirthUseCase
import usecase.GetPaymentCardsUseCase
import usecase.UpdateDateOfBirthUseCase

/**
 * The view-model component: one per view model that Hilt's factory creates. Its map holds a
 * provider for each view model built here, keyed by the view model's class name, as the
 * activity component's key map names them.
 */
class ViewModelComponentImpl(
    val appComponent: AppComponent,
    val useCaseModule: UseCaseModule,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle
) : ViewModelComponent,
    GeneratedComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * Each call builds a new Guava ImmutableMap. Its build() throws IllegalArgumentException if
     * two puts use the same key, so each class name may appear only once. LazyClassKeyMap.of lets
     * Hilt look entries up by Class while the keys stay strings, so a key must equal the view
     * model's fully qualified class name exactly. The Provider lambdas do nothing until get() is
     * called. For example, a request for HomeViewModel matches the key
     * com.renlelio.android.home.HomeViewModel, and only then runs createHomeViewModel and builds
     * its dependency graph.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(
            ImmutableMap.builder<String, Provider<ViewModel>>()
                .put("com.renlelio.android.account_mvvm.presentation.AccountViewModel", Provider { createAccountViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel", Provider { createManageAccountViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.MarketingPreferencesViewModel", Provider {
                    // The preferences holder here is the fully qualified
                    // app.preferences.holder.AppPreferencesHolder. It is a different type from the
                    // imported app.privacy.deps.AppPreferencesHolder that
                    // createDataPrivacyViewModel uses. The marketing update goes through
                    // productRepositoryProvider's value.
                    MarketingPreferencesViewModel(
                        app.preferences.holder.AppPreferencesHolder(appComponent.appPreferencesProvider.get()),
                        UpdateMarketingPreferencesUseCase(appComponent.productRepositoryProvider.get()),
                        appComponent.accountTrackerProvider.get()
                    )
                })
                .put("com.renlelio.android.account.address_book.AddressBookViewModel", Provider { AddressBookViewModel(appComponent.accountNetworkProvider.get(), AddressFormDataHelper()) })
                .put("com.renlelio.android.account.contact_addresses.ContactAddressesViewModel", Provider { createContactAddressesViewModel() })
                .put("com.renlelio.android.account.date_of_birth.presentation.DateOfBirthViewModel", Provider { createDateOfBirthViewModel() })
                .put("com.renlelio.android.account.personal_details.presentation.PersonalDetailsViewModel", Provider { createPersonalDetailsViewModel() })
                .put("com.renlelio.android.account.delete_account.DeleteAccountViewModel", Provider { createDeleteAccountViewModel() })
                .put("com.renlelio.android.sign_in.auth0.SignInViewModel", Provider { createSignInViewModel() })
                .put("com.renlelio.android.account.email_change.presentation.EmailChangeViewModel", Provider { createEmailChangeViewModel() })
                .put("com.renlelio.android.account.payment_details.PaymentDetailsViewModel", Provider { createPaymentDetailsViewModel() })
                .put("com.renlelio.android.account.password_change.presentation.ChangePasswordViewModel", Provider { createChangePasswordViewModel() })
                .put("com.renlelio.android.basket.presentation.auth0down.Auth0DownViewModel", Provider { createAuth0DownViewModel() })
                .put("com.renlelio.android.basket.presentation.BasketViewModel", Provider { createBasketViewModel() })
                .put("com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsViewModel", Provider { createRefinementsViewModel() })
                .put("com.renlelio.android.search.presentation.SearchViewModel", Provider { createSearchViewModel() })
                .put("com.renlelio.android.plp_new.presentation.PlpViewModel", Provider { createPlpViewModel() })
                .put("com.renlelio.android.category.presentation.brands.BrandsViewModel", Provider { createBrandsViewModel() })
                .put("com.renlelio.android.category.presentation.departments.DepartmentsViewModel", Provider { createDepartmentsViewModel() })
                .put("com.renlelio.android.category.presentation.category.CategoriesViewModel", Provider { createCategoriesViewModel() })
                .put("com.renlelio.android.home.HomeViewModel", Provider { createHomeViewModel() })
                .put("com.renlelio.android.catastrophicpage.presentation.CatastrophicPageViewModel", Provider { createCatastrophicPageViewModel() })
                .put("com.renlelio.android.order.presentation.CachedOrdersViewModel", Provider { createCachedOrdersViewModel() })
                .put("com.renlelio.android.checkout.presentation.CheckoutViewModel", Provider { createCheckoutViewModel() })
                .put("com.renlelio.android.checkout.presentation.CheckoutSignInViewModel", Provider {
                    // The basket data source comes from AppComponent's static
                    // provideBasketDataSource, given this component's appComponent, rather than
                    // from a provider field.
                    CheckoutSignInViewModel(AppComponent.provideBasketDataSource(appComponent), appComponent.authServiceProvider.get())
                })
                .put("com.renlelio.android.preferencesettings.presentation.PreferenceSettingsViewModel", Provider { PreferenceSettingsViewModel(MeldelioAnalyticsHolder(appComponent.meldelioProvider.get())) })
                .put("com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackViewModel", Provider {
                    // CoreTrackerWrapper wraps the core tracker's result, and
                    // DefaultReviewCheckoutManager is given the app preferences. Both are
                    // constructed fresh for each feedback view model.
                    SlidingFeedbackViewModel(CoreTrackerWrapper(appComponent.coreTrackerProvider.get()), DefaultReviewCheckoutManager(appComponent.appPreferencesProvider.get()))
                })
                .put("com.renlelio.android.app_settings.presentation.icon.AppIconViewModel", Provider {
                    // AccountComponents bundles the core tracker, membership and account manager.
                    // The icon and settings view models each build their own bundle from the same
                    // three providers.
                    AppIconViewModel(
                        appComponent.applicationContext,
                        appComponent.appPreferencesProvider.get(),
                        AccountComponents(appComponent.coreTrackerProvider.get(), appComponent.membershipProvider.get(), appComponent.accountManagerProvider.get())
                    )
                })
                .put("com.renlelio.android.app_settings.presentation.settings.AppSettingsViewModel", Provider {
                    // The settings loader comes from AppComponent's createAccountSettingsLoader.
                    // tracking.AccountTracker is fully qualified to tell it apart from the tracker
                    // that accountTrackerProvider supplies. SalesforceShopperIdSender pairs the
                    // Salesforce client with user preferences, as in the push-onboarding and
                    // splash factories.
                    AppSettingsViewModel(
                        appComponent.createAccountSettingsLoader(),
                        tracking.AccountTracker(appComponent.appPreferencesProvider.get(), appComponent.salesforceProvider.get()),
                        AccountComponents(appComponent.coreTrackerProvider.get(), appComponent.membershipProvider.get(), appComponent.accountManagerProvider.get()),
                        SalesforceShopperIdSender(appComponent.salesforceProvider.get(), appComponent.userPreferencesProvider.get()),
                        savedStateHandle
                    )
                })
                .put("com.renlelio.android.content.WebViewContentViewModel", Provider {
                    // This is AppComponent's createUrlManager, not the one defined later in this
                    // class. It is called once so that the view model and AppSessionConfig hold
                    // the same URL manager; a second call would give them separate ones.
                    val urlManager = appComponent.createUrlManager()
                    WebViewContentViewModel(
                        savedStateHandle,
                        appComponent.deeplinkBuilderProvider.get(),
                        urlManager,
                        AppSessionConfig(appComponent.coreTrackerProvider.get(), appComponent.appPreferencesProvider.get(), urlManager),
                        NetworkManager(appComponent.applicationContext),
                        PrivacyRepositoryWrapper(appComponent.dataPrivacyProvider.get())
                    )
                })
                .put("com.renlelio.android.onboarding.presentation.onboarding.OnboardingViewModel", Provider {
                    // The onboarding preferences are fetched once so that the screen source, the
                    // shown-type use case and HomepageTracker all receive the same result.
                    val onboardingPreferences = appComponent.onboardingPrefsProvider.get()
                    OnboardingViewModel(
                        appComponent.appPreferencesProvider.get(),
                        OnboardingRepositoryUseCase(PreferencesOnboardingScreenSource(onboardingPreferences)),
                        OnboardingShownUpdateTypeUseCase(onboardingPreferences),
                        HomepageTracker(
                            appComponent.coreTrackerProvider.get(),
                            appComponent.accountManagerProvider.get(),
                            appComponent.appPreferencesProvider.get(),
                            appComponent.membershipProvider.get(),
                            onboardingPreferences
                        )
                    )
                })
                .put("com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingViewModel", Provider {
                    // Each value is fetched once and reused, so the tracker and all the use cases
                    // below share the same results.
                    val onboardingPreferences = appComponent.onboardingPrefsProvider.get()
                    val appPreferences = appComponent.appPreferencesProvider.get()
                    val membership = appComponent.membershipProvider.get()
                    val dispatcher = appComponent.dispatcherProvider.get()
                    val salesforce = appComponent.salesforceProvider.get()
                    // One HomepageTracker is shared by the tracking, member, marketing,
                    // push-acceptance, privacy and reject use cases, so all their events go
                    // through one object.
                    val tracker = HomepageTracker(
                        appComponent.coreTrackerProvider.get(),
                        appComponent.accountManagerProvider.get(),
                        appPreferences,
                        membership,
                        onboardingPreferences
                    )
                    // Only the onboarding use case comes from UseCaseModule's static factory,
                    // which is passed this component's useCaseModule. The arguments are positional
                    // and must follow PushOnboardingViewModel's constructor order.
                    PushOnboardingViewModel(
                        OnboardingTrackingUseCase(tracker, onboardingPreferences),
                        OnboardingDialogDataUseCase(membership, onboardingPreferences),
                        OnboardingSuccessDataUseCase(),
                        UseCaseModule.createOnboardingUseCase(useCaseModule),
                        ShopperStatusUseCase(appPreferences, membership),
                        UpdateMemberUseCase(dispatcher, tracker, salesforce),
                        UpdateMarketingUseCase(
                            dispatcher,
                            tracker,
                            salesforce,
                            SalesforceShopperIdSender(salesforce, appComponent.userPreferencesProvider.get())
                        ),
                        UpdatePushNotificationAcceptanceStatementUseCase(dispatcher, tracker),
                        SendAnalyticsSecurityAndPrivacyUseCase(dispatcher, tracker),
                        RejectOnboardingUseCase(dispatcher, tracker, onboardingPreferences)
                    )
                })
                .put("com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel", Provider { createDataPrivacyViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasViewModel", Provider { createChristmasViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.MyJLCardViewModel", Provider { createMyJLCardViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.RewardsViewModel", Provider { createRewardsViewModel() })
                .put("com.renlelio.android.account.address_form.AddressFormViewModel", Provider {
                    // One user-preferences result goes to both AddressModelLoader and the view
                    // model. One account-network result goes to both the update use case and the
                    // view model.
                    val accountPreferences = appComponent.userPreferencesProvider.get()
                    val accountNetwork = appComponent.accountNetworkProvider.get()
                    AddressFormViewModel(
                        AddressFormDataHelper(),
                        AddressModelLoader(appComponent.applicationContext, accountPreferences),
                        UpdateAddressDataUseCase(accountNetwork),
                        accountNetwork,
                        ContactDetailsTracker(appComponent.coreTrackerProvider.get(), appComponent.membershipProvider.get()),
                        accountPreferences,
                        savedStateHandle
                    )
                })
                .put("com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarViewModel", Provider {
                    // A single ChristmasTracker fills two constructor parameters. The voucher
                    // manager comes from UseCaseModule, not AppComponent.
                    val christmasTracker = ChristmasTracker(appComponent.dispatcherProvider.get(), appComponent.coreTrackerProvider.get())
                    AdventCalendarViewModel(
                        useCaseModule.voucherManagerProvider.get(),
                        christmasTracker,
                        christmasTracker,
                        appComponent.accountManagerProvider.get(),
                        appComponent.userPreferencesProvider.get()
                    )
                })
                .put("com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactViewModel", Provider {
                    // The core tracker is fetched once and wrapped twice: by the analytics7
                    // CoreTrackerHolder, and by AccountTrackerDeps together with the account
                    // manager. HelpMenuDependencies also gets AppComponent's
                    // createHttpClientBuilder result.
                    val coreTracker = appComponent.coreTrackerProvider.get()
                    HelpAndContactViewModel(
                        HelpMenuDependencies(appComponent.applicationContext, appComponent.createHttpClientBuilder(), appComponent.appPreferencesProvider.get()),
                        app.analytics7.CoreTrackerHolder(coreTracker),
                        AccountTrackerDeps(coreTracker, appComponent.accountManagerProvider.get()),
                        savedStateHandle
                    )
                })
                .put("com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel", Provider {
                    // CustomerUpdateService wraps productRepositoryProvider's value, as several
                    // services in this class do.
                    TeldaRiaViewModel(
                        appComponent.accountNetworkProvider.get(),
                        CustomerUpdateService(appComponent.productRepositoryProvider.get()),
                        appComponent.membershipProvider.get(),
                        savedStateHandle
                    )
                })
                .put("com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixViewModel", Provider { DataMatrixViewModel(savedStateHandle, EncodeDataMatrixUseCase()) })
                .put("com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsViewModel", Provider { createRewardDetailsViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherViewModel", Provider { createShowVoucherViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowViewModel", Provider { createBookAndShowViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionVoucherViewModel", Provider { createCompetitionVoucherViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherViewModel", Provider { createGoOrCopyAndGoVoucherViewModel() })
                .put("com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherViewModel", Provider { createMultiChannelVoucherViewModel() })
                .put("com.renlelio.android.golden_ticket.presentation.MinoMexViewModel", Provider { createMinoMexViewModel() })
                .put("com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetViewModel", Provider { createMembersWeekBottomSheetViewModel() })
                .put("com.renlelio.android.order.presentation.OrderHistoryViewModel", Provider { createOrderHistoryViewModel() })
                .put("com.renlelio.android.order.presentation.OrderReceiptViewModel", Provider { createOrderReceiptViewModel() })
                .put("com.renlelio.android.order.presentation.OrdersViewModel", Provider { createOrdersViewModel() })
                .put("com.renlelio.android.order.presentation.OrderDetailsViewModel", Provider { createOrderDetailsViewModel() })
                .put("com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel", Provider { createObleLixTabOrdersViewModel() })
                .put("com.renlelio.android.store.presentation.shops.ShopsViewModel", Provider { createShopsViewModel() })
                .put("com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel", Provider {
                    // Three separate PlaceholderUseCase instances fill three parameter slots, so
                    // the argument order must match StoreDetailsViewModel's constructor. The
                    // stock-reservation config call goes through a RetrofitService built on
                    // productRepositoryProvider.
                    StoreDetailsViewModel(
                        appComponent.appDataProvider.get(),
                        NetworkManager(appComponent.applicationContext),
                        StoreDetailsTrackerHolder(appComponent.coreTrackerProvider.get()),
                        PlaceholderUseCase(),
                        PlaceholderUseCase(),
                        ProductUtilsUseCase(appComponent.productHelperProvider.get()),
                        PlaceholderUseCase(),
                        GetStockReservationConfigUseCase(RetrofitService(appComponent.productRepositoryProvider.get())),
                        appComponent.createHttpClientBuilder(),
                        savedStateHandle
                    )
                })
                .put("com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel", Provider {
                    // Both arguments are taken straight from providers. storeInteractorProvider
                    // also backs SelectStoreInterActor and StoreStockFetcher further down.
                    StoreFinderViewModel(appComponent.storeInteractorProvider.get(), appComponent.locationProvider.get())
                })
                .put("com.renlelio.android.store_reservation.presentation.ReservationViewModel", Provider {
                    // ReservationViewModel, StoreStockReservationViewModel and SuccessViewModel
                    // all read reservationDraftProvider. Whether they receive one shared draft
                    // depends on how AppComponent scopes that provider.
                    ReservationViewModel(savedStateHandle, appComponent.reservationDraftProvider.get())
                })
                .put("com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationViewModel", Provider { createStoreStockReservationViewModel() })
                .put("com.renlelio.android.instore.presentation.select_store.SelectStoreViewModel", Provider { createSelectStoreViewModel() })
                .put("com.renlelio.android.instore.presentation.instore.InStoreViewModel", Provider { createInStoreViewModel() })
                .put("com.renlelio.android.instore.presentation.check_stock.CheckStockViewModel", Provider { createCheckStockViewModel() })
                .put("com.renlelio.android.store_reservation.presentation.success.SuccessViewModel", Provider {
                    // ProductInfoUtil is constructed here without arguments. Its other users,
                    // createCheckStockViewModel and createStoreStockReservationViewModel, each
                    // make their own.
                    SuccessViewModel(ProductInfoUtil(), appComponent.reservationDraftProvider.get())
                })
                .put("com.renlelio.android.review.presentation.ReviewEditUsernameViewModel", Provider { ReviewEditUsernameViewModel(savedStateHandle) })
                .put("com.renlelio.android.ar.image_display.ImageDisplayViewModel", Provider { ImageDisplayViewModel(savedStateHandle) })
                .put("com.renlelio.android.review.presentation.ReviewEventsViewModel", Provider { ReviewEventsViewModel() })
                .put("com.renlelio.android.review.presentation.ReviewsViewModel", Provider {
                    // One ReviewsRetrofitService and one ReviewSortingMenuFactory are created and
                    // each passed twice, so the data source, repository and view model share them.
                    // savedStateHandle also goes to both the view model and ReviewsDataSource.
                    val reviewsService = ReviewsRetrofitService(appComponent.productRepositoryProvider.get())
                    val sortingMenu = ReviewSortingMenuFactory(appComponent.applicationContext)
                    ReviewsViewModel(
                        savedStateHandle,
                        ReviewsDataSource(
                            savedStateHandle,
                            reviewsService,
                            ReviewRepository(appComponent.applicationContext, appComponent.dateTimeUtilsProvider.get(), appComponent.appSessionProvider.get(), sortingMenu)
                        ),
                        reviewsService,
                        sortingMenu
                    )
                })
                .put("com.renlelio.android.review.presentation.WriteReviewViewModel", Provider {
                    // The address API is created from apiRetrofitProvider's Retrofit only to back
                    // CustomerRepositoryImpl inside MembershipSyncUseCase. reviewsService is
                    // wrapped by both ReviewsServiceHolder and ReviewsApiHolder, so the two
                    // holders share one service. MembershipMapper is passed as an object, not
                    // constructed.
                    val reviewsService = ReviewsRetrofitService(appComponent.productRepositoryProvider.get())
                    val addressApi = appComponent.apiRetrofitProvider.get().create(AddressApi::class.java)
                    WriteReviewViewModel(
                        savedStateHandle,
                        appComponent.appSessionProvider.get(),
                        appComponent.appDataProvider.get(),
                        ReviewsServiceHolder(reviewsService),
                        ReviewRepositoryHolder(PicassoImageHolder(appComponent.applicationContext, appComponent.imageLoaderProvider.get())),
                        appComponent.appPreferencesProvider.get(),
                        ReviewsApiHolder(reviewsService),
                        appComponent.userPreferencesProvider.get(),
                        appComponent.accountManagerProvider.get(),
                        MembershipSyncUseCase(CustomerRepositoryImpl(addressApi), appComponent.membershipProvider.get(), appComponent.accountManagerProvider.get(), MembershipMapper),
                        ReviewAnalytics(appComponent.coreTrackerProvider.get())
                    )
                })
                .put("com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsViewModel", Provider {
                    // This view model gets its own reviews service and a fresh EmailValidator,
                    // shared with neither of the other review view models.
                    ReportDetailsViewModel(
                        savedStateHandle,
                        appComponent.accountManagerProvider.get(),
                        EmailValidator(),
                        ReviewsServiceRef(ReviewsRetrofitService(appComponent.productRepositoryProvider.get())),
                        ReportReasonMenu(appComponent.applicationContext, appComponent.textSpanUtilsProvider.get())
                    )
                })
                .put("com.renlelio.android.splash.SplashViewModel", Provider { createSplashViewModel() })
                .put("com.renlelio.android.fennoTia.presentation.FennoTiaViewModel", Provider { createFennoTiaViewModel() })
                .put("com.renlelio.android.installation_survey.presentation.MelroFenViewModel", Provider { createMelroFenViewModel() })
                .put("com.renlelio.android.payment_plans.presentation.CreditOptionsDetailViewModel", Provider { createCreditOptionsDetailViewModel() })
                .put("com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableViewModel", Provider { createNotifyWhenAvailableViewModel() })
                .put("com.renlelio.android.pdp.presentation.PDPViewModel", Provider { createPDPViewModel() })
                .put("com.renlelio.android.ugc.presentation.post.UgcPostViewModel", Provider { createUgcPostViewModel() })
                .put("com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel", Provider { createUgcGalleryViewModel() })
                .put("com.renlelio.android.scan.presentation.CaptureViewModel", Provider { createCaptureViewModel() })
                .put("com.renlelio.android.productSectionDetail.presentation.ProductSectionViewModel", Provider { createProductSectionViewModel() })
                .put("com.renlelio.android.trade_in.presentation.TradeInViewModel", Provider { createTradeInViewModel() })
                .put("com.renlelio.android.family_life.presentation.family_life_information.ValriNoViewModel", Provider { createValriNoViewModel() })
                .put("com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationViewModel", Provider { createValriNoConfirmationViewModel() })
                .put("com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel", Provider { createValriNoSubscriptionViewModel() })
                .build()
        )

    /**
     * None of the view models built here uses assisted injection, so the assisted map that Hilt
     * also asks for is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The core tracker, account manager and membership are fetched once. The tracker deps, help
     * tracker, AccountComponents, personal-details tracker and VoucherAccountState therefore all
     * wrap the same results.
     */
    fun createAccountViewModel(): AccountViewModel {
        val coreTracker = appComponent.coreTrackerProvider.get()
        val accountState = appComponent.accountManagerProvider.get()
        val membership = appComponent.membershipProvider.get()
        // The arguments are positional. createAccountMenuDependencies makes its own provider
        // calls, and it builds its own AccountReturnAllOrdersExperiment separate from the one
        // passed here.
        return AccountViewModel(
            savedStateHandle,
            appComponent.accountTrackerProvider.get(),
            AccountTrackerDeps(coreTracker, accountState),
            appComponent.authTokenManagerProvider.get(),
            appComponent.ordersRepositoryProvider.get(),
            AccountHelpTracker(coreTracker),
            appComponent.userPreferencesProvider.get(),
            AccountComponents(coreTracker, membership, accountState),
            PersonalDetailsTracker(coreTracker),
            membership,
            VoucherAccountState(accountState),
            AccountReturnAllOrdersExperiment(appComponent.experimentationManagerProvider.get()),
            createAccountMenuDependencies()
        )
    }

    /** What the tab host's view model builds the guest and member menus from. */
    fun createAccountMenuDependencies(): AccountMenuDependencies {
        // The context, account manager, preferences, membership and Salesforce client are each
        // fetched once, because several of the providers below need them.
        val context = appComponent.applicationContext
        val accountState = appComponent.accountManagerProvider.get()
        val preferences = appComponent.userPreferencesProvider.get()
        val membership = appComponent.membershipProvider.get()
        // AppComponent's createHttpClientBuilder result, named flags here, is passed to
        // CommonMenuItemsProvider and AccountAnimationSectionProvider.
        val flags = appComponent.createHttpClientBuilder()
        val salesforce = appComponent.salesforceProvider.get()
        // One CommonMenuItemsProvider and one VersionInfoSectionProvider are shared by
        // AccountMenuProvider and AccountMenuBuilder. AccountSectionProvider, by contrast, is
        // constructed separately for each of them.
        val commonItems = CommonMenuItemsProvider(
            PricePromiseSectionProvider(context), AppSectionProvider(context), HelpSectionProvider(context),
            MoreFromUsSectionProvider(context), flags
        )
        val versionInfo = VersionInfoSectionProvider(context)
        // The arguments are positional and must follow AccountMenuDependencies' constructor. The
        // voucher manager comes from UseCaseModule, as it does for the sign-in and advent-calendar
        // view models.
        return AccountMenuDependencies(
            accountState,
            AccountMenuProvider(appComponent.networkPrefsProvider.get(), AccountSectionProvider(context), commonItems, versionInfo),
            AccountServices(appComponent.accountNetworkProvider.get(), salesforce, membership, accountState, NetworkManager(context)),
            MembershipSyncer(preferences, membership, salesforce),
            AccountPreferencesHolder(preferences),
            membership,
            appComponent.vdProvider.get(),
            AccountMenuBuilder(
                AccountAnimationSectionProvider(context, preferences, flags, membership),
                OrdersSectionProvider(context, AccountReturnAllOrdersExperiment(appComponent.experimentationManagerProvider.get())),
                PartnerSectionProvider(context),
                AccountSectionProvider(context),
                commonItems,
                versionInfo
            ),
            useCaseModule.voucherManagerProvider.get()
        )
    }

    fun createManageAccountViewModel(): ManageAccountViewModel {
        val accountState = appComponent.accountManagerProvider.get()
        // One DeleteAccountTaskRepository backs both the cancel use case and the scheduled-time
        // use case, so the two share one service.
        val deleteTask = DeleteAccountTaskRepository(DeleteAccountTaskService(appComponent.productRepositoryProvider.get()))
        return ManageAccountViewModel(
            SignInHelper(accountState, appComponent.authTokenManagerProvider.get()),
            CancelRequestDeleteAccountUseCase(deleteTask),
            GetScheduledTimeForDeleteAccountUseCase(deleteTask),
            appComponent.accountTrackerProvider.get(),
            accountState,
            savedStateHandle
        )
    }

    fun createContactAddressesViewModel(): ContactAddressesViewModel {
        val accountNetwork = appComponent.accountNetworkProvider.get()
        // One account-network result is wrapped twice, once as the address service and once as the
        // customer service.
        return ContactAddressesViewModel(AddressServiceHolder(accountNetwork), CustomerServiceHolder(accountNetwork), AddressFormDataHelper())
    }

    fun createDateOfBirthViewModel(): DateOfBirthViewModel {
        // One DateOfBirthService, on the imported app.customer.api.CustomerDetailsApi created from
        // the BFF Retrofit, serves both the update and the get use case.
        val service = DateOfBirthService(appComponent.bffRetrofitProvider.get().create(CustomerDetailsApi::class.java))
        return DateOfBirthViewModel(UpdateDateOfBirthUseCase(service), GetDateOfBirthUseCase(service))
    }

    fun createPersonalDetailsViewModel(): PersonalDetailsViewModel {
        val membership = appComponent.membershipProvider.get()
        val accountState = appComponent.accountManagerProvider.get()
        // PersonalDetailsService uses network.api.CustomerDetailsApi, a different interface from
        // the CustomerDetailsApi used for date of birth. The repository also holds the membership
        // and account state fetched above.
        val repository = PersonalDetailsRepositoryImpl(
            PersonalDetailsService(appComponent.bffRetrofitProvider.get().create(network.api.CustomerDetailsApi::class.java)),
            membership,
            accountState
        )
        // The use case and the interactor share one repository. SignInHelper is built from the
        // same account state that the repository holds.
        return PersonalDetailsViewModel(
            PersonalDetailsUseCase(repository),
            PersonalDetailsInteractor(repository),
            SignInHelper(accountState, appComponent.authTokenManagerProvider.get()),
            membership,
            PersonalDetailsTracker(appComponent.coreTrackerProvider.get())
        )
    }

    /**
     * All ten arguments come straight from providers, in SignInViewModel's constructor order. The
     * voucher manager comes from UseCaseModule.
     */
    fun createSignInViewModel(): SignInViewModel = SignInViewModel(
        savedStateHandle,
        appComponent.authServiceProvider.get(),
        appComponent.accountManagerProvider.get(),
        appComponent.appDataProvider.get(),
        appComponent.membershipProvider.get(),
        appComponent.basketProvider.get(),
        useCaseModule.voucherManagerProvider.get(),
        appComponent.vdProvider.get(),
        appComponent.userPreferencesProvider.get(),
        appComponent.accountNetworkProvider.get()
    )

    /**
     * DeleteAccountApi is created from the BFF Retrofit on each call and wrapped by a new service
     * and use case.
     */
    fun createDeleteAccountViewModel(): DeleteAccountViewModel = DeleteAccountViewModel(
        appComponent.authTokenManagerProvider.get(),
        appComponent.accountTrackerProvider.get(),
        savedStateHandle,
        DeleteAccountUseCase(DeleteAccountService(appComponent.bffRetrofitProvider.get().create(DeleteAccountApi::class.java)))
    )

    fun createEmailChangeViewModel(): EmailChangeViewModel {
        // The repository pairs the email service with the account manager. Both use cases below
        // share it, and validation adds a fresh EmailValidator wrapped in EmailValidatorHolder.
        val repository = EmailChangeRepositoryImpl(
            EmailChangeService(appComponent.bffRetrofitProvider.get().create(EmailApi::class.java)),
            appComponent.accountManagerProvider.get()
        )
        return EmailChangeViewModel(
            ValidateEmailUseCase(repository, EmailValidatorHolder(EmailValidator())),
            GetEmailUseCase(repository)
        )
    }

    fun createPaymentDetailsViewModel(): PaymentDetailsViewModel {
        // productRepositoryProvider's value, named api here, is passed to both card use cases. The
        // privacy link formatter gets its link utils from AppComponent's static
        // provideTextViewLinkUtils.
        val api = appComponent.productRepositoryProvider.get()
        return PaymentDetailsViewModel(
            PrivacyLinkFormatter(appComponent.appPreferencesProvider.get(), AppComponent.provideTextViewLinkUtils(appComponent)),
            GetPaymentCardsUseCase(api, appComponent.gsonProvider.get()),
            DeletePaymentCardUseCase(api)
        )
    }

    /**
     * Password change uses apiRetrofitProvider's Retrofit, not the BFF one. The API is wrapped in
     * a Retrofit service, then a remote, then the use case with LineSeparators.
     */
    internal fun createChangePasswordViewModel(): ChangePasswordViewModel = ChangePasswordViewModel(
        ChangePasswordUseCase(
            PasswordChangeRemote(
                PasswordChangeRetrofitService(appComponent.apiRetrofitProvider.get().create(PasswordService::class.java))
            ),
            LineSeparators()
        )
    )

    /** The basket calls of the BFF (v2/v3 basket, items, trade-in quotes). */
    fun createBasketRepository(): BasketRepositoryImpl {
        // One experimentation manager feeds both experiment flags. createBasketViewModel and
        // createPDPViewModel both call this method, and each call builds a separate repository.
        val experiments = appComponent.experimentationManagerProvider.get()
        return BasketRepositoryImpl(
            appComponent.bffRetrofitProvider.get().create(BasketApi::class.java),
            appComponent.appDataProvider.get(),
            BottomCheckoutBasketExperiment(experiments),
            ProductNotReservedMessageExperiment(experiments)
        )
    }

    /** Whether the sign-in service is up before a checkout asks the shopper to sign in. */
    fun createAuthStatusUseCase(): AuthStatusUseCase {
        val environment = appComponent.environmentProvider.get()
        // The Auth0 config is built from environment fields and okHttpClientProvider's client. The
        // basket and PDP factories each get their own use case from this method.
        return AuthStatusUseCase(
            Auth0HttpConfig(
                Auth0Data(environment.auth0ClientId, environment.auth0Domain, environment.auth0Scheme, environment.auth0Domain),
                appComponent.okHttpClientProvider.get()
            ),
            appComponent.appDataProvider.get(),
            appComponent.accountManagerProvider.get(),
            appComponent.appAnalyticsProvider.get()
        )
    }

    /**
     * The basket screen's view model: the basket, trade-in, wish-list and save-for-later calls with
     * their own repositories, and the trackers it reports to.
     */
    internal fun createBasketViewModel(): BasketViewModel {
        // These values are fetched once so that the many wrappers below share the same results.
        val accountState = appComponent.accountManagerProvider.get()
        val experiments = appComponent.experimentationManagerProvider.get()
        val coreTracker = appComponent.coreTrackerProvider.get()
        val meldelio = appComponent.meldelioProvider.get()
        val retrofit = appComponent.bffRetrofitProvider.get()
        // One basket repository and one GetBasketIdUseCase are shared by the get, delete-item,
        // delete-trade-in and quantity use cases, so every basket call here goes through one
        // repository.
        val basketRepository = createBasketRepository()
        val basketId = GetBasketIdUseCase(accountState, basketRepository)
        val abandonedBasket = appComponent.abandonedBasketProvider.get()
        // The wish-list and SyriTra repositories each get an API created from the same BFF
        // Retrofit. The wish-list repository is shared by four use cases, and the SyriTra
        // repository by its Ref and Handle wrappers.
        val wishlistRepository = WishlistRepositoryImpl(accountState, retrofit.create(WishlistApi::class.java))
        val syriTraRepository = SyriTraRepositoryImpl(accountState, retrofit.create(SyriTraApi::class.java))
        // The arguments are positional and must follow BasketViewModel's constructor order. Each
        // basket use case gets its own GetSensorDataUseCase. All the CoreTracker and Meldelio
        // wrappers wrap the same two tracker results fetched above.
        return BasketViewModel(
            GetBasketUseCase(abandonedBasket, basketRepository, accountState, basketId, GetSensorDataUseCase()),
            createAuthStatusUseCase(),
            DeleteItemFromBasketUseCase(abandonedBasket, basketRepository, basketId, GetSensorDataUseCase()),
            DeleteTradeInUseCase(basketRepository, basketId, GetSensorDataUseCase()),
            PutItemQuantityUseCase(basketRepository, basketId, GetSensorDataUseCase()),
            WishlistUseCase(wishlistRepository),
            AddToWishlistUseCase(wishlistRepository),
            RemoveFromWishlistUseCase(wishlistRepository),
            CreateWishlistUseCase(wishlistRepository),
            SyriTraRepositoryRef(syriTraRepository),
            SyriTraRepositoryHandle(syriTraRepository),
            CoreTrackerReporter(coreTracker),
            BasketActionTracker(meldelio),
            BasketAnalyticsTracker(meldelio),
            CoreMeldelioReporter(coreTracker, meldelio),
            AppsFlyerReporter(appComponent.appsFlyerProvider.get()),
            CoreTrackerRecorder(coreTracker),
            CoreTrackerSender(coreTracker),
            CoreTrackerNotifier(coreTracker),
            CoreTrackerDispatcher(coreTracker),
            CoreTrackerEmitter(coreTracker),
            MeldelioDispatcher(meldelio),
            appComponent.appAnalyticsProvider.get(),
            BasketPromoMessagesExperiment(experiments),
            MeldelioPublisher(meldelio),
            MeldelioTracker(meldelio),
            MeldelioLogger(meldelio),
            MeldelioSender(meldelio),
            ExperimentUseCase(experiments)
        )
    }

    /**
     * CheckoutHandoverReporter is built the same way as in createCheckoutViewModel, with
     * HttpStatusMessages passed as an object.
     */
    fun createAuth0DownViewModel(): Auth0DownViewModel = Auth0DownViewModel(
        appComponent.accountManagerProvider.get(),
        EmailValidator(),
        appComponent.appDataProvider.get(),
        CheckoutHandoverReporter(
            appComponent.appDataProvider.get(),
            appComponent.appsFlyerProvider.get(),
            HttpStatusMessages,
            appComponent.coreTrackerProvider.get()
        )
    )

    /**
     * The refinement and search factories use this method. Each call makes a new
     * ProductListAnalytics with its own SingleGridViewExperiment and AnalyticsUtils.
     */
    fun createProductListAnalytics(): ProductListAnalytics = ProductListAnalytics(
        appComponent.coreTrackerProvider.get(),
        appComponent.appsFlyerProvider.get(),
        AnalyticsUtils(),
        appComponent.appPreferencesProvider.get(),
        SingleGridViewExperiment(appComponent.experimentationManagerProvider.get()),
        appComponent.applicationContext
    )

    /**
     * The refinements view model gets a fresh ProductListAnalytics from the shared factory and a
     * new ProductAnalyticsTracker. Both are passed into ProductListTracker, which PlpTrackerHolder
     * then wraps.
     */
    fun createRefinementsViewModel(): RefinementsViewModel {
        val productListAnalytics = createProductListAnalytics()
        val productTracker = ProductAnalyticsTracker(
            appComponent.coreTrackerProvider.get(),
            AnalyticsUtils(),
            appComponent.appsFlyerProvider.get(),
            appComponent.meldelioProvider.get(),
            BasketAnalyticsFormatter
        )
        // The URL manager here is this class's createUrlManager. RefinementMapper gets a new
        // FacetDetailsMapper.
        return RefinementsViewModel(
            savedStateHandle,
            PlpRepository(appComponent.plpNetworkProvider.get()),
            appComponent.refinementProvider.get(),
            SearchResultsMapper(appComponent.productHelperProvider.get(), BannerUtils()),
            createUrlManager(),
            RefinementMapper(FacetDetailsMapper()),
            PlpTrackerHolder(
                ProductListTracker(productListAnalytics, appComponent.meldelioProvider.get(), Any(), productTracker, BannerUtils())
            )
        )
    }

    /** The categories and brands of the shop tab, v1 or v3 as the config's flag says. */
    fun createFeatureGate(): FeatureGateImpl = FeatureGateImpl(
        appComponent.createHttpClientBuilder(),
        CategoryRepository(
            appComponent.bffRetrofitProvider.get().create(CategoriesApi::class.java),
            appComponent.appSessionProvider.get(),
            appComponent.applicationContext.resources
        )
    )

    /**
     * Calls createFeatureGate and createUrlManager, so this view model gets its own gate and URL
     * manager. PathSegments is passed as an object.
     */
    fun createBrandsViewModel(): BrandsViewModel = BrandsViewModel(
        appComponent.createRefinementsHelper(),
        appComponent.productSettingsProvider.get(),
        PathSegments,
        DiorTitleFilter(appComponent.createHttpClientBuilder(), createUrlManager()),
        NavigationSectionMapper(createFeatureGate()),
        appComponent.priceConfigProvider.get(),
        app.analytics5.CoreTrackerHolder(appComponent.coreTrackerProvider.get()),
        appComponent.textConfigProvider.get(),
        appComponent.plpExtrasProvider.get(),
        NewPlpFlag(appComponent.appConfigProvider.get())
    )

    /** The homepage feed: its cards from the content API, dismissed banners and recently viewed from Room. */
    fun createDepartmentsViewModel(): DepartmentsViewModel {
        // One feature gate is shared by CategoryPageRepository and AltRepositoryHolder, and the
        // app config is fetched once for all three flags. The category-discover-page key is
        // repeated literally in createCategoriesViewModel, so the two must change together.
        val featureGate = createFeatureGate()
        val config = appComponent.appConfigProvider.get()
        return DepartmentsViewModel(
            savedStateHandle,
            CategoryPageRepository(featureGate),
            AltRepositoryHolder(featureGate),
            AnalyticsTrackerHolder(appComponent.coreTrackerProvider.get(), AnalyticsUtils()),
            KeyedAbTestFlag(config, "category-discover-page"),
            DiscoverShopTabTitleFlag(config),
            NewPlpFlag(config)
        )
    }

    /** A department's categories: the v1 list, or the v4 page under the same discover-page test as the departments. */
    fun createCategoriesViewModel(): CategoriesViewModel {
        // The gate is shared by CategoryItemMapper and RepositoryHolder, and the config is fetched
        // once for both flags.
        val featureGate = createFeatureGate()
        val config = appComponent.appConfigProvider.get()
        return CategoriesViewModel(
            savedStateHandle,
            appComponent.productSettingsProvider.get(),
            appComponent.createRefinementsHelper(),
            CategoryItemMapper(featureGate, PathSegments),
            AnalyticsTrackerHolder(appComponent.coreTrackerProvider.get(), AnalyticsUtils()),
            appComponent.plpExtrasProvider.get(),
            RepositoryHolder(featureGate),
            KeyedAbTestFlag(config, "category-discover-page"),
            NewPlpFlag(config)
        )
    }

    /**
     * Builds the home repository from the database's voucher and reward DAOs plus the homepage
     * service. One UgcGalleryLayout serves both the media mapper and the card mapper.
     * createHomeViewModel calls this once and passes the result to every home use case.
     */
    fun createHomeRepository(): HomeRepositoryImpl {
        val database = appComponent.databaseProvider.get()
        val ugcUtils = UgcGalleryLayout(appComponent.applicationContext)
        return HomeRepositoryImpl(
            database.getVoucherDao(),
            appComponent.appPreferencesProvider.get(),
            appComponent.dataPrivacyProvider.get(),
            appComponent.createHttpClientBuilder(),
            appComponent.appConfigProvider.get(),
            HomepageRetrofitService(
                appComponent.bffRetrofitProvider.get().create(HomepageApi::class.java),
                CardModelMapper(
                    appComponent.applicationContext.resources,
                    appComponent.accountManagerProvider.get(),
                    appComponent.membershipProvider.get(),
                    UgcGalleryMediaMapper(appComponent.dateTimeUtilsProvider.get(), ugcUtils),
                    ugcUtils,
                    appComponent.appSessionProvider.get(),
                    appComponent.userPreferencesProvider.get()
                )
            ),
            appComponent.experimentationManagerProvider.get(),
            appComponent.userPreferencesProvider.get(),
            database.getRewardDao()
        )
    }

    /**
     * Each call builds a new UgcRepositoryImpl. The gallery view model, the post view model and
     * UpdateUgcComponentDataModel therefore each hold a separate repository.
     */
    private fun createUgcRepository() = UgcRepositoryImpl(
        appComponent.dateTimeUtilsProvider.get(),
        UgcGalleryLayout(appComponent.applicationContext),
        UgcGalleryService(appComponent.bffRetrofitProvider.get().create(UgcGalleryApi::class.java)),
        ProductRetrofitService(appComponent.productRepositoryProvider.get(), appComponent.gsonProvider.get())
    )

    /**
     * Takes a new repository from createUgcRepository and ugcPrefsProvider's preferences. The post
     * and home view models each build their own.
     */
    private fun createUpdateUgcComponentDataModel() =
        UpdateUgcComponentDataModel(appComponent.applicationContext, createUgcRepository(), appComponent.ugcPrefsProvider.get())

    /**
     * The paging data source is built once per gallery view model, around a new repository wrapped
     * in GetUgcGalleryPageUseCase.
     */
    fun createUgcGalleryViewModel() = UgcGalleryViewModel(
        UgcGalleryTrackerHolder(appComponent.coreTrackerProvider.get()),
        UgcGalleryPagingDataSource(
            appComponent.applicationContext,
            GetUgcGalleryPageUseCase(createUgcRepository()),
            appComponent.ugcPrefsProvider.get()
        )
    )

    fun createUgcPostViewModel(): UgcPostViewModel {
        // One UgcPostTracker is shared by the consumer, logger, reporter and observer wrappers.
        // The post view model also gets its own repository and data-model updater.
        val tracker = UgcPostTracker(appComponent.coreTrackerProvider.get())
        return UgcPostViewModel(
            UgcPostTrackerConsumer(tracker),
            UgcRepositoryHolder(createUgcRepository()),
            createUpdateUgcComponentDataModel(),
            UgcPostTrackerLogger(tracker),
            UgcPostTrackerReporter(tracker),
            UgcPostTrackerObserver(tracker),
            UgcPlacementFormatter,
            savedStateHandle
        )
    }

    fun createHomeViewModel(): HomeViewModel {
        // These values are fetched once so that the greeting, refresh, recently-viewed and
        // tracking objects share the same results.
        val accountManager = appComponent.accountManagerProvider.get()
        val membershipRepository = appComponent.membershipProvider.get()
        val dateTimeUtils = appComponent.dateTimeUtilsProvider.get()
        // This layout goes to the view model itself. It is separate from the layouts that
        // createHomeRepository and createUgcRepository build.
        val ugcUtils = UgcGalleryLayout(appComponent.applicationContext)
        val homeRepository = createHomeRepository()
        val recentlyViewed = appComponent.recentlyViewedProvider.get()
        // appDataProvider's value, named diagnostics here, goes to the remove, save and
        // destination-click recently-viewed use cases.
        val diagnostics = appComponent.appDataProvider.get()
        // One TrackingEventSender is shared by every home.tracking use case passed below.
        val tracker = TrackingEventSender(
            appComponent.coreTrackerProvider.get(),
            appComponent.appsFlyerProvider.get(),
            appComponent.meldelioProvider.get(),
            dateTimeUtils,
            accountManager
        )
        // applicationContext is cast to Application, and the cast throws ClassCastException if it
        // is not one. The arguments are positional, including the block of tracking use cases, and
        // must follow HomeViewModel's constructor.
        return HomeViewModel(
            appComponent.applicationContext as Application,
            savedStateHandle,
            UpdateSalesforceStatusUseCase(appComponent.salesforceProvider.get(), appComponent.salesforcePrefsProvider.get(), membershipRepository),
            appComponent.appPreferencesProvider.get(),
            OverrideABFlagUseCase(appComponent.abFlagCacheProvider.get()),
            ugcUtils,
            GetHomepageUseCase(
                GetHomepageDependencies(
                    homeRepository,
                    RemoveDismissibleBannerUseCase(homeRepository),
                    HomeRepositoryCacheUseCase(homeRepository),
                    HomeUseCasePlaceholder(),
                    HomeTrackerHolder(appComponent.meldelioProvider.get()),
                    appComponent.experimentationManagerProvider.get()
                )
            ),
            FetchHomepageUseCase(homeRepository),
            IsRefreshNeededUseCase(accountManager, membershipRepository),
            accountManager,
            membershipRepository,
            FetchRecentlyViewedUseCase(recentlyViewed),
            home.tracking.HandleClickAnalyticsUseCase(tracker),
            GetGreetingUseCase(accountManager, dateTimeUtils),
            RemoveFromRecentlyViewedUseCase(recentlyViewed, diagnostics),
            SaveToRecentlyViewedUseCase(recentlyViewed, diagnostics),
        home.tracking.TrackInStoreClickUseCase(tracker),
        home.tracking.TrackSearchBarClickUseCase(tracker),
        home.tracking.TrackBarcodeScannerClickUseCase(tracker),
        home.tracking.TrackSearchButtonClickUseCase(tracker),
        home.tracking.TrackItemRemoveRecentlyViewedClickUseCase(tracker),
        home.tracking.TrackSignInClickUseCase(tracker),
        home.tracking.TrackGreetingClickUseCase(tracker),
        home.tracking.TrackUgcReachEndOfScrollUseCase(tracker),
        home.tracking.TrackV2HomeOpenUseCase(tracker),
        home.tracking.TrackHomepageViewUseCase(tracker),
        home.tracking.TrackClearAllRecentlyViewedClickUseCase(tracker),
        home.tracking.HomeTrackerHolder14(tracker),
        home.tracking.TrackUgcSocialMediaImageClickUseCase(tracker),
        home.tracking.TrackDepartmentClickUseCase(tracker),
        home.tracking.TrackDismissibleBannerClickUseCase(tracker),
            SaveDismissibleBannerUseCase(homeRepository),
            createUpdateUgcComponentDataModel(),
            OnDestinationClickUseCase(RepositoryDiagnosticsUseCase(recentlyViewed, diagnostics)),
            UpdateRecentlyViewedUseCase(
                RecentlyViewedCacheUseCase(
                    DataPrivacyHolder(appComponent.dataPrivacyProvider.get()),
                    HomeRepositoryUseCase(homeRepository),
                    RemoveRecentlyViewedFromCachedResponseUseCase(homeRepository)
                )
            ),
            NewPlpFlag(appComponent.appConfigProvider.get())
        )
    }

    /**
     * The experiments and the Dior title filter are created once. The search service, the PLP data
     * bundle and the view model therefore see the same objects, and both experiments also reach
     * the view model directly.
     */
    fun createSearchViewModel(): SearchViewModel {
        val dispatcher = appComponent.dispatcherProvider.get()
        val experimentationManager = appComponent.experimentationManagerProvider.get()
        val suggestedSearchesExperiment = SuggestedSearchesWithDepartmentExperiment(experimentationManager)
        val trendingSearchesExperiment = TrendingSearchesExperiment(experimentationManager)
        val diorTitleFilter = DiorTitleFilter(appComponent.createHttpClientBuilder(), createUrlManager())
        // The search repository is shared by the category, keyword, suggestion and trending use
        // cases. It uses the imported app.search2.SearchApi.
        val searchRepository = SearchRepository(
            SearchService(
                appComponent.bffRetrofitProvider.get().create(SearchApi::class.java),
                appComponent.appPreferencesProvider.get(),
                diorTitleFilter,
                suggestedSearchesExperiment
            )
        )
        // Search history is read from the database's state DAO. One history repository serves both
        // the clear use case and the history use case.
        val historyRepository = SearchHistoryRepository(appComponent.databaseProvider.get().getStateDao())
        // ClearHistoryUseCase and EmptyInputUseCase both hold this one trending use case.
        val trendingSearchesUseCase = TrendingSearchesUseCase(dispatcher, searchRepository, trendingSearchesExperiment)
        val meldelio = appComponent.meldelioProvider.get()
        // The arguments are positional. This view model calls createUrlManager and
        // createProductListAnalytics, so it gets its own instances of both.
        return SearchViewModel(
            savedStateHandle,
            ClearHistoryUseCase(dispatcher, historyRepository, trendingSearchesUseCase),
            SearchByCategoryUseCase(dispatcher, searchRepository),
            SendAnalyticForSearchTermTagUseCase(dispatcher, SearchAnalyticHelper(SearchAnalyticsLogger(meldelio))),
            TrackClickSuggestedSearchWithDepartmentsUseCase(meldelio),
            TrackClickTrendingSearchUseCase(meldelio),
            SaveSearchIntoHistoryUseCase(dispatcher, appComponent.accountDataSourceProvider.get()),
            SaveDataForPlpUseCase(
                dispatcher,
                BrandHelperBundle(
                    diorTitleFilter,
                    appComponent.createRefinementsHelper(),
                    BannerUtils(),
                    appComponent.productSettingsProvider.get(),
                    appComponent.priceConfigProvider.get(),
                    appComponent.textConfigProvider.get()
                )
            ),
            SearchByKeywordUseCase(dispatcher, searchRepository),
            SuggestionSearchUseCase(dispatcher, searchRepository, createUrlManager()),
            EmptyInputUseCase(trendingSearchesUseCase, SearchHistoryUseCase(dispatcher, historyRepository)),
            appComponent.productSettingsProvider.get(),
            appComponent.plpExtrasProvider.get(),
            appComponent.textConfigProvider.get(),
            createProductListAnalytics(),
            NewPlpFlag(appComponent.appConfigProvider.get()),
            suggestedSearchesExperiment,
            trendingSearchesExperiment
        )
    }

    /**
     * The metadata and search use cases share one repository, whose per-listing metadata flow the
     * view model observes while its paging source searches.
     */
    fun createPlpViewModel(): PlpViewModel {
        // App preferences feed Customisations and the two view-mode use cases. PLP preferences
        // feed the tooltip and swipe-tutorial use cases.
        val appPreferences = appComponent.appPreferencesProvider.get()
        val plpPreferences = appComponent.plpPrefsProvider.get()
        // This repository uses search.api.SearchApi, not the app.search2.SearchApi of the search
        // screen. The metadata use case and the search use case share it.
        val searchRepository = SearchRepositoryImpl(
            appComponent.bffRetrofitProvider.get().create(search.api.SearchApi::class.java),
            appComponent.arPrefsProvider.get(),
            appComponent.appSessionProvider.get()
        )
        return PlpViewModel(
            savedStateHandle,
            GetPlpMetadataUseCase(searchRepository),
            GetPlpTitleUseCase(),
            SearchForProductsUseCase(Customisations(appPreferences), searchRepository),
            PlpTrackingDependencies(
                PlpViewAaExperiment(appComponent.experimentationManagerProvider.get()),
                appComponent.meldelioProvider.get(),
                appComponent.appsFlyerProvider.get(),
                appComponent.coreTrackerProvider.get()
            ),
            GetShouldShowTooltipUseCase(plpPreferences),
            HideTooltipVisibilityUseCase(plpPreferences),
            GetPlpViewModeIsSingleUseCase(appPreferences),
            SwitchPlpViewModeUseCase(appPreferences),
            GetShouldShowImageSwipeTutorialUseCase(plpPreferences),
            HideSwipeImageTutorialUseCase(plpPreferences),
            appComponent.networkPrefsProvider.get()
        )
    }

    /**
     * The basket interactor is shared by the handover-URL use case, the basket-id use case and the
     * holder. The payments repository is shared by the Google Pay holder and the check use case.
     */
    fun createCheckoutViewModel(): CheckoutViewModel {
        val basketInteractor = appComponent.basketProvider.get()
        val googlePayRepository = appComponent.paymentsProvider.get()
        // The app preferences are fetched separately for the view model, PromptPolicy and
        // InterceptLinksConfig. The handover use case uses AppComponent's createUrlManager.
        // WebEventBus is passed as an object.
        return CheckoutViewModel(
            savedStateHandle,
            appComponent.appPreferencesProvider.get(),
            PromptPolicy(appComponent.appPreferencesProvider.get()),
            InterceptLinksConfig(appComponent.appPreferencesProvider.get()),
            BffSyncCheckoutHandoverUrlUseCase(basketInteractor, appComponent.createUrlManager(), appComponent.createHttpClientBuilder()),
            TimestampUrlAppender(),
            ExpressUrlAppender(appComponent.appDataProvider.get()),
            GooglePayRepositoryHolder(googlePayRepository),
            CheckCanMakeGooglePayPaymentsUseCase(googlePayRepository),
            GetBasketIdForLoggedInUserUseCase(basketInteractor),
            WebEventBus,
            BasketInteractorHolder(basketInteractor),
            GetAccessTokenUseCase(appComponent.authTokenManagerProvider.get()),
            appComponent.appAnalyticsProvider.get(),
            CheckoutHandoverReporter(
                appComponent.appDataProvider.get(),
                appComponent.appsFlyerProvider.get(),
                HttpStatusMessages,
                appComponent.coreTrackerProvider.get()
            ),
            NetworkManager(appComponent.applicationContext)
        )
    }

    /**
     * The health check is a chain: an API from the BFF Retrofit plus the environment, then a
     * service, a repository and the use case.
     */
    fun createCatastrophicPageViewModel(): CatastrophicPageViewModel = CatastrophicPageViewModel(
        FetchHealthStateUseCase(
            HealthRepository(
                HealthStateService(
                    appComponent.bffRetrofitProvider.get().create(HealthStateApi::class.java),
                    appComponent.environmentProvider.get()
                )
            )
        )
    )

    /**
     * GsonHolder wraps gsonProvider's Gson. The account data source and app data come straight
     * from providers.
     */
    fun createCachedOrdersViewModel(): CachedOrdersViewModel = CachedOrdersViewModel(
        appComponent.accountDataSourceProvider.get(),
        GsonHolder(appComponent.gsonProvider.get()),
        appComponent.appDataProvider.get()
    )

    /**
     * OrdersFilterFactory gets the application context and date utilities. The same factory is
     * also built for the ObleLix tab orders view model.
     */
    fun createOrderHistoryViewModel(): OrderHistoryViewModel = OrderHistoryViewModel(
        savedStateHandle,
        AccountHelpTracker(appComponent.coreTrackerProvider.get()),
        appComponent.ordersRepositoryProvider.get(),
        OrdersFilterFactory(appComponent.applicationContext, appComponent.dateTimeUtilsProvider.get())
    )

    fun createOrderReceiptViewModel(): OrderReceiptViewModel = OrderReceiptViewModel(
        savedStateHandle,
        BffApiHolder(appComponent.productRepositoryProvider.get()),
        AccountHelpTracker(appComponent.coreTrackerProvider.get()),
        appComponent.accountDataSourceProvider.get()
    )

    /**
     * This factory and several below build their own DispatcherProviderImpl from Dispatchers.IO,
     * Default and Main in that order, instead of using dispatcherProvider.
     */
    fun createOrdersViewModel(): OrdersViewModel = OrdersViewModel(
        GetVATReceiptUseCase(
            DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main),
            appComponent.ordersRepositoryProvider.get()
        ),
        appComponent.appPreferencesProvider.get(),
        AccountHelpTracker(appComponent.coreTrackerProvider.get())
    )

    fun createFennoTiaViewModel(): FennoTiaViewModel {
        // One FennoTiaTracker sits behind both click use cases.
        val tracker = FennoTiaTracker(
            DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main),
            appComponent.coreTrackerProvider.get()
        )
        return FennoTiaViewModel(BuyingGuideClickUseCase(tracker), InformationSheetClickUseCase(tracker))
    }

    fun createMelroFenViewModel(): MelroFenViewModel {
        // One dispatcher provider and one installation tracker are shared by the fetch use case
        // and all four survey-tracking use cases.
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        val tracker = InstallationTrackerImpl(appComponent.coreTrackerProvider.get())
        return MelroFenViewModel(
            GetMelroFenByCategoryIdUseCase(
                dispatcher,
                MelroFenRepositoryImpl(appComponent.apiRetrofitProvider.get().create(MelroFenApi::class.java))
            ),
            PostOnSurveyNavigateUseCase(dispatcher, tracker),
            PostOnSurveyStartUseCase(dispatcher, tracker),
            PostOnSurveyCloseUseCase(dispatcher, tracker),
            PostOnSurveyCompleteUseCase(dispatcher, tracker)
        )
    }

    fun createCreditOptionsDetailViewModel(): CreditOptionsDetailViewModel {
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        // The repository also takes the core tracker, because TrackFindOutMoreClickUseCase is
        // built on the repository rather than on a tracker.
        val repository = CreditOptionsDetailRepositoryImpl(
            appComponent.apiRetrofitProvider.get().create(CreditOptionsApi::class.java),
            appComponent.coreTrackerProvider.get()
        )
        return CreditOptionsDetailViewModel(
            GetCreditOptionsDetailUseCase(dispatcher, repository),
            TrackFindOutMoreClickUseCase(dispatcher, repository)
        )
    }

    fun createOrderDetailsViewModel(): OrderDetailsViewModel {
        val context = appComponent.applicationContext
        // CurrencyFormatter and BundleItemCounter receive the same application context as
        // ProductInfoFormatter. OrderDetailsInteractor reaches orders through OrdersService on
        // productRepositoryProvider.
        return OrderDetailsViewModel(
            ProductInfoFormatter(
                context,
                CurrencyFormatter(context),
                appComponent.dateTimeUtilsProvider.get(),
                TimeRangeFormatter(),
                HtmlUtils(),
                BundleItemCounter(context)
            ),
            appComponent.accountManagerProvider.get(),
            UrlProvider(appComponent.environmentProvider.get()),
            OrderDetailsInteractor(
                OrdersDependencies(OrdersService(appComponent.productRepositoryProvider.get()), appComponent.accountDataSourceProvider.get())
            ),
            appComponent.appDataProvider.get(),
            appComponent.appPreferencesProvider.get(),
            savedStateHandle,
            ValneZaDependencies(appComponent.coreTrackerProvider.get(), appComponent.meldelioProvider.get())
        )
    }

    /**
     * Takes membership, a new filter factory, the orders repository and the saved state handle, in
     * constructor order.
     */
    internal fun createObleLixTabOrdersViewModel(): ObleLixTabOrdersViewModel = ObleLixTabOrdersViewModel(
        appComponent.membershipProvider.get(),
        OrdersFilterFactory(appComponent.applicationContext, appComponent.dateTimeUtilsProvider.get()),
        appComponent.ordersRepositoryProvider.get(),
        savedStateHandle
    )

    /**
     * LocationUseCase wraps locationProvider's value, and ShopsTracker wraps the core tracker.
     */
    fun createShopsViewModel(): ShopsViewModel = ShopsViewModel(
        LocationUseCase(appComponent.locationProvider.get()),
        ShopsTracker(appComponent.coreTrackerProvider.get()),
        savedStateHandle
    )

    /**
     * The in-store preferences are passed both directly and wrapped in InStorePreferencesHolder.
     * The select-store and in-store factories each get their own interactor from this method.
     */
    fun createSelectStoreInterActor(): SelectStoreInterActor {
        val inStorePreferences = appComponent.inStorePrefsProvider.get()
        return SelectStoreInterActor(
            appComponent.storeInteractorProvider.get(),
            inStorePreferences,
            InStorePreferencesHolder(inStorePreferences)
        )
    }

    fun createSelectStoreViewModel(): SelectStoreViewModel {
        // One interactor is wrapped by both GetStoresUseCase and SelectStoreInterActorHolder.
        val interActor = createSelectStoreInterActor()
        return SelectStoreViewModel(GetStoresUseCase(interActor), SelectStoreInterActorHolder(interActor))
    }

    fun createCheckStockViewModel(): CheckStockViewModel {
        // The location provider's value is fetched once and given to the mapper, the fetcher, the
        // holder and the by-location use case. One colour-size flow feeds both colour-size use
        // cases.
        val locationProvider = appComponent.locationProvider.get()
        val colorSizeFlow = appComponent.createColorSizeFlow()
        // One StoreStockFetcher is shared by the default-location use case and the by-location use
        // case.
        val storeStockFetcher = StoreStockFetcher(
            appComponent.storeInteractorProvider.get(),
            CheckStoreMapper(appComponent.inStorePrefsProvider.get(), ParserUtils(appComponent.gsonProvider.get()), locationProvider),
            locationProvider
        )
        return CheckStockViewModel(
            TrackerState(appComponent.coreTrackerProvider.get()),
            appComponent.permissionSettingsProvider.get(),
            LocationRepositoryHolder(locationProvider),
            ProductInfoHolder(ProductInfoUtil()),
            ProductSelectionController(appComponent.productHelperProvider.get(), appComponent.productVariantsProvider.get()),
            LoadProductAndGetColourSizeModelUseCase(colorSizeFlow),
            GetColourSizeModelUseCase(colorSizeFlow),
            GetStoresByDefaultLocationUseCase(storeStockFetcher),
            GetStoresByLocationUseCase(storeStockFetcher, locationProvider),
            CheckStockMapperHolder(StockListTransformer(appComponent.productHelperProvider.get())),
            appComponent.createHttpClientBuilder(),
            savedStateHandle
        )
    }

    /**
     * The interactor comes from createSelectStoreInterActor, separate from the one the
     * select-store view model gets.
     */
    internal fun createInStoreViewModel(): InStoreViewModel = InStoreViewModel(
        appComponent.createHttpClientBuilder(),
        appComponent.accountManagerProvider.get(),
        appComponent.membershipProvider.get(),
        appComponent.userPreferencesProvider.get(),
        createSelectStoreInterActor(),
        InStoreTracker(appComponent.coreTrackerProvider.get()),
        NetworkManager(appComponent.applicationContext)
    )

    /**
     * The reservation is created through ReservationService on productRepositoryProvider. The
     * draft comes from reservationDraftProvider, as for the other reservation screens.
     */
    fun createStoreStockReservationViewModel(): StoreStockReservationViewModel = StoreStockReservationViewModel(
        ProductInfoUtil(),
        CustomerValidator(appComponent.applicationContext),
        CoreShopTracker(appComponent.coreTrackerProvider.get()),
        appComponent.reservationDraftProvider.get(),
        CreateStockReservationUseCase(ReservationService(appComponent.productRepositoryProvider.get()))
    )

    fun createNotifyWhenAvailableViewModel(): NotifyWhenAvailableViewModel {
        // One dispatcher provider, one repository on BravaZoApi from apiRetrofitProvider, and one
        // analytic on the core tracker are each shared by their use cases.
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        val repository = NotifyWhenAvailableRepositoryImpl(appComponent.apiRetrofitProvider.get().create(BravaZoApi::class.java))
        val analytic = NotifyWhenAvailableAnalytic(appComponent.coreTrackerProvider.get())
        return NotifyWhenAvailableViewModel(
            appComponent.salesforceProvider.get(),
            appComponent.accountManagerProvider.get(),
            appComponent.appPreferencesProvider.get(),
            PostPreOrderUseCase(dispatcher, repository),
            PostBackInStockUseCase(dispatcher, repository),
            PostTrackPageOpenUseCase(dispatcher, analytic),
            TrackFinishOutOfStockUseCase(dispatcher, analytic),
            TrackFinishPreOrderUseCase(dispatcher, analytic)
        )
    }

    fun createProductSectionViewModel(): ProductSectionViewModel {
        // One repository on ProductInfoApi is shared by all ten product-section wrappers.
        // savedStateHandle is the last argument.
        val repository = ProductSectionDetailRepositoryImpl(appComponent.bffRetrofitProvider.get().create(ProductInfoApi::class.java))
        return ProductSectionViewModel(
            ProductSectionDetailFilter(repository),
            ProductSectionDetailValidator(repository),
            ProductSectionDetailLoader(repository),
            ProductSectionDetailSubscriber(repository),
            ProductSectionDetailRefresher(repository),
            GetProductSectionDetailUseCase(repository),
            ProductSectionDetailExporter(repository),
            ProductSectionDetailSorter(repository),
            ProductSectionDetailPrefetcher(repository),
            ProductSectionDetailObserver(repository),
            savedStateHandle
        )
    }

    fun createTradeInViewModel(): TradeInViewModel {
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        // The trade-in repository combines the trade-in API with basketRepositoryProvider's
        // repository, not createBasketRepository. AddQuoteToBasketUseCase therefore reaches the
        // basket through that provider.
        val repository = TradeInRepositoryImpl(
            appComponent.apiRetrofitProvider.get().create(TradeInApi::class.java),
            appComponent.basketRepositoryProvider.get()
        )
        val tracker = TradeInAnalyticsTracker(appComponent.coreTrackerProvider.get())
        return TradeInViewModel(
            GetTradeInUseCase(dispatcher, repository),
            SearchDeviceUseCase(dispatcher, repository),
            SendDeviceEnquiryUseCase(dispatcher, repository),
            AddQuoteToBasketUseCase(dispatcher, repository),
            TrackAddQuoteToBasketUseCase(dispatcher, tracker),
            TrackQuoteExpiredUseCase(dispatcher, tracker)
        )
    }

    fun createDataPrivacyViewModel(): DataPrivacyViewModel {
        // Two ConsentAnalyticsTracker instances are built, one for the view model and one inside
        // DataPrivacyTrackers. The Firebase and Salesforce clients are wrapped in privacy
        // listeners.
        val dataPrivacy = appComponent.dataPrivacyProvider.get()
        return DataPrivacyViewModel(
            savedStateHandle,
            PrivacyRepositoryHolder(dataPrivacy),
            ConsentAnalyticsTracker(appComponent.meldelioProvider.get()),
            DataPrivacyTrackers(
                dataPrivacy,
                appComponent.appsFlyerProvider.get(),
                appComponent.solrarenProvider.get(),
                appComponent.adobeProvider.get(),
                FirebasePrivacyListener(appComponent.firebaseProvider.get()),
                SalesforcePrivacyListener(appComponent.salesforceProvider.get()),
                ConsentAnalyticsTracker(appComponent.meldelioProvider.get())
            ),
            AppPreferencesHolder(appComponent.appPreferencesProvider.get())
        )
    }

    /**
     * Builds a fresh ChristmasTracker from dispatcherProvider and the core tracker, separate from
     * the advent-calendar one.
     */
    fun createChristmasViewModel(): ChristmasViewModel = ChristmasViewModel(
        TrackCountdownOnboardingUseCase(
            ChristmasTracker(appComponent.dispatcherProvider.get(), appComponent.coreTrackerProvider.get())
        )
    )

    fun createMyJLCardViewModel(): MyJLCardViewModel {
        // The account state is fetched once, for both the view model and SignInHelper.
        val accountState = appComponent.accountManagerProvider.get()
        return MyJLCardViewModel(
            savedStateHandle,
            CardTracker(appComponent.coreTrackerProvider.get()),
            accountState,
            appComponent.membershipProvider.get(),
            GetCustomerDataUseCase(appComponent.accountNetworkProvider.get()),
            WalletUseCase(),
            SignInHelper(accountState, appComponent.authTokenManagerProvider.get()),
            BarcodeGenerator(appComponent.applicationContext, TypeInspector()),
            appComponent.appDataProvider.get()
        )
    }

    fun createRewardsViewModel(): RewardsViewModel {
        // NotificationAvailabilityImpl is built the same way as in ViewComponentImpl's placeholder
        // view. The context and the core tracker are each shared by two objects below.
        val context = appComponent.applicationContext
        val coreTracker = appComponent.coreTrackerProvider.get()
        val accountPreferences = appComponent.userPreferencesProvider.get()
        return RewardsViewModel(
            context,
            savedStateHandle,
            appComponent.accountTrackerProvider.get(),
            appComponent.refinementProvider.get(),
            appComponent.membershipProvider.get(),
            accountPreferences,
            appComponent.appPreferencesProvider.get(),
            NotificationAvailabilityImpl(appComponent.notificationsPrefsProvider.get(), AppComponent.createVoucherTracker(appComponent)),
            AccountTrackerDeps(coreTracker, appComponent.accountManagerProvider.get()),
            ProductItemMapper(appComponent.appSessionProvider.get(), HtmlUtils(), BffPriceMapper(context)),
            GetFilteredRewardsListUseCase(accountPreferences),
            GetFilterRewardsTypeUseCase(),
            CardTracker(coreTracker),
            appComponent.createHttpClientBuilder(),
            appComponent.dateTimeUtilsProvider.get(),
            NewPlpFlag(appComponent.appConfigProvider.get()),
            VoucherEnteredDateChecker(appComponent.appDataProvider.get())
        )
    }

    /**
     * Each redeeming voucher view model gets its own use case from this method, over
     * UseCaseModule's voucher manager.
     */
    fun createRedeemVoucherUseCase(): RedeemVoucherUseCase =
        RedeemVoucherUseCase(appComponent.createHttpClientBuilder(), useCaseModule.voucherManagerProvider.get())

    /**
     * The voucher manager comes from UseCaseModule, while everything else comes from AppComponent.
     */
    fun createRewardDetailsViewModel(): RewardDetailsViewModel = RewardDetailsViewModel(
        savedStateHandle,
        appComponent.membershipProvider.get(),
        useCaseModule.voucherManagerProvider.get(),
        appComponent.userPreferencesProvider.get(),
        appComponent.createHttpClientBuilder(),
        NetworkManager(appComponent.applicationContext)
    )

    /**
     * ShowVoucherViewModel and BookAndShowViewModel are assembled identically.
     */
    fun createShowVoucherViewModel(): ShowVoucherViewModel = ShowVoucherViewModel(
        AppComponent.createVoucherTracker(appComponent),
        createRedeemVoucherUseCase(),
        appComponent.dateTimeUtilsProvider.get(),
        savedStateHandle
    )

    fun createBookAndShowViewModel(): BookAndShowViewModel = BookAndShowViewModel(
        AppComponent.createVoucherTracker(appComponent),
        createRedeemVoucherUseCase(),
        appComponent.dateTimeUtilsProvider.get(),
        savedStateHandle
    )

    /** The rewards calls that load, swap and unload the voucher on the card. */
    private fun createVoucherHolder(): VoucherHolder =
        VoucherHolder(VoucherService(appComponent.apiRetrofitProvider.get().create(RewardsApi::class.java)))

    /**
     * getSystemService with a class returns null when the service is not available, and the result
     * is handed to the use case as returned.
     */
    private fun createCopyVoucherCodeUseCase(dispatcher: DispatcherProviderImpl): CopyVoucherCodeUseCase =
        CopyVoucherCodeUseCase(dispatcher, appComponent.applicationContext.getSystemService(ClipboardManager::class.java))

    fun createGoOrCopyAndGoVoucherViewModel(): GoOrCopyAndGoVoucherViewModel {
        // One dispatcher provider and one VoucherHolder are shared by the copy, load, unload and
        // swap use cases.
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        val vouchers = createVoucherHolder()
        return GoOrCopyAndGoVoucherViewModel(
            savedStateHandle,
            AppComponent.createVoucherTracker(appComponent),
            appComponent.deeplinkBuilderProvider.get(),
            createCopyVoucherCodeUseCase(dispatcher),
            LoadVoucherUseCase(dispatcher, vouchers),
            UnloadVoucherUseCase(dispatcher, vouchers),
            SwapVoucherUseCase(dispatcher, vouchers)
        )
    }

    fun createMultiChannelVoucherViewModel(): MultiChannelVoucherViewModel {
        // Assembled like the go-or-copy view model, plus a barcode use case on barcodeProvider
        // with the same dispatcher provider.
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        val vouchers = createVoucherHolder()
        return MultiChannelVoucherViewModel(
            savedStateHandle,
            AppComponent.createVoucherTracker(appComponent),
            appComponent.deeplinkBuilderProvider.get(),
            CreateMultichannelBarcodeUseCase(dispatcher, appComponent.barcodeProvider.get()),
            createCopyVoucherCodeUseCase(dispatcher),
            LoadVoucherUseCase(dispatcher, vouchers),
            UnloadVoucherUseCase(dispatcher, vouchers),
            SwapVoucherUseCase(dispatcher, vouchers)
        )
    }

    /**
     * Takes only the voucher tracker and a redeem use case, apart from the saved state handle.
     */
    fun createCompetitionVoucherViewModel(): CompetitionVoucherViewModel = CompetitionVoucherViewModel(
        savedStateHandle,
        AppComponent.createVoucherTracker(appComponent),
        createRedeemVoucherUseCase()
    )

    fun createMinoMexViewModel(): MinoMexViewModel {
        // This factory uses dispatcherProvider's value rather than a new DispatcherProviderImpl.
        // One repository with a VoucherMapper backs the details and draw use cases, and one
        // analytics object backs the three tracking use cases.
        val dispatchers = appComponent.dispatcherProvider.get()
        val repository = MinoMexRepositoryImpl(
            appComponent.apiRetrofitProvider.get().create(MinoMexApi::class.java),
            VoucherMapper()
        )
        val analytics = MinoMexAnalyticsImpl(appComponent.coreTrackerProvider.get())
        return MinoMexViewModel(
            GetMinoMexDetailsUseCase(dispatchers, repository),
            DrawMinoMexUseCase(dispatchers, repository),
            TrackRevealByScratchingUseCase(dispatchers, analytics),
            TrackRevealTicketUseCase(dispatchers, analytics),
            TrackStartShoppingUseCase(dispatchers, analytics),
            appComponent.userPreferencesProvider.get(),
            AppComponent.createVoucherTracker(appComponent),
            appComponent.dateTimeUtilsProvider.get()
        )
    }

    fun createMembersWeekBottomSheetViewModel(): MembersWeekBottomSheetViewModel {
        // The dispatchers and analytics are shared by the two interaction-tracking use cases.
        val dispatchers = appComponent.dispatcherProvider.get()
        val analytics = MinoMexAnalyticsImpl(appComponent.coreTrackerProvider.get())
        return MembersWeekBottomSheetViewModel(
            appComponent.applicationContext,
            savedStateHandle,
            appComponent.appPreferencesProvider.get(),
            appComponent.imagesPrefsProvider.get(),
            TrackTurnOnNotificationInteractionUseCase(dispatchers, analytics),
            TrackSeeWhatsOnInteractionUseCase(dispatchers, analytics)
        )
    }

    /**
     * Needs only a personal-details tracker and the image preferences.
     */
    fun createValriNoViewModel(): ValriNoViewModel = ValriNoViewModel(
        PersonalDetailsTracker(appComponent.coreTrackerProvider.get()),
        appComponent.imagesPrefsProvider.get()
    )

    fun createValriNoConfirmationViewModel(): ValriNoConfirmationViewModel {
        // The deleter uses this call's repository result. createValriNoDataInteractor fetches
        // valriNoProvider separately for its own updater.
        val repository = appComponent.valriNoProvider.get()
        return ValriNoConfirmationViewModel(
            createValriNoDataInteractor(),
            ValriNoDeleter(repository),
            appComponent.userPreferencesProvider.get(),
            PersonalDetailsTracker(appComponent.coreTrackerProvider.get())
        )
    }

    /**
     * The confirmation and subscription factories both call this method, and each call builds a
     * new interactor with a new updater.
     */
    fun createValriNoDataInteractor(): ValriNoDataInteractor = ValriNoDataInteractor(
        appComponent.dispatcherProvider.get(),
        ValriNoUpdater(appComponent.valriNoProvider.get()),
        appComponent.userPreferencesProvider.get(),
        appComponent.valriNoConfigProvider.get()
    )

    fun createValriNoSubscriptionViewModel(): ValriNoSubscriptionViewModel {
        // The fetcher, creator and updater share this call's repository result.
        val repository = appComponent.valriNoProvider.get()
        return ValriNoSubscriptionViewModel(
            createValriNoDataInteractor(),
            ValriNoFetcher(repository),
            ValriNoCreator(repository),
            ValriNoUpdater(repository),
            appComponent.userPreferencesProvider.get(),
            PersonalDetailsTracker(appComponent.coreTrackerProvider.get()),
            appComponent.imagesPrefsProvider.get()
        )
    }

    /**
     * This class's URL manager, built from the core tracker, app data and environment. Every call
     * returns a new instance.
     */
    fun createUrlManager(): URLManagerImpl = URLManagerImpl(
        appComponent.coreTrackerProvider.get(),
        appComponent.appDataProvider.get(),
        appComponent.environmentProvider.get()
    )

    fun createSplashViewModel(): SplashViewModel {
        // These values are fetched once and reused throughout. versionHelper is shared by the view
        // model, CheckAppVersionUseCase and AppVersionGate.
        val context = appComponent.applicationContext
        val gson = appComponent.gsonProvider.get()
        val appPreferences = appComponent.appPreferencesProvider.get()
        val versionHelper = AppVersionHelper(context)
        val dataPrivacy = appComponent.dataPrivacyProvider.get()
        val notificationSettings = appComponent.notificationSettingsProvider.get()
        val membership = appComponent.membershipProvider.get()
        val accountState = appComponent.accountManagerProvider.get()
        val meldelio = appComponent.meldelioProvider.get()
        val salesforce = appComponent.salesforceProvider.get()
        val firebase = appComponent.firebaseProvider.get()
        val accountComponents = AccountComponents(appComponent.coreTrackerProvider.get(), membership, accountState)
        // createUrlManager is called three times, so the view model, DeeplinkAnalyticsHelper and
        // DeeplinkUrlConfig each hold a different URLManagerImpl. The arguments are positional and
        // must follow SplashViewModel's constructor.
        return SplashViewModel(
            versionHelper,
            NetworkManager(context),
            appComponent.networkPrefsProvider.get(),
            appPreferences,
            appComponent.createHttpClientBuilder(),
            AppConfigLoader(
                appComponent.appConfigProvider.get(),
                SaveStoreIdsUseCase(StorePreferences(context, "in_store_pref", gson), appPreferences),
                CheckAppVersionUseCase(appPreferences, versionHelper)
            ),
            appComponent.appDataProvider.get(),
            createUrlManager(),
            SplashTrackingDependencies(
                appComponent.adobeProvider.get(),
                appComponent.appsFlyerProvider.get(),
                appComponent.solrarenProvider.get(),
                firebase,
                salesforce,
                AppContextHolder(context),
                meldelio,
                appComponent.appAnalyticsProvider.get(),
                DataPrivacyDependencies(dataPrivacy, ConsentAnalyticsTracker(meldelio))
            ),
            DataPrivacyAndHistory(dataPrivacy, appComponent.recentlyViewedProvider.get()),
            appComponent.appsFlyerProvider.get(),
            SalesforceShopperIdSender(salesforce, appComponent.userPreferencesProvider.get()),
            DeeplinkAnalyticsHelper(
                appComponent.coreTrackerProvider.get(),
                createUrlManager(),
                DeeplinkAnalyticsUtils(),
                appComponent.dateTimeUtilsProvider.get()
            ),
            appComponent.appAnalyticsProvider.get(),
            SplashNotificationDependencies(
                notificationSettings,
                appComponent.abandonedBasketProvider.get(),
                ShortcutRepository(context),
                appPreferences,
                appComponent.onboardingPrefsProvider.get()
            ),
            DataPrivacyRepositoryHolder(dataPrivacy),
            SplashSettingsDependencies(notificationSettings, appPreferences, salesforce, accountComponents),
            AppVersionGate(versionHelper, appPreferences),
            SendAppLaunchAnalyticsUseCase(
                context,
                appPreferences,
                meldelio,
                appComponent.createAccountSettingsLoader(),
                appComponent.accountTrackerProvider.get(),
                accountState,
                notificationSettings,
                appComponent.appAnalyticsProvider.get()
            ),
            SplashMembershipSync(
                accountState,
                membership,
                notificationSettings,
                appComponent.notificationsPrefsProvider.get(),
                appComponent.coreTrackerProvider.get(),
                appComponent.accountTrackerProvider.get(),
                CitrusAdsAttribution(UserPreferences(context, "citrus_ads_pref", gson), meldelio)
            ),
            DeeplinkUrlConfig(appComponent.deeplinkBuilderProvider.get(), createUrlManager())
        )
    }

    fun createPDPViewModel(): PDPViewModel {
        // The dispatcher, experiments, trackers, account state and BFF Retrofit are taken once.
        // productApi backs the product, stock and recommendations repositories.
        val dispatcher = DispatcherProviderImpl(Dispatchers.IO, Dispatchers.Default, Dispatchers.Main)
        val experiments = appComponent.experimentationManagerProvider.get()
        val coreTracker = appComponent.coreTrackerProvider.get()
        val meldelio = appComponent.meldelioProvider.get()
        val accountState = appComponent.accountManagerProvider.get()
        val retrofit = appComponent.bffRetrofitProvider.get()
        val productApi = retrofit.create(ProductApi::class.java)
        // These three experiment objects go both into ProductRepositoryImpl and to the view model,
        // so both read the same instances.
        val trueToSize = TrueToSizeExperiment(experiments)
        val highlightedReview = HighlightedReviewWithJallaFenExperiment(experiments)
        val expressCheckout = ExpressCheckoutExperiment(experiments)
        // The sticky-add-to-basket key is read from app config through KeyedAbTestFlag. The reward
        // DAO comes from the database.
        val productRepository = ProductRepositoryImpl(
            productApi,
            ProductDetailMapper(
                appComponent.gsonProvider.get(),
                PdpCalraTorTopBottomExperiment(experiments),
                PdpCalraTorBottomFadeExperiment(experiments),
                appComponent.dateTimeUtilsProvider.get()
            ),
            DeliveryHighlightOnPdpExperiment(experiments),
            KeyedAbTestFlag(appComponent.appConfigProvider.get(), "sticky-add-to-basket"),
            appComponent.databaseProvider.get().getRewardDao(),
            trueToSize,
            highlightedReview,
            expressCheckout
        )
        // This wish-list repository is separate from the basket screen's, and it is shared by the
        // four wish-list use cases here.
        val wishlistRepository = WishlistRepositoryImpl(accountState, retrofit.create(WishlistApi::class.java))
        // One PdpAnalyticsTracker is shared by every Track use case and is also passed to the view
        // model itself.
        val pdpTracker = PdpAnalyticsTracker(
            coreTracker,
            appComponent.appsFlyerProvider.get(),
            BasketAnalyticsFormatter,
            meldelio,
            ProductTracker(meldelio),
            ProductAnalyticsModelMapper()
        )
        // BasketUseCases gets a new repository from createBasketRepository, and the auth status
        // comes from createAuthStatusUseCase. The arguments are positional and must follow
        // PDPViewModel's constructor.
        return PDPViewModel(
            savedStateHandle,
            accountState,
            createUrlManager(),
            ProductUseCase(productRepository),
            RemoveFromWishlistUseCase(wishlistRepository),
            AddToWishlistUseCase(wishlistRepository),
            WishlistUseCase(wishlistRepository),
            CreateWishlistUseCase(wishlistRepository),
            PostProductRecentlyViewedUseCase(dispatcher, productRepository, appComponent.dataPrivacyProvider.get()),
            CalraTorForProductUseCase(CalraTorRepositoryImpl(retrofit.create(CalraTorApi::class.java))),
            GetStoreStockUseCase(dispatcher, StockRepositoryImpl(productApi)),
            RecommendationsUseCase(
                RecommendationsRepositoryImpl(productApi, RecommendationsMapper),
                appComponent.createHttpClientBuilder(),
                appComponent.appPreferencesProvider.get(),
                appComponent.dataPrivacyProvider.get()
            ),
            TrackShareProductClickUseCase(dispatcher, pdpTracker, meldelio),
            TrackShareProductCompleteUseCase(dispatcher, pdpTracker),
            TrackProductAddedToBasketUseCase(dispatcher, pdpTracker),
            TrackProductRatingsAndReviewsClickUseCase(dispatcher, pdpTracker, meldelio),
            TrackProductCheckInStoreStockClickedUseCase(dispatcher, pdpTracker),
            TrackProductOpenNMBISUseCase(dispatcher, pdpTracker),
            TrackProductAddToWishlistUseCase(dispatcher, pdpTracker),
            TrackProductRemoveFromWishlistUseCase(dispatcher, pdpTracker),
            TrackProductPageOpenedUseCase(dispatcher, pdpTracker, meldelio, PdpViewAaExperiment(experiments)),
            TrackProductArClickUseCase(dispatcher, pdpTracker, meldelio),
            TrackRowItemClickUseCase(dispatcher, pdpTracker),
            TrackCreditOptionsDetailOpenUseCase(dispatcher, pdpTracker),
            TrackCreditOptionsFirstVisibleUseCase(dispatcher, pdpTracker),
            TrackGetStartedTradeInClickedUseCase(dispatcher, pdpTracker),
            TrackFennoTiaClickUseCase(dispatcher, pdpTracker),
            TrackSizeGuideClickUseCase(dispatcher, pdpTracker),
            TrackOpenDeliveryHighlightUseCase(dispatcher, pdpTracker),
            TrackFlixMediaClickUseCase(dispatcher, pdpTracker),
            TrackOpenWebUrlUseCase(dispatcher, pdpTracker),
            TrackHighlightedReviewUseCase(dispatcher, pdpTracker),
            TrackHighlightedReviewClickedUseCase(dispatcher, pdpTracker, meldelio),
            TrackATBQuantityClickedUsesCase(dispatcher, pdpTracker),
            appComponent.appAnalyticsProvider.get(),
            BasketUseCases(
                createBasketRepository(),
                GetSensorDataUseCase()
            ),
            createAuthStatusUseCase(),
            CoreAndMeldelioTrackers(coreTracker, meldelio),
            CheckInStoreStockChipExperiment(experiments),
            trueToSize,
            pdpTracker,
            MeldelioTrackerHolder(meldelio),
            DiorBrandUseCase(appComponent.plpExtrasProvider.get()),
            OwnBrandV3UseCase(BrandHeadingMatcherImpl()),
            OwnBrandV3ProviderUseCase(BrandHeadingMatcherImpl()),
            TrackCalraTorDismissedUseCase(dispatcher, pdpTracker, meldelio),
            ExperimentationHolder(experiments),
            PdpCalraTorExperiment(experiments),
            highlightedReview,
            expressCheckout,
            CoreTrackerHolder(coreTracker),
            MeldelioAnalyticsUseCase(meldelio)
        )
    }

    fun createCaptureViewModel(): CaptureViewModel {
        val coreTracker = appComponent.coreTrackerProvider.get()
        val shopService = appComponent.productRepositoryProvider.get()
        // One ProductDetailsCache goes to both GetProductDetailsUseCase and
        // ProductDetailsDependencies, so both hold the same cache. shopService backs both the
        // barcode check and the details service.
        val cache = ProductDetailsCache()
        return CaptureViewModel(
            savedStateHandle,
            NetworkManager(appComponent.applicationContext),
            BarcodeScanErrorReporter(coreTracker, appComponent.applicationContext),
            InStoreTracker(coreTracker),
            ProductAnalyticsTracker(
                coreTracker,
                AnalyticsUtils(),
                appComponent.appsFlyerProvider.get(),
                appComponent.meldelioProvider.get(),
                BasketAnalyticsFormatter
            ),
            appComponent.barcodeProvider.get(),
            CheckBarcodeUseCase(app.barcode.BffApiHolder(shopService)),
            QrScanModels(),
            GetProductDetailsUseCase(cache, ProductDetailsRetrofitService(shopService)),
            ProductDetailsDependencies(cache, SkuHelper(appComponent.createHttpClientBuilder()), SizeSpecBuilder())
        )
    }
}
