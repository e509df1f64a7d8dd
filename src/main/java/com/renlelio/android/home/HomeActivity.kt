/*
 * Hosts the app's bottom-tab navigation, where each tab has its own nav host and graph, and
 * carries out the requests the rest of the app sends it. NavigationViewModel emits one-shot
 * events, which are collected only while the activity is started and are dispatched to tab
 * switches, navigation, snackbars, basket adds, permission prompts and scan results. Launch extras
 * written by createIntent (MODE, deep_link, notification) are acted on once, by the first nav host
 * that becomes ready after a fresh start. The tab history, the progress bar state and any
 * permission action still waiting for a result are saved in onSaveInstanceState and restored in
 * onCreate. The presenter is attached in onCreate and detached in onDestroy, where its
 * subscriptions are also cleared.
 */
package com.renlelio.android.home

import app.abtest3.DiscoverShopTabTitleFlag
import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.net.toUri
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import fragment.appbar.AppBarSettings
import ui.bottomnav.BottomNavController
import bottomnav.setupWithBottomNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.AccountTabHostFragmentArgs
import com.renlelio.android.account_mvvm.presentation.MyJLCardFragmentArgs
import com.renlelio.android.account_mvvm.presentation.CancelDeleteAccountDialogFragmentArgs
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.analytics.AnalyticsBrowseType
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.db.entities.Notification
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.renlelio.android.core.models.enums.getBottomNavTabType
import com.renlelio.android.core.permission.AfterPermissionGrantAction
import com.renlelio.android.core.permission.OpenCheckStoreStockGrantAction
import com.renlelio.android.core.permission.OpenLipstickTryOnGrantAction
import com.renlelio.android.core.permission.OpenScanScreenGrantAction
import com.renlelio.android.core.permission.OpenShopFinderGrantAction
import com.renlelio.android.core.permission.OpenViewInRoomGrantAction
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.core.route.AuthorizationActivityData
import com.renlelio.android.databinding.ActivityHomeBinding
import com.renlelio.android.pdp.presentation.PDPFragmentArgs
import com.renlelio.android.ui.views.dialogs.MessageDialog
import com.renlelio.android.ui.views.utils.SnackBarUtils
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import com.renlelio.android.wishlist_basket_common.data.response.BasketMaxItemsQuantityError
import com.renlelio.android.wishlist_basket_common.data.response.BasketMaxItemsQuantityWarning
import com.renlelio.android.wishlist_basket_common.data.response.BasketOutOfStockError
import com.renlelio.android.wishlist_basket_common.data.response.BasketUnavailableError
import app.util2.jsonToBundle
import app.util2.maybeIoToMain
import app.util2.runIfAttached
import app.util2.singleIoToMain
import app.util2.withHttpsScheme
import app.support2.HomeLinkHandler
import app.support2.WebLinkNavigator
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.launch
import app.membercard.MemberCardStore
import navigation.Navigator
import app.permission.PermissionRequester
import sensor.shake.ShakeDetector
import startup.InternalHoldersEntryPoint
import app.di3.VoucherAnalyticsHolder
import androidx.navigation.fragment.NavHostFragment
import app.navigation.navigateToUriOrTab
import app.util2.getParcelableExtraCompat
import com.renlelio.android.account_mvvm.presentation.rewardDetails.RewardDetailsFragmentArgs
import com.renlelio.android.basket.presentation.state.TabNavigationCallback
import com.renlelio.android.core.models.enums.NotificationType
import app.ui.compose2.applyInitialMargins
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import app.account2.NavigationViewModel
import app.account2.NavigationViewModel.NavigationEvent

/**
 * Plays two roles: it is the HomeView the presenter calls back into, and it is the collector of
 * NavigationViewModel events. Most routing goes through router, Navigator or the current tab's
 * NavController.
 */
class HomeActivity : HomeActivityBase(), HomeView {

    /**
     * Scoped to the activity, so fragments that obtain it with activityViewModels share this
     * instance and feed the events collected in init.
     */
    private val viewModel: NavigationViewModel by viewModels()
    /**
     * BIND binds to the view already set as the content view rather than inflating a new layout.
     */
    val binding: ActivityHomeBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var presenter: HomeActivityPresenter

    @Inject
    lateinit var activityTracker: HomeTracking

    /**
     * Holds the navigation origin stored just before selectTab. The getNavType lambda given to
     * setupWithBottomNavController reads it, and the value is kept until it is overwritten.
     */
    var selectedTabType: String? = null

    var pendingTitle: String? = null

    /**
     * Set on a fresh start; the first nav host that becomes ready then acts on the launch extras.
     */
    var handleIntentOnNavigationReady = false
    /**
     * Copies presenter.isFirstRun in onCreate, so it is true only when the activity was created
     * without saved state.
     */
    var isFirstLaunch = false
    /**
     * Created lazily without synchronisation, because it is only touched from activity callbacks.
     * updateBottomNavigationView is passed to it as the callback for recomputing whether the bar
     * is shown.
     */
    val bottomNavController by lazy(LazyThreadSafetyMode.NONE) {
        BottomNavController(this, this, ::updateBottomNavigationView)
    }

    /**
     * Resolved on every read, so it always returns the controller of the tab shown at that moment.
     * Callers that copy it into a local keep the tab that was current when they copied it.
     */
    override val navController: NavController
        get() = bottomNavController.currentNavHost().navController

    @Inject
    lateinit var shareHelper: WebLinkNavigator

    /**
     * Used only for its myVoucherAnalyticTracker, when a voucher notification launches the app.
     */
    @Inject
    lateinit var dialogHelper: VoucherAnalyticsHolder

    @Inject
    lateinit var permissionManager: PermissionRequester

    @Inject
    lateinit var activityHelper: HomeLinkHandler

    @Inject
    lateinit var membershipRepository: MemberCardStore

