/*
 * Coordinates the home screen with basket, onboarding and account logic. Construction immediately
 * subscribes to the basket item count and pushes each value to the attached HomeView. Adding a
 * product goes through addProductToBasket: its errors are wrapped into a retry runnable, and its
 * success fires the caller's progress, connectivity and result callbacks. Onboarding and
 * first-to-buy voucher results are handed to separate consumer classes that read this presenter's
 * use cases, preferences and view. The subscriptions made here share one CompositeDisposable.
 */
package com.renlelio.android.home

import app.basket.service.BasketInteractor
import app.core.tracking.AccountTracker2
import appsettings.AccountSettingsLoader
import com.renlelio.android.core.models.AccountSettings
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Supplier
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel
import com.renlelio.android.home.domain.usecase.HomepagePreferenceSettingsUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingAccessUseCase
import com.renlelio.android.onboarding.domain.use_case.OnboardingCaseTypeUseCase
import app.core.tracking.CheckoutErrorReporter
import app.member.MemberDataSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.preferences.AccountPreferences
import app.preferences.AppPreferences
import app.util2.maybeIoToMain
import app.util2.observableIoToMain
import rewards.VoucherManager

/**
 * Presenter for HomeActivity
 */
class HomeActivityPresenter(
    val appPreferencesManager: AppPreferences,
    val diagnosticHelper: CheckoutErrorReporter,
    val basketInteractor: BasketInteractor,
    val voucherInteractor: VoucherManager,
    val firstToBuyInteractor: MemberDataSource,
    val accountPreferencesManager: AccountPreferences,
    val showHomepagePreferenceSettingsExperimentUseCase: HomepagePreferenceSettingsUseCase,
    val showOnboardingWithConfigUseCase: OnboardingAccessUseCase,
    val getPushOnboardingCaseTypeUseCase: OnboardingCaseTypeUseCase,
    val accountSettingsLoader: AccountSettingsLoader,
    val salesforceHelper: AccountTracker2,
) {
    /**
     * Collects the basket-count subscription and every add-to-basket subscription, retries
     * included, so they can be cleared together.
     */
    val disposables = CompositeDisposable()

    /**
     * Set by the screen. While it is null, basket counts and consumer results are dropped, because
     * every call on it here is a safe call.
     */
    var view: HomeView? = null
    var isFirstRun: Boolean = true

    /**
     * The signed-in member's settings; each get() is a new load that runs when subscribed.
     */
    val accountSettings = Supplier<Single<AccountSettings>> { accountSettingsLoader.loadAccountSettings() }

    /**
     * This runs at construction, so counts emitted before a view is attached are lost and only
     * later emissions reach the badge. A stream error goes to the diagnostics reporter and ends
     * the subscription.
     */
    init {
        disposables +=
            basketInteractor.basketRepository.getItemsQuantityStream()
                .observableIoToMain()
                .subscribeBy(
                    onError = diagnosticHelper::logThrowable,
                    onNext = { view?.updateBasketBadge(it) }
                )
    }

    /**
     * Builds a new consumer for each call; the consumer keeps no state of its own beyond this
     * presenter.
     */
    fun onVoucher(details: ZenriVanDetails) = ZenriVanConsumer(this).accept(details)

    fun onOnboardingState(showOnboarding: Boolean) = OnboardingStateConsumer(this).accept(showOnboarding)

    /**
     * Keeps Salesforce's marketing opt-in in step with the member's stored settings, as the
     * marketing toggle does when it changes.
     */
    fun onAccountSettingsLoaded(settings: AccountSettings) = salesforceHelper.setLoggedIn(settings.marketingUpdatesEnabled)

    /**
     * Asks the screen for the rate dialog once its delay after checkout has passed.
     */
    fun showRateDialog() {
        view?.onDelayElapsed(0L)
    }

    /**
     * On success this runs hideProgress, then hideNoInternet, then onProductAdded with the
     * returned basket. On error, onHandleBasketError receives a retry that calls this method again
     * with the same arguments. If the Maybe completes empty, none of these callbacks run.
     */
    fun addProductToBasket(
        skuId: String,
        quantity: Int,
        services: List<ServiceModel>,
        properties: ASAFProperties?,
        replaceExisting: Boolean,
        onProductAdded: (BasketCache) -> Unit,
        onHandleBasketError: (Throwable, Runnable) -> Unit,
        hideProgress: () -> Unit,
        hideNoInternet: () -> Unit,
    ) {
        disposables +=
            basketInteractor.addProductsToBasket(skuId, quantity, services, properties, replaceExisting)
                .maybeIoToMain()
                .subscribeBy(
                    onError =
                        BasketErrorHandler(
                            quantity = quantity,
                            properties = properties,
                            presenter = this,
                            skuId = skuId,
                            services = services,
                            hideProgress = hideProgress,
                            hideNoInternet = hideNoInternet,
                            onProductAdded = onProductAdded,
                            onHandleBasketError = onHandleBasketError,
                            replaceExisting = replaceExisting
                        ),
                    onSuccess =
                        ResultCallbackAdapter(hideProgress, 0, hideNoInternet, onProductAdded)
                )
    }
}
