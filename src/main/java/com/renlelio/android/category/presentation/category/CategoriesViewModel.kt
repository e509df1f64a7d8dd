/*
 * Loads one level of categories for the screen whose arguments sit in the SavedStateHandle,
 * publishes progress as a ViewState through a StateFlow and sends one-shot navigation Events
 * through a SharedFlow. The arguments are parsed while the ViewModel is built, and parentId and
 * newCategoryId then drive both loading paths. makeCategoriesRequest turns the result into a
 * category list or, when the list is empty, jumps straight to a product list; requestCategories
 * shows the v4 page as it comes. Clicks on list entries or page elements become Events, and every
 * subscription lives in one CompositeDisposable that onCleared clears.
 */
package com.renlelio.android.category.presentation.category

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.abtest3.KeyedAbTestFlag
import app.abtest3.NewPlpFlag
import app.core.tracking.ConsentStore
import app.core.tracking.SessionTracker
import app.ui.stub.ViewTypes
import app.category.model.CategoryPage
import app.category.model.Element
import app.category.mapper2.CategoryItemMapper
import app.repository.RepositoryHolder
import category.model.CategoriesData
import category.model.SubCategoryUiModel
import com.renlelio.android.category.data.model.CategoryType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.product_common.models.RefinementsDataHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import app.util2.singleIoToMain
import app.analytics5.AnalyticsTrackerHolder