    @Inject
    lateinit var homepageDiscoverShopTabTitleAbTest: DiscoverShopTabTitleFlag

    /**
     * Registered in onResume through detect() and unregistered in onPause, so shakes are handled
     * only while the activity is in the foreground.
     */
    private val shakeDetector by lazy {
        ShakeDetector(this) { onShakeDetected() }
    }

    init {
        // lifecycleScope can be used from the constructor, so collection is set up before onCreate
        // runs. repeatOnLifecycle cancels the collector on stop and starts a new one each time the
        // activity starts again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is NavigationEvent.StartAuthorize -> {
                            router.openAuthorization(event.isRegister, event.nextScreen, null)
                        }

                        is NavigationEvent.AddToBasket -> {
                            // The basket outcome comes back through the passed callbacks. Failures
                            // go to handleBasketError together with the retry action, and the
                            // progress and no-internet views are hidden through this activity.
                            presenter.addProductToBasket(
                                event.skuId,
                                event.quantity,
                                event.services,
                                event.asafProperties,
                                event.throwMaxItemsQuantityWarning,
                                event.onProductAdded,
                                ::handleBasketError,
                                ::hideProgress,
                                ::hideNoInternet
                            )
                        }

                        is NavigationEvent.ShowMessage -> {
                            binding.topMessageView.showMessage(event.message)
                        }

                        is NavigationEvent.ShareProduct -> {
                            // Any progress indicator left over is cleared before the share link
                            // opens. The link is the branch_share_link_import string filled in
                            // with the product's web URL.
                            hideProgress()
                            shareHelper.openWebLink(
                                this@HomeActivity,
                                getString(R.string.branch_share_link_import, event.productWebUrl)
                            )
                        }

                        is NavigationEvent.UpdateRewardsBadge -> {
                            setFirstToBuyEligible(event.visible)
                        }

                        is NavigationEvent.ShowSnackbar -> {
                            // An undo snackbar gets the UNDO style and the action_undo label. Any
                            // other snackbar uses the default style with no action label. Both
                            // pass along the same click, shown and dismissed callbacks.
                            if (event.undoType) {
                                SnackBarUtils.createSnackbar(
                                    binding.homeContainer, event.message, SnackBarUtils.Type.UNDO,
                                    binding.homeContainer.context.getString(R.string.action_undo),
                                    event.onClick,
                                    event.onShown,
                                    event.onDismissed
                                )
                                    .show()
                            } else {
                                SnackBarUtils.createSnackbar(
                                    binding.homeContainer, event.message, SnackBarUtils.Type.DEFAULT, null,
                                    event.onClick,
                                    event.onShown,
                                    event.onDismissed
                                )
                                    .show()
                            }
                        }

                        is NavigationEvent.NavigateTo -> {
                            navigate(event.destinationId, event.args)
                        }

                        is NavigationEvent.SelectBottomNavTabWithNavigationOriginForTracking -> {
                            // The origin is stored first, so getNavType already returns it when
                            // the tab change is handled.
                            selectedTabType = event.navType
                            selectTab(event.itemId)
                        }

                        is NavigationEvent.SelectBottomNavTabSilently -> {
                            selectTabSilently(event.itemId)
                        }

                        is NavigationEvent.SelectBottomNavigationTab -> {
                            selectTab(event.itemId)
                        }

                        is NavigationEvent.SelectBottomNavigationTabWithArgsAndRestartGraph -> {
                            // The tab is selected right away. Restarting its graph is posted to
                            // run after that selection is processed, so navigateToStart acts on
                            // the new tab's nav host and not the old one.
                            binding.bnvBottomMenu.selectedItemId = event.itemId
                            val startDestinationArgs = event.startDestinationArgs
                            binding.bnvBottomMenu.post {
                                bottomNavController.navigateToStart(startDestinationArgs)
                            }
                        }

                        is NavigationEvent.SelectBottomNavigationTabAndNavigate -> {
                            // With a URI, the route runs through openTabWithUri. Without one, the
                            // event's resource id is opened with the event bundle, and again the
                            // navigation is posted until after the tab switch.
                            if (event.uri != null) {
                                openTabWithUri(event.tabType, event.uri, event.bundle)
                            } else {
                                binding.bnvBottomMenu.selectedItemId =
                                    event.tabType.bottomNavigationMenuItemId
                                val resId = event.resId
                                val bundle = event.bundle
                                binding.bnvBottomMenu.post {
                                    Navigator.navigateToDestinationWithDefaults(
                                        context = this@HomeActivity,
                                        destinationId = resId,
                                        args = bundle
                                    )
                                }
                            }
                        }

                        is NavigationEvent.SelectBottomNavigationTabAndNavigateByDeeplink -> {
                            // Everything is read from the deep link's query parameters. tabType
                            // picks the tab and falls back to HOME when missing. uri is given an
                            // https scheme before it is parsed. bundle holds JSON that is merged
                            // into the event's bundle.
                            openTabWithUri(
                                tabType = event.uri.getQueryParameter("tabType")
                                    ?.let { type -> type.getBottomNavTabType() }
                                    ?: BottomNavTabType.HOME,
                                uri = event.uri.getQueryParameter("uri")
                                    ?.withHttpsScheme()
                                    ?.toUri(),
                                bundle = event.bundle?.apply {
                                    // The JSON extras are merged only into an existing event
                                    // bundle. If event.bundle is null, the JSON is ignored and the
                                    // bundle passed on stays null.
                                    event.uri.getQueryParameter("bundle")?.let { json ->
                                        json.jsonToBundle()?.let { extras -> putAll(extras) }
                                    }
                                }
                            )
                        }

                        is NavigationEvent.PopBackStack -> {
                            // Pops the current tab's stack count times. A count of 0 pops nothing.
                            // Pops beyond the root just return false and are ignored.
                            repeat(event.count) {
                                navController.popBackStack()
                            }
                        }

