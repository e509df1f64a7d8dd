/*
 * Drives a product detail screen as the view side of a presenter. onViewCreated builds the
 * adapters, the image pager and the click listeners on the bound layout, then calls
 * presenter.loadProduct(). The presenter then fills the price, sizes, colours, images, services,
 * stock and recommendation sections through the PDPView overrides. User actions go back to the
 * presenter or its interactors, and navigation goes through the NavController and the injected
 * deep link processor. The scroll position is kept as a fraction of the maximum scroll: it is
 * captured in onStop, saved in onSaveInstanceState, and restored after layout by delayed callbacks
 * queued on animationController. EventBus is registered from onStart to onStop, so the @Subscribe
 * handlers only see events while the fragment is started.
 */
package com.renlelio.android.pdpnew

import adapters.ColourAdapter
import adapters.ProductSizeAdapter
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.TransitionManager
import androidx.viewpager.widget.ViewPager
import awards.AwardsAdapter
import banners.DiorBannerType
import base.BaseFragment
import base.DataProvider
import basket.AddToBasketHost
import bundle.BundleAdapter
import clicks.onOneClick
import colours.ColourClickListener
import com.clarisite.mobile.Glassbox
import com.clarisite.mobile.exceptions.GlassboxRecordingException
import com.renlelio.android.HomeActivity
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.core.models.back_in_stock.BackInStockProductDetails
import com.renlelio.android.model.product_info.bundle.BundleItemDetails
import com.renlelio.android.model.product_info.bundle.BundleItemUIModel
import com.renlelio.android.product_common.models.CellItemModel
import com.renlelio.android.product_common.models.NewFeatureGranular
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.ProductSizeModel
import com.renlelio.android.product_common.models.ServiceModel
import com.renlelio.android.product_common.models.Size
import com.renlelio.android.ui.model.CustomerRecommendationUiModel
import com.renlelio.android.ui.views.BasketStepperView
import com.renlelio.android.ui.views.CustomerRecommendationView
import com.renlelio.android.ui.views.JLTextView
import com.renlelio.android.ui.views.ShowMoreView
import com.renlelio.android.wishlist_basket_common.model.WishList
import com.renlelio.android.wishlist_basket_common.response.WishListResponse
import com.renlelio.android.wishlist_basket_common.wl_alert.WLsDialogFragment
import com.renlelio.android.zoom_screen.ZoomActivity
import appgraph.AppComponentImpl
import component.AppComponentContract
import databinding.FragmentPdpBinding
import deeplink.DeepLinkProcessor
import dialogs.EventMessage
import dialogs.FragmentDialogs
import dialogs.InfoAlertDialog
import fonts.CustomTypefaceSpan
import fonts.TypefaceManager
import gallery.ImagePagerAdapter
import grid.GridSpacingItemDecoration
import imageloading.ImageLoader
import imagemodel.ProductImage
import imageviewer.ProductImageFragment
import infolinks.ProductInfoLinkView
import injection.PDPComponent
import app.ui.stub.ViewTypes as Product2
import main.BaseMainActivity
import main.MainNavigator
import main.PDPNavigator
import messaging.BlinkMessage
import messaging.ReportItem
import navbundles.NavigationBundleFactory
import navparams.NavigationParams
import network.NetworkPreferencesManager
import offers.SpecificationOffersAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pdp.PDPPresenter
import pdp.PDPView
import productutils.CellSizeProvider
import productutils.ProductUtils
import routing.NavControllerScreenNavigator
import services.ProductServiceAdapter
import signin.SignInOrRegisterAlertDialog
import sizedecorations.SizeCellDecoration
import sizedecorations.SizeRowDecoration
import spacing.VerticalSpaceItemDecoration
import stockcheck.InStoreStockCheck
import toast.ToastUtils
import toolbar.ToolbarColorProvider
import uimodel.ProductPrice
import uimodel.ProductTitle
import utils.BarUtils
import utils.CallbackQueue
import utils.LinkTextView
import utils.UiUtils
import utils.UrlUtils
import java.util.Locale
import javax.inject.Inject

/**
 * Passed as `this` to ProductSizeAdapter, so taps on size cells arrive in onSizeSelected. The
 * presenter reaches the screen through the PDPView overrides below.
 */