public class CategoriesViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val chanelBrandHelper: ConsentStore,
    private val refinementsDataHelper: RefinementsDataHelper,
    private val categoriesUseCase: CategoryItemMapper,
    public val departmentsTracker: AnalyticsTrackerHolder,
    private val diorBrandHelper: SessionTracker,
    private val getCategoriesV4UseCase: RepositoryHolder,
    public val categoryNavigationAbTest: KeyedAbTestFlag,
    private val plpNewAbTest: NewPlpFlag,
) : ViewModel() {
    /**
     * Starts as Loading, so a collector that subscribes before any request sees the loading state.
     * StateFlow skips values equal to the current one, so setting Loading again while already
     * loading emits nothing.
     */
    private val state: MutableStateFlow<ViewState> = MutableStateFlow(ViewState.Loading)
    public val stateFlow: StateFlow<ViewState> = state.asStateFlow()
    /**
     * Hands out the backing flow itself, so code outside the ViewModel can also write the state.
     */
    public val mutableStateFlow: MutableStateFlow<ViewState> get() = state

    /**
     * With no replay, an event emitted while nobody collects is not kept. The one extra slot lets
     * tryEmit succeed while one event waits for a slow collector; a second one in that time makes
     * tryEmit return false and is dropped.
     */
    private val events: MutableSharedFlow<Event> = MutableSharedFlow(extraBufferCapacity = 1)
    public val eventFlow: SharedFlow<Event> = events.asSharedFlow()
    /**
     * Each readArguments call parses the handle again; these fields read it during construction,
     * so a missing or null parent_id makes creating the ViewModel throw.
     */
    public val parentName: String = readArguments().parentName
    private val parentId: String = readArguments().parentId
    private val analyticsType: Int = readArguments().analyticsType
    private val newCategoryId: String = readArguments().newCategoryId
    public val crumbs: Array<String>? = readArguments().crumbs
    private val disposables = CompositeDisposable()
    /**
     * Null until makeCategoriesRequest succeeds, then replaced on each success; errors and the v4
     * path leave it unchanged.
     */
    public var categoriesData: CategoriesData? = null

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Declared inside the ViewModel, so this parser is visible only here. It throws for a present
     * key whose value is null, except crumbs and full_crumbs, which may be null.
     */
    private fun CategoriesFragmentArgs.Companion.fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoriesFragmentArgs {
        savedStateHandle.let {
            val parentId : String?
            if (savedStateHandle.contains("parent_id")) {
                parentId = savedStateHandle.get<String>("parent_id")
                if (parentId == null) {
                    throw IllegalArgumentException("Argument \"parent_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent_id\" is missing and does not have an android:defaultValue")
            }

            val parentName = if (savedStateHandle.contains("parent_name")) {
                val parentName : String?
                parentName = savedStateHandle.get<String>("parent_name")
                if (parentName == null) {
                    throw IllegalArgumentException("Argument \"parent_name\" is marked as non-null but was passed a null value")
                } else {
                    parentName
                }
            } else {
                ""
            }

            // Defaults to -1 when absent; the value is passed on unchanged in
            // OpenNewCategoriesFragment.
            val analyticsType = if (savedStateHandle.contains("analytics_type")) {
                val analyticsType : Int?
                analyticsType = savedStateHandle.get<Int>("analytics_type")
                if (analyticsType == null) {
                    throw IllegalArgumentException("Argument \"analytics_type\" of type integer does not support null values")
                } else {
                    analyticsType
                }
            } else {
                -1
            }

            val newCategoryId = if (savedStateHandle.contains("new_category_id")) {
                val newCategoryId : String?
                newCategoryId = savedStateHandle.get<String>("new_category_id")
                if (newCategoryId == null) {
                    throw IllegalArgumentException("Argument \"new_category_id\" is marked as non-null but was passed a null value")
                } else {
                    newCategoryId
                }
            } else {
                ""
            }

            // A present crumbs key holding null stays null here instead of throwing, so
            // buildCrumbs must treat null and empty alike.
            val crumbs = if (savedStateHandle.contains("crumbs")) {
                val crumbs : Array<String>?
                crumbs = savedStateHandle.get<Array<String>>("crumbs")
                crumbs
            } else {
                null
            }
            val fullCrumbs = if (savedStateHandle.contains("full_crumbs")) {
                val fullCrumbs : Array<String>?
                fullCrumbs = savedStateHandle.get<Array<String>>("full_crumbs")
                fullCrumbs
            } else {
                null
            }

            // Defaults to true, so a screen opened without this key counts as first level.
            val isCategoryFirstLevel = if (savedStateHandle.contains("is_category_first_level")) {
                val isCategoryFirstLevel : Boolean?
                isCategoryFirstLevel = savedStateHandle.get<Boolean>("is_category_first_level")
                if (isCategoryFirstLevel == null) {
                    throw IllegalArgumentException("Argument \"is_category_first_level\" of type boolean does not support null values")
                } else {
                    isCategoryFirstLevel
                }
            } else {
                true
            }

            // Arguments are positional, so their order must match the CategoriesFragmentArgs
            // constructor.
            return CategoriesFragmentArgs(parentId,parentName,analyticsType,newCategoryId,crumbs,fullCrumbs,isCategoryFirstLevel)
        }

    }


    public fun readArguments(): CategoriesFragmentArgs = CategoriesFragmentArgs.fromSavedStateHandle(savedStateHandle)

    /**
     * Returns a new list and leaves crumbs untouched. With crumbs ["Women", "Shoes"] and element
     * "Boots" it gives ["Women", "Shoes", "Boots"]. With null or empty crumbs it starts from
     * parentName, for example ["Women", "Boots"].
     */
    public fun buildCrumbs(element: Element): List<String> {
        return if (!crumbs.isNullOrEmpty()) {
            crumbs.toMutableList().also { it.add(element.title) }
        } else listOf(parentName, element.title)
    }

    /**
     * Legacy path: the result becomes either ShowCategories or a navigation event. A failure sets
     * Error with a Runnable that re-runs this method, and that retry adds a new subscription.
     */
    public fun makeCategoriesRequest() {
        val disposable = categoriesUseCase.browseCategories(parentId, newCategoryId)
            .singleIoToMain()
            .doOnSubscribe {
                // Runs on each subscription, including retries, so the screen returns to Loading
                // before every attempt.
                state.value = ViewState.Loading
            }
            .subscribeBy(
                onError = {
                    state.value = ViewState.Error(throwable = it, runnable = Runnable { makeCategoriesRequest() })
                },
                onSuccess = { onSuccessCategoryRequest(it) })
        // Kept so onCleared can dispose the request if it is still in flight when the ViewModel
        // goes away.
        disposables += disposable
    }

    private fun onSuccessCategoryRequest(response: CategoriesData) {

        categoriesData = response
        // A null response list counts as empty and leads to the product list branch.
        if (categoriesData?.categories?.isNotEmpty() == true) {
            // Display a fragment with categories
            state.value = ViewState.ShowCategories(
                title = response.categoryName,
                categories = response.categories
            )
        } else {
            // Open PLP; browse-by code is 102 without a parent id, 101 otherwise
            val browseBy = if (parentId.isBlank()) 102 else 101
            // The flag is read each time a result arrives, not cached, so a change in the test
            // takes effect on the next load.
            if (plpNewAbTest.isExperiment()) {

                events.tryEmit(
                    Event.OpenNewPLPFragment(
                        categoryId = parentId,
                        facetId = "",
                        title = null,
                        parentTitle = null,
                        browseBy = browseBy
                    )
                )
            } else {
                // The refinements are cached before the event goes out, because OpenPLPFragment
                // carries only the cache id and not the refinements themselves.
                val refinementId = refinementsDataHelper.createRefinementsDataAndPutInCache(
                    displayName = parentName,
                    sortBy = SortBy.DEFAULT,
                    browseBy = browseBy,
                    categoryId = parentId,
                ).idInCache

                events.tryEmit(
                    Event.OpenPLPFragment(
                        uuId = refinementId,
                        browseBy = browseBy,
                        title = null,
                        parentTitle = null,
                    )
                )
            }
        }
    }

    /**
     * v4 path: the whole CategoryPage goes into ShowCategoriesCompose unchanged. isRefresh is
     * passed to the repository and is kept in the retry Runnable, so a retry repeats the same kind
     * of request.
     */
    public fun requestCategories(isRefresh: Boolean) {

        val disposable = getCategoriesV4UseCase.getCategories(parentId,newCategoryId, isRefresh)
            .doOnSubscribe {
                state.value = ViewState.Loading
            }
            .subscribeBy(
                onError = {
                    state.value = ViewState.Error(throwable = it, runnable = Runnable { requestCategories(isRefresh) })
                },
                onSuccess = { response: CategoryPage ->
                    state.value = ViewState.ShowCategoriesCompose(response)
                })
        disposables += disposable
    }

    /** The v4 page request takes no AR flag; the page is the same whether or not AR can be used. */
    public fun loadCategoryPage(canUseAr: Boolean): Unit = requestCategories(isRefresh = false)

    /**
     * A Chanel entry opens the Chanel page, a brand page the brands A-Z, an entry with children its
     * own categories page, a link its web content; any other entry opens its product list (the new
     * one under its test, else the old one with refinements cached first).
     */
    public fun onCategoryClicked(category: SubCategoryUiModel) {
        // The branches are checked in order and the first match wins. For example, an entry that
        // has children and is also of type Link opens a categories page, not web content, and the
        // brand-store check beats every other case.
        val event = when {
            chanelBrandHelper.isStored(category.title) -> Event.OpenChanelBrandPage(category.title, category.parentTitle)
            category.contentType == CategoryType.BrandPage -> Event.OpenBrandsPage(category.categoryId, category.title)
            category.hasChild ->
                Event.OpenNewCategoriesFragment(category.categoryId, category.title, analyticsType, category.parentTitle)
            category.contentType == CategoryType.Link -> Event.OpenContentFragment(category.facetId)
            // The new list gets the clicked entry's title and parentTitle, an empty facetId and
            // browse-by 101, because a clicked entry always has its own category id.
            plpNewAbTest.isExperiment() ->
                Event.OpenNewPLPFragment(category.categoryId, "", category.title, category.parentTitle, 101)
            else -> Event.OpenPLPFragment(
                uuId = refinementsDataHelper.createRefinementsDataAndPutInCache(
                    displayName = category.title,
                    sortBy = SortBy.DEFAULT,
                    browseBy = 101,
                    categoryId = category.categoryId,
                ).idInCache,
                browseBy = 101,
                title = category.title,
                parentTitle = category.parentTitle,
            )
        }
        // If a collector has not yet taken the previous event, this one may be dropped; see the
        // buffer note on events.
        events.tryEmit(event)
    }

    /** An element of the v4 page opens its destination; one without a destination does nothing. */
    public fun onElementClicked(element: Element) {
        val destination = element.destination ?: return
        // useNewPlp records the test flag at click time so the receiver does not have to read it
        // again. No Bundle is attached.
        events.tryEmit(Event.OpenDestinationFragment(destination, null, plpNewAbTest.isExperiment()))
    }

    /**
     * One-shot navigation commands; the screen handles each event once rather than restoring it
     * the way it restores state.
     */
    public sealed class Event {

        public data object BackPressed : Event()

        public data class OpenNewPLPFragment(
            val categoryId: String,
            val facetId: String,
            val title: String?,
            val parentTitle: String?,
            val browseBy: Int,
        ) : Event()

        /**
         * uuId is the key that refinementsDataHelper returned when it cached the refinements for
         * this list.
         */
        public data class OpenPLPFragment(
            val uuId: String,
            val browseBy: Int,
            val title: String?,
            val parentTitle: String?,
        ) : Event()

        /**
         * Passes this screen's analyticsType on to the child categories page.
         */
        public data class OpenNewCategoriesFragment(
            val categoryId: String,
            val title: String,
            val analyticsType: Int,
            val parentTitle: String?,
        ) : Event()

        public data class OpenContentFragment(val url: String) : Event()

        public data class OpenBrandsPage(val categoryId: String, val title: String) : Event()
        public data class OpenDiorBrandPage(val diorRedirectPath: String) : Event()
        public data class OpenChanelBrandPage(
            val title: String,
            val parentTitle: String?,
        ) : Event()

        public data class OpenDestinationFragment(
            val destination: Destination,
            val bundle: Bundle?,
            val useNewPlp: Boolean,
        ) : Event()
    }

    /**
     * Exactly one of these is current at a time. The legacy path ends in ShowCategories and the v4
     * path ends in ShowCategoriesCompose.
     */
    public sealed class ViewState {
        public data object Loading : ViewState()
        public data class ShowCategories(val title: String, val categories: List<ViewTypes>) :
            ViewState()

        public data class ShowCategoriesCompose(val categoryPage: CategoryPage) : ViewState()

        /**
         * runnable repeats the request that failed, with its original arguments.
         */
        public data class Error(val throwable: Throwable?, val runnable: Runnable?) : ViewState()
    }


}