                        is NavigationEvent.RestartApp -> {
                            // CLEAR_TOP brings back this activity class on top of the task. The
                            // custom exit animation is applied after startActivity, because
                            // overridePendingTransition affects the transition just requested.
                            val intent = Intent(this@HomeActivity, HomeActivity::class.java)
                            intent.flags =
                                (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            startActivity(intent)
                            overridePendingTransition(0, R.anim.slide_in_out)
                        }

                        is NavigationEvent.OpenShopFinderOrRequestPermission -> {
                            // Every permission event follows the same pattern. permissionManager
                            // gets the permissions, a request code and an
                            // AfterPermissionGrantAction, which it keeps as pendingGrantAction.
                            // onRequestPermissionsResult later runs that action when the request
                            // code matches.
                            permissionManager.requestPermissions(
                                activity = this@HomeActivity,
                                navController = navController,
                                permissions = arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                ),
                                requestCode = LOCATION_PERMISSION_REQUEST_CODE,
                                afterPermissionAction = OpenShopFinderGrantAction(),
                                args = event.bundle
                            )
                        }
                        is NavigationEvent.OpenScanOrRequestPermission -> {
                            // Scan, view-in-room and lipstick try-on all share
                            // CAMERA_PERMISSION_REQUEST_CODE. Only the pending grant action tells
                            // them apart when the result arrives.
                            permissionManager.requestPermissions(
                                activity = this@HomeActivity,
                                navController = navController,
                                permissions = arrayOf(Manifest.permission.CAMERA),
                                requestCode = CAMERA_PERMISSION_REQUEST_CODE,
                                afterPermissionAction = OpenScanScreenGrantAction(
                                    fromWishlist = event.isFromWishList,
                                    fromInStore = event.isFromInStore
                                ),
                                args = null
                            )
                        }
                        is NavigationEvent.OpenViewInRoomOrRequestPermission -> {
                            permissionManager.requestPermissions(
                                activity = this@HomeActivity,
                                navController = navController,
                                permissions = arrayOf(Manifest.permission.CAMERA),
                                requestCode = CAMERA_PERMISSION_REQUEST_CODE,
                                afterPermissionAction = OpenViewInRoomGrantAction(event.productId, event.sku),
                                args = null
                            )
                        }
                        is NavigationEvent.OpenLipstickTryOnOrRequestPermission -> {
                            permissionManager.requestPermissions(
                                activity = this@HomeActivity,
                                navController = navController,
                                permissions = arrayOf(Manifest.permission.CAMERA),
                                requestCode = CAMERA_PERMISSION_REQUEST_CODE,
                                afterPermissionAction = OpenLipstickTryOnGrantAction(
                                    event.productId,
                                    event.sku
                                ),
                                args = null
                            )
                        }

                        is NavigationEvent.OpenCheckStockOrRequestPermission -> {
                            // This uses its own request code so that onRequestPermissionsResult
                            // tracks the location opt-in or opt-out and runs the stock check even
                            // when permission is refused.
                            permissionManager.requestPermissions(
                                activity = this@HomeActivity,
                                navController = navController,
                                permissions = arrayOf(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                ),
                                requestCode = CHECK_STORE_STOCK_REQUEST_CODE,
                                afterPermissionAction = OpenCheckStoreStockGrantAction(
                                    productId = event.productId,
                                    storeType = event.checkStoreType,
                                    hideStorePhone = event.shouldHideStorePhone,
                                    analyticCategory = event.analyticCategory,
                                    skuId = event.sku
                                ),
                                args = null
                            )
                        }

                        is NavigationEvent.ShowMembershipCard -> {
                            showMembershipCard(
                                event.isPartnerDiscount,
                                event.showOptions,
                                event.isClickedOnCard
                            )
                        }

                        is NavigationEvent.BarcodeScanned -> {
                            // The else branch covers a null isTyped. true maps to
                            // BARCODE_TYPED_ID, false to BARCODE_SCANNED_ID, and null to
                            // UNDEFINED.
                            val browseType = when (event.isTyped) {
                                true -> AnalyticsBrowseType.BARCODE_TYPED_ID
                                false -> AnalyticsBrowseType.BARCODE_SCANNED_ID
                                else -> AnalyticsBrowseType.UNDEFINED
                            }
                            val analyticsData = AnalyticsData(
                                browseType = browseType,
                                keyword = event.barcode
                            )
                            // On the wishlist details screen, the scanned product goes back to the
                            // view model instead of opening a product page. Its typed flag is true
                            // only for BARCODE_TYPED_ID.
                            if (currentFragment is WLDetailsFragment) {
                                viewModel.onProductScanned(
                                    event.productId,
                                    browseType == AnalyticsBrowseType.BARCODE_TYPED_ID
                                )
                            } else {
                                Navigator.navigateToDestinationWithDefaults(
                                    context = this@HomeActivity,
                                    destinationId = R.id.productPageFragment,
                                    args = PDPFragmentArgs(
                                        productId = event.productId,
                                        analyticsData = analyticsData,
                                        cameFrom = if (event.fromInStore) 9 else 20
                                    ).toBundle()
                                )
                            }
                        }

                        is NavigationEvent.QRcodeScanned -> {
                            // A QR scan never counts as typed, so on wishlist details the flag
                            // passed is always false. Elsewhere the product page opens with the
                            // QR_KEYWORD browse type and an empty keyword.
                            if (currentFragment is WLDetailsFragment) {
                                viewModel.onProductScanned(
                                    event.productId,
                                    false
                                )
                            } else {
                                val analyticsData = AnalyticsData(
                                    browseType = AnalyticsBrowseType.QR_KEYWORD,
                                    keyword = ""
                                )
                                Navigator.navigateToDestinationWithDefaults(
                                    context = this@HomeActivity,
                                    destinationId = R.id.productPageFragment,
                                    args = PDPFragmentArgs(
                                        productId = event.productId,
                                        analyticsData = analyticsData,
                                        cameFrom = if (event.fromInStore) 9 else 20
                                    ).toBundle()
                                )
                            }
                        }

