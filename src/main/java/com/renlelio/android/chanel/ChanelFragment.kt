/*
 * Shows a banner carousel above a grid of categories. The two adapters are built in onCreate with
 * presenter callbacks, and the views and grid are wired in onViewCreated. The presenter then fills
 * them through showChanelCategories and showBanners. Taps go back to the presenter, which calls
 * openPlp or openProduct to navigate by deep-link URI. Banner auto-scrolling runs only between
 * onStart and onStop.
 */
package com.renlelio.android.chanel

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import appcomponent.ApplicationComponent
import appdi.AppComponentContract
import base.BaseFragment2
import base.DataProvider
import chaneladapters.BannerAdapter
import chaneladapters.ChanelAdapter
import chaneldecorations.ChanelSpacingDecoration
import chaneldi.ChanelComponent
import chanelscreen.ChanelSpanSizeLookup
import chanelscreen.ChanelView
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.ui.views.CarouselView
import deeplinks.DeepLinkProcessor
import helpers.ApplicationUtils
import helpers.UrlProvider
import images.ImageLoader
import app.ui.stub.ViewTypes as Product
import productargs.ProductArgsBuilder
import urls.UrlUtils
import javax.inject.Inject

class ChanelFragment : BaseFragment2(), ChanelView {

    lateinit var banner: CarouselView
    lateinit var rvChanelCategories: RecyclerView

    lateinit var chanelAdapter: ChanelAdapter
    lateinit var bannerAdapter: BannerAdapter

    /**
     * Zero until onViewCreated reads the column count from resources; it is used there to pick the
     * outer gutter.
     */
    var columnsCount: Int = 0

    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var deepLinkProcessor: DeepLinkProcessor
    @Inject
    lateinit var urlUtils: UrlUtils
    @Inject
    lateinit var urlProvider: UrlProvider
    @Inject
    lateinit var applicationUtils: ApplicationUtils

    override fun getLayoutId(): Int = R.layout.fragment_chanel

    override fun getSearchHint(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both adapters outlive the view and call the presenter when a category or a banner is
        // tapped.
        chanelAdapter = ChanelAdapter(
            imageLoader,
            presenter::onCategoryClicked,
            urlUtils,
            urlProvider
        )
        bannerAdapter = BannerAdapter(
            imageLoader,
            applicationUtils,
            presenter::onBannerClicked
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavHostFragment.findNavController(this)
        banner = view.findViewById(R.id.banner)
        rvChanelCategories = view.findViewById(R.id.rvChanelCategories)
        columnsCount = resources.getInteger(R.integer.columns_count)
        val gridLayoutManager = GridLayoutManager(
            context,
            resources.getInteger(R.integer.columns_count)
        )
        // Unlike the grid itself, the lookup gets only the fragment, not a column count.
        gridLayoutManager.spanSizeLookup = ChanelSpanSizeLookup(this)

        rvChanelCategories.adapter = chanelAdapter
        rvChanelCategories.layoutManager = gridLayoutManager
        // two-column layouts use the full gutter, all others one and a half
        val gutterOffset = if (columnsCount == 2) resources.getDimension(R.dimen.gutter) else
            resources.getDimension(R.dimen.gutter_one_half)
        // The outer gutter is chosen above, inner spacing is one and a half gutters, bottom
        // spacing is a full gutter, and the category adapter is passed along.
        rvChanelCategories.addItemDecoration(
            ChanelSpacingDecoration(
                spacing = gutterOffset.toInt(),
                innerSpacing = resources.getDimension(R.dimen.gutter_one_half).toInt(),
                bottomSpacing = resources.getDimension(R.dimen.gutter).toInt(),
                adapter = chanelAdapter,
                outerSpacing = resources.getDimension(R.dimen.base_product_padding).toInt()
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Scrolling starts each time the fragment becomes visible.
        banner.startAutoScroll()
    }

    override fun onStop() {
        // Stopped before super.onStop, so the carousel does not keep advancing while the screen is
        // hidden.
        banner.stopAutoScroll()
        super.onStop()
    }

    override fun attachView(component: ChanelComponent?) {
        component?.bind(this)
    }

    override fun createPresenter(
        dataProvider: DataProvider,
        appComponentContract: AppComponentContract
    ): ChanelComponent {
        // Built from the application-wide component rather than the appComponentContract
        // parameter; the cast must succeed or this throws.
        val applicationContext = JLApplication.appComponent() as ApplicationComponent
        return applicationContext.chanelComponentBuilder()
            .setDataProvider(dataProvider)
            .build()
    }

    override fun showChanelCategories(categories: List<Product>) {
        chanelAdapter.setItems(categories)
    }

    override fun showBanners(items: List<Product>) {
        bannerAdapter.setItems(items)
        val bannersSize = items.size
        // itemsCount is the real banner count, while bannerAdapter.itemCount may be larger when
        // the list loops.
        with(banner) {
            val vpBanner = pager
            vpBanner.adapter = bannerAdapter
            itemsCount = bannersSize
            // A value of -1 means no position is stored yet; only then is a start item picked and
            // the indicators set up.
            if (activeBannerIndex == -1 && bannersSize != 0) {
                // start from the middle of the looped list, aligned to the first banner
                vpBanner.setCurrentItem(
                    if (vpBanner.adapter?.itemCount == 1) 0
                    else bannerAdapter.itemCount / 2 - bannerAdapter.itemCount / 2 % itemsCount,
                    false
                )

                banner.setupIndicators(itemsCount)
                banner.updateIndicator(vpBanner.currentItem)
            } else {
                // Otherwise the pager jumps back to the stored index without animation, and the
                // indicators are left as they were.
                vpBanner.setCurrentItem(activeBannerIndex, false)
            }
        }
    }

    override fun openPlp(
        uuid: String,
        parentCategoryId: Int,
        washAndCareFilterSelected: Boolean,
        bestSellers: Boolean,
        deliveryFilterEnabled: Boolean
    ) {
        // The category is always excluded, and the delivery filter flag is passed on as isNewIn.
        val bundle = ProductArgsBuilder().buildPlpArgs(
            categoryId = uuid,
            parentId = parentCategoryId,
            isExcludeCategory = true,
            washAndCareFilterSelected = washAndCareFilterSelected,
            bestSellers = bestSellers,
            isNewIn = deliveryFilterEnabled
        )

        navController?.let {
            deepLinkProcessor.navigate(
                it,
                Uri.parse("com.android.navjlapp://www.renlelio.com/plp"),
                bundle
            )
        }
    }

    override fun openProduct(productId: String, position: Int) {
        // The tapped position is passed on as the product's place in the listing.
        val bundle = ProductArgsBuilder().buildProductArgs(
            productId = productId,
            plpPosition = position
        )

        navController?.let {
            deepLinkProcessor.navigate(
                it,
                Uri.parse("com.android.navjlapp://www.renlelio.com/product_initial"),
                bundle
            )
        }
    }

    override fun postRunnable(runnable: Runnable) {
        postOnView(runnable)
    }
}
