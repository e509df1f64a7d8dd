/*
 * Shows the product detail page as a fragment whose whole view is a Compose tree, and routes every
 * user action from that tree to the view model, the shared navigation view model, or a Navigator
 * destination. onCreateView works out AR compatibility from the activity and stored preferences
 * and composes the screen, and onViewCreated then requests the product. Coroutines started at
 * construction collect view-model state, view events and survey events only while the fragment is
 * at least STARTED. State emissions refresh the selected delivery service fields, and each
 * composition swaps in a live scroll offset. onPause detaches the callbacks held by the view
 * model's selection state.
 */
package com.renlelio.android.pdp.presentation

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.ui.ComponentData
import com.renlelio.android.core.models.ui.ComposeDialogData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import com.renlelio.android.pdp.presentation.model.action.ActionATB
import com.renlelio.android.pdp.presentation.model.action.ActionWishlistShare
import com.renlelio.android.productSectionDetail.domain.model.ProductSection
import com.renlelio.android.review.presentation.RatingsAndReviewsFragmentArgs
import com.renlelio.android.ui.dialog.ComposeBottomSheetDialogFragmentArgs
import app.ui.compose2.JLAppBar
import app.account2.NavigationViewModel
import app.products.model.ArCompatibility
import app.deeplink3.DeeplinkListener
import app.deeplink3.DeeplinkRouter
import navigation.Navigator
import com.renlelio.android.pdp.R
import com.renlelio.android.ui.components.Title
import app.preferences.ArSettingsPreferences
import app.compose.AppTheme
import theme.setThemedContent
import app.util2.isArCoreSupported
import app.util2.isNightMode
import app.util2.isTabletResource
import java.io.Serializable
import kotlinx.coroutines.launch

/**
 * Acts as the deep-link listener for the screen, so web and deep-link requests from the composable
 * content come back to the overrides below.
 */
class PDPFragment : BasePDPFragment<PDPViewModel>(), DeeplinkListener {
    private val navArgs by navArgs<PDPFragmentArgs>()
    /**
     * Lazy, so the navigation arguments are read on first use rather than while the fragment is
     * being constructed; the value is compared against 14 for the title and the toolbar share
     * action.
     */
    private val productType by lazy { navArgs.cameFrom }
    internal val productId by lazy { navArgs.productId }

    val viewModel: PDPViewModel by viewModels()
    lateinit var webUrlHelper: DeeplinkRouter
    lateinit var arSharedPreferencesManager: ArSettingsPreferences
    internal var deliveryService: DeliveryService? = null
    internal var serviceName: String? = null
    /**
     * Starts as a plain state holding 0 and is replaced by the derived scroll state each time
     * PdpScreen composes.
     */
    internal var scrollOffset: State<Int> = mutableIntStateOf(DEFAULT_STATE)

    /**
     * Launched from init because lifecycleScope exists from construction; repeatOnLifecycle
     * cancels each block when the lifecycle drops below STARTED and relaunches it on the next
     * start, so collection stops while the fragment is stopped.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Takes the first entry whose flag is true, in the map's iteration order; for
                    // {A=false, B=true} this gives B, and with nothing selected both fields become
                    // null.
                    deliveryService = viewModel.selectedDeliveryServices.filterValues { selected -> selected }.keys.firstOrNull()
                    serviceName = deliveryService?.title
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectViewEvents()
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectSurveyEvents()
            }
        }
    }

    fun onSignInClicked() = navigationViewModel.startAuthorize()

    /**
     * Same authorisation flow as sign-in, with forceRegister set to true.
     */
    fun onRegisterClicked() = navigationViewModel.startAuthorize(forceRegister = true)

    /** A dismissed sign-in prompt drops the action that was waiting on it. */
    fun onSignInDialogDismissed() {
        viewModel.shareAction = ActionWishlistShare.NONE
    }

    fun fetchProduct() {
        viewModel.getProduct()
    }