                        is NavigationEvent.ScanUnavailable -> {
                            // The toast is moved to the vertical centre of the screen with no
                            // offset, instead of the default position.
                            Toast.makeText(
                                this@HomeActivity, getString(R.string.toast_scanner_unavailable), Toast.LENGTH_SHORT
                            ).apply {
                                setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                            }.show()
                        }

                        is NavigationEvent.OpenCheckoutActivity -> {
                            // The checkout flow is handed to activityHelper together with the
                            // authorisation flag, the email and the express-checkout basket id
                            // taken from the event.
                            activityHelper.openLink(
                                this@HomeActivity,
                                event.shouldAuthorise,
                                event.email,
                                event.expressCheckoutBasketId
                            )
                        }

                        is NavigationEvent.SetBasketCount -> {
                            updateBasketBadge(event.count)
                        }

                        is NavigationEvent.NavigateWithAuthentication -> {
                            router.onResult(event.resId, event.args)
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Runs the partner-discount follow-up before the base class handles the success. After that, a
     * non-empty scheduledTime opens the scheduled card screen with it as the dialog argument.
     */
    override fun onAuthorizationSuccess(data: AuthorizationActivityData, scheduledTime: String) {
        analyticsImpl.trackEvent(
            "BaseActivity",
            mapOf("Method" to "onAuthorizationSuccess(scheduledTime = $scheduledTime, data = $data)")
        )
        // Only non-members coming back from the sign-in started in showMembershipCard qualify.
        // That call set finishOnResult to its isPartnerDiscount flag, so here finishOnResult
        // selects the card kind. For example, true shows the partner discount card.
        if (!membershipRepository.isMember() && data.requestCode == PARTNER_DISCOUNT_AUTHORIZATION_REQUEST_CODE) {
            val finishOnResult = data.finishOnResult
            if (membershipRepository.hasValidCard(finishOnResult)) {
                showMembershipCard(finishOnResult)
            }
        }
        super.onAuthorizationSuccess(data, scheduledTime)
        // An empty scheduledTime means nothing extra is opened after sign-in.
        if (scheduledTime.isNotEmpty()) {
            val navArgs = CancelDeleteAccountDialogFragmentArgs(scheduledTime).toBundle()
            Navigator.navigateToDestinationWithDefaults(
                context = this,
                destinationId = R.id.scheduledCardFragment,
                args = navArgs
            )
        }
    }

    /**
     * The current tab's own stack is popped first. Only when it is already at its root does the
     * tab history change. For example, history [home, shop, basket] becomes [home, shop]. A single
     * non-home entry [shop] is replaced with [home]. A history of just [home] is left as it is.
     * menuHistory is expected to hold at least one entry when first() is read.
     */
    override fun navigateBack() {
        bottomNavController.run {
            if ((currentNavHost().navController.popBackStack()).not()) {
                if (menuHistory.size > 1) {
                    menuHistory.removeAt(menuHistory.lastIndex)
                    updateBackNavigation()
                } else if (menuHistory.first() != homeItemId) {
                    menuHistory.removeAt(menuHistory.lastIndex)
                    menuHistory.add(0, homeItemId)
                    updateBackNavigation()
                }
            }

            // A progress bar left visible by the screen being left is hidden after any back step.
            if (binding.progressLayout.progressBar.isShown) {
                hideProgress()
            }
        }
    }

    override fun showHomeTab() {
        selectTabSilently(R.id.home)
    }

    /**
     * clearTop is the only option set on the builder before authorisation starts.
     */
    override fun onAuthorizationRequested() {
        val activityData = AuthorizationActivityData.AuthorizationActivityDataBuilder().apply {
            clearTop = true
        }.build()

        router.startAuthorization(activityData)
    }

    /**
     * Shows the basket badge only for a positive count. The number is clamped at zero, so 3 shows
     * as 3, while 0 or -2 hide the badge with the number 0. The badge colour is set to black on
     * every call.
     */
    override fun updateBasketBadge(count: Long) {
        val badge = binding.bnvBottomMenu.getOrCreateBadge(R.id.basket)
        val show = count > 0
        badge.isVisible = show
        badge.number = max(0, count.toInt())
        badge.backgroundColor = getColorInt(R.color.black)
    }

    /**
     * The bottom bar is hidden only when the current fragment implements AppBarSettings and its
     * isBackButtonEnabled (the hideBottomNavigationView setting) returns true. Insets are
     * requested again only when visibility actually flips, so the container can recompute its
     * margins.
     */
    private fun updateBottomNavigationView() {
        // Visibility is captured before the change so the function can tell whether it actually
        // flipped.
        val wasVisible = binding.bnvBottomMenu.visibility == View.VISIBLE
        // A null fragment, or one that does not implement AppBarSettings, leaves the bar visible.
        // Only an explicit true from isBackButtonEnabled hides it.
        val isEnabled = (currentFragment as? AppBarSettings)?.isBackButtonEnabled != true
        binding.bnvBottomMenu.setVisibleIf { isEnabled }

        val isVisible = binding.bnvBottomMenu.visibility == View.VISIBLE
        if (wasVisible != isVisible) {
            binding.homeContainer.requestApplyInsets()
        }
    }

    /**
     * Re-applies the current progress bar state through showProgress or hideProgress, and only
     * while the current fragment is attached.
     */
    override fun refreshCurrentFragment() {
        val isVisible = binding.progressLayout.progressBar.visibility == View.VISIBLE
        try {
            // The exception is swallowed because this can be called before lateinit dependencies
            // used by the progress calls are assigned.
            currentFragment?.runIfAttached {
                if (isVisible) showProgress() else hideProgress()
            }
        } catch (e: UninitializedPropertyAccessException) {
            // ignored while the dependencies are not initialised yet
        }
    }

    /**
     * A NavHostFragment adds the shown destination to its child fragment manager, so the first
     * entry there is the visible screen. It is null before any destination has been added.
     */
    override val currentFragment: Fragment?
        get() = bottomNavController.currentNavHost()
            .childFragmentManager
            .fragments
            .firstOrNull()

    /**
     * Maps a bottom menu item id to its tab's navigation graph. Any id other than these five
     * throws.
     */
    private fun getNavGraphId(id: Int) = when (id) {
        R.id.account -> R.navigation.account_navigation
        R.id.basket -> R.navigation.basket_navigation
        R.id.home -> R.navigation.home_navigation
        R.id.shop -> R.navigation.shop_navigation
        R.id.wishlist -> R.navigation.wishlist_navigation
        else -> throw RuntimeException("Unknown direction")
    }

    /**
     * The tab is selected first. The URI navigation is posted so it runs after the switch, with
     * uri and bundle passed on even when null.
     */
    fun openTabWithUri(tabType: BottomNavTabType, uri: Uri?, bundle: Bundle?) {
        binding.bnvBottomMenu.selectedItemId = tabType.bottomNavigationMenuItemId
        binding.bnvBottomMenu.post {
            Navigator.navigateToUri(this, uri, bundle)
        }
    }

    /**
     * Does anything only when membershipRepository.isLoaded() is false and a valid card of the
     * requested kind exists. A signed-in user gets the card screen. Otherwise the user sees a
     * session-timeout toast, the error is tracked, and sign-in starts, with onAuthorizationSuccess
     * picking the flow back up.
     */
    private fun showMembershipCard(
        isPartnerDiscount: Boolean,
        showOptions: Boolean = true,
        isClickedOnCard: Boolean = false
    ) {
        if (!membershipRepository.isLoaded() && membershipRepository.hasValidCard(isPartnerDiscount)) {
            if (appUser.isSignedIn()) {
                val bundle = MyJLCardFragmentArgs(
                    isPartnerDiscount = isPartnerDiscount,
                    showOptions = showOptions,
                    isClickedOnCard = isClickedOnCard,
                    fragmentConfiguration = FragmentConfiguration()
                ).toBundle()
                Navigator.navigateToDestinationWithDefaults(
                    context = this,
                    destinationId = R.id.membershipCardFragment,
                    args = bundle
                )
                hideNoInternet()
            } else {
                Toast.makeText(this, R.string.error_session_timeout, Toast.LENGTH_LONG).show()
                // Web Analytics
                val events = mapOf(
                    "event62" to "1",
                    "site.error" to "error timeout: Session timeout, login again"
                )
                activityTracker.analytics.trackEvent("Error message sign in", events)
                // Launch Authorization
                val activityData = AuthorizationActivityData.AuthorizationActivityDataBuilder().apply {
                    // onAuthorizationSuccess checks for this request code and reads finishOnResult
                    // as the partner-discount flag, so these two values carry the pending request
                    // across sign-in.
                    requestCode = PARTNER_DISCOUNT_AUTHORIZATION_REQUEST_CODE
                    finishOnResult = isPartnerDiscount
                }.build()
                router.startAuthorization(activityData)
            }
        }
    }

    /**
     * After the selected item changes, showMenuItem is called on the controller, unlike
     * selectTabSilently.
     */
    override fun selectTab(itemId: Int) {
        binding.bnvBottomMenu.selectedItemId = itemId
        bottomNavController.showMenuItem()
    }

    /**
     * The bar and its items are hidden from accessibility services while the selection changes,
     * then set back to AUTO. The switch itself is the same one selectTab makes, but without the
     * showMenuItem call.
     */
    private fun selectTabSilently(itemId: Int) {
        binding.bnvBottomMenu.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        binding.bnvBottomMenu.selectedItemId = itemId
        binding.bnvBottomMenu.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }

    override fun showHomepagePreferenceSettings() {
        Navigator.navigateToDestinationWithDefaults(
            context = this,
            destinationId = R.id.homepagePreferenceFragment
        )
    }

    /**
     * The badge on the account tab has no number. Its content description is set only when
     * eligible, so hiding the badge keeps whatever description was set before.
     */
    override fun setFirstToBuyEligible(eligible: Boolean) {
        val badge = binding.bnvBottomMenu.getOrCreateBadge(R.id.account)
        badge.isVisible = eligible
        badge.backgroundColor = getColorInt(R.color.product)
        if (eligible) {
            badge.setContentDescriptionNumberless(resources.getString(R.string.voucher_cdd))
        }
    }

    override fun showOnboarding() {
        Navigator.navigateToDestinationWithDefaults(
            context = this,
            destinationId = R.id.onboardingFragment
        )
    }

    override fun onDelayElapsed(delay: Long) {
        Navigator.navigateToDestinationWithDefaults(
            context = this,
            destinationId = R.id.slidingFeedbackDialogFragment
        )
    }

    /**
     * The base class state is updated first, then this activity's own progress bar is shown.
     */
    override fun showProgress() {
        super.showProgress()
        binding.progressLayout.progressBar.show()
    }

    override fun hideProgress() {
        super.hideProgress()
        binding.progressLayout.progressBar.hide()
    }

    /**
     * Request code 873 is only forwarded as ActivityResultReceived. Any further handling needs a
     * successful result with request code 117 and the isClearStack extra set to true.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 873) {
            viewModel.sendEvent(NavigationEvent.ActivityResultReceived)
        }
        if (resultCode == RESULT_OK && data != null && requestCode == 117 &&
            data.getBooleanExtra("isClearStack", false)
        ) {
            // If INTENT_TAB_TYPE names the account tab, the account tab host opens at the tab
            // position given by INTENT_ACCOUNT_TAB_TYPE. Every other value, or a missing one,
            // resets to the home tab.
            val tabType = data.getStringExtra("INTENT_TAB_TYPE")?.let { it.getBottomNavTabType() }
            if (tabType == BottomNavTabType.ACCOUNT) {
                val bottomNavTabType = data.getStringExtra("INTENT_TAB_TYPE")
                    ?.let { it.getBottomNavTabType() }
                    ?: BottomNavTabType.ACCOUNT
                val position = data.getIntExtra(
                    "INTENT_ACCOUNT_TAB_TYPE",
                    AccountTabType.ACCOUNT.tabPosition
                )
                // The position extra is used as an index into AccountTabType.entries. When it is
                // missing, it defaults to the ACCOUNT tab's own position.
                val accountTabType = AccountTabType.entries[position]
                val bundle = AccountTabHostFragmentArgs(false, accountTabType).toBundle()
                binding.bnvBottomMenu.selectedItemId = bottomNavTabType.bottomNavigationMenuItemId
                binding.bnvBottomMenu.post {
                    Navigator.navigateToDestinationWithDefaults(
                        context = this,
                        destinationId = R.id.accountTabHostFragment,
                        args = bundle
                    )
                }
                // Returning here skips the home reset below, which would otherwise undo the
                // account navigation.
                return
            }
            // The switch to home is silent. Popping home to its start destination is posted until
            // after the switch. The rate dialog, if requested, is shown 300 ms later.
            selectTabSilently(R.id.home)
            binding.bnvBottomMenu.post { bottomNavController.popToStartDestination() }
            if (data.getBooleanExtra("INTENT_EXTRAS_SHOULD_SHOW_RATE_DIALOG", false)) {
                binding.bnvBottomMenu.postDelayed({ presenter.showRateDialog() }, 300L)
            }
        }
    }

    /**
     * Each nav host that becomes current is kept; the first one after a fresh start acts on the
     * launch extras.
     */
    private fun onNavHostReady(navHost: NavHostFragment) {
        // Records every host that becomes current, not only the first one.
        navHostFragment = navHost
        if (handleIntentOnNavigationReady) {
            // The flag is cleared before the extras are read, so later nav hosts never handle the
            // launch intent again.
            handleIntentOnNavigationReady = false
            val helper = dialogHelper
            val controller = navController
            val selectBottomTab = TabNavigationCallback(this)
            // A missing MODE defaults to 3 here, so it falls into the deep-link branch, which does
            // nothing without a deep_link extra. Mode 5 handles a notification, and any other mode
            // is ignored.
            val mode = intent.getIntExtra("MODE", 3)
            if (mode != 3) {
                if (mode == 5) {
                    val notification = intent.getParcelableExtraCompat("notification_extra:key", Notification::class.java)
                    if (notification != null) {
                        val notificationType = notification.notificationType
                        // Only BECOME_ACTIVE and EXPIRES_SOON notifications are tracked and can
                        // open the voucher. A notification without a voucher is tracked but opens
                        // nothing.
                        if (notificationType == NotificationType.BECOME_ACTIVE
                            || notificationType == NotificationType.EXPIRES_SOON) {
                            val tracker = helper.myVoucherAnalyticTracker
                            val map = HashMap<String, String>()
                            map["source"] = "voucher_notifications"
                            tracker.analytics.trackEvent("voucher_notifications", map)
                            val voucher = notification.voucher
                            if (voucher != null) {
                                controller.navigate(R.id.b,
                                    RewardDetailsFragmentArgs(voucher).toBundle())
                            }
                        }
                    }
                }
            } else {
                val deepLink = intent.getStringExtra("deep_link")
                if (deepLink != null) {
                    val uri = Uri.parse(deepLink)
                    if (uri != null) {
                        // The deep link is resolved against the current tab's controller.
                        // TabNavigationCallback is given as the way to switch tabs, and the
                        // intent's extras, or an empty Bundle, as the arguments.
                        navigateToUriOrTab(controller, selectBottomTab::invoke, uri,
                            intent.extras ?: Bundle(), true, false, null, false)
                    }
                }
            }
        }
    }

    /**
     * InternalHoldersEntryPoint.uninstall is called before super.onCreate. Presenter fields are
     * assigned only after super.onCreate, once the injected presenter is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        InternalHoldersEntryPoint.uninstall(application)
        super.onCreate(savedInstanceState)

        // init presenter and view
        presenter.isFirstRun = savedInstanceState == null
        // The basket interactor is cleared only on a start without saved state, never on
        // recreation.
        if (presenter.isFirstRun) {
            presenter.basketInteractor.clear()
        }
        presenter.view = this
        isFirstLaunch = presenter.isFirstRun
        // init binding
        binding.homeContainer.applyInitialMargins(HomeContainerInsetsListener(this))
        binding.bnvBottomMenu.applyInitialMargins(ViewPaddingInsetsListener())
        // In the experiment, the shop tab's title is changed to the discover string.
        if (homepageDiscoverShopTabTitleAbTest.isExperiment()) {
            binding.bnvBottomMenu.menu.findItem(R.id.shop).setTitle(R.string.discover)
        }
        // init bottom navigation and backstack
        bottomNavController.navGraphProvider = ::getNavGraphId
        handleIntentOnNavigationReady = savedInstanceState == null
        binding.bnvBottomMenu.setupWithBottomNavController(
            bottomNavController,
            getNavType = { selectedTabType },
            onNewNavHost = { navHost -> onNavHostReady(navHost) }
        )
        // A fresh start builds back navigation from the initial history. A recreation restores
        // menuHistory from the list saved under EXTRAS_KEY_BACK_STACK in onSaveInstanceState.
        bottomNavController.apply {
            // handle backstack
            if (savedInstanceState == null) {
                updateBackNavigation()
            } else {
                restoreBackStack(
                    bundle = savedInstanceState,
                    key = EXTRAS_KEY_BACK_STACK
                )
            }
        }

        // save fragment
        if (savedInstanceState != null) {
            // On recreation, the nav host reference is taken straight from the current host.
            navHostFragment = bottomNavController.currentNavHost()
        }
        // create No Internet UI

        initNoInternetView(binding.noInternetLayout.noInternet)
        // Restores the progress bar, plus the permission action that was waiting when the state
        // was saved, so a permission result that arrives after recreation still runs it.
        if (savedInstanceState != null) {
            if (savedInstanceState.getBoolean(PROGRESS_BAR_VISIBILITY)) {
                showProgress()
            }
            permissionManager.pendingGrantAction = BundleCompat.getParcelable(
                savedInstanceState,
                AFTER_GRANT_PERMISSION_KEY,
                AfterPermissionGrantAction::class.java
            )
        }

        // init membership profile
        if (appUser.isSignedIn() && membershipRepository.hasValidCard(false)) {
            presenter.run {
                disposables += accountSettings
                    .get()
                    .singleIoToMain()
                    .subscribeBy(
                        onError = {},
                        onSuccess = { settings -> onAccountSettingsLoaded(settings) }
                    )
            }
            presenter.run {
                disposables += firstToBuyInteractor
                    .getCachedMember()
                    .maybeIoToMain()
                    .subscribe { voucher -> onVoucher(voucher) }
            }
        }

        // first run: check the onboarding state, or count down the app launches
        presenter.run {
            // MODE is -1 for an intent without it; createIntent sets 3 for a deep link and 5 for a
            // notification. On a first run with no mode, the onboarding state is checked.
            // Otherwise the launch counter drops by one, for example from 4 to 3.
            val mode = intent.getIntExtra("MODE", -1)
            if (isFirstRun) {
                if (mode == -1) {
                    disposables += showOnboardingWithConfigUseCase.get()
                        .singleIoToMain()
                        .subscribe { state -> onOnboardingState(state) }
                } else {
                    appPreferencesManager.numberOfAppLaunches =
                        appPreferencesManager.numberOfAppLaunches - 1
                }
            }
        }
    }

    /**
     * The subscriptions are cleared and the view reference dropped before super.onDestroy, so late
     * results do not reach a destroyed activity.
     */
    override fun onDestroy() {
        presenter.run {
            disposables.clear()
            view = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        shakeDetector.unregister()
    }

    /**
     * Only the four permission request codes are handled. Location opt-in or opt-out is tracked
     * for the store-stock and location codes. For example, a refused CAMERA request with no
     * location permission either skips the action and goes to the toast check for CAMERA.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE ||
            requestCode == IN_APP_LOCATION_PERMISSION_REQUEST_CODE ||
            requestCode == LOCATION_PERMISSION_REQUEST_CODE ||
            requestCode == CHECK_STORE_STOCK_REQUEST_CODE) {

            val controller = navController
            val haveLocationPermission = permissionManager.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            val haveCameraPermission = permissionManager.hasPermission(Manifest.permission.CAMERA)

            if(requestCode == CHECK_STORE_STOCK_REQUEST_CODE || requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
                if(haveLocationPermission) {
                    permissionManager.permissionTracker.trackLocationOptIn()
                } else {
                    permissionManager.permissionTracker.trackLocationOptOut()
                }
            }

            // The pending action runs if either location or camera permission is held, and always
            // for the store-stock and location codes, even when refused. It receives the current
            // tab's controller and null arguments.
            if(haveLocationPermission || haveCameraPermission || requestCode == CHECK_STORE_STOCK_REQUEST_CODE || requestCode == LOCATION_PERMISSION_REQUEST_CODE) {
                permissionManager.pendingGrantAction?.performAfterGrant(controller, null)
            } else if (permissions.isNotEmpty()) {
                showNeverAskAgainToast(permissions[0])
            }
        }
    }

    /**
     * shouldShowRequestPermissionRationale returns false once the user has chosen not to be asked
     * again, so the toast appears only then. Only CAMERA and ACCESS_FINE_LOCATION have messages;
     * other permissions return without a toast.
     */
    private fun showNeverAskAgainToast(p0:String){
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, p0)) {
            val toastMessage = if (p0 == Manifest.permission.CAMERA)
                R.string.home_permission_camera_not_received
            else if (p0 == Manifest.permission.ACCESS_FINE_LOCATION)
                R.string.home_permission_location_not_received
            else {
                return
            }
            Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show()
        }
    }

