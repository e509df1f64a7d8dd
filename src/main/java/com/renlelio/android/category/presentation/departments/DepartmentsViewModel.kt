/*
 * Loads department data for a screen through one of two repositories and publishes the outcome as
 * a UiState on a StateFlow, while clicks become one-shot Events on a SharedFlow. showDepartments
 * picks the path. Under the discover-page experiment, the v4 call yields a CategoryPage shown as
 * ShowDepartmentsCompose. Otherwise the list call yields ViewTypes, which are stored in
 * departments and shown as ShowDepartments. Each load sets Loading on subscribe and, on failure,
 * sets Error with a Runnable that repeats the same load. All Rx subscriptions share one
 * CompositeDisposable, which is disposed in onCleared.
 */
package com.renlelio.android.category.presentation.departments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.category.model.CategoryPage
import app.category.model.Element
import category.model.CategoryUiModel
import com.renlelio.android.core.models.destination.Destination
import app.ui.stub.ViewTypes
import app.util2.singleIoToMain

import io.reactivex.rxjava3.kotlin.subscribeBy

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class DepartmentsViewModel(
    val stateHandle: SavedStateHandle,
    private val getDepartmentsUseCase: app.category.mapper2.CategoryPageRepository,
    private val getDepartmentsV4UseCase: app.repository.AltRepositoryHolder,
    private val departmentsTracker: app.analytics5.AnalyticsTrackerHolder,
    val categoryDiscoverPageAbTest: app.abtest3.KeyedAbTestFlag,
    val homepageDiscoverShopTabTitleAbTest: app.abtest3.DiscoverShopTabTitleFlag,
    private val plpNewAbTest: app.abtest3.NewPlpFlag
) : ViewModel() {

    /**
     * The screen renders exactly one of these at a time.
     */
    sealed class UiState {
        /**
         * The loads here fill both fields, with the Runnable retrying the load that failed.
         */
        data class Error(val throwable: Throwable?, val runnable: Runnable?) : UiState()

        data object Loading : UiState()

        data class ShowDepartments(
            val departments: List<ViewTypes> = emptyList()
        ) : UiState()

        data class ShowDepartmentsCompose(
            val categoryPage: CategoryPage
        ) : UiState()
    }

    /**
     * These are one-shot navigation requests; the flow has no replay, so a late collector never
     * receives past events.
     */
    sealed class Event {
        data class OpenBrandsPage(val id: String, val title: String) : Event()

        data class OpenDestination(
            val destination: Destination,
            val bundle: Bundle?,
            val useNewPlp: Boolean = false
        ) : Event()

        /**
         * analyticsType keeps its default of 201 in every emission made by this class.
         */
        data class OpenNewCategoriesFragment(
            val id: String,
            val title: String,
            val analyticsType: Int = 201
        ) : Event()

        data class OpenSearchFragment(val searchTerm: String?) : Event()

        data object ScanOrRequestPermission : Event()
    }

    /**
     * Starting at Loading means a collector sees Loading before any load has run.
     */
    private val _stateFlow = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _stateFlow.asStateFlow()

    /**
     * A subscribed but slow collector can have one pending event; a second unconsumed one makes
     * tryEmit return false and is dropped. Events emitted while no collector is subscribed are
     * lost.
     */
    private val _eventChannel = MutableSharedFlow<Event>(extraBufferCapacity = 1)
    val events: SharedFlow<Event> = _eventChannel.asSharedFlow()

    /**
     * This holds only the last successful result of loadDepartments; the v4 path leaves it
     * unchanged.
     */
    var departments: List<ViewTypes> = emptyList()

    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    override fun onCleared() {
        // Disposing stops in-flight loads, so their callbacks no longer write state after the
        // ViewModel is cleared.
        disposables.dispose()
    }

    fun loadDepartmentsV4(
        withSubDepartments: Boolean
    ) {
        // Failure arrives two ways: as a stream error or as a failed Result inside a success, and
        // both map to Error.
        disposables.add(
            getDepartmentsV4UseCase.getCategoriesV4(withSubDepartments)
                .singleIoToMain()
                .doOnSubscribe {
                    // This runs on every subscription, including a retry, so the screen returns to
                    // Loading before each attempt.
                    _stateFlow.value = UiState.Loading
                }
                .subscribeBy(
                    onError = { throwable ->
                        _stateFlow.value = UiState.Error(throwable) {
                            // Retrying re-subscribes with the same flag and adds a new disposable
                            // to the shared container.
                            loadDepartmentsV4(withSubDepartments)
                        }
                    },
                    onSuccess = { result ->
                        result.fold(
                            onFailure = { throwable ->
                                _stateFlow.value = UiState.Error(throwable) {
                                    loadDepartmentsV4(withSubDepartments)
                                }
                            },
                            onSuccess = { data ->
                                _stateFlow.value = UiState.ShowDepartmentsCompose(data)
                            }
                        )
                    }
                )
        )
    }

    /**
     * This follows the same Loading, Error and retry pattern as loadDepartmentsV4, but it also
     * stores the list.
     */
    fun loadDepartments() {
        disposables.add(
            getDepartmentsUseCase.getDepartmentList()
                .singleIoToMain()
                .doOnSubscribe { _stateFlow.value = UiState.Loading }
                .subscribeBy(
                    onError = { _stateFlow.value = UiState.Error(it) { loadDepartments() } },
                    onSuccess = { result ->
                        result.fold(
                            onFailure = { throwable ->
                                _stateFlow.value = UiState.Error(throwable) {
                                    loadDepartments()
                                }
                            },
                            onSuccess = { data ->
                                populateDepartments(data)
                                _stateFlow.value = UiState.ShowDepartments(data)
                            }
                        )
                    }
                )
        )
    }

    /** The v4 departments page under the discover-page test, else the departments grid. */
    fun showDepartments(isArSupported: Boolean) {
        // isArSupported becomes withSubDepartments, so true requests sub-departments on the v4
        // path; the flag is ignored otherwise.
        if (categoryDiscoverPageAbTest.isExperiment()) loadDepartmentsV4(isArSupported) else loadDepartments()
    }

    /** A brand department opens the brands A-Z list; any other opens its categories. */
    fun onDepartmentClicked(department: CategoryUiModel) {
        _eventChannel.tryEmit(
            if (department.isBrandPage) Event.OpenBrandsPage(department.id, department.title)
            else Event.OpenNewCategoriesFragment(department.id, department.title)
        )
    }

    /** An element of the v4 page opens its destination; one without a destination does nothing. */
    fun onDepartmentClicked(element: Element) {
        val destination = element.destination ?: return
        // useNewPlp reads the new-PLP flag at click time, not when the page loaded.
        _eventChannel.tryEmit(Event.OpenDestination(destination, null, plpNewAbTest.isExperiment()))
    }

    fun openNewCategoriesFragment(title: String) {
        // The id is empty because only a title is available here.
        _eventChannel.tryEmit(Event.OpenNewCategoriesFragment("", title))
    }

    /** Set when a recipe opened the screen to pick its ingredients' department. */
    val isAddFromRecipeFragment: Boolean
        get() = stateHandle.get<Boolean>(ADD_FROM_RECIPE) == true

    /** Hands the recipe screen its result: the screen was left without a pick. */
    fun updateAddFromRecipeFragmentResultAndFinish() {
        // Writing false into the saved state makes isAddFromRecipeFragment read false from now on.
        stateHandle[ADD_FROM_RECIPE] = false
    }

    private fun populateDepartments(data: List<ViewTypes>) {
        departments = data
    }

    private companion object {
        /**
         * The getter and the setter share this key, so they read and write the same saved entry.
         */
        const val ADD_FROM_RECIPE = "isAddFromRecipeFragment"
    }
}
