/*
 * Merges the app's fragment-specific injector, component and entry-point interfaces into one
 * abstract fragment component that can inject each listed fragment type and supplies Hilt's
 * default ViewModel factory. Each interface method is either re-declared abstract under its own
 * name or given a one-line body forwarding to an abstract injectX method named after the fragment
 * class, so a concrete subclass writes one abstract method per fragment. A call goes from the
 * interface a fragment holds, through the matching method here, to that abstract method. The
 * file-level Suppress silences Kotlin's EXPOSED_PARAMETER_TYPE check for these methods.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package app.di3

import com.renlelio.android.account.address_book.AddressBookFragment
import com.renlelio.android.account.address_book.AddressMenuDialogFragment
import com.renlelio.android.account.address_form.AddressFormFragment
import com.renlelio.android.account.address_form.AddressFormFragmentInjector
import com.renlelio.android.account.contact_addresses.ContactAddressesFragment
import com.renlelio.android.account.contact_addresses.ContactAddressesFragmentInjector
import com.renlelio.android.account.address_book.AddressBookFragmentInjector
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragment
import com.renlelio.android.account.date_of_birth.presentation.DateOfBirthFragmentInjector
import com.renlelio.android.account.delete_account.DeleteAccountFragment
import com.renlelio.android.account.delete_account.DeleteAccountFragmentInjector
import com.renlelio.android.account.email_change.presentation.EmailChangeFragment
import com.renlelio.android.account.email_change.presentation.EmailChangeFragmentInjector
import com.renlelio.android.account.membership.MembershipFragment
import com.renlelio.android.account.membership.MembershipFragmentInjector
import com.renlelio.android.account.password_change.presentation.PasswordChangeFragment
import com.renlelio.android.account.password_change.presentation.PasswordChangeFragmentInjector
import com.renlelio.android.account.payment_details.PaymentCardMenuDialogFragment
import com.renlelio.android.account.payment_details.PaymentCardMenuDialogFragmentInjector
import com.renlelio.android.account.payment_details.PaymentDetailsFragment
import com.renlelio.android.account.payment_details.PaymentDetailsFragmentInjector
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsFragment
import com.renlelio.android.account.personal_details.presentation.PersonalDetailsFragmentInjector
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixFragment
import com.renlelio.android.account.rewards.voucher_details.data_matrix.presentation.DataMatrixFragmentInjector
import com.renlelio.android.account_mvvm.presentation.AccountFragment
import com.renlelio.android.account_mvvm.presentation.AccountFragmentInjector
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragment
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentInjector
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogFragment
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogInjector
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesFragment
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesInjector
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragment
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragmentInjector
import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragment
import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragmentInjector
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.account_mvvm.presentation.RewardsFragmentInjector
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarFragment
import com.renlelio.android.account_mvvm.presentation.advent_calendar.AdventCalendarInjector
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasBottomSheetDialogFragment
import com.renlelio.android.account_mvvm.presentation.christmas_onboarding.ChristmasBottomSheetInjector
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactFragment
import com.renlelio.android.account_mvvm.presentation.help_and_contact.HelpAndContactInjector
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragment
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountFragmentInjector
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragment
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentInjector
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.book_and_show.BookAndShowVoucherFragmentInjector
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend.CompetitionOrSpendVoucherFragmentInjector
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoFragmentInjector
import com.renlelio.android.account_mvvm.presentation.voucher.go_copy_and_go.GoOrCopyAndGoVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelFragmentInjector
import com.renlelio.android.account_mvvm.presentation.voucher.multichannel.MultiChannelVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherFragment
import com.renlelio.android.account_mvvm.presentation.voucher.show.ShowVoucherFragmentInjector
import com.renlelio.android.app_settings.presentation.icon.AppIconFragment
import com.renlelio.android.app_settings.presentation.icon.AppIconFragmentComponent
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragment
import com.renlelio.android.app_settings.presentation.icon.dialog.ChangeIconConfirmationDialogFragmentComponent
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragment
import com.renlelio.android.app_settings.presentation.settings.AppSettingsFragmentComponent
import com.renlelio.android.ar.image_display.ImageDisplayFragment
import com.renlelio.android.ar.image_display.ImageDisplayFragmentInjector
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.lipstick.LipstickFragmentInjector
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomFragmentInjector
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.basket.presentation.BasketFragmentInjector
import com.renlelio.android.basket.presentation.auth0down.Auth0DownDialogFragment
import com.renlelio.android.basket.presentation.auth0down.Auth0DownDialogFragmentInjector
import com.renlelio.android.brands.chanel.presentation.ChanelFragment
import com.renlelio.android.category.presentation.brands.BrandsFragment
import com.renlelio.android.category.presentation.brands.BrandsFragmentInjector
import com.renlelio.android.category.presentation.category.CategoriesFragment
import com.renlelio.android.category.presentation.category.CategoriesFragmentInjector
import chanel.ChanelFragmentInjector
import com.renlelio.android.category.presentation.departments.DepartmentsFragment
import com.renlelio.android.category.presentation.departments.DepartmentsFragmentInjector
import com.renlelio.android.checkout.CheckoutFragment
import com.renlelio.android.checkout.CheckoutFragmentInjector
import com.renlelio.android.checkout.presentation.CheckoutSignInFragment
import com.renlelio.android.checkout.presentation.CheckoutSignInFragmentInjector
import com.renlelio.android.checkout.presentation.NewCheckOutFragment
import com.renlelio.android.checkout.presentation.NewCheckOutFragmentInjector
import com.renlelio.android.content.WebViewContentFragment
import com.renlelio.android.content.WebViewContentFragmentInjector
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyFragmentInjector
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragment
import com.renlelio.android.family_life.presentation.family_life_confirmation.ValriNoConfirmationFragmentInjector
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoFragment
import com.renlelio.android.family_life.presentation.family_life_information.ValriNoFragmentInjector
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionFragment
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionInjector
import com.renlelio.android.feedback.presentation.FeedbackFragment
import com.renlelio.android.feedback.presentation.FeedbackFragmentInjector
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackDialogFragment
import com.renlelio.android.feedback.presentation.slidingFeedback.SlidingFeedbackFragmentInjector
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaBottomSheetDialogFragmentInjector
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragmentInjector
import com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetFragment
import com.renlelio.android.golden_ticket.presentation.MembersWeekBottomSheetFragmentInjector
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragment
import com.renlelio.android.golden_ticket.presentation.MinoMexDetailsFragmentInjector
import com.renlelio.android.golden_ticket.presentation.MinoMexScratchFragment
import com.renlelio.android.golden_ticket.presentation.MinoMexScratchFragmentInjector
import com.renlelio.android.home.HomeFragment
import com.renlelio.android.home.HomeFragmentInjector
import com.renlelio.android.installation_survey.presentation.BottomSheetFragmentInjector
import com.renlelio.android.installation_survey.presentation.DialogFragmentInjector
import com.renlelio.android.installation_survey.presentation.MelroFenBottomSheetDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragment
import com.renlelio.android.instore.presentation.check_stock.CheckStockFragmentInjector
import com.renlelio.android.instore.presentation.instore.InStoreFragment
import com.renlelio.android.instore.presentation.instore.InStoreFragmentInjector
import com.renlelio.android.instore.presentation.select_store.SelectStoreFragment
import com.renlelio.android.instore.presentation.select_store.SelectStoreFragmentInjector
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaBottomSheetDialogFragment
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaInjector
import com.renlelio.android.notifyWhenAvailable.dialogPicker.NotifyMeElmeLiaPickerFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableBottomSheetInjector
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogFragment
import com.renlelio.android.notifyWhenAvailable.presentation.NotifyWhenAvailableDialogInjector
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogFragment
import com.renlelio.android.onboarding.presentation.onboarding.OnboardingDialogInjector
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingBottomSheetDialogFragment
import com.renlelio.android.onboarding.presentation.push_onboarding.PushOnboardingBottomSheetInjector
import com.renlelio.android.order.presentation.CachedOrdersFragment
import com.renlelio.android.order.presentation.CachedOrdersFragmentInjector
import com.renlelio.android.order.presentation.ObleLixNoTabsFragment
import com.renlelio.android.order.presentation.ObleLixNoTabsFragmentInjector
import com.renlelio.android.order.presentation.ObleLixTabHostFragment
import com.renlelio.android.order.presentation.ObleLixTabHostFragmentInjector
import com.renlelio.android.order.presentation.ObleLixTabOrdersFragment
import com.renlelio.android.order.presentation.ObleLixTabOrdersInjector
import com.renlelio.android.order.presentation.OrderDetailsFragment
import com.renlelio.android.order.presentation.OrderDetailsFragmentInjector
import com.renlelio.android.order.presentation.OrderHelpFragment
import com.renlelio.android.order.presentation.OrderHelpFragmentInjector
import com.renlelio.android.order.presentation.OrderReceiptFragment
import com.renlelio.android.order.presentation.OrderReceiptFragmentInjector
import com.renlelio.android.order.presentation.ReturnWebViewContentFragment
import com.renlelio.android.order.presentation.ReturnWebViewContentFragmentInjector
import com.renlelio.android.order.presentation.VATReceiptFragment
import com.renlelio.android.order.presentation.VATReceiptFragmentInjector
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragmentInjector
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.pdp.presentation.PDPFragmentInjector
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragment
import com.renlelio.android.plp.multi_sku_picker.AddToBasketElmeLiaPickerFragmentInjector
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragmentInjector
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragment
import com.renlelio.android.plp_mvvm.presentation.refinements.RefinementsFragmentInjector
import com.renlelio.android.plp_new.presentation.PlpFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsBottomSheetDialogFragment
import com.renlelio.android.preferencesettings.presentation.PreferenceSettingsSheetInjector
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailBottomSheetDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogInjector
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailFragmentInjector
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailSheetInjector
import com.renlelio.android.review.presentation.RatingsAndReviewsFragment
import com.renlelio.android.review.presentation.RatingsAndReviewsInjector
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragment
import com.renlelio.android.review.presentation.ReviewBottomSheetInjector
import com.renlelio.android.review.presentation.SubmittedReportFragment
import com.renlelio.android.review.presentation.SubmittedReportInjector
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsFragment
import com.renlelio.android.review.presentation.dialog.report_details.ReportDetailsInjector
import com.renlelio.android.review.presentation.dialog.report_review.ReportReviewFragment
import com.renlelio.android.review.presentation.dialog.report_review.ReportReviewInjector
import com.renlelio.android.save_for_later.SaveForLaterFragment
import com.renlelio.android.save_for_later.SaveForLaterFragmentInjector
import com.renlelio.android.scan.presentation.CaptureFragment
import com.renlelio.android.scan.presentation.CaptureFragmentInjector
import com.renlelio.android.search.presentation.SearchFragment
import com.renlelio.android.search.presentation.SearchFragmentEntryPoint
import com.renlelio.android.sign_in.auth0.SignInAuth0Fragment
import com.renlelio.android.sign_in.auth0.SignInAuth0FragmentEntryPoint
import com.renlelio.android.store.presentation.shops.ShopsFragment
import com.renlelio.android.store.presentation.shops.ShopsFragmentInjector
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsFragmentInjector
import com.renlelio.android.store.presentation.storefinder.StoreFinderFragment
import com.renlelio.android.store.presentation.storefinder.StoreFinderFragmentInjector
import com.renlelio.android.store_reservation.presentation.ReservationFragment
import com.renlelio.android.store_reservation.presentation.ReservationFragmentInjector
import com.renlelio.android.store_reservation.presentation.stock.StoreStockFragmentInjector
import com.renlelio.android.store_reservation.presentation.stock.StoreStockReservationFragment
import com.renlelio.android.store_reservation.presentation.success.SuccessFragmentInjector
import com.renlelio.android.store_reservation.presentation.success.SuccessReservationFragment
import com.renlelio.android.trade_in.presentation.TradeInBottomSheetDialogFragment
import com.renlelio.android.trade_in.presentation.TradeInBottomSheetInjector
import com.renlelio.android.trade_in.presentation.TradeInDialogFragment
import com.renlelio.android.trade_in.presentation.TradeInDialogInjector
import com.renlelio.android.ugc.presentation.gallery.GalleryFragmentComponent
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryFragment
import com.renlelio.android.ugc.presentation.post.PostFragmentComponent
import com.renlelio.android.ugc.presentation.post.UgcPostFragment
import com.renlelio.android.wishlist.dialog.WishListElmeLiaPickerFragment
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsFragmentInjector
import com.renlelio.android.wishlist.wish_lists.WishListFragment
import com.renlelio.android.wishlist.wish_lists.WishListFragmentInjector
import com.renlelio.android.wishlist.wl_alert.setting.ShareSettingsFragment
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WLsDialogFragment
import com.renlelio.android.wishlist_basket_common.presentation.wl_alert.WlsDialogFragmentInjector
import com.renlelio.android.zoom_screen.fragment.ZoomFragment
import com.renlelio.android.zoom_screen.fragment.ZoomFragmentInjector
import com.renlelio.android.zoom_screen.fragment.ZoomItemFragment
import com.renlelio.android.zoom_screen.fragment.ZoomItemFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent

/**
 * The fragment component as Hilt's runtime and the fragments see it: each fragment's injector
 * interface is handed to the inject method FragmentComponentImpl writes for that fragment.
 */