    override fun onResume() {
        super.onResume()
        shakeDetector.detect()
    }

    /**
     * Only members react to a shake. The event is tracked and the standard card opens without its
     * options.
     */
    private fun onShakeDetected() {
        if (membershipRepository.isMember()) {
            activityTracker.analytics.trackEvent(
                "my harbor lane:card view-shake",
                mapOf("shake.viewcard" to "1")
            )
            showMembershipCard(false, showOptions = false)
        }
    }

    /**
     * Writes the three values onCreate reads back: progress visibility, the tab history and the
     * pending permission action. The action is written only when one exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(
            PROGRESS_BAR_VISIBILITY,
            binding.progressLayout.progressBar.visibility == View.VISIBLE
        )
        outState.putIntegerArrayList(EXTRAS_KEY_BACK_STACK, bottomNavController.menuHistory)
        val anActionIsPending = permissionManager.pendingGrantAction
        anActionIsPending?.let {
            outState.putParcelable(AFTER_GRANT_PERMISSION_KEY, it)
        }
    }

    /**
     * The failure is always tracked. Only result code 100461 also switches silently back to the
     * home tab.
     */
    override fun onAuthorizationFailed(requestCode: Int, resultCode: Int) {
        analyticsImpl.trackEvent(
            "BaseActivity",
            mapOf("Method" to "onAuthorizationFailed($requestCode, $resultCode)")
        )
        if (resultCode == 100461) {
            selectTabSilently(R.id.home)
        }
    }