class PDPFragment : BaseFragment<PDPPresenter, PDPView, PDPNavigator, PDPComponent, FragmentPdpBinding>(), PDPView,
    ProductSizeAdapter.OnSizeClickListener, NetworkPreferencesManager {

    /**
     * Fraction of maxScroll(), from 0.0 to 1.0. For example, scrollY 600 with maxScroll 1200 gives
     * 0.5. restoreScrollPosition only scrolls for values in (0, 1]; 0.0 means nothing to restore,
     * so the scroll hint is hidden instead.
     */
    var scrollPosition = 0.0
    /**
     * Index of the page shown in the image pager. It is set again after showImages replaces the
     * list, and it is passed to the zoom screen as the start image.
     */
    var selectedImagePosition = 0
    var scrollRestored = false
    /**
     * True while the terms-and-conditions panel is shown through setTermsAndConditionsVisible. It
     * is saved under "show_term_and_cond" and, when true on recreation, the panel is made visible
     * without animation.
     */
    var termsAndCondAccepted = false
    /**
     * Nullable and created in onViewCreated. The add-to-basket click and showImages do nothing
     * with the images while it is null.
     */
    var imagePagerAdapter: ImagePagerAdapter? = null
    /**
     * Kept in a field so onStop can remove the same instance from the web view's observer that
     * onViewCreated added it to.
     */
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Cancelled and cleared in onStop so no animation outlives the started state.
     */
    var scrollAnimator: ValueAnimator? = null

    /**
     * A new queue per view, created in onViewCreated and cleared in onDestroyView. The delayed
     * scroll restores and the animated show and hide calls for the max roll length and terms
     * panels go through it.
     */
    lateinit var animationController: CallbackQueue
    lateinit var productSizeAdapter: ProductSizeAdapter
    lateinit var productServiceAdapter: ProductServiceAdapter
    lateinit var bundleAdapter: BundleAdapter
    lateinit var specificationOffersAdapter: SpecificationOffersAdapter
    lateinit var awardsAdapter: AwardsAdapter
    lateinit var colorPdpAdapter: ColourAdapter

    /**
     * Read from the "from" argument in onCreateView. updateWishListButton returns early when it is
     * 14.
     */
    var fromScreen = 0

    override var bindingInflater: (LayoutInflater) -> FragmentPdpBinding = FragmentPdpBinding::inflate

    /**
     * These two point at two of the four recommendation views. onViewCreated starts them at the
     * control group top and bottom. setRecommendationPositions can reassign them, and only that
     * choice decides which views showCustomersAlsoViewed and showCustomersAlsoBought make visible.
     */
    lateinit var customerAlsoViewed: CustomerRecommendationView
    lateinit var customerAlsoBought: CustomerRecommendationView

    @Inject
    lateinit var cellSizeProvider: CellSizeProvider

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var productUtils: ProductUtils

    @Inject
    lateinit var uiUtils: UiUtils

    @Inject
    lateinit var barUtils: BarUtils

    @Inject
    lateinit var toolbarColorProvider: ToolbarColorProvider

    /**
     * Casts the application component and its builder to the concrete AppComponentImpl types, so
     * any other implementation throws ClassCastException. dataProvider must be set on the builder
     * before build().
     */
    override fun createComponent(dataProvider: DataProvider, appComponentContract: AppComponentContract): PDPComponent {
        val builder = (JLApplication.appComponent() as AppComponentImpl).pdpComponentBuilder()
            as AppComponentImpl.PdpComponentBuilder
        builder.dataProvider = dataProvider
        return builder.build()
    }

    /**
     * A null component skips injection entirely.
     */
    override fun injectDependencies(component: PDPComponent?) {
        component?.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requireArguments throws if the fragment was created without arguments. A missing "from"
        // key reads as 0.
        fromScreen = requireArguments().getInt("from")

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Clears the queued callbacks before the base class releases the view, so delayed scrolls and
     * animations are not left pending against the old binding.
     */
    override fun onDestroyView() {
        animationController.clear()
        super.onDestroyView()
    }

    override fun onStop() {
        // Captured here while the view and scroll container still exist; onSaveInstanceState later
        // writes this value.
        this.scrollPosition = this.scrollFraction()
        scrollAnimator?.cancel()
        scrollAnimator = null
        // The sticky image event is removed before unregistering, so it is not delivered again
        // when onStart registers next time.
        EventBus.getDefault().removeStickyEvent(ProductImageFragment.ImageEvent::class.java)
        EventBus.getDefault().unregister(this)
        // Only removed when one was created; the same instance was added to the web view's
        // observer in onViewCreated.
        if (globalLayoutListener != null) {
            this.binding.productInformationWebView.viewTreeObserver.removeOnGlobalLayoutListener(
                globalLayoutListener
            )
        }
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop; the three @Subscribe onEvent handlers only receive
        // events between these calls.
        EventBus.getDefault().register(this)
    }

    override fun pageName(): String? {
        return null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both values are read back in onViewCreated: the scroll fraction only if the key exists,
        // the terms flag with a false default.
        outState.putDouble("scroll_position", this.scrollPosition)
        outState.putBoolean("show_term_and_cond", this.termsAndCondAccepted)
    }

    /**
     * The order matters here. Adapters, the pager and listeners are attached first, then the
     * product load starts, then saved state and the remaining listeners are applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val c0 = this.binding
        animationController = CallbackQueue()

        // The initial image list fills the pager and sets the indicator's page count; showImages
        // replaces both later.
        val images = presenter.getImages()
        // The same column count sizes the colour grid, its spacing decoration and the
        // ColourAdapter.
        val columnCount = resources.getInteger(R.integer.columns_count)

        customerAlsoViewed = c0.recommendedProductsControlGroupTop
        customerAlsoBought = c0.recommendedProductsControlGroupBottom

        c0.colourList.layoutManager = GridLayoutManager(context, columnCount)
        c0.colourList.setHasFixedSize(true)
        c0.colourList.setNestedScrollingEnabled(false)

        c0.colourList.addItemDecoration(GridSpacingItemDecoration(columnCount))
        // The presenter is cast to ColourClickListener, so it must implement that interface or
        // this throws ClassCastException.
        colorPdpAdapter = ColourAdapter(presenter as ColourClickListener, columnCount, urlUtils, imageLoader)
        c0.colourList.adapter = colorPdpAdapter

        // Uses the child fragment manager, so the image page fragments belong to this fragment's
        // lifecycle.
        imagePagerAdapter = ImagePagerAdapter(childFragmentManager, images)
        productSizeAdapter = ProductSizeAdapter(this, true)
        // Selecting a service updates servicesInteractor and then refreshSelectedServices so the
        // summary matches. Toggling a description only updates the interactor. Link taps go to
        // presenter.onLinkClicked.
        productServiceAdapter = ProductServiceAdapter(
            object : ProductServiceAdapter.SelectionListener {
                override fun onSelectionChanged(model: ServiceModel, newSelectionState: Boolean) {
                    val p_ = presenter
                    p_.servicesInteractor.selectService(model, newSelectionState)
                    p_.refreshSelectedServices()
                }
            },
            object : ProductServiceAdapter.DescriptionListener {
                override fun onDescriptionToggled(model: ServiceModel, newDescriptionState: Boolean) {
                    val p_ = presenter
                    p_.servicesInteractor.toggleDescription(model, newDescriptionState)
                }
            },
            object : LinkTextView.LinkClickCallback {
                override fun onLinkClicked(url: String) {
                    presenter.onLinkClicked(url)
                }
            }
        )

        c0.servicesList.addItemDecoration(
            VerticalSpaceItemDecoration(resources.getDimensionPixelOffset(R.dimen.gutter_one_half))
        )

        c0.servicesList.adapter = productServiceAdapter
        // Checking or unchecking the extended warranty only refreshes the selected-services
        // summary.
        c0.extendedWarranty.setOnCheckListener { presenter.refreshSelectedServices() }
        c0.extendedWarranty.setLinkClickCallback(object : LinkTextView.LinkClickCallback {
            override fun onLinkClicked(url: String) {
                presenter.onLinkClicked(url)
            }
        })

        // Screen width in pixels from the default display.
        val width = requireActivity().windowManager.defaultDisplay.run {
            val point = Point()
            getSize(point)
            point.x
        }
        c0.imagePager.layoutParams = c0.imagePager.layoutParams?.apply {
            // Height is width divided by 0.75, giving a 3:4 portrait frame. For example, a width
            // of 1080 gives a height of 1440.
            height = (width / 0.75).toInt()
        }

        imagePagerAdapter?.let { c0.imagePager.adapter = it }

        // Nested scrolling is off so the list scrolls with the outer scroll container instead of
        // on its own.
        c0.sizeList.setNestedScrollingEnabled(false)
        c0.sizeList.adapter = productSizeAdapter

        // Four lambdas handle, in order: opening a bundle item's product with source 10, opening
        // details, selecting a bundle service, and opening a service description. A link callback
        // comes last.
        bundleAdapter = BundleAdapter(
            { model: BundleItemUIModel ->
                (presenter.navigator as MainNavigator).openProduct(model.productId, model.skuId, 10, "")
            },
            { details: BundleItemDetails ->
                val p_ = presenter
                // detailsType 0 opens the bundle details text and 1 opens the feature list; any
                // other value is ignored.
                when (details.detailsType) {
                    0 -> (p_.navigator as MainNavigator).navigate(MainNavigator.BundleDetails(details.details))
                    1 -> (p_.navigator as MainNavigator).navigate(MainNavigator.FeatureList(details.featureList))
                }
            },
            { details: ServiceModel?, checked: Boolean? ->
                val p_ = presenter
                // Null arguments skip the interactor update, but the summary is still refreshed
                // below.
                if (details != null && checked != null) {
                    p_.bundleServicesInteractor.setServiceSelected(details, checked)
                }
                p_.refreshSelectedServices()
            },
            { details: ServiceModel?, isDescriptionOpen: Boolean? ->
                val p_ = presenter
                if (details != null && isDescriptionOpen != null) {
                    p_.bundleServicesInteractor.setDescriptionOpen(details, isDescriptionOpen)
                }
            },
            object : LinkTextView.LinkClickCallback {
                override fun onLinkClicked(url: String) {
                    presenter.onLinkClicked(url)
                }
            }
        )

        c0.bundleItems.setHasFixedSize(true)
        c0.bundleItems.setNestedScrollingEnabled(false)
        c0.bundleItems.adapter = bundleAdapter

        // Offers open their product with an empty sku and source 11.
        specificationOffersAdapter = SpecificationOffersAdapter(
            { offer -> (presenter.navigator as MainNavigator).openProduct(offer.productId, "", 11, "") },
        )

        c0.specificationOffers.setHasFixedSize(true)
        c0.specificationOffers.setNestedScrollingEnabled(false)
        c0.specificationOffers.adapter = specificationOffersAdapter

        // Set before the page listener is attached, so restoring the page does not go through
        // onPageSelected.
        c0.imagePager.currentItem = selectedImagePosition

        c0.imagePager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {/* no-op */}

            override fun onPageSelected(i: Int) {
                c0.pageIndicator.setSelectedPage(i)
                // Kept in sync so showImages, the indicator and the zoom screen all use the page
                // the user last selected.
                selectedImagePosition = i
            }

            override fun onPageScrollStateChanged(state: Int) {/* no-op */}
        })
        c0.pageIndicator.setPageCount(images.size)
        c0.pageIndicator.setSelectedPage(selectedImagePosition)

        // Only overwrites scrollPosition when the key was saved. Otherwise the field keeps any
        // value onStop captured on this instance.
        savedInstanceState?.takeIf { it.containsKey("scroll_position") }?.let {
            this.scrollPosition = it.getDouble("scroll_position")
        }

        // Starts loading. Results come back through the PDPView methods below, which write into
        // the adapters set up above.
        this.presenter.loadProduct()

        // Quantity 1 is set only on first creation; on recreation the stepper is left untouched.
        if (savedInstanceState == null) {
            c0.quantityStepper.setQuantity(1)
        }

        // The presenter must also implement BasketStepperView.OnValueChangedListener, or this cast
        // throws.
        c0.quantityStepper.setChangeValueListener(this.presenter as BasketStepperView.OnValueChangedListener)
        c0.ratingContainer.setOnClickListener { presenter.onRatingClicked() }

        // The size label starts with the select-a-size prompt until a size is chosen.
        showSelectSizePrompt()

        savedInstanceState?.let {
            this.termsAndCondAccepted = it.getBoolean("show_term_and_cond", false)
            // Restored directly as visible, with no animation.
            if(termsAndCondAccepted) binding.pleaseApplyTermsAndCond.visibility = View.VISIBLE
        }

        // Each layout pass of the web view calls restoreScrollPosition, because the page height
        // changes as the HTML content lays out. Each call queues another delayed scroll.
        globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { restoreScrollPosition() }

        c0.productInformationWebView.webViewClient = object : WebViewClient() {
            // Every navigation inside the product information HTML goes to the presenter.
            // Returning true stops the WebView from loading the link itself.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                presenter.onLinkClicked(request.url.toString())
                return true
            }
        }
        val webObserver = c0.productInformationWebView.viewTreeObserver
        webObserver?.addOnGlobalLayoutListener(globalLayoutListener)

        // One listener is shared by all four recommendation views, so the selection is reported
        // the same way whichever pair is active.
        val onItemSelectionListener = { custom: ReportItem, position: Int? ->
            presenter.onRecommendationSelected(custom, position)
        }

        c0.recommendedProductsControlGroupTop.setOnItemSelectionListener(onItemSelectionListener)
        c0.recommendedProductsControlGroupBottom.setOnItemSelectionListener(onItemSelectionListener)
        c0.recommendedProductsExperimentalTop.setOnItemSelectionListener(onItemSelectionListener)
        c0.recommendedProductsExperimentalBottom.setOnItemSelectionListener(onItemSelectionListener)

        // Stored on the base class; openDeepLink and the open* methods do nothing while
        // navController is null.
        val controller = NavHostFragment.findNavController(this)
        navController = controller

        screenNavigator = NavControllerScreenNavigator(controller)

        // Award taps open their URL through the presenter's urlHandler; a null URL is ignored.
        this.awardsAdapter = AwardsAdapter(imageLoader) { url: String? ->
            val p_ = presenter
            if (url != null) {
                p_.urlHandler.open(url, null)
            }
        }
        c0.awardsList.adapter = awardsAdapter

        c0.checkStockButton.setOnClickListener { presenter.onCheckStockClicked() }
        c0.findInStoreButton.setOnClickListener { presenter.onFindInStoreClicked() }
        c0.showTermsLink.setOnClickListener { setTermsAndConditionsVisible(true) }
        c0.hideTermsLink.setOnClickListener { setTermsAndConditionsVisible(false) }
        c0.moreLikeThis.brandLink.setOnClickListener { presenter.onBrandClicked() }
        c0.toolbarAction.setOnClickListener { presenter.onToolbarActionClicked() }

        // Uses the image at the adapter's real position for index 0 as the basket image; with no
        // adapter or a null image URL nothing is added. Store-only products open a notice.
        // Otherwise fabric-by-length confirmation is checked, then the basket limit, and only then
        // addToBasket runs with the stepper quantity. productDetails must be loaded by now, since
        // details!! throws when it is null and the product is not store-only.
        c0.addToBasketButton.onOneClick {
            imagePagerAdapter?.let { adapter ->
                val entity = adapter.urlImages[adapter.calculateRealPosition(0)]
                entity.url?.let { imageUrl ->
                    val p_ = presenter
                    val quantity = c0.quantityStepper.value
                    val isFblAccepted = c0.fabricByLengthCheckbox.isChecked
                    val g_ = p_.addToBasketInteractor

                    val details = p_.productDetails
                    val imageTarget = p_.imageTarget

                    if (details?.isStoreOnly == true) {
                        g_.navigator.navigate(MainNavigator.StoreOnlyProduct)
                    } else if (g_.fabricByLengthValidator.isConfirmed(details!!, isFblAccepted)) {
                        if (g_.basketLimitValidator.isLimitReached(details)) {
                            g_.navigator.navigate(MainNavigator.BasketLimitReached)
                        } else {
                            g_.addToBasket(details, quantity, imageUrl, imageTarget)
                        }
                    }
                }
            }
            // Runs on every click, after the branch above.
            c0.addToBasketButton.announceForAccessibility(getString(R.string.product_added_to_basket))
        }

        c0.secondaryBasketButton.setOnClickListener { presenter.onSecondaryBasketClicked() }
        c0.addToWishListButton.setOnClickListener { presenter.onWishListClicked() }
        c0.brandBanner.bannerButton.setOnClickListener { presenter.onBannerClicked() }
    }

    /**
     * The empty decoration count works as a first-call guard: the layout manager and decorations
     * are added once, and later calls keep them even if columnCount differs. The selection is set
     * before the items are submitted.
     */
    override fun showSizes(productSizeModels: List<CellItemModel>, columnCount: Int, selectedSize: Size?) {
        if (binding.sizeList.itemDecorationCount == 0) {
            setupSizeLayoutManager(columnCount)
            addSizeDecorations(columnCount)
        }

        productSizeAdapter.setSelectedSize(selectedSize)
        productSizeAdapter.submitItems(productSizeModels)
    }

    /**
     * The provider's getSpanSize gives the grid's total span count from columnCount. Per cell, it
     * gives the span from the size text's length, with -1 passed when the position has no item.
     */
    fun setupSizeLayoutManager(columnCount: Int) {
        val cellSpecs = requireCellSizeProvider().getSpanSize(columnCount)
        val layoutManager = GridLayoutManager(requireContext(), cellSpecs)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return requireCellSizeProvider().getSpanSize(productSizeAdapter.findItem(position)?.length ?: -1)
            }
        }

        binding.sizeList.layoutManager = layoutManager
    }

    fun requireCellSizeProvider(): CellSizeProvider {
        return cellSizeProvider
    }

    /**
     * Adds a cell decoration and a row decoration, then sets negative top and right padding. The
     * offsets are half a gutter on top and the provider's horizontal offset on the right, the same
     * amounts the cell decoration uses.
     */
    fun addSizeDecorations(columnCount: Int) {
        binding.sizeList.addItemDecoration(
            SizeCellDecoration(
                requireCellSizeProvider().getHorizontalOffset(columnCount),
                resources.getDimension(R.dimen.half_gutter).toInt(),
                columnCount
            )
        )

        binding.sizeList.addItemDecoration(
            SizeRowDecoration(
                resources.getDimension(R.dimen.gutter_one_half).toInt(),
                resources.getDimension(R.dimen.half_gutter).toInt(),
                columnCount
            )
        )

        binding.sizeList.setPadding(
            binding.sizeList.paddingLeft,
            -resources.getDimension(R.dimen.half_gutter).toInt(),
            -requireCellSizeProvider().getHorizontalOffset(columnCount),
            binding.sizeList.paddingBottom
        )
    }

    /**
     * Finds the size whose description, lowercased with Locale.ROOT and with
     * ProductUtils.sizeSeparatorRegex matches replaced by "-", equals currentSize, so currentSize
     * must already be in that normalised form. Every item is cast to ProductSizeModel. The items
     * are submitted before the match is applied. An unavailable or unmatched size leaves nothing
     * selected.
     */
    override fun showSizesWithSelection(productSizeModels: List<CellItemModel>, columnCount: Int, currentSize: String) {
        if (binding.sizeList.itemDecorationCount == 0) {
            setupSizeLayoutManager(columnCount)
            addSizeDecorations(columnCount)
        }

        val selectedItem = productSizeModels.firstOrNull { item ->
            val description = (item as ProductSizeModel).size?.description
            val size = if (description != null) {
                ProductUtils.sizeSeparatorRegex.replace(description.lowercase(Locale.ROOT), "-")
            } else {
                null
            }
            size == currentSize
        }

        productSizeAdapter.submitItems(productSizeModels)

        selectedItem?.let { item ->
            val model = item as ProductSizeModel
            if (model.isAvailable) {
                productSizeAdapter.setSelectedSize(model.size)
                onSizeSelected(model)
            }
        }
    }

    /**
     * Selection goes to sizeInteractor together with the current productDetails. The whole list is
     * then redrawn so the old and new selected cells both update.
     */
    override fun onSizeSelected(model: ProductSizeModel?) {
        val p_ = presenter
        p_.sizeInteractor.selectSize(model, p_.productDetails)
        productSizeAdapter.notifyDataSetChanged()
    }

    /**
     * A fraction in (0, 1] is applied 500 ms later through animationController, using maxScroll()
     * as measured when the callback runs. For example, 0.25 with maxScroll 2000 scrolls to 500.
     * Any other value hides the scroll hint instead.
     */
    override fun restoreScrollPosition() {
        this.binding.let {
            if (this.scrollPosition > 0.0 && this.scrollPosition <= 1.0) {
                animationController.postDelayed(Runnable {
                    it.scrollContainer.scrollTo(0, (scrollPosition * maxScroll()).toInt())
                }, 500)
            } else {
                it.scrollHint.visibility = View.GONE
            }
        }
    }

    override fun hideMaxRollLength() {
        val content = this.binding
        // Returns early when already gone, so no hide animation runs on a hidden view.
        if (content.maxRollLength.visibility == View.GONE) return
        animationController.hide(content.maxRollLength, content.pdpBaseLayout)
    }

    /**
     * Bottom of the scroll container's first child minus the container height. For example,
     * content ending at 3000 in a 1800-high container gives 1200. The result is zero or negative
     * when the content fits.
     */
    fun maxScroll(): Double {
        val h = binding.scrollContainer.getChildAt(0).bottom - binding.scrollContainer.height
        return h.toDouble()
    }

    fun scrollFraction(): Double {
        // Zero max scroll returns 0.0 instead of dividing by zero. A negative max scroll with
        // scrollY 0 gives a non-positive fraction, which restoreScrollPosition treats as nothing
        // to restore.
        return if (maxScroll() == 0.0)
            0.0
        else
            binding.scrollContainer.scrollY / maxScroll()
    }

    override fun showSizeRequired() {
        showSizeError()
        val sizeError: View? = binding.sizeError
        // Posted so the scroll runs after the error view is laid out and its top is valid.
        sizeError?.post { binding.scrollContainer.scrollTo(0, sizeError.top) }
    }

    override fun hideAlternativePrice() {
        binding.alternativePrice.visibility = View.GONE
    }

    override fun showAwards(awards: List<Product2>) {
        awardsAdapter.setItems(awards)
    }

    override fun showPrice(productPrice: ProductPrice) {
        val c0 = binding
        c0.price.text = productPrice.value
    }

    override fun showTitle(productTitle: ProductTitle) {
        val c0 = binding
        c0.productTitle.text = productTitle.value
    }

    override fun showAlternativePrice(price: String) {
        binding.alternativePrice.text = price
        binding.alternativePrice.visibility = View.VISIBLE
    }

    override fun setToolbarActionVisible(visible: Boolean) {
        // Requires an AppCompatActivity host. The action bar action and the in-layout
        // toolbarAction are shown or hidden together; the action bar one calls
        // presenter.onShareClicked.
        val actionBar = (requireActivity() as AppCompatActivity).supportActionBar
        if (visible) {
            barUtils.showAction(actionBar, View.OnClickListener { presenter.onShareClicked() })
            binding.toolbarAction.visibility = View.VISIBLE
        } else {
            barUtils.hideAction(actionBar)
            binding.toolbarAction.visibility = View.GONE
        }
    }

    /**
     * Replaces the adapter's list, then restores selectedImagePosition. The indicator is visible
     * only when there is more than one image and its count always follows the new list. Nothing
     * happens while imagePagerAdapter is null.
     */
    override fun showImages(imagesList: ArrayList<ProductImage>) {
        imagePagerAdapter?.let { adapter ->
            adapter.urlImages = imagesList
            adapter.notifyDataSetChanged()

            binding.let { c0 ->
                c0.imagePager.currentItem = selectedImagePosition

                if (imagesList.size > 1) {
                    c0.pageIndicator.visibility = View.VISIBLE
                } else {
                    c0.pageIndicator.visibility = View.GONE
                }

                c0.pageIndicator.setPageCount(imagesList.size)
                c0.pageIndicator.setSelectedPage(selectedImagePosition)
            }
        }
    }

    override fun showProductCode(productCode: String?) {
        val c0 = binding
        c0.productCode.visibility = View.VISIBLE
        c0.productCodeDivider.visibility = View.VISIBLE
        // The code text is formatted from R.string.product_code_pdp; a null code is passed to the
        // formatter as is.
        c0.productCode.text = resources.getString(R.string.product_code_pdp, productCode)
    }

    override fun shareProduct(productWebUrl: String) {
        (requireActivity() as HomeActivity).shareUrl(productWebUrl)
    }

    /**
     * A pre-order relabels the basket button with the date shown in stockAvailability, and
     * disables both store buttons.
     */
    override fun showPreOrder(preOrderDate: String) {
        binding.let { c0 ->
            c0.stockAvailability.visibility = View.VISIBLE
            c0.stockAvailability.text = preOrderDate
            c0.addToBasketButton.setText(R.string.pre_order_button)
            c0.checkStockButton.isEnabled = false
            c0.findInStoreButton.isEnabled = false
        }
    }

    override fun showMaxRollLength() {
        val content = binding
        animationController.show(content.maxRollLength, content.pdpBaseLayout)
    }

    override fun showUnitPrice(unitPriceValue: String) {
        val c0 = binding
        c0.unitPrice.text = unitPriceValue
        c0.unitPrice.visibility = View.VISIBLE
    }

    /**
     * Retired products hide both store buttons. When isChooseFullSet is also true they show both
     * terms links, with a delayed transition begun on the more-like-this section between the two
     * changes. Non-retired products show exactly one store button: check stock for a full set,
     * find in store otherwise.
     */
    override fun updateStoreButtons(isChooseFullSet: Boolean, isRetired: Boolean) {
        val c0 = binding

        if (isRetired) {
            if (isChooseFullSet) {
                c0.showTermsLink.visibility = View.VISIBLE

                TransitionManager.beginDelayedTransition(c0.moreLikeThisSection, null)

                c0.hideTermsLink.visibility = View.VISIBLE
            }
            c0.checkStockButton.visibility = View.GONE
            c0.findInStoreButton.visibility = View.GONE
        } else {
            c0.checkStockButton.visibility = if (isChooseFullSet) View.VISIBLE else View.GONE
            c0.findInStoreButton.visibility = if (isChooseFullSet) View.GONE else View.VISIBLE
        }
    }

    override fun showTermsAndConditions() {
        setTermsAndConditionsVisible(true)
    }

    /**
     * Acts only when the requested state differs from the current flag, so repeated calls do not
     * replay the animation. The flag is then updated and saved with the instance state.
     */
    fun setTermsAndConditionsVisible(displayBundle: Boolean) {
        if (this.termsAndCondAccepted != displayBundle) {
            if(displayBundle) {
                animationController.show(binding.pleaseApplyTermsAndCond, binding.pdpBaseLayout)
            } else {
                animationController.hide(binding.pleaseApplyTermsAndCond, binding.pdpBaseLayout)
            }

            this.termsAndCondAccepted = displayBundle
        }
    }

    override fun hidePurchaseSectionLater() {
        // Posted to run after the current message; if there is no view yet, nothing is posted.
        view?.post(Runnable { hidePurchaseSection() })
    }

    override fun hideRating() {
        binding.ratingContainer.visibility = View.GONE
    }

    override fun showProductInformation(content: String) {
        // The HTML is wrapped by uiUtils.buildHtml with four R.integer.one_cell resource ids
        // passed as the last arguments.
        val modifiedContent = uiUtils.buildHtml(
            content,
            R.integer.one_cell,
            R.integer.one_cell,
            R.integer.one_cell,
            R.integer.one_cell
        )

        val webView = binding.productInformationWebView
        val webSettings: WebSettings = webView.settings
        // JavaScript is enabled for the product information HTML; links inside it are still routed
        // to the presenter by the client set in onViewCreated.
        webSettings.javaScriptEnabled = true

        // Tracking is attempted only when recording has started. A GlassboxRecordingException is
        // printed and the content still loads.
        if (Glassbox.isStarted()) {
            try {
                Glassbox.trackView(webView)
            } catch (e: GlassboxRecordingException) {
                e.printStackTrace()
            }
        }
        // Loaded with no base URL and no history URL, as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, modifiedContent, "text/html", "UTF-8", null)
    }

    /**
     * Expanding saves the current scroll fraction, tracks the accordion opening only once per
     * presenter (accordionOpenTracked), and lets the web view wrap its content. Collapsing sets
     * the height to five times body_textSize; COMPLEX_UNIT_PX returns the pixel value unchanged,
     * so a 16 px text size gives 80. Collapsing also scrolls back to the saved fraction 10 ms
     * later.
     */
    fun setProductInformationExpanded(expanded: Boolean) {
        val height: Int
        if (expanded) {
            scrollPosition = scrollFraction()
            val p_ = presenter
            if (!p_.accordionOpenTracked) {
                val tracker = p_.productTracker
                val data = HashMap<String, Any>()
                data["productPages.accordionOpened"] = "1"
                tracker.analytics.trackAction("Accordion Open - Product Information", data)
                p_.accordionOpenTracked = true
            }
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen.body_textSize) * 5,
                resources.displayMetrics
            ).toInt()
            animationController.handler.postDelayed(Runnable {
                binding.scrollContainer.scrollTo(0, (scrollPosition * maxScroll()).toInt())
            }, 10)
        }
        val layoutParams = binding.productInformationWebView.layoutParams
        if (layoutParams != null) {
            layoutParams.height = height
        }
        binding.productInformationWebView.layoutParams = layoutParams
    }

    /**
     * Out of stock online keeps the store buttons usable but disables the basket button and
     * stepper. It restores the primary basket button in place of the secondary one.
     */
    override fun showOutOfStockOnline() {
        binding.let {
            it.findInStoreButton.isEnabled = true
            it.checkStockButton.isEnabled = true
            it.addToBasketButton.isEnabled = false
            it.addToBasketButton.visibility = View.VISIBLE
            it.secondaryBasketButton.visibility = View.GONE
            it.quantityStepper.isEnabled = false
            it.stockAvailability.isEnabled = false
            it.addToBasketButton.setText(R.string.add_to_basket_product_details)
            it.stockAvailability.visibility = View.VISIBLE
            it.stockAvailability.setText(R.string.out_of_stock_online)
        }
    }

    /**
     * Hides the quantity, basket, price and divider views, plus the wish list button.
     */
    override fun hidePurchaseSection() {
        binding.let {
            it.quantityLabel.visibility = View.GONE
            it.quantityStepper.visibility = View.GONE
            it.addToBasketButton.visibility = View.GONE
            it.price.visibility = View.GONE
            it.purchaseDivider.visibility = View.GONE

            hideWishListButton()
        }
    }

    override fun announceProductUpdate(price: String, stockMessage: String?) {
        val outOfStockText = getString(R.string.out_of_stock)
        // A null stock message is announced as the out-of-stock string.
        announce(getString(R.string.product_update_announcement, price, stockMessage ?: outOfStockText))
    }

    override fun setMinimumQuantity(quantity: Int) {
        // Only positive quantities apply; the same value is passed as both of the first two
        // constraints.
        if (quantity > 0) {
            binding.quantityStepper.setQuantityConstraints(quantity, quantity, 2)
        }
    }

    override fun hideStockAvailability() {
        binding.let {
            it.stockAvailability.visibility = View.GONE
        }
    }

    /**
     * Same as out of stock online, but also shows the try-nearest-shop prompt wired to the
     * presenter.
     */
    override fun showNotAvailableOnline() {
        binding.let {
            it.findInStoreButton.isEnabled = true
            it.checkStockButton.isEnabled = true
            it.addToBasketButton.isEnabled = false
            it.addToBasketButton.visibility = View.VISIBLE
            it.secondaryBasketButton.visibility = View.GONE
            it.quantityStepper.isEnabled = false
            it.stockAvailability.isEnabled = false
            it.stockAvailability.setText(R.string.not_available_online)
            it.addToBasketButton.setText(R.string.add_to_basket_product_details)
            it.stockAvailability.visibility = View.VISIBLE
            it.tryNearestShop.visibility = View.VISIBLE
            it.tryNearestShop.setText(R.string.try_nearest_shop)
            it.tryNearestShop.setOnClickListener { presenter.onTryNearestShopClicked() }
        }
    }

    override fun hideStoreButtons() {
        binding.let {
            it.checkStockButton.visibility = View.GONE
            it.findInStoreButton.visibility = View.GONE
        }
    }

    override fun showDefaultThumbnail() {
        binding.let {
            it.productThumbnail.setImageResource(R.drawable.product_default_small_logo)
            it.productThumbnail.visibility = View.VISIBLE
        }
    }

    override fun showThumbnail(bmp: Bitmap) {
        binding.let {
            it.productThumbnail.setBitmap(bmp)
            it.productThumbnail.visibility = View.VISIBLE
        }
    }

    override fun setMaxRollLength(displayCount: Int, shouldDisplay: Boolean) {
        binding.let {
            // The displayed count goes into the string resource; visibility follows shouldDisplay.
            it.maxRollLength.text = getString(R.string.max_roll_length, displayCount)
            it.maxRollLength.visibility = if (shouldDisplay) View.VISIBLE else View.GONE
        }
    }

    override fun setQuantityLabel(prefix: String) {
        val c0 = binding
        val stringQuantity = "${getString(R.string.quantity)} $prefix"
        c0.quantityLabel.text = stringQuantity
    }

    override fun showAgeRestriction(minimumAge: Int) {
        binding.let {
            it.ageRestriction.visibility = View.VISIBLE
            it.ageRestrictionMessage.text = getString(R.string.age_restriction_message, minimumAge)
        }
    }

    override fun setBannerVisible(availability: Boolean) {
        binding.let {
            it.brandBanner.bannerLayout.visibility = if (availability) View.VISIBLE else View.GONE
        }
    }

    /**
     * The tag "SignInOrRegisterAlert_PDP" is what the ButtonEvent handler below matches to react
     * to this dialog.
     */
    override fun showSignInOrRegisterDialog() {
        val alertDialog = SignInOrRegisterAlertDialog()
        alertDialog.show(
            requireActivity().supportFragmentManager,
            "SignInOrRegisterAlert_PDP"
        )
    }

    override fun showWasPrice(was: String) {
        binding.wasPrice.setTextOrHideIfEmpty(was)
    }

    override fun setInfoMessage(message: String) {
        binding.infoMessage.text = message
    }

    override fun showInfoMessage() {
        binding.infoMessage.visibility = View.VISIBLE
    }

    override fun hideSizeLabel() {
        binding.sizeLabel.visibility = View.GONE
    }

    override fun openDeepLink(deeplink: Uri) {
        navController?.let {
            requireDeepLinkProcessor().navigate(it, deeplink)
        }
    }

    /**
     * The scroll restore is queued 100 ms after the placeholder hides, so it runs once the loaded
     * content can be measured.
     */
    override fun hideLoadingPlaceholder() {
        binding.let { c ->
            c.loadingPlaceholder.visibility = View.GONE

            animationController.postDelayed(Runnable { restoreScrollPosition() }, 100)
        }
    }

    /**
     * Works only when the host is a BaseMainActivity, and a null categoryId returns before
     * anything is stored. The request is stored on the activity first. Without both location
     * permissions, the method tracks the permission request, asks for the permissions with code 4
     * and returns, leaving the request stored. With the permissions, the stored request starts at
     * once.
     */
    override fun openStockChecker(
        productId: String,
        categoryId: String?,
        inStoreOnly: Boolean,
        analyticCategory: String,
        useExpressStore: Boolean
    ) {
        val activity = this.activity
        if (activity is BaseMainActivity) {
            val activity2 = activity
            val toolbarColor = this.toolbarColor

            if (categoryId == null) {
                return
            }

            activity2.stockCheckRequest = InStoreStockCheck(
                productId,
                categoryId,
                inStoreOnly,
                analyticCategory,
                useExpressStore,
                toolbarColor
            )
            val permissions = arrayOf(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            )
            if (!activity2.hasPermissions(permissions)) {
                val checkStockTracker = activity2.checkStockTracker

                checkStockTracker.trackPermissionRequest()

                ActivityCompat.requestPermissions(
                    activity2,
                    permissions,
                    4
                )
                return
            }
            activity2.stockCheckRequest?.let { interaction ->
                interaction.start(
                    activity2,
                    4,
                    activity2.locationClient(),
                    activity2.storeRepository(),
                    activity2.stockAnalytics()
                )
            }
        }
    }

    /**
     * A null error message shows an empty description in the dialog.
     */
    override fun showWishListError(wishListResponse: WishListResponse) {
        val activity = requireActivity()
        val wishListErrorArticle = requireActivity().getString(R.string.wish_list_error)
        val description = wishListResponse.getErrorInfo().errorMessage ?: ""
        InfoAlertDialog(wishListErrorArticle, description, null, true).show(activity.supportFragmentManager, "pdp_wl_error")
    }

    /**
     * Only a logged-in user gets the loading indicator dismissed and the action run; otherwise
     * nothing happens. A null action is skipped.
     */
    override fun runIfLoggedIn(action: Runnable?) {
        val isLogged = isUserLoggedIn()

        if(isLogged) {
            dismissLoading()
            action?.run()
        }
    }

    /**
     * Only when accountManager reports not signed in are the cached lists cleared and reloaded.
     */
    override fun refreshWishLists() {
        val interactor = presenter.wishListInteractor
        if (!interactor.accountManager.isSignedIn()) {
            interactor.wishLists?.clear()
            interactor.loadWishLists()
        }
    }

    /**
     * The label and the heart drawable both follow inWishLists; the drawable is placed on the left
     * of the button text.
     */
    override fun updateWishListButton(inWishLists: Boolean) {
        // The wish list button keeps its state when opened from this entry point
        if (fromScreen == 14) {
            return
        }

        val c0 = binding
        val text = if (inWishLists) R.string.added_to_wish_list else R.string.add_to_wish_list
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            if (inWishLists) R.drawable.ic_heart_active_plp else R.drawable.ic_heart_default_plp
        )

        c0.addToWishListButton.setText(text)
        c0.addToWishListButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    override fun hideWishListButton() {
        binding.addToWishListButton.visibility = View.GONE
    }

    /**
     * The chooser opens through a deep link with the lists passed as an array. Its result comes
     * back as a WLsDialogFragment.ResultEvent, handled in onEvent below.
     */
    override fun openWishListChooser(wishLists: List<WishList>, sku: String, productId: String, price: String, pageType:String) {
        val bundle = Bundle().apply {
            putSerializable(WLsDialogFragment.KEY_WISH_LISTS, wishLists.toTypedArray())
            putString(WLsDialogFragment.KEY_SKU, sku)
            putString(WLsDialogFragment.KEY_PRODUCT_ID, productId)
            putString(WLsDialogFragment.KEY_PRICE, price)
            putString(WLsDialogFragment.KEY_PAGE_TYPE, pageType)
        }
        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/wish_lists_chooser_dialog"),
                bundle
            )
        }
    }

    override fun showWishListsFullDialog(string: String) {
        val fragmentActivity = requireActivity() as AppCompatActivity
        FragmentDialogs(
            getString(R.string.wish_lists_full),
            string,
            getString(R.string.yes),
            getString(R.string.no)
        ).show(fragmentActivity.supportFragmentManager, "pdp-wl-full")
    }

    /**
     * Called from [WLsDialogFragment]
     */
    @Subscribe
    fun onEvent(response: WLsDialogFragment.ResultEvent) {
        // Acts only for result code 0 with an "action_list" entry. The value is cast to ArrayList,
        // so any other type throws ClassCastException; a null list is ignored.
        if (response.resultCode == 0) {
            val data = response.data
            if (data != null && data.containsKey("action_list")) {
                val actionList = data.getSerializable("action_list")
                val p_ = presenter
                val list = actionList as ArrayList<*>?
                if (list != null) {
                    p_.wishListInteractor.onWishListActions(list)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: EventMessage) {
        // The tag matches showWishListsFullDialog. A positive answer opens screen 10 with
        // "is_edit" set to true.
        if (event.isPositiveClick("pdp-wl-full")) {
            val data = HashMap<String, Any>()
            data["is_edit"] = true
            val params = NavigationParams(data, null)
            screenNavigator?.openScreen(false, 10, params)
        }
    }

    /**
     * Begins a transition on the base layout, then colours both the label and the error text
     * before showing the error.
     */
    override fun showSizeError() {
        val c0 = binding
        TransitionManager.beginDelayedTransition(c0.pdpBaseLayout, null)
        val color = ContextCompat.getColor(requireContext(), R.color.base_error_color)
        binding.sizeLabel.setTextColor(color)
        binding.sizeError.setTextColor(color)
        c0.sizeError.visibility = View.VISIBLE
    }

    /**
     * Tapping the info text toggles the checkbox, which fires the checked listener and so reports
     * the change to the presenter. The terms link passes the current stepper value.
     */
    override fun showFabricByLength() {
        binding.let { fragmentBinding ->
            fragmentBinding.fabricByLengthSection.visibility = View.VISIBLE
            fragmentBinding.quantityLabel.setText(R.string.quantity_meters)
            fragmentBinding.fabricByLengthInfo.setOnClickListener {
                fragmentBinding.fabricByLengthCheckbox.toggle()
            }
            fragmentBinding.fabricByLengthCheckbox.setOnCheckedChangeListener { _, isChecked ->
                presenter.onFabricByLengthConfirmed(isChecked)
            }
            fragmentBinding.fabricByLengthTerms.setOnClickListener {
                presenter.onFabricByLengthTermsClicked(fragmentBinding.quantityStepper.value)
            }
        }
    }

    override fun openProductSpecification(featureList: ArrayList<NewFeatureGranular>) {
        val toolbarColor = this.toolbarColor
        navController?.let { navController ->
            requireDeepLinkProcessor().navigate(
                navController,
                Uri.parse("com.android.navjlapp://www.retailer.example/product_specification"),
                bundleOf("feature_list" to featureList, "toolbar_color" to toolbarColor)
            )
        }
    }

    /**
     * Clears the adapter's selection set and resets the label prompt; the adapter is not notified
     * here.
     */
    override fun clearSelectedSize() {
        productSizeAdapter.sizeSelection.clear()
        showSelectSizePrompt()
    }

    /**
     * This and the other limit dialogs share the tag "quantitylimit".
     */
    override fun showQuantityLimit(quantityLimit: Int) {
        val activity = requireActivity()
        val message = activity.getString(R.string.quantity_limit_message, quantityLimit)
        InfoAlertDialog(null, message, null, true).show(activity.supportFragmentManager, "quantitylimit")
    }

    override fun showAvailableItemsLimit(limit: Long) {
        val activity = requireActivity()
        val message = activity.getString(R.string.we_have_only_n_items_available, limit)
        InfoAlertDialog(null, message, null, true).show(activity.supportFragmentManager, "quantitylimit")
    }

    override fun openBrandLandingPage(pageInfoDetail: String) {
        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/chanel"),
                bundleOf("searchTerms" to "", "page_info_details_analytics" to pageInfoDetail)
            )
        }
    }

    override fun showQuantityLimitWithBasket(quantityLimit: Int, itemsToBeAddedInBasket: Int) {
        val activity  = requireActivity()
        // A zero count of items to add uses the plain limit message; otherwise both numbers go
        // into the basket variant.
        val message = if (itemsToBeAddedInBasket == 0)
            activity.getString(R.string.quantity_limit_message, quantityLimit)
        else
            activity.getString(R.string.quantity_limit_message_with_basket, quantityLimit, itemsToBeAddedInBasket)
        InfoAlertDialog(null, message, null, true).show(activity.supportFragmentManager, "quantitylimit")
    }

    override fun showQuantityLimitDialog(messageId: Long, quantityInBasket: Int) {
        val activity  = requireActivity()
        InfoAlertDialog.showLimitDialog(activity, messageId, quantityInBasket)
    }

    override fun showBlinkingMessages(messages: List<BlinkMessage>) {
        binding.let {
            it.blinkingMessages.showMessages(messages)
        }
    }

    override fun showAddToBasketAvailable() {
        binding.let {
            it.findInStoreButton.isEnabled = true
            it.checkStockButton.isEnabled = true
            it.addToBasketButton.isEnabled = true
            it.quantityStepper.isEnabled = true
            it.stockAvailability.isEnabled = true
            it.addToBasketButton.setText(R.string.add_to_basket_product_details)
            it.addToBasketButton.visibility = View.VISIBLE
            it.secondaryBasketButton.visibility = View.GONE
            it.stockAvailability.visibility = View.VISIBLE
        }
    }

    /**
     * Shows whichever view setRecommendationPositions last assigned to this role.
     */
    override fun showCustomersAlsoBought(model: CustomerRecommendationUiModel) {
        customerAlsoBought.visibility = View.VISIBLE
        customerAlsoBought.setCustomerRecommendation(model)
    }

    override fun showCustomersAlsoViewed(model: CustomerRecommendationUiModel) {
        customerAlsoViewed.visibility = View.VISIBLE
        customerAlsoViewed.setCustomerRecommendation(model)
    }

    override fun showBundleItems(bundleItems: List<Product2>) {
        bundleAdapter.setItems(bundleItems)
        bundleAdapter.notifyDataSetChanged()
    }

    /**
     * Bundled products use the experimental pair. Otherwise the control group pair is used,
     * swapped when the viewed recommendations should come first. Call this before the show methods
     * for the swap to take effect.
     */
    override fun setRecommendationPositions(isBundled: Boolean, showCustomerAlsoViewedFirst: Boolean) {
        binding.let {
            if (isBundled) {
                customerAlsoViewed = it.recommendedProductsExperimentalTop
                customerAlsoBought = it.recommendedProductsExperimentalBottom
            } else if (showCustomerAlsoViewedFirst) {
                customerAlsoViewed = it.recommendedProductsControlGroupBottom
                customerAlsoBought = it.recommendedProductsControlGroupTop
            } else {
                customerAlsoViewed = it.recommendedProductsControlGroupTop
                customerAlsoBought = it.recommendedProductsControlGroupBottom
            }
        }
    }

    /**
     * Rebuilds the links from scratch. The order is: specification, then brand information when
     * editor notes are non-blank, then ratings when isNonClickAndCollect is false. A rating above
     * 0 with reviews shows the count; zero reviews shows the no-reviews link; a zero rating with
     * reviews adds no link. Retired products stop there. Others get delivery and returns, plus
     * special offers when either promotion message is non-blank.
     */
    override fun showProductInfoLinks(product: NewProductDetails, isNonClickAndCollect: Boolean) {
        val c0 = binding
        c0.productInfoLinks.removeAllViews()
        c0.productInfoLinks.visibility = View.VISIBLE

        var text = getString(R.string.product_specification)
        addInfoLink(text, View.OnClickListener { presenter.onProductSpecificationClicked(product) })

        if (!product.productDetailsGranular.editorsNotesRaw.isNullOrBlank()) {
            val brandInformationTitle = getString(R.string.brand_information_size_guide)
            addInfoLink(brandInformationTitle, View.OnClickListener {
                presenter.onBrandInformationClicked(product, brandInformationTitle)
            })
        }

        if (!isNonClickAndCollect) {
            val rating = product.averageRating.toFloat()
            val reviewCount = product.numberOfReviews

            if (rating > 0F && reviewCount > 0) {
                addRatingLink(getString(R.string.rating_and_reviews) + " " + getString(R.string.total_reviews, reviewCount),
                    View.OnClickListener { presenter.onRatingsClicked() }, rating)
            } else if(reviewCount == 0) {
                addRatingLink(getString(R.string.rating_and_reviews) + " " + getString(R.string.no_reviews),
                    View.OnClickListener { presenter.onNoReviewsClicked() }, rating)
            }
        }

        if (product.isRetired) return

        text = getString(R.string.delivery_and_returns)
        addInfoLink(text, View.OnClickListener { presenter.onDeliveryAndReturnsClicked(product) })
        if (!productUtils.getPromotionMessage(product).isNullOrBlank() || !product.nonPromoMessage.isNullOrBlank()) {
            text = getString(R.string.special_offers)
            addInfoLink(text, View.OnClickListener { presenter.onSpecialOffersClicked(product) })
        }
    }

    /**
     * Rebuilds the list in message order. Each item is inflated without a parent, so its root
     * layout attributes are not applied and addView gives it default layout params.
     */
    override fun showPromotionalMessages(messages: List<String>) {
        val c0 = binding
        c0.promotionalMessages.removeAllViews()
        c0.promotionalMessages.visibility = View.VISIBLE

        for (message in messages) {
            val promotionMessageRoot = layoutInflater.inflate(R.layout.item_special_for_pdp, null)
            (promotionMessageRoot.findViewById<View>(R.id.tv_special_offers) as JLTextView).text = message
            c0.promotionalMessages.addView(promotionMessageRoot)
        }
    }

    override fun showSpecialOffer(displaySpecialOffer: String) {
        // A blank offer leaves the view as it was.
        if (!displaySpecialOffer.isBlank()) {
            binding.let {
                it.specialOffer.visibility = View.VISIBLE
                it.specialOffer.text = displaySpecialOffer
            }
        }
    }

    override fun openStoreStockCheck() {
        (requireActivity() as BaseMainActivity).openStockChecker(4)
    }

    /**
     * Action 0 opens the zoom screen at selectedImagePosition, with the mapped zoom images cast to
     * ArrayList<String>, or an empty list when no product is loaded. Action 1 shows the event's
     * message as a long toast; other actions are ignored.
     */
    @Subscribe
    fun onEvent(event: ProductImageFragment.ImageEvent) {
        val action = event.action
        if (action == 0) {
            val p_ = presenter
            val details = p_.productDetails
            val list = if (details == null) {
                null
            } else {
                p_.imageMapper.mapZoomImages(details) as ArrayList<String>
            }
            val images = list ?: ArrayList()

            startActivity(ZoomActivity.newIntent(requireActivity(), images, selectedImagePosition))
        } else if (1 == action) {
            ToastUtils.showLongToast(requireActivity(), event.message)
        }
    }

    /**
     * Picks the logo by the banner type's ordinal: the first two constants each show their own
     * logo drawable, and any other constant hides the logo.
     */
    override fun showDiorBanner(diorBannerType: DiorBannerType) {
        val logoImageView = binding.diorBanner.logo
        logoImageView.visibility = when (diorBannerType.ordinal) {
            0 -> {
                logoImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dior_logo))
                View.VISIBLE
            }
            1 -> {
                logoImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_dior_backstage_logo))
                View.VISIBLE
            }
            else -> View.GONE
        }
    }

    @Subscribe
    fun onEvent(event: SignInOrRegisterAlertDialog.ButtonEvent) {
        // Either button of the tagged dialog marks the wish lists for refresh after sign-in and
        // opens screen 18, passing on whether login should open.
        if (event.isPositiveClick("SignInOrRegisterAlert_PDP") || event.isNegativeClick("SignInOrRegisterAlert_PDP")) {
            presenter.wishListInteractor.refreshAfterSignIn = true

            event.isOpenLogin().let { isOpenLogin ->
                screenNavigator?.openScreen(isOpenLogin, 18, null)
            }
        }
    }

    override fun showRating(rating: Float, totalRatingsCount: String, averageStarOverallRating: String) {
        val c0 = binding
        c0.ratingBar.rating = rating

        // When the count text equals the no-reviews string, the accessibility text uses the
        // numeric rating; otherwise it uses the average star text with the count.
        if (totalRatingsCount == getString(R.string.no_reviews) ) {
            c0.ratingContainer.contentDescription = getString(R.string.accessibility_product_rating, rating, totalRatingsCount)
        } else {
            c0.ratingContainer.contentDescription = getString(R.string.accessibility_product_rating_and_reviews, averageStarOverallRating, totalRatingsCount)
        }

        c0.ratingsCount.text = totalRatingsCount
    }

    /**
     * Bolds only the leading label. For example, a 7-character label makes characters 0 to 7 bold,
     * and the space and colour name keep the normal typeface. The header's content description and
     * accessibility announcement include the colour name.
     */
    override fun showSelectedColour(color: String) {
        val c0 = binding
        val color1 = c0.selectedColour
        val pColor = requireActivity()
        val colorSelected = getString(R.string.color_selected)
        val spanSize = colorSelected.length
        val colorSelectedText = "$colorSelected $color"
        val spannable = SpannableStringBuilder(colorSelectedText)
        val textTypeface = TypefaceManager.getInstance(pColor).boldTypeface()
        spannable.setSpan(
            CustomTypefaceSpan(textTypeface),
            0,
            spanSize,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        color1.text = spannable
        c0.selectedColour.visibility = View.VISIBLE
        c0.colourHeader.contentDescription = "${getString(R.string.select_color)} $color"
        c0.colourHeader.announceForAccessibility("${getString(R.string.select_color)} $color")
    }

    /**
     * Binds the whole product to the colour grid. The show-more control appears only when there
     * are more colours than the adapter's maxVisibleColours. That case adds a top margin to the
     * container, expands or collapses the grid on each state change, and starts from the control's
     * current state.
     */
    override fun showColours(colourSpecsBySize: NewProductDetails) {
        val c0 = binding
        c0.let {
            it.colourHeader.visibility = View.VISIBLE
            it.colourListContainer.visibility = View.VISIBLE
        }
        val length = colourSpecsBySize.colourSpecs.size

        colorPdpAdapter.setProduct(colourSpecsBySize)
        c0.colourList.visibility = View.VISIBLE
        colorPdpAdapter.notifyDataSetChanged()
        if (length > colorPdpAdapter.maxVisibleColours) {
            c0.showMoreColours.visibility = View.VISIBLE
            val params = (c0.colourListContainer.layoutParams as ViewGroup.MarginLayoutParams)
            params.setMargins(0, resources.getDimensionPixelSize(R.dimen.gutter_2_5), 0, 0)
            c0.colourListContainer.requestLayout()
            c0.showMoreColours.setStateListener(object : ShowMoreView.StateListener {
                override fun onStateChanged(isVisible: Boolean) {
                    // The transition begins before the adapter changes, so the grid's change in
                    // size is animated.
                    TransitionManager.beginDelayedTransition(binding.pdpBaseLayout, p1.b_2())
                    colorPdpAdapter.setExpanded(isVisible)
                }
            })
            val state = c0.showMoreColours.isExpanded
            colorPdpAdapter.setExpanded(state)
        }
    }

    /**
     * A host that is not an AddToBasketHost gets no callback.
     */
    override fun showAddedToBasket(product: NewProductDetails, quantity: Int, services: List<ServiceModel>, addToBasket: Boolean) {
        (requireActivity() as? AddToBasketHost)?.onAddedToBasket(product, quantity, services, addToBasket)
    }

    override fun showServices(services: List<ServiceModel>?) {
        binding.servicesSection.visibility = View.VISIBLE
        productServiceAdapter.submitList(services)
    }

    /**
     * Title, description and price come from the model's optional service; a null model or service
     * leaves the title empty. A non-blank custom warranty description replaces the title and
     * description. The checkbox state description uses the confirm or generic text, chosen by the
     * checkbox state at the time of this call.
     */
    override fun showExtendedWarranty(model: ServiceModel?) {
        val c0 = this.binding
        val extendedWarranties = model?.getOptionalService()
        val product = extendedWarranties
        c0.extendedWarrantySection.visibility = View.VISIBLE
        c0.extendedWarranty.setTitle(product?.getTitle())
        product?.getDescription()?.let { c0.extendedWarranty.setDescription(it) }
        extendedWarranties?.getPrice()?.let { c0.extendedWarranty.setPrice(it) }
        extendedWarranties?.getCustomProperties()?.let { customProps ->
            if(!customProps.getWarrantyCustomDescription().isNullOrBlank()) {
                c0.extendedWarranty.setTitle(customProps.getWarrantyCustomDescription())
                c0.extendedWarranty.setDescription(customProps.getWarrantyCustomTooltip())
            }
            val checkBox = c0.extendedWarranty.checkbox
            c0.extendedWarranty.setCheckStateDescription(
                if (checkBox.isChecked) customProps.getWarrantyCustomConfirm()
                else customProps.getWarrantyCustomGeneric()
            )
        }
    }

    /**
     * Bolds only the leading "added" word; the services text follows on a new line.
     */
    override fun showSelectedServices(selectedServicesText: String) {
        binding.let {
            it.selectedServices.visibility = View.VISIBLE
            val addedText = getString(R.string.added)
            val spanSize = addedText.length
            val addedSelectedText = "$addedText\n$selectedServicesText"
            val spannable = SpannableStringBuilder(addedSelectedText)
            val textTypeface = TypefaceManager.getInstance(requireActivity()).boldTypeface()
            spannable.setSpan(
                CustomTypefaceSpan(textTypeface),
                0,
                spanSize,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            it.selectedServices.text = spannable
        }
    }

    override fun hideSelectedServices() {
        binding.selectedServices.visibility = View.GONE
    }

    override fun showStockAvailability(stockAvailabilityTitle: String) {
        binding.let {
            // A blank title hides the view; the text is set either way.
            it.stockAvailability.visibility = if (stockAvailabilityTitle.isBlank()) View.GONE else View.VISIBLE
            it.stockAvailability.text = stockAvailabilityTitle
        }
    }

    override fun showMoreLikeThis(brandName: String, defaultCategoryName: String, hideBrand: Boolean, hideCategory: Boolean) {
        val c0 = binding
        c0.moreLikeThisSection.visibility = View.VISIBLE
        // The included section is hidden only when both links are hidden; each link's own
        // visibility is still set below.
        if (hideBrand && hideCategory) {
            c0.moreLikeThisSection.findViewById<View>(R.id.moreLikeThisInclude).visibility = View.GONE
        }
        val moreLikeThis = c0.moreLikeThis
        moreLikeThis.categoryLink.text = defaultCategoryName
        moreLikeThis.categoryLink.visibility = if (hideCategory) View.GONE else View.VISIBLE
        moreLikeThis.brandLink.text = brandName
        moreLikeThis.brandLink.visibility = if (hideBrand) View.GONE else View.VISIBLE
    }

    /**
     * The title is made visible when either link shows; this method never hides it.
     */
    override fun updateMoreLikeThis(brandName: String, defaultCategoryName: String, hideBrand: Boolean, hideCategory: Boolean) {
        val moreLikeThis = binding.moreLikeThis
        moreLikeThis.brandLink.text = brandName
        moreLikeThis.brandLink.visibility = if (hideBrand) View.GONE else View.VISIBLE
        moreLikeThis.categoryLink.text = defaultCategoryName
        moreLikeThis.categoryLink.visibility = if (!hideCategory) View.VISIBLE else View.GONE
        if (!hideBrand || !hideCategory) {
            moreLikeThis.moreLikeThisTitle.visibility = View.VISIBLE
        }
    }

    override fun openBundleDetails(details: String) {
        val toolbarColor = this.toolbarColor
        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/bundle_product_details"),
                bundleOf("bundle_details" to details, "toolbar_color" to toolbarColor)
            )
        }
    }

    override fun openRatingsAndReviews(product: NewProductDetails) {
        val toolbarColor = this.toolbarColor
        val bundle = Bundle().apply {
            putString("product_id", product.id)
            putString("product_sku", product.defaultSku)
            // An empty crumb list sends an empty top-level category.
            putString("top_level_category", product.crumbs.firstOrNull()?.name ?: "")
            putInt("total_reviews_count", product.numberOfReviews)
            putBoolean("product_is_retired", product.isRetired)
            putInt("toolbar_color", toolbarColor)
        }

        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/ratings_and_reviews"),
                bundle
            )
        }
    }

    /**
     * The back-in-stock screen is told this request does not come from a wish list.
     */
    override fun openBackInStock(backInStockProductDetails: BackInStockProductDetails, topLevelCategory: String) {
        val bundle = Bundle().apply {
            putParcelable("backInStockProductDetails", backInStockProductDetails)
            putString("productTopLevelCategory", topLevelCategory)
            putBoolean("isFromWishList", false)
        }

        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/notify_back_in_stock"),
                bundle
            )
        }
    }

    /**
     * All optional flags are false except isBrand, which is passed through.
     */
    override fun openProductList(id: String, source: Int, isBrand: Boolean) {
        val bundle = NavigationBundleFactory().createProductListBundle(
            id, source, false, false, false, false, false, false, isBrand
        )
        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/plp"),
                bundle
            )
        }
    }

    /**
     * Source and recommendation info are passed through; the fourth argument is always true here.
     */
    override fun openProduct(productId: String, skuId: String, source: Int, recommendationInf: String) {
        val bundle = NavigationBundleFactory().createProductBundle(
            productId, skuId, source, true, null, recommendationInf, false, false, false, false
        )
        navController?.let {
            requireDeepLinkProcessor().navigate(
                it,
                Uri.parse("com.android.navjlapp://www.retailer.example/product_initial"),
                bundle
            )
        }
    }

    override fun showSpecificationOffers(reportItems: List<Product2>?) {
        // A null list is shown as empty.
        specificationOffersAdapter.setItems(reportItems ?: emptyList())
        specificationOffersAdapter.notifyDataSetChanged()
    }

    /**
     * Hides the error, resets the label and error colours to black, and sets the label to the bold
     * size heading, a space, then the size description.
     */
    override fun showSelectedSize(currentSize: Size) {
        binding.let {
            it.sizeError.visibility = View.GONE
            it.sizeLabel.visibility = View.VISIBLE
            val color = ContextCompat.getColor(requireContext(), R.color.black_text)
            binding.sizeLabel.setTextColor(color)
            binding.sizeError.setTextColor(color)
            it.sizeLabel.setTextColor(color)
            val selectedText = requireContext().run {
                val selected =  SpannableString(getString(R.string.size_bold)).apply {
                    val textTypeface = TypefaceManager.getInstance(this@run).boldTypeface()
                    setSpan(CustomTypefaceSpan(textTypeface), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(this@run, R.color.black_text)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                val description = currentSize.description
                SpannableString(description).apply {
                    setSpan(ForegroundColorSpan(ContextCompat.getColor(this@run, R.color.base_error_color)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                SpannableStringBuilder().append(selected).append(' ').append(description)
            }
            it.sizeLabel.text = selectedText
        }
    }

    /**
     * Sets the label to the bold, black size heading followed by a space and the please-select
     * prompt; showSelectedSize later replaces it, and clearSelectedSize restores it.
     */
    fun showSelectSizePrompt() {
        val spCallbackSelectSize = this.binding.sizeLabel
        val c = requireContext()
        val selectSizeTextBold = getString(R.string.size_bold)
        val selectSizeTextNormal = getString(R.string.please_select_a_size)
        val spannableSizeBold = SpannableString(selectSizeTextBold).apply {
            val textTypeface = TypefaceManager.getInstance(c).boldTypeface()
            setSpan(CustomTypefaceSpan(textTypeface), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val color = ContextCompat.getColor(c, R.color.black_text)
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        SpannableString(selectSizeTextNormal).apply {
            val color = ContextCompat.getColor(c, R.color.base_error_color)
            setSpan(ForegroundColorSpan(color), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        SpannableStringBuilder()
            .append(spannableSizeBold).append(' ').append(selectSizeTextNormal).apply {
                spCallbackSelectSize.text = this
            }
    }

    /**
     * Swaps the primary basket button for the secondary one; showOutOfStockOnline,
     * showNotAvailableOnline, showAddToBasketAvailable and showComingSoon swap them back.
     */
    override fun showSecondaryBasketButton() {
        binding.let {
            it.addToBasketButton.visibility = View.GONE
            it.secondaryBasketButton.visibility = View.VISIBLE
        }
    }

    /**
     * Coming soon disables basket, stepper and store buttons and shows the availability text in
     * black.
     */
    override fun showComingSoon(availabilityDate: String) {
        binding.let {
            it.stockAvailability.text = availabilityDate
            it.addToBasketButton.isEnabled = false
            it.quantityStepper.isEnabled = false
            it.stockAvailability.isEnabled = false
            it.stockAvailability.setTextColor(requireContext().getColor(R.color.black_text))
            it.addToBasketButton.setText(R.string.coming_soon)
            it.addToBasketButton.visibility = View.VISIBLE
            it.secondaryBasketButton.visibility = View.GONE
            it.stockAvailability.visibility = View.VISIBLE
            it.findInStoreButton.isEnabled = false
            it.checkStockButton.isEnabled = false
        }
    }

    override fun showMessage(message: String?) {
        val activity = requireActivity()
        ToastUtils.showToast(activity, message)
    }

    override fun provideToolbarColor() = toolbarColorProvider.getToolbarColor()

    /**
     * Links are appended in call order, which is how showProductInfoLinks sets their order on
     * screen.
     */
    fun addInfoLink(title: String, clickListener: View.OnClickListener) {
        val context = requireContext()

        ProductInfoLinkView(context, 1).apply {
            this.setText(title)
            this.setOnClickListener(clickListener)
            binding.productInfoLinks.addView(this)
        }
    }

    /**
     * Same as addInfoLink, but builds the view with the star rating.
     */
    fun addRatingLink(title: String, clickListener: View.OnClickListener, rating: Float) {
        val context = requireContext()

        ProductInfoLinkView(context, 2, rating).apply {
            this.setText(title)
            this.setOnClickListener(clickListener)
            binding.productInfoLinks.addView(this)
        }
    }

    fun requireDeepLinkProcessor(): DeepLinkProcessor {
        return deepLinkProcessor
    }

}