    /**
     * The product data comes from the ActionATB built by the view model; the trailing false is
     * passed straight through to addToBasket.
     */
    private fun onAddToBasketClicked(actionATB: ActionATB) {
        actionATB.run {
            navigationViewModel.addToBasket(currentSkuId, quantity, services, asafProperties, false) { basketCache: BasketCache? ->
                if (basketCache != null) {
                    navigationViewModel.showBasketAnimation(imageUrl)
                    // Inside run, the bare this is the ActionATB itself, so the fragment's
                    // productId needs the qualified receiver.
                    viewModel.dispatchAddToBasketTracker(basketCache, this, this@PDPFragment.productId)
                }
            }
        }
    }

    @Composable
    fun BackButton() {
        JLPDPActionButton(onClick = { onBackPressed() }) {
            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
        }
    }

    @Composable
    fun ShareButton(onShareClicked: () -> Unit) {
        JLPDPActionButton(onClick = onShareClicked) {
            ShareIcon(
                isEnabled = true,
                onClick = onShareClicked
            )
        }
    }

    @Composable
    fun PdpScaffold(
        showToolbar: Boolean,
        toolbarColor: Color,
        onShareClicked: () -> Unit,
    ) {
        // The title is always empty; the back icon and the app bar's own back click both go to
        // onBackPressed.
        JLAppBar(
            color = toolbarColor,
            title = Title(""),
            content = { BackButton() },
            actions = {
                if (showToolbar) {
                    ShareButton(onShareClicked)
                }
            },
            onBackClick = { onBackPressed() },
        )
    }

    @Composable
    fun PdpScreen(
        arCompatibility: ArCompatibility,
    ) {
        val lazyGridState = rememberLazyListState()
        // Image height in pixels, used as the scroll distance over which the toolbar fades in.
        val imageHeight = requireContext().resources.getDimensionPixelSize(R.dimen.jlpdp_pdp_image_layout_height)
        // Scroll offset of the first item, or the full image height once it has scrolled away
        val scrollOffset = remember {
            derivedStateOf {
                if (lazyGridState.firstVisibleItemIndex == 0) lazyGridState.firstVisibleItemScrollOffset else imageHeight
            }
        }
        this.scrollOffset = scrollOffset
        // Fraction of the image scrolled past: with an image height of 600 and an offset of 150
        // this is 0.25, and once the first item has left the screen it is 600/600 = 1.
        val scrollContainer = scrollOffset.value / imageHeight.toFloat()
        // The cap keeps alpha at 1 when the first item's offset runs past the image height.
        val toolBarColor = AppTheme.colors.background.copy(alpha = scrollContainer.coerceAtMost(1f))
        // Status bar height in pixels; it is turned into dp below and used as top padding, so the
        // list starts under the status bar.
        val statusBarHeight = WindowInsets.statusBars.getTop(LocalDensity.current)

        Box {
            val statusBarPadding = with(LocalDensity.current) { statusBarHeight.toDp() }
            // Fully qualified because this member function is also named PdpScreen and would
            // otherwise call itself.
            com.renlelio.android.pdp.presentation.PdpScreen(
                modifier = Modifier.padding(top = statusBarPadding),
                listState = lazyGridState,
                viewModel = viewModel,
                arCompatibility = arCompatibility,
                webListener = this@PDPFragment,
                onAddToBasket = { onAddToBasketClicked(viewModel.createAddToBasketAction()) },
                onImageClick = { handleSectionClick(it, false) },
                onReviewsClick = { onStarRatingClick() },
                onDeliveryClick = { PdpScreenProductSectionClick(this@PDPFragment)(ProductSection.MORE_SERVICES_DETAILS) },
                onBrandHeaderClicked = { viewModel.updateBrandHeader(true) },
                bottomContent = { service, selected -> service?.let { viewModel.setServiceSelected(it, selected) } },
                onShare = PdpScreenShareProductClick(this@PDPFragment),
                headerContent = { isAdapter, isSoldOut -> onNotifyMeClick(isAdapter, isSoldOut) },
                onVideoClick = { PdpScreenProductSectionClick(this@PDPFragment)(ProductSection.RETURN) },
                onSizeGuideClick = { it?.let { arData -> onArButtonClicked(arData) } },
                onColourSelected = PdpScreenAdditionalMessageClick(this@PDPFragment),
                onSizeSelected = PdpScreenFeatureMessagesClick(this@PDPFragment),
                onQuantityChanged = PdpScreenSizeChartClick(this@PDPFragment),
                onDeliveryOptionSelected = PdpScreenCreditOptionsClick(this@PDPFragment),
                onFennoTiaClicked = PdpScreenFennoTiaClick(this@PDPFragment),
                onProductSectionClicked = PdpScreenProductSectionClick(this@PDPFragment),
                onStartTradeInClick = PdpScreenStartTradeInClick(this@PDPFragment),
                onCheckInStoreStockClicked = PdpScreenCheckInStoreStockClick(this@PDPFragment),
                storeStockContent = PdpScreenRecommendedProductClick(this@PDPFragment),
                onImageZoom = PdpScreenPromoMessageClick(this@PDPFragment),
                onSeeInStoreClick = PdpScreenSeeInStoreClick(this@PDPFragment),
                onFlixMediaCLick = { url -> onOpenWebUrl(url) },
                onExpressCheckoutClick = ::onExpressCheckoutClick,
                handleError = { showError({ fetchProduct() }, it) },
                showLoading = { showLoading() },
                onWishlistClick = { onAddRemoveWishlistClicked() },
                onVariantSelected = { show -> lifecycleScope.launch { viewModel.shipFromStoreDialog(show) } },
                onSurveyDismiss = { lifecycleScope.launch { viewModel.trackDismissCalraTorClicked() } },
            )
            // Composed after the screen inside the Box, so the app bar is drawn over the top of
            // the list.
            PdpScaffold(
                showToolbar = productType != 14,
                toolbarColor = toolBarColor,
                onShareClicked = {
                    shareProduct(false)
                },
            )
        }
    }