    /**
     * Fills the no-internet view with card shortcuts that work offline, and only when that view is
     * given. The standard card needs sign-in and a valid card. The partner discount card needs
     * sign-in and a valid partner card.
     */
    override fun showContainerWithLinksIfNeeded(noInternet: View?) {
        super.showContainerWithLinksIfNeeded(noInternet)
        if (noInternet != null) {
            val noInternetBinding = binding.noInternetLayout
            val showCard = membershipRepository.hasValidCard(false) && appUser.isSignedIn()
            noInternetBinding.viewMyJlCard.setVisibleIf { showCard }
            noInternetBinding.obleLixMainContainer.setVisibleIf { showCard }
            // The title and image switch to the partner versions when the repository reports a
            // partnership card.
            val isPartnerCard = membershipRepository.isPartnership()
            noInternetBinding.tvCardTitle.text =
                getString(if (isPartnerCard) R.string.card_title_partner else R.string.card_title_member)
            noInternetBinding.ivCard.setImageResource(
                if (isPartnerCard) R.drawable.ic_partner_card else R.drawable.ic_standard_card
            )
            noInternetBinding.viewMyJlCard.setOnClickListener {
                showMembershipCard(false, isClickedOnCard = true)
            }
            val showPartnerDiscount =
                membershipRepository.hasValidCard(true) && appUser.isSignedIn()
            noInternetBinding.viewPartnerDiscountCard.setVisibleIf { showPartnerDiscount }
            noInternetBinding.offlineTextContainer.setVisibleIf { showCard || showPartnerDiscount }
            // Picks the offline text from the two flags. For example, a standard card without a
            // partner discount gives offline_text_card, and neither gives offline_text_default.
            val offlineText = when {
                showCard && showPartnerDiscount -> R.string.offline_text_both
                showCard && !showPartnerDiscount -> R.string.offline_text_card
                !showCard && showPartnerDiscount -> R.string.offline_text_discount
                else -> R.string.offline_text_default
            }
            noInternetBinding.tvOfflineText.setText(offlineText)
            noInternetBinding.viewPartnerDiscountCard.setOnClickListener {
                showMembershipCard(true, isClickedOnCard = true)
            }
            noInternetBinding.obleLixMainContainer.setOnClickListener {
                Navigator.navigateToDestinationWithDefaults(
                    context = this,
                    destinationId = R.id.obleLixFragment
                )
            }
        }
    }