abstract class FragmentInjector :
    FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    MultiChannelFragmentInjector,
    ProductSectionDetailDialogInjector,
    TradeInBottomSheetInjector,
    ReservationFragmentInjector,
    TradeInDialogInjector,
    GoOrCopyAndGoFragmentInjector,
    MarketingPreferencesInjector,
    MinoMexScratchFragmentInjector,
    ImageDisplayFragmentInjector,
    ReturnWebViewContentFragmentInjector,
    Auth0DownDialogFragmentInjector,
    RatingsAndReviewsInjector,
    ObleLixTabOrdersInjector,
    SearchFragmentEntryPoint,
    MembersWeekBottomSheetFragmentInjector,
    AppSettingsFragmentComponent,
    SelectStoreFragmentInjector,
    CreditOptionsDetailFragmentInjector,
    NotifyWhenAvailableBottomSheetInjector,
    ChristmasBottomSheetInjector,
    AppIconFragmentComponent,
    ZoomFragmentInjector,
    OrderDetailsFragmentInjector,
    ZoomItemFragmentInjector,
    PushOnboardingBottomSheetInjector,
    StoreFinderFragmentInjector,
    AdventCalendarInjector,
    ReportReviewInjector,
    DateOfBirthFragmentInjector,
    DepartmentsFragmentInjector,
    ValriNoSubscriptionInjector,
    AccountFragmentInjector,
    ProcessingRequestFragmentInjector,
    PostFragmentComponent,
    OrderHelpFragmentInjector,
    FennoTiaBottomSheetDialogFragmentInjector,
    CachedOrdersFragmentInjector,
    ValriNoConfirmationFragmentInjector,
    CancelDeleteAccountDialogInjector,
    StoreStockFragmentInjector,
    ShopsFragmentInjector,
    BrandsFragmentInjector,
    SlidingFeedbackFragmentInjector,
    FeedbackFragmentInjector,
    ContactAddressesFragmentInjector,
    AddressBookFragmentInjector,
    EmailChangeFragmentInjector,
    BookAndShowVoucherFragmentInjector,
    OnboardingDialogInjector,
    ShowVoucherFragmentInjector,
    ObleLixNoTabsFragmentInjector,
    InStoreFragmentInjector,
    ReviewBottomSheetInjector,
    WlsDialogFragmentInjector,
    RewardsFragmentInjector,
    ProductSectionDetailFragmentInjector,
    TeldaRiaInjector,
    ObleLixTabHostFragmentInjector,
    com.renlelio.android.plp_new.presentation.PlpFragmentInjector,
    ReportDetailsInjector,
    DataPrivacyFragmentInjector,
    DataMatrixFragmentInjector,
    ValriNoFragmentInjector,
    SuccessFragmentInjector,
    RewardDetailsFragmentInjector,
    FennoTiaDialogFragmentInjector,
    PaymentDetailsFragmentInjector,
    NotifyWhenAvailableDialogInjector,
    HelpAndContactInjector,
    GalleryFragmentComponent,
    AddressFormFragmentInjector,
    CompetitionOrSpendVoucherFragmentInjector,
    PDPFragmentInjector,
    BottomSheetFragmentInjector,
    DialogFragmentInjector,
    RefinementsFragmentInjector,
    CheckoutSignInFragmentInjector,
    HomeFragmentInjector,
    AccountTabHostFragmentInjector,
    DeleteAccountFragmentInjector,
    PasswordChangeFragmentInjector,
    ChangeIconConfirmationDialogFragmentComponent,
    CaptureFragmentInjector,
    BasketFragmentInjector,
    WebViewContentFragmentInjector,
    CheckStockFragmentInjector,
    SubmittedReportInjector,
    WishListDetailsFragmentInjector,
    PaymentCardMenuDialogFragmentInjector,
    VATReceiptFragmentInjector,
    StoreDetailsFragmentInjector,
    PreferenceSettingsSheetInjector,
    CategoriesFragmentInjector,
    ChanelFragmentInjector,
    MinoMexDetailsFragmentInjector,
    com.renlelio.android.plp.PlpFragmentInjector,
    PersonalDetailsFragmentInjector,
    MembershipFragmentInjector,
    CheckoutFragmentInjector,
    AddToBasketElmeLiaPickerFragmentInjector,
    WishListElmeLiaPickerFragmentInjector,
    WishListFragmentInjector,
    SaveForLaterFragmentInjector,
    MyJLCardFragmentInjector,
    ProductSectionDetailSheetInjector,
    NewCheckOutFragmentInjector,
    SignInAuth0FragmentEntryPoint,
    ManageAccountFragmentInjector,
    OrderReceiptFragmentInjector,
    ViewInRoomFragmentInjector,
    LipstickFragmentInjector {

    // A concrete subclass supplies this, and its result is all that getHiltInternalFactoryFactory
    // returns, so it decides the ViewModel factory inputs for fragments that obtain them through
    // this component.
    abstract fun createSubcomponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory

    // Implements Hilt's FragmentEntryPoint hook by calling createSubcomponentBuilder on every call
    // with no caching here, so whether callers share one object depends on the subclass.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        createSubcomponentBuilder()

    // Pattern used throughout: the subclass implements this fragment-named abstract method, and
    // the override below maps the interface's generic name onto it.
    abstract fun injectMultiChannelVoucherFragment(instance: MultiChannelVoucherFragment)
    // One of four injectFragment overloads (with GoOrCopyAndGoVoucherFragment, ShowVoucherFragment
    // and HomeFragment). Kotlin picks among them by the argument's static type, so a
    // MultiChannelVoucherFragment argument goes straight to injectMultiChannelVoucherFragment.
    override fun injectFragment(instance: MultiChannelVoucherFragment) = injectMultiChannelVoucherFragment(instance)
    // A dialog sibling of ProductSectionDetailFragment and
    // ProductSectionDetailBottomSheetDialogFragment. Each of the three has its own inject overload
    // and abstract method.
    abstract fun injectProductSectionDetailDialogFragment(instance: ProductSectionDetailDialogFragment)
    // inject is overloaded for dozens of fragment types in this class. A reference typed only as a
    // supertype of ProductSectionDetailDialogFragment would not select this overload.
    override fun inject(instance: ProductSectionDetailDialogFragment) = injectProductSectionDetailDialogFragment(instance)
    // The longer abstract name keeps this target apart from the TradeInDialogFragment one just
    // below, although both fragments live in the trade_in package.
    abstract fun injectTradeInBottomSheetDialogFragment(instance: TradeInBottomSheetDialogFragment)
    // The interface names the method injectTradeInBottomSheet. This body only renames the call and
    // adds no work of its own.
    override fun injectTradeInBottomSheet(instance: TradeInBottomSheetDialogFragment) = injectTradeInBottomSheetDialogFragment(instance)
    // The interface already uses a fragment-specific name, so no bridge is needed. Re-declaring it
    // abstract forces a concrete subclass to supply the body even if the interface had a default
    // one.
    abstract override fun injectReservationFragment(instance: ReservationFragment)
    // There is no override modifier, so no supertype declares this signature. It is reachable only
    // through a reference typed as FragmentInjector or a subclass, not through any listed
    // interface.
    abstract fun injectShareSettingsFragment(instance: ShareSettingsFragment)
    abstract fun injectTradeInDialogFragment(instance: TradeInDialogFragment)
    // Forwards injectTradeInDialog(dialog) unchanged to injectTradeInDialogFragment(dialog).
    override fun injectTradeInDialog(instance: TradeInDialogFragment) = injectTradeInDialogFragment(instance)
    abstract fun injectGoOrCopyAndGoVoucherFragment(instance: GoOrCopyAndGoVoucherFragment)
    // A GoOrCopyAndGoVoucherFragment argument picks this injectFragment overload and ends in
    // injectGoOrCopyAndGoVoucherFragment.
    override fun injectFragment(instance: GoOrCopyAndGoVoucherFragment) = injectGoOrCopyAndGoVoucherFragment(instance)
    // The ChanelFragmentInjector interface is imported from the chanel package, while the fragment
    // comes from the brands.chanel.presentation package. The interface's method is implemented
    // directly.
    abstract override fun injectChanelFragment(instance: ChanelFragment)
    // FeedbackFragment and SlidingFeedbackDialogFragment each have their own interface and
    // abstract method. This one keeps the interface's own name.
    abstract override fun injectFeedbackFragment(instance: FeedbackFragment)
    abstract fun injectMarketingPreferencesFragment(instance: MarketingPreferencesFragment)
    // Bridges the generic inject from MarketingPreferencesInjector to
    // injectMarketingPreferencesFragment.
    override fun inject(instance: MarketingPreferencesFragment) = injectMarketingPreferencesFragment(instance)
    // Direct abstract override. The scratch and details fragments of golden_ticket each have one,
    // while MembersWeekBottomSheetFragment is likewise direct.
    abstract override fun injectMinoMexScratchFragment(instance: MinoMexScratchFragment)
    abstract fun injectImageDisplayFragment(instance: ImageDisplayFragment)
    // Of the three ar fragments, only ImageDisplayFragment goes through a bridge. LipstickFragment
    // and ViewInRoomFragment are direct abstract overrides.
    override fun inject(instance: ImageDisplayFragment) = injectImageDisplayFragment(instance)
    // ReturnWebViewContentFragment and WebViewContentFragment are separate types with separate
    // abstract methods, so a change to one leaves the other alone.
    abstract fun injectReturnWebViewContentFragment(instance: ReturnWebViewContentFragment)
    override fun injectReturnWebViewContent(instance: ReturnWebViewContentFragment) = injectReturnWebViewContentFragment(instance)
    abstract fun injectAuth0DownDialogFragment(instance: Auth0DownDialogFragment)
    // Bridges the inject overload for Auth0DownDialogFragment to injectAuth0DownDialogFragment.
    override fun inject(instance: Auth0DownDialogFragment) = injectAuth0DownDialogFragment(instance)
    abstract fun injectRatingsAndReviewsFragment(instance: RatingsAndReviewsFragment)
    // Renames injectRatingsAndReviews to injectRatingsAndReviewsFragment with no other work.
    override fun injectRatingsAndReviews(instance: RatingsAndReviewsFragment) = injectRatingsAndReviewsFragment(instance)
    abstract fun injectObleLixTabOrdersFragment(instance: ObleLixTabOrdersFragment)
    // The ObleLix tab-orders, no-tabs and tab-host fragments each use their own interface method
    // name. All three forward to a matching abstract method.
    override fun injectObleLixTabOrders(instance: ObleLixTabOrdersFragment) = injectObleLixTabOrdersFragment(instance)
    abstract fun injectSearchFragment(instance: SearchFragment)
    // SearchFragmentEntryPoint is an entry-point interface rather than an injector, but it is
    // handled the same way, through an inject overload forwarding to injectSearchFragment.
    override fun inject(instance: SearchFragment) = injectSearchFragment(instance)
    // MembersWeekBottomSheetFragmentInjector already names its method per fragment, so it is
    // declared abstract directly.
    abstract override fun injectMembersWeekBottomSheetFragment(instance: MembersWeekBottomSheetFragment)
    // AppSettingsFragmentComponent, AppIconFragmentComponent and
    // ChangeIconConfirmationDialogFragmentComponent are all handled by direct abstract overrides,
    // not bridges.
    abstract override fun injectAppSettingsFragment(instance: AppSettingsFragment)
    abstract fun injectSelectStoreFragment(instance: SelectStoreFragment)
    // A SelectStoreFragment argument selects this inject overload and reaches
    // injectSelectStoreFragment.
    override fun inject(instance: SelectStoreFragment) = injectSelectStoreFragment(instance)
    abstract fun injectCreditOptionsDetailFragment(instance: CreditOptionsDetailFragment)
    // Forwards the CreditOptionsDetailFragment overload of inject unchanged.
    override fun inject(instance: CreditOptionsDetailFragment) = injectCreditOptionsDetailFragment(instance)
    abstract fun injectNotifyWhenAvailableBottomSheetDialogFragment(instance: NotifyWhenAvailableBottomSheetDialogFragment)
    // injectBottomSheet is overloaded twice here, for this fragment and for
    // MelroFenBottomSheetDialogFragment. The parameter type alone decides which abstract method
    // runs.
    override fun injectBottomSheet(instance: NotifyWhenAvailableBottomSheetDialogFragment) = injectNotifyWhenAvailableBottomSheetDialogFragment(instance)
    abstract fun injectChristmasBottomSheetDialogFragment(instance: ChristmasBottomSheetDialogFragment)
    // Bridges the inject overload for ChristmasBottomSheetDialogFragment.
    override fun inject(instance: ChristmasBottomSheetDialogFragment) = injectChristmasBottomSheetDialogFragment(instance)
    abstract override fun injectAppIconFragment(instance: AppIconFragment)
    abstract fun injectZoomFragment(instance: ZoomFragment)
    // ZoomFragment and ZoomItemFragment each have an inject overload and abstract method. A call
    // with a ZoomItemFragment never reaches injectZoomFragment unless that type is a subtype of
    // ZoomFragment.
    override fun inject(instance: ZoomFragment) = injectZoomFragment(instance)
    abstract fun injectOrderDetailsFragment(instance: OrderDetailsFragment)
    // Renames injectOrderDetails to injectOrderDetailsFragment.
    override fun injectOrderDetails(instance: OrderDetailsFragment) = injectOrderDetailsFragment(instance)
    abstract fun injectZoomItemFragment(instance: ZoomItemFragment)
    override fun inject(instance: ZoomItemFragment) = injectZoomItemFragment(instance)
    // Both wish-list interfaces already name their methods per fragment, so this one and the next
    // are direct abstract overrides.
    abstract override fun injectWishListElmeLiaPickerFragment(instance: WishListElmeLiaPickerFragment)
    abstract override fun injectWishListFragment(instance: WishListFragment)
    abstract fun injectPushOnboardingBottomSheetDialogFragment(instance: PushOnboardingBottomSheetDialogFragment)
    // Maps injectPushOnboarding onto injectPushOnboardingBottomSheetDialogFragment.
    override fun injectPushOnboarding(instance: PushOnboardingBottomSheetDialogFragment) = injectPushOnboardingBottomSheetDialogFragment(instance)
    // Declared abstract directly, like StoreDetailsFragment and ShopsFragment from the same store
    // package.
    abstract override fun injectStoreFinderFragment(instance: StoreFinderFragment)
    abstract fun injectAdventCalendarFragment(instance: AdventCalendarFragment)
    // Bridges the inject overload for AdventCalendarFragment.
    override fun inject(instance: AdventCalendarFragment) = injectAdventCalendarFragment(instance)
    abstract fun injectReportReviewFragment(instance: ReportReviewFragment)
    // Renames injectReportReview. ReportDetailsFragment and SubmittedReportFragment follow the
    // same renaming shape further down.
    override fun injectReportReview(instance: ReportReviewFragment) = injectReportReviewFragment(instance)
    abstract fun injectDateOfBirthFragment(instance: DateOfBirthFragment)
    // Bridges the inject overload for DateOfBirthFragment.
    override fun inject(instance: DateOfBirthFragment) = injectDateOfBirthFragment(instance)
    // Declared abstract directly, as are BrandsFragment and CategoriesFragment from the same
    // category presentation package.
    abstract override fun injectDepartmentsFragment(instance: DepartmentsFragment)
    abstract fun injectValriNoSubscriptionFragment(instance: ValriNoSubscriptionFragment)
    // One of three ValriNo fragments, the subscription, confirmation and information screens. Each
    // has its own interface, inject overload and abstract method.
    override fun inject(instance: ValriNoSubscriptionFragment) = injectValriNoSubscriptionFragment(instance)
    abstract fun injectAccountFragment(instance: AccountFragment)
    // AccountFragment and AccountTabHostFragment are distinct overloads. Only the argument's
    // static type separates them.
    override fun inject(instance: AccountFragment) = injectAccountFragment(instance)
    abstract fun injectProcessingRequestFragment(instance: ProcessingRequestFragment)
    // Bridges the inject overload for ProcessingRequestFragment.
    override fun inject(instance: ProcessingRequestFragment) = injectProcessingRequestFragment(instance)
    abstract fun injectUgcPostFragment(instance: UgcPostFragment)
    // PostFragmentComponent, despite its name, is handled by an inject bridge like the injector
    // interfaces. The same holds for GalleryFragmentComponent.
    override fun inject(instance: UgcPostFragment) = injectUgcPostFragment(instance)
    abstract fun injectOrderHelpFragment(instance: OrderHelpFragment)
    // Renames injectOrderHelp to injectOrderHelpFragment.
    override fun injectOrderHelp(instance: OrderHelpFragment) = injectOrderHelpFragment(instance)
    abstract fun injectFennoTiaBottomSheetDialogFragment(instance: FennoTiaBottomSheetDialogFragment)
    // The bottom-sheet variant of FennoTia. The dialog variant has its own overload further down,
    // so the two never share an abstract method.
    override fun inject(instance: FennoTiaBottomSheetDialogFragment) = injectFennoTiaBottomSheetDialogFragment(instance)
    abstract fun injectCachedOrdersFragment(instance: CachedOrdersFragment)
    // Renames injectCachedOrders to injectCachedOrdersFragment.
    override fun injectCachedOrders(instance: CachedOrdersFragment) = injectCachedOrdersFragment(instance)
    // Like injectShareSettingsFragment, this has no supertype declaration, so only code holding
    // this class type can call it.
    abstract fun injectAddressMenuDialogFragment(instance: AddressMenuDialogFragment)
    abstract fun injectValriNoConfirmationFragment(instance: ValriNoConfirmationFragment)
    // Bridges the inject overload for ValriNoConfirmationFragment.
    override fun inject(instance: ValriNoConfirmationFragment) = injectValriNoConfirmationFragment(instance)
    abstract fun injectCancelDeleteAccountDialogFragment(instance: CancelDeleteAccountDialogFragment)
    // Bridges the inject overload for CancelDeleteAccountDialogFragment.
    override fun inject(instance: CancelDeleteAccountDialogFragment) = injectCancelDeleteAccountDialogFragment(instance)
    abstract fun injectStoreStockReservationFragment(instance: StoreStockReservationFragment)
    // The interface calls it injectStoreStockFragment while the class is
    // StoreStockReservationFragment. This body maps between the two names.
    override fun injectStoreStockFragment(instance: StoreStockReservationFragment) = injectStoreStockReservationFragment(instance)
    // Direct abstract overrides for the shops and brands screens.
    abstract override fun injectShopsFragment(instance: ShopsFragment)
    abstract override fun injectBrandsFragment(instance: BrandsFragment)
    abstract fun injectSlidingFeedbackDialogFragment(instance: SlidingFeedbackDialogFragment)
    // The interface method says Fragment while the type is a dialog fragment. The abstract name
    // follows the type.
    override fun injectSlidingFeedbackFragment(instance: SlidingFeedbackDialogFragment) = injectSlidingFeedbackDialogFragment(instance)
    // ContactAddressesFragment and AddressBookFragment are direct overrides, while
    // AddressFormFragment is too, and AddressMenuDialogFragment has no interface at all.
    abstract override fun injectContactAddressesFragment(instance: ContactAddressesFragment)
    abstract fun injectEmailChangeFragment(instance: EmailChangeFragment)
    // Bridges the inject overload for EmailChangeFragment.
    override fun inject(instance: EmailChangeFragment) = injectEmailChangeFragment(instance)
    // Of the voucher fragments, this one and CompetitionOrSpendVoucherFragment are direct
    // overrides. The go, multichannel and show variants go through injectFragment.
    abstract override fun injectBookAndShowVoucherFragment(instance: BookAndShowVoucherFragment)
    abstract fun injectOnboardingDialogFragment(instance: OnboardingDialogFragment)
    // Renames injectOnboardingDialog to injectOnboardingDialogFragment.
    override fun injectOnboardingDialog(instance: OnboardingDialogFragment) = injectOnboardingDialogFragment(instance)
    abstract fun injectShowVoucherFragment(instance: ShowVoucherFragment)
    // A ShowVoucherFragment argument picks this injectFragment overload.
    override fun injectFragment(instance: ShowVoucherFragment) = injectShowVoucherFragment(instance)
    abstract fun injectObleLixNoTabsFragment(instance: ObleLixNoTabsFragment)
    // Renames injectObleLixNoTabs.
    override fun injectObleLixNoTabs(instance: ObleLixNoTabsFragment) = injectObleLixNoTabsFragment(instance)
    abstract fun injectInStoreFragment(instance: InStoreFragment)
    // Bridges the inject overload for InStoreFragment.
    override fun inject(instance: InStoreFragment) = injectInStoreFragment(instance)
    abstract fun injectReviewBottomSheetDialogFragment(instance: ReviewBottomSheetDialogFragment)
    // Renames injectReviewBottomSheet to injectReviewBottomSheetDialogFragment.
    override fun injectReviewBottomSheet(instance: ReviewBottomSheetDialogFragment) = injectReviewBottomSheetDialogFragment(instance)
    abstract fun injectWLsDialogFragment(instance: WLsDialogFragment)
    // Bridges the inject overload for WLsDialogFragment, which comes from the
    // wishlist_basket_common package.
    override fun inject(instance: WLsDialogFragment) = injectWLsDialogFragment(instance)
    abstract fun injectRewardsFragment(instance: RewardsFragment)
    // RewardsFragment goes through a bridge, while RewardDetailsFragment further down is a direct
    // abstract override.
    override fun inject(instance: RewardsFragment) = injectRewardsFragment(instance)
    abstract fun injectProductSectionDetailFragment(instance: ProductSectionDetailFragment)
    // Bridges the inject overload for ProductSectionDetailFragment.
    override fun inject(instance: ProductSectionDetailFragment) = injectProductSectionDetailFragment(instance)
    abstract fun injectTeldaRiaBottomSheetDialogFragment(instance: TeldaRiaBottomSheetDialogFragment)
    // Bridges the inject overload for TeldaRiaBottomSheetDialogFragment.
    override fun inject(instance: TeldaRiaBottomSheetDialogFragment) = injectTeldaRiaBottomSheetDialogFragment(instance)
    abstract fun injectObleLixTabHostFragment(instance: ObleLixTabHostFragment)
    // Renames injectObleLixTabHost.
    override fun injectObleLixTabHost(instance: ObleLixTabHostFragment) = injectObleLixTabHostFragment(instance)
    // This PlpFragment is the plp_new one imported at the top. The fully qualified plp.PlpFragment
    // below goes to injectLegacyPlpFragment, so injectPlpFragment is overloaded: abstract here,
    // concrete there.
    abstract fun injectPlpFragment(instance: PlpFragment)
    // Bridges the inject overload of the plp_new PlpFragmentInjector.
    override fun inject(instance: PlpFragment) = injectPlpFragment(instance)
    abstract fun injectReportDetailsFragment(instance: ReportDetailsFragment)
    // Renames injectReportDetails.
    override fun injectReportDetails(instance: ReportDetailsFragment) = injectReportDetailsFragment(instance)
    abstract fun injectDataPrivacyFragment(instance: DataPrivacyFragment)
    // Bridges the inject overload for DataPrivacyFragment.
    override fun inject(instance: DataPrivacyFragment) = injectDataPrivacyFragment(instance)
    abstract fun injectDataMatrixFragment(instance: DataMatrixFragment)
    // Bridges the inject overload for DataMatrixFragment.
    override fun inject(instance: DataMatrixFragment) = injectDataMatrixFragment(instance)
    abstract fun injectValriNoFragment(instance: ValriNoFragment)
    // Bridges the inject overload for ValriNoFragment.
    override fun inject(instance: ValriNoFragment) = injectValriNoFragment(instance)
    abstract fun injectSuccessReservationFragment(instance: SuccessReservationFragment)
    // The interface calls it injectSuccessFragment while the class is SuccessReservationFragment.
    override fun injectSuccessFragment(instance: SuccessReservationFragment) = injectSuccessReservationFragment(instance)
    // Direct abstract override. The interface already uses the fragment's name.
    abstract override fun injectRewardDetailsFragment(instance: RewardDetailsFragment)
    // Direct abstract override, like ViewInRoomFragment.
    abstract override fun injectLipstickFragment(instance: LipstickFragment)
    abstract fun injectFennoTiaDialogFragment(instance: FennoTiaDialogFragment)
    // Bridges the inject overload for the FennoTia dialog.
    override fun inject(instance: FennoTiaDialogFragment) = injectFennoTiaDialogFragment(instance)
    abstract fun injectPaymentDetailsFragment(instance: PaymentDetailsFragment)
    // Bridges the inject overload for PaymentDetailsFragment. PaymentCardMenuDialogFragment has
    // its own below.
    override fun inject(instance: PaymentDetailsFragment) = injectPaymentDetailsFragment(instance)
    abstract fun injectNotifyWhenAvailableDialogFragment(instance: NotifyWhenAvailableDialogFragment)
    // injectDialog has two overloads, this one and the MelroFen dialog. A
    // NotifyWhenAvailableDialogFragment argument ends in injectNotifyWhenAvailableDialogFragment.
    override fun injectDialog(instance: NotifyWhenAvailableDialogFragment) = injectNotifyWhenAvailableDialogFragment(instance)
    // The add-to-basket picker's interface already names its method per fragment, so it is
    // declared abstract directly.
    abstract override fun injectAddToBasketElmeLiaPickerFragment(instance: AddToBasketElmeLiaPickerFragment)
    // Like the share-settings and address-menu methods, this has no supertype behind it. Of the
    // three ElmeLia pickers, it is the only one not reachable through a listed interface.
    abstract fun injectNotifyMeElmeLiaPickerFragment(instance: NotifyMeElmeLiaPickerFragment)
    abstract fun injectHelpAndContactFragment(instance: HelpAndContactFragment)
    // Bridges the inject overload for HelpAndContactFragment.
    override fun inject(instance: HelpAndContactFragment) = injectHelpAndContactFragment(instance)
    abstract fun injectUgcGalleryFragment(instance: UgcGalleryFragment)
    // Bridges the inject overload for UgcGalleryFragment.
    override fun inject(instance: UgcGalleryFragment) = injectUgcGalleryFragment(instance)
    // The address form, competition-or-spend voucher and PDP fragments are direct abstract
    // overrides.
    abstract override fun injectAddressFormFragment(instance: AddressFormFragment)
    abstract override fun injectCompetitionOrSpendVoucherFragment(instance: CompetitionOrSpendVoucherFragment)
    abstract override fun injectPDPFragment(instance: PDPFragment)
    abstract fun injectMelroFenBottomSheetDialogFragment(instance: MelroFenBottomSheetDialogFragment)
    // The second injectBottomSheet overload. A MelroFenBottomSheetDialogFragment argument ends in
    // injectMelroFenBottomSheetDialogFragment.
    override fun injectBottomSheet(instance: MelroFenBottomSheetDialogFragment) = injectMelroFenBottomSheetDialogFragment(instance)
    abstract fun injectMelroFenDialogFragment(instance: MelroFenDialogFragment)
    // The second injectDialog overload. It is chosen by the MelroFenDialogFragment parameter type.
    override fun injectDialog(instance: MelroFenDialogFragment) = injectMelroFenDialogFragment(instance)
    // Direct abstract overrides for the refinements and checkout sign-in fragments.
    abstract override fun injectRefinementsFragment(instance: RefinementsFragment)
    abstract override fun injectCheckoutSignInFragment(instance: CheckoutSignInFragment)
    abstract fun injectHomeFragment(instance: HomeFragment)
    // The last of the four injectFragment overloads. A HomeFragment argument ends in
    // injectHomeFragment.
    override fun injectFragment(instance: HomeFragment) = injectHomeFragment(instance)
    abstract fun injectAccountTabHostFragment(instance: AccountTabHostFragment)
    // Bridges the inject overload for AccountTabHostFragment.
    override fun inject(instance: AccountTabHostFragment) = injectAccountTabHostFragment(instance)
    abstract fun injectDeleteAccountFragment(instance: DeleteAccountFragment)
    // Bridges the inject overload for DeleteAccountFragment.
    override fun inject(instance: DeleteAccountFragment) = injectDeleteAccountFragment(instance)
    abstract fun injectPasswordChangeFragment(instance: PasswordChangeFragment)
    // Bridges the inject overload for PasswordChangeFragment.
    override fun inject(instance: PasswordChangeFragment) = injectPasswordChangeFragment(instance)
    // Direct abstract override, like the other two app_settings component interfaces.
    abstract override fun injectChangeIconConfirmationDialogFragment(instance: ChangeIconConfirmationDialogFragment)
    // Direct abstract override for the scan capture fragment.
    abstract override fun injectCaptureFragment(instance: CaptureFragment)
    abstract fun injectBasketFragment(instance: BasketFragment)
    // Bridges the inject overload for BasketFragment.
    override fun inject(instance: BasketFragment) = injectBasketFragment(instance)
    // Direct abstract override, distinct from the return web-view fragment's bridged path above.
    abstract override fun injectWebViewContentFragment(instance: WebViewContentFragment)
    abstract fun injectCheckStockFragment(instance: CheckStockFragment)
    // Bridges the inject overload for CheckStockFragment.
    override fun inject(instance: CheckStockFragment) = injectCheckStockFragment(instance)
    // Direct abstract overrides for the address book and save-for-later fragments.
    abstract override fun injectAddressBookFragment(instance: AddressBookFragment)
    abstract override fun injectSaveForLaterFragment(instance: SaveForLaterFragment)
    abstract fun injectSubmittedReportFragment(instance: SubmittedReportFragment)
    // Renames injectSubmittedReport.
    override fun injectSubmittedReport(instance: SubmittedReportFragment) = injectSubmittedReportFragment(instance)
    abstract fun injectWLDetailsFragment(instance: WLDetailsFragment)
    // The interface is WishListDetailsFragmentInjector but the type is WLDetailsFragment. The
    // abstract name follows the type.
    override fun inject(instance: WLDetailsFragment) = injectWLDetailsFragment(instance)
    abstract fun injectPaymentCardMenuDialogFragment(instance: PaymentCardMenuDialogFragment)
    // Bridges the inject overload for PaymentCardMenuDialogFragment.
    override fun inject(instance: PaymentCardMenuDialogFragment) = injectPaymentCardMenuDialogFragment(instance)
    abstract fun injectVATReceiptFragment(instance: VATReceiptFragment)
    // Renames injectVATReceipt to injectVATReceiptFragment.
    override fun injectVATReceipt(instance: VATReceiptFragment) = injectVATReceiptFragment(instance)
    // Direct abstract overrides for the view-in-room and store details fragments.
    abstract override fun injectViewInRoomFragment(instance: ViewInRoomFragment)
    abstract override fun injectStoreDetailsFragment(instance: StoreDetailsFragment)
    abstract fun injectPreferenceSettingsBottomSheetDialogFragment(instance: PreferenceSettingsBottomSheetDialogFragment)
    // Bridges the inject overload for PreferenceSettingsBottomSheetDialogFragment.
    override fun inject(instance: PreferenceSettingsBottomSheetDialogFragment) = injectPreferenceSettingsBottomSheetDialogFragment(instance)
    // Direct abstract overrides for the categories, checkout and golden_ticket details fragments.
    abstract override fun injectCategoriesFragment(instance: CategoriesFragment)
    abstract override fun injectCheckoutFragment(instance: CheckoutFragment)
    abstract override fun injectMinoMexDetailsFragment(instance: MinoMexDetailsFragment)
    // Takes the fully qualified plp.PlpFragment. The distinct name lets the subclass implement it
    // apart from injectPlpFragment, which handles the plp_new type.
    abstract fun injectLegacyPlpFragment(instance: com.renlelio.android.plp.PlpFragment)
    // Overrides the plp PlpFragmentInjector method. The parameter type alone separates it from the
    // abstract injectPlpFragment above.
    override fun injectPlpFragment(instance: com.renlelio.android.plp.PlpFragment) = injectLegacyPlpFragment(instance)
    abstract fun injectPersonalDetailsFragment(instance: PersonalDetailsFragment)
    // Bridges the inject overload for PersonalDetailsFragment, while MembershipFragment at the end
    // is a direct override.
    override fun inject(instance: PersonalDetailsFragment) = injectPersonalDetailsFragment(instance)
    abstract fun injectMyJLCardFragment(instance: MyJLCardFragment)
    // Bridges the inject overload for MyJLCardFragment.
    override fun inject(instance: MyJLCardFragment) = injectMyJLCardFragment(instance)
    abstract fun injectProductSectionDetailBottomSheetDialogFragment(instance: ProductSectionDetailBottomSheetDialogFragment)
    // The third ProductSectionDetail overload, reached from ProductSectionDetailSheetInjector.
    override fun inject(instance: ProductSectionDetailBottomSheetDialogFragment) = injectProductSectionDetailBottomSheetDialogFragment(instance)
    // Direct abstract override, separate from CheckoutFragment's own method.
    abstract override fun injectNewCheckOutFragment(instance: NewCheckOutFragment)
    abstract fun injectSignInAuth0Fragment(instance: SignInAuth0Fragment)
    // SignInAuth0FragmentEntryPoint is the second entry-point interface here. Like
    // SearchFragmentEntryPoint, it is bridged through an inject overload.
    override fun inject(instance: SignInAuth0Fragment) = injectSignInAuth0Fragment(instance)
    // Direct abstract override for the manage-account screen.
    abstract override fun injectManageAccountFragment(instance: ManageAccountFragment)
    abstract fun injectOrderReceiptFragment(instance: OrderReceiptFragment)
    // Renames injectOrderReceipt to injectOrderReceiptFragment.
    override fun injectOrderReceipt(instance: OrderReceiptFragment) = injectOrderReceiptFragment(instance)
    // Direct abstract override. Like every abstract member here, a concrete subclass must
    // implement it.
    abstract override fun injectMembershipFragment(instance: MembershipFragment)
}
