/*
 * Presenter for the Chanel brand page: it reads its navigation arguments once, loads banners and
 * categories on first attach, and turns category and banner clicks into navigation on the view.
 * Calls reach the screen through a ChanelViewDispatcher taken from the ViewStateProvider.
 * Refinement data is not handed to the view; it is cached under a random UUID, and only that key
 * travels with openRefinements.
 */
package app.chanel3

import app.abtest3.NewPlpFlag
import app.chanel2.ChanelBannerModel
import app.core.tracking.CheckoutErrorReporter
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider
import brand.chanel.ChanelDependencies
import cache.RefinementsDataCache
import app.chanel2.ChanelCategoryModel
import com.renlelio.android.brands.chanel.data.model.ChanelBannerType
import com.renlelio.android.product_common.models.RefinementsData
import com.renlelio.android.product_common.models.RefinementsDataHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.UUID
import navigation.NavArgsHolder
import rxutil.DisposableUtils
import chanelanalytics.ChanelAnalytics

class ChanelViewModel(
    viewStateProvider: ViewStateProvider,
    dataProvider: NavArgsHolder,
    private val categoriesUseCase: ChanelDependencies,
    private val refinementsCache: RefinementsDataCache,
    private val refinementsHelper: RefinementsDataHelper,
    private val tracker: ChanelAnalytics,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val plpNewAbTest: NewPlpFlag,
) : PresenterBase<ChanelView, ChanelViewDispatcher>(
    viewStateProvider.getViewState(
        ChanelViewDispatcher::class.java,
    )
) {
    /**
     * Called at the end of every onRestart, after the page is registered and any banners are
     * shown; when it is null, the call is skipped.
     */
    var onDone: (() -> Any?)? = null
    /**
     * Banners from the last successful load; the list stays empty until then, so onRestart shows
     * no carousel until loadCategories succeeds.
     */
    var categories: List<ChanelBannerModel> = listOf()
    private val searchTerms: String
    private val pageInfoDetail: String
    private val categoryCrumbs: List<String>

    init {
        // The navigation arguments are read once and split into the fields below.
        val args = dataProvider.getNavArgs(ChanelFragmentArgs::class) as ChanelFragmentArgs
        searchTerms = args.searchTerms
        pageInfoDetail = args.pageInfoDetailsAnalytics
        // A missing crumbs array becomes an empty list, so later crumb lists start from nothing.
        categoryCrumbs = (args.categoryCrumbs?.toList()?: emptyList<String>())
    }


    override fun onFirstAttach() {
        loadCategories()
    }

    override fun onRestart() {
        // Each restart registers the page with the search terms and the analytics detail, then
        // re-shows any cached banners without reloading them.
        tracker.registerPage(searchTerms, pageInfoDetail)
        if (categories.isNotEmpty()) viewState.showItems(categories)
        onDone?.invoke()
    }


    fun loadCategories() {
        val observer = categoriesUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doAfterTerminate { viewState.clearDisposables() }
            .subscribeBy(
                onError = { diagnosticHelper.recordException(it) },
                onSuccess = { brand ->
                    // Loading ends before the banners are checked; the carousel shows only when
                    // there are banners, the categories always.
                    viewState.clearDisposables()
                    handleCategories(brand.bannersList)
                    if (categories.isNotEmpty()) viewState.showItems(categories)
                    viewState.showCategories(brand.categories)
                }
            )
        DisposableUtils.add(disposables, observer)
    }

    fun showRefinements(
        data: RefinementsData,
        shouldDoSearch: Boolean, ourBrand: Boolean,
        item:List<String>
    ) {
        val uuid = UUID.randomUUID().toString()
        // Each call caches under a fresh random UUID, so repeated opens do not overwrite one
        // another's data.
        refinementsCache.put(uuid, data)
        // The third flag is true only when searchTerms holds non-blank text; for example, "  "
        // gives false.
        viewState.openRefinements(uuid, data.browseBy, !searchTerms.isBlank(), shouldDoSearch, ourBrand, item)
    }

    /**
     * A category opens its product list with this page's crumbs and its name: the new list under
     * its test, else the old one from refinements cached under a fresh key.
     */
    fun onCategoryClicked(category: ChanelCategoryModel) {
        // For page crumbs ["Women"] and a category named "Bags", this gives ["Women", "Bags"].
        val crumbs = categoryCrumbs + category.name
        if (plpNewAbTest.isExperiment()) {
            viewState.showCategory(category.id, crumbs)
        } else {
            // The refinements here get the category's own crumbs, while the view gets the page
            // crumbs with the category name added.
            val data = refinementsHelper.createRefinementsData(browseBy = 101, categoryId = category.id, crumbs = category.crumbs)
            showRefinements(data, false, false, crumbs)
        }
    }

    /**
     * A category banner opens the list of the category its term names, any other banner searches
     * its term; the sunglasses and N°1 flags go with it.
     */
    fun onBannerClicked(searchTerm: String, bannerType: ChanelBannerType, isSunglasses: Boolean, isN1: Boolean) {
        val data = when (bannerType) {
            ChanelBannerType.CategoryBrowse, ChanelBannerType.CategoryProductList ->
                refinementsHelper.createRefinementsData(browseBy = 101, categoryId = searchTerm)
            else -> refinementsHelper.createRefinementsData(keyword = searchTerm, browseBy = 102)
        }
        // Banners pass the page crumbs unchanged; unlike a category click, nothing is appended.
        showRefinements(data, isSunglasses, isN1, categoryCrumbs)
    }

    private fun handleCategories(item: List<ChanelBannerModel>) {
        categories = item
    }
}