    override fun navigate(destinationId: Int, args: Bundle?) {
        router.navigate(destinationId, args)
    }

    override fun showPushOnboarding() {
        Navigator.navigateToDestinationWithDefaults(
            context = this,
            destinationId = R.id.pushOnboardingFragment
        )
    }

    /**
     * The four known basket errors each show a cancelable dialog. Quantity errors use the
     * throwable's message, with null shown as an empty string. Out-of-stock and unavailable errors
     * use fixed strings.
     */
    private fun handleBasketError(throwable: Throwable, retryAction: Runnable?) {
        val message: String?
        val title: String
        when (throwable) {
            is BasketMaxItemsQuantityError -> {
                title = getString(R.string.quantity_amended)
                message = throwable.message
                MessageDialog(this, title, message.orEmpty(), cancelable = true).show()
            }

            is BasketMaxItemsQuantityWarning -> {
                title = getString(R.string.quantity_restricted)
                message = throwable.message
                MessageDialog(this, title, message.orEmpty(), cancelable = true).show()
            }

            is BasketOutOfStockError -> {
                title = getString(R.string.quantity_selection_unavailable)
                message = getString(R.string.quantity_selection_no_longer_available)
                MessageDialog(this, title, message.orEmpty(), cancelable = true).show()
            }

            is BasketUnavailableError -> {
                title = getString(R.string.we_are_sorry_simple)
                message = getString(R.string.add_to_list_unavailable)
                MessageDialog(this, title, message.orEmpty(), cancelable = true).show()
            }

            else -> {
                // Any other error is offered for retry instead of a dialog. Its title stays empty,
                // so the analytics call below records an empty error.message.
                showRetry(retryAction, throwable)
                title = ""
            }
        }

        // Every basket error is reported as an app-error state, with the dialog title as its
        // message.
        activityTracker.analytics.trackState(
            "hl:app error",
            "app error",
            "page overlay",
            mapOf(
                "error.appError" to "1",
                "error.type" to "app",
                "error.message" to title
            )
        )
    }