    fun onExpressCheckoutClick(isPayPalEnabled: Boolean) {
        viewModel.onExpressCheckoutClick(isPayPalEnabled)
    }

    fun handleSectionClick(section: ProductSection, isClickOutsideComponent: Boolean) {
        // A non-null result opens the product section for that row; null falls back to the reviews
        // screen.
        val rowItemInfo = viewModel.onRowItemClick(section, isClickOutsideComponent)
        if (rowItemInfo != null) {
            openProductSection(section, rowItemInfo.productId, rowItemInfo.productCode, rowItemInfo.skuId, rowItemInfo.index)
        } else {
            viewModel.getGoToReviewsFragment(false)
            openReviews(viewModel.createReviewsModel())
        }
    }

    override fun onError(url: String) {
        webUrlHelper.openUrl(this, url)
    }

    /**
     * Records the SHARE action with the view model first, then asks the navigation layer to share
     * the pending SKU, sending an empty string when there is none.
     */
    fun shareProduct(shouldAddToWishlist: Boolean) {
        viewModel.onPerformProductAction(
            ActionWishlistShare.SHARE,
            productId,
            shouldAddToWishlist
        )
        val navigationViewModel = navigationViewModel
        // tryEmit does not suspend, so this can be called straight from a click handler.
        navigationViewModel.events.tryEmit(
            NavigationViewModel.NavigationEvent.ShareProduct(viewModel.pendingSkuId ?: ""))
    }

    fun showComposeDialog(list: List<ComponentData>) {
        val data = ComposeDialogData(list)

        val context = requireContext()

        // Tablets open the slide-out destination and phones the bottom sheet, both with the same
        // dialog arguments.
        if (context.isTabletResource) {
            val bundle = ComposeBottomSheetDialogFragmentArgs(data).toBundle()
            Navigator.navigate(
                this,
                R.id.SlideOutComposeFragment,
                bundle,
            )
        } else {
            Navigator.navigate(
                fragment = this,
                destinationId = R.id.ComposeBottomSheetDialogFragment,
                args = ComposeBottomSheetDialogFragmentArgs(data).toBundle()
            )
        }
    }

