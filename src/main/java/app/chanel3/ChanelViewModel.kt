package app.chanel3

import app.abtest3.NewPlpFlag
import app.chanel2.ChanelBannerModel
import app.core.tracking.CheckoutErrorReporter
import app.mvp.PresenterBase
import app.mvp.ViewStateProvider as ViewStateHolder
import brand.chanel.ChanelDependencies
import cache.RefinementsDataCache
import com.renlelio.android.account.address_book.AddressBookActionHandler
import com.renlelio.android.account.personal_details.presentation.DetailsCallbackB
import com.renlelio.android.product_common.models.RefinementsData
import com.renlelio.android.product_common.models.RefinementsDataHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.UUID
import navigation.NavArgsHolder
import rxutil.DisposableUtils
import chanelanalytics.ChanelAnalytics as ChanelTracker

class ChanelViewModel(
    viewStateProvider: ViewStateHolder,
    dataProvider: NavArgsHolder,
    private val categoriesUseCase: ChanelDependencies,
    private val refinementsCache: RefinementsDataCache,
    private val refinementsHelper: RefinementsDataHelper,
    private val tracker: ChanelTracker,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val plpNewAbTest: NewPlpFlag,
) : PresenterBase<ChanelView, ChanelViewDispatcher>(
    viewStateProvider.getViewState(
        ChanelViewDispatcher::class.java,
    )
) {
    var onDone: DetailsCallbackB? = null
    var categories: List<ChanelBannerModel> = listOf()
    private val searchTerms: String
    private val pageInfoDetail: String
    private val categoryCrumbs: List<String>

    init {
        // The navigation arguments are read once and split into the fields below.
        val args = dataProvider.getNavArgs(ChanelFragmentArgs::class) as ChanelFragmentArgs
        searchTerms = args.searchTerms
        pageInfoDetail = args.pageInfoDetailsAnalytics
        // A null crumb array becomes an empty list, so later callers never see null.
        categoryCrumbs = (args.categoryCrumbs?.toList()?: emptyList<String>())
    }


    override fun onFirstAttach() {
        loadCategories()
    }

    override fun onRestart() {
        tracker.registerPage(searchTerms, pageInfoDetail)
        // Until handleCategories has stored a non-empty list, a restart shows nothing.
        if (categories.isNotEmpty()) viewState.showItems(categories)
        // onDone runs on every restart and is never cleared here.
        onDone?.invoke()
    }


    fun loadCategories() {
        val observer = categoriesUseCase.execute()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLoading()
            }
            .doAfterTerminate(ChanelCallback(this, 0))
            .subscribeBy(
                onError = { diagnosticHelper.recordException(it) },
                onSuccess = { AddressBookActionHandler(this, 7).invoke(it) }
            )
        // Tying the subscription to disposables lets it be disposed together with the presenter.
        DisposableUtils.add(disposables, observer)
    }

    fun showRefinements(
        data: RefinementsData,
        shouldDoSearch: Boolean, ourBrand: Boolean,
        item:List<String>
    ) {
        // A fresh random key gives every request its own cache entry; the view receives only the
        // key, not the data.
        val uuid = UUID.randomUUID().toString()
        refinementsCache.put(uuid, data)
        // The third argument is true only when searchTerms holds a non-whitespace character.
        viewState.openRefinements(uuid, data.browseBy, !searchTerms.isBlank(), shouldDoSearch, ourBrand, item)
    }

    private fun handleCategories(item: List<ChanelBannerModel>) {
        categories = item
    }
}