    /**
     * Keys for the saved instance state, and the request codes matched in
     * onRequestPermissionsResult and onAuthorizationSuccess.
     */
    companion object {
        private const val PROGRESS_BAR_VISIBILITY = "PROGRESS_BAR_VISIBILITY"
        private const val EXTRAS_KEY_BACK_STACK = "EXTRAS_KEY_BACK_STACK"
        private const val AFTER_GRANT_PERMISSION_KEY = "after_grant_permission"

        private const val CAMERA_PERMISSION_REQUEST_CODE = 1
        private const val LOCATION_PERMISSION_REQUEST_CODE = 3
        private const val CHECK_STORE_STOCK_REQUEST_CODE = 4
        private const val IN_APP_LOCATION_PERMISSION_REQUEST_CODE = 6
        private const val PARTNER_DISCOUNT_AUTHORIZATION_REQUEST_CODE = 7

        /**
         * The intent starts a new task and clears the old one. A URI sets MODE 3 and the deep_link
         * extra, and a notification sets MODE 5. When both are given, the notification's MODE
         * wins, but deep_link is still included. With neither, no MODE is set, so onCreate reads
         * -1 and onNavHostReady reads 3.
         */
        fun createIntent(activity: Context, uri: Uri? = null, notification: Notification? = null): Intent {
            val intent = Intent(activity, HomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            if (uri != null) {
                intent.putExtra("MODE", 3)
                intent.putExtra("deep_link", uri.toString())
            }
            if (notification != null) {
                intent.putExtra("MODE", 5)
                intent.putExtra("notification_extra:key", notification)
            }
            return intent
        }
    }
}
