/*
 * Hosts the search screen as Compose content inside a fragment and turns the view model's
 * navigation events into screen changes. Typed text from the Compose tree is forwarded to the view
 * model only after a short pause, while the other callbacks go straight to the fragment's loading,
 * error and navigation helpers. Events from navigationEventFlow are collected while the fragment
 * is at least started. Each event type shown maps to a destination with an argument bundle or to
 * an external browser launch. One pending runnable on a main-thread handler is shared by the text
 * callback and onDestroyView, which cancels it so no delayed search runs after the view is gone.
 */
package com.renlelio.android.search.presentation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import app.chanel3.ChanelFragmentArgs
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs as PlpNewFragmentArgs
import com.renlelio.android.search.presentation.SearchViewModel.NavigationEvent
import com.renlelio.android.search.presentation.component.SearchScreenComposable
import kotlinx.coroutines.launch

class SearchFragment : SearchFragmentBase<SearchViewModel>() {

    /**
     * The title is resolved with getString on each read, so it needs the fragment to be attached
     * to a context.
     */
    override val title: String get() = getString(R.string.header_search_your_search)
    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * so it survives configuration changes.
     */
    private val viewModel: SearchViewModel by viewModels()

    /**
     * Holds the most recent delayed search; at most one is queued because each keystroke removes
     * the previous runnable before posting a new one.
     */
    private var pendingSearch: Runnable? = null
    /**
     * Posting to the main looper keeps handleInput on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Collection starts in init, before any view exists, and uses the fragment's lifecycleScope
     * rather than the view's, so one collector outlives view recreation. repeatOnLifecycle cancels
     * it when the fragment drops below STARTED and relaunches it on the next start, so no
     * navigation is attempted while the fragment is stopped.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.navigationEventFlow.collect { event: NavigationEvent ->
                        when (event) {
                            is NavigationEvent.OpenPlp -> {
                                // An OpenPlp event whose data is null is dropped without
                                // navigating.
                                event.dataForPlp?.let { data ->
                                    navigateToDestinationWithDefaults(
                                        destinationId = R.id.plp_destination,
                                        args = PlpFragmentArgs(
                                            dataId = data.idInCache,
                                            analyticsType = data.analyticsType,
                                            isFromSuggest = data.isFromSuggested,
                                            isChanelSunglasses = data.isChanelSunglasses,
                                            isChanelN1 = data.isChanelN1,
                                            isRenleLioBrand = data.isHouseBrand,
                                            isAnydayBrand = data.isAnyDayBrand,
                                            isEntryAnydayBrand = data.isEntryAnyDayBrand
                                        ).toBundle()
                                    )
                                }
                            }

                            is NavigationEvent.OpenDiorPage -> {
                                // This content opens in the modal web view with showWebPage fixed
                                // to true, whereas OpenSearchRedirect takes that flag from the
                                // event.
                                navigateToDestinationWithDefaults(
                                    destinationId = R.id.nav_id_modal_web_content,
                                    args = WebViewContentFragmentArgs(
                                        contentUrl = event.diorPath,
                                        showWebPage = true,
                                        searchRedirect = true,
                                        fragmentConfiguration = FragmentConfiguration()
                                    ).toBundle()
                                )
                            }

                            is NavigationEvent.OpenChanelPage -> {
                                // Only the search terms from the event reach the destination; no
                                // other arguments are set.
                                navigateToDestinationWithDefaults(
                                    destinationId = R.id.chanel_destination,
                                    args = ChanelFragmentArgs(
                                        searchTerms = event.chanelPath
                                    ).toBundle()
                                )
                            }

                            is NavigationEvent.OpenSearchRedirect -> {
                                navigateToDestinationWithDefaults(
                                    destinationId = R.id.nav_id_modal_web_content,
                                    args = WebViewContentFragmentArgs(
                                        contentUrl = event.searchRedirectPath,
                                        showWebPage = event.showWebPage,
                                        searchRedirect = true,
                                        fragmentConfiguration = FragmentConfiguration()
                                    ).toBundle()
                                )
                            }

                            is NavigationEvent.OpenExternalRedirect -> {
                                // External redirects leave the navigation graph and open through
                                // browserLauncher with the hosting activity, which requireActivity
                                // throws for if the fragment is detached.
                                browserLauncher.openUrl(
                                    requireActivity(),
                                    event.externalRedirectPath,
                                    true
                                )
                            }

                            is NavigationEvent.OpenNewPlp -> {
                                // Trimming turns a keyword such as " shoes " into "shoes"; the
                                // category is passed on unchanged.
                                val keyword = event.keyword.trim()
                                val category = event.category
                                // The analytics type depends only on whether the category is
                                // empty, so "" gives 102 and "bags" gives 101.
                                val analytics = when {
                                    category.isEmpty() -> 102
                                    else -> 101
                                }
                                navigateToDestinationWithDefaults(
                                    destinationId = R.id.plp_new_destination,
                                    args = PlpNewFragmentArgs(
                                        keyword = keyword,
                                        category = category,
                                        facetId = event.facetId,
                                        department = event.department,
                                        analyticsType = analytics,
                                        searchTypeAnalytics = event.searchTypeAnalytics
                                    ).toBundle()
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
        // fragment's view rather than with the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setLambdaContent {
            Scaffold(
                topBar = SearchFragmentContent(this@SearchFragment),
                content = { padding ->
                    SearchScreenComposable(
                        viewModel = viewModel,
                        modifier = Modifier.padding(padding),
                        showLoading = this@SearchFragment::showLoading,
                        hideProgress = this@SearchFragment::hideLoading,
                        handleError = { error, retry -> showError(retry, error) },
                        barcodeImageClicked = { navigate(R.id.captureFragment) },
                        performSearch = { viewModel.performSearch(it) },
                        onTextChanged = { input: String ->
                            pendingSearch?.let { handler.removeCallbacks(it) }
                            pendingSearch = Runnable {
                                // Debounce example: typing "a" and then "ab" within 200 ms removes
                                // the first runnable, so handleInput receives only "ab", about 200
                                // ms after the last keystroke.
                                viewModel.handleInput(input)
                            }
                            pendingSearch?.let { handler.postDelayed(it, DELAY_MILLIS) }
                        },
                        // Coming back to the screen reloads the suggestions for the text shown.
                        onResume = viewModel::handleInput,
                    )
                }
            )
        }
    }

    /**
     * Runs before super so that a search still queued on the handler cannot reach the view model
     * after the view is destroyed.
     */
    override fun onDestroyView() {
        pendingSearch?.let { handler.removeCallbacks(it) }
        // Dropping the reference releases the runnable and the input it captured, and a new view
        // starts with no pending search.
        pendingSearch = null
        super.onDestroyView()
    }
}

/**
 * Debounce window for typed text in milliseconds; a larger value means fewer handleInput calls but
 * suggestions that update more slowly.
 */
private const val DELAY_MILLIS = 200L