    fun openProductSection(
        productSection: ProductSection,
        productId: String,
        productCode: String,
        skuId: String?,
        index: String,
    ) {
        val sectionName = productSection.value
        val arguments = Bundle().apply {
            putString("product_section", sectionName)
            putString("product_id", productId)
            putString("product_code", productCode)
            // skuId may be null, and putString then stores null under this key.
            putString("sku_id", skuId)
            putString("index", index)
        }
        Navigator.navigate(this, R.id.ProductSectionFragment, arguments)
    }

    fun openReviews(args: RatingsAndReviewsFragmentArgs) {
        val bundle = Bundle().apply {
            putString("product_id", args.productId)
            putString("product_sku", args.productSku)
            putString("top_level_category", args.topLevelCategory)
            putInt("total_reviews_count", args.totalReviewsCount)
            putBoolean("product_is_retired", args.productIsRetired)
            putString("product_brand", args.productBrand)
            // Checked at runtime with reflection: Parcelable is tried first, then Serializable,
            // and if FragmentConfiguration is neither, the key is left out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                putParcelable("fragmentConfiguration", args.fragmentConfiguration as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                putSerializable("fragmentConfiguration", args.fragmentConfiguration as Serializable?)
            }
        }
        Navigator.navigate(this, R.id.RatingsAndReviewsFragment, bundle)
    }

    override fun onOpenWebUrl(url: String?) {
        val browserLauncher = browserLauncher
        // A null url is passed on as an empty string; the final argument is always true.
        browserLauncher.openUrl(requireActivity(), url.orEmpty(), true)
    }

    /**
     * Product type 14 shows a fixed string resource; every other type keeps the base title.
     */
    override val title: String get() {
        // Product type 14 uses its own title
        return if (productType == 14) {
            resources.getString(R.string.jlpdp_yellow_box_text)
        } else {
            super.title
        }
    }

    override fun onOpenDeeplink(deeplinkUri: Uri) {
        Navigator.navigateToUri(this, deeplinkUri)
    }

    /**
     * Always true; it has no backing state.
     */
    val isNavigationEnabled: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns on the fragment's back-press callback from creation onwards.
        setOnBackPressedCallbackEnabled(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            viewModel.stateFlow.value
            val isNightMode = requireActivity().isNightMode
            // AR settings are read once per view creation, so preference changes take effect the
            // next time the view is built.
            val isArCoreSupported = requireActivity().isArCoreSupported()
            val arLipstickEnabled = arSharedPreferencesManager.arLipstickSettings.enabled
            val arViewInRoomEnabled = arSharedPreferencesManager.arViewInRoomSettings.enabled
            val ignoredBrandsList = arSharedPreferencesManager.arLipstickSettings.excludedBrands
            // Lipstick AR needs both night mode and the lipstick setting; view-in-room needs
            // ARCore support and its own setting.
            val arEnabled = isNightMode && arLipstickEnabled
            val arViewRoomEnabled = isArCoreSupported && arViewInRoomEnabled
            val arCompatibility = ArCompatibility(arEnabled, arViewRoomEnabled, ignoredBrandsList)
            // Ties disposal of the composition to the view's lifecycle rather than the fragment's,
            // so a recreated view starts a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setThemedContent {
                PdpScreen(
                    arCompatibility
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Three callbacks are set to null, while onSizeIndexChanged gets an empty lambda instead,
        // so the selection state keeps no reference back into this screen after pausing.
        viewModel.selectionState.apply {
            onSelectionChanged = null
            selectionJobProvider = null
            skuJobFactory = null
            onSizeIndexChanged = { }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so returning to this fragment from the back stack requests
        // the product again.
        fetchProduct()
    }

    @Composable
    fun JLPDPActionButton(
        onClick: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        // Zero content padding and a circular background of the theme's background colour make a
        // round button with the icon centred.
        Button(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.horizontal)
                .background(AppTheme.colors.background, CircleShape)
                .size(AppTheme.dimens.actionButtonSize),
            onClick = onClick,
            shape = CircleShape,
            contentPadding = PaddingValues(0.dp),
            content = { content() },
        )
    }

    private companion object {
        /**
         * Initial scroll offset before the list has composed.
         */
        private const val DEFAULT_STATE = 0
    }
}
