/*
 * Checks the store list that StoreInteractor returns over a Retrofit ShopService aimed at a stub
 * server, and the StoreFinderViewModel's state when no location is known. The fields build the
 * whole HTTP stack once per test instance, and one Gson serves both the converter and
 * BffRepository. The interactor tests block on each result with blockingGet. The view-model test
 * takes its location provider from the app's generated component.
 */
package com.renlelio.android.store

import api.ShopService
import app.di.RetrofitFactory
import app.location.BffRepository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import com.renlelio.android.JLApplication
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel
import com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel.UiState
import com.renlelio.android.store.presentation.storefinder.StoreFinderViewModel.ViewAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import store.interactor.StoreInteractor
import stubserver.StubServer

/**
 * The store list as the store finder and in-store mode load it from the stand-in's v2/stores:
 * nearest first when the user's location is known, by name when it is not.
 */
@RunWith(RobolectricTestRunner::class)
class StoreFinderTest {
    private val gson = Gson()
    /**
     * StubServer.start() gives the server's address, which is normalised before Retrofit uses it
     * as the base URL.
     */
    private val shops = RetrofitFactory.createRetrofitBuilder(OkHttpClient(), GsonConverterFactory.create(gson))
        .baseUrl(RetrofitFactory.normalizeBaseUrl(StubServer.start()))
        .build()
        .create(ShopService::class.java)
    private val stores = StoreInteractor(BffRepository(shops, gson))

    @Test
    fun withTheUsersLocationTheNearestShopComesFirst() {
        // The coordinates lie in Bristol, and true marks the location as known, so the list is
        // ordered by distance from here.
        val found = stores.fetchStores(51.4585, -2.5840, true).blockingGet()
        assertEquals("Bristol Cabot Circus", found.first().name)
        // Sorting the distances leaves them unchanged only if they already rise from the nearest
        // shop.
        assertEquals(found.map { it.distance }.sorted(), found.map { it.distance })
    }

    @Test
    fun withoutALocationTheShopsAreInNameOrder() {
        // With false, the London coordinates are passed but play no part in the order. orEmpty
        // turns a missing name into an empty string so the names can be sorted.
        val names = stores.fetchStores(51.50998, -0.1337, false).blockingGet().map { it.name.orEmpty() }
        assertEquals(names.sorted(), names)
        // The stub server holds five shops.
        assertEquals(5, names.size)
    }

    /**
     * The store finder's screen state without the user's location (permission refused): the location
     * snackbar, and the shops around the London fallback, nearest first.
     */
    @Test
    fun withoutLocationTheFinderShowsTheShopsNearestLondonFirst() {
        val component = ApplicationProvider.getApplicationContext<JLApplication>().generatedComponent() as AppComponent
        val viewModel = StoreFinderViewModel(stores, component.locationProvider.get())
        // Records the view actions emitted while the block loads the stores, then waits on the
        // main thread until the state becomes ShowMap.
        val actions = AccountViewModels.collect(viewModel.viewActionFlow) {
            viewModel.loadStores()
            AccountViewModels.awaitMain { viewModel.uiStateFlow.value is UiState.ShowMap }
        }

        // Exactly one action is expected: the location snackbar.
        assertEquals(listOf(ViewAction.ShowLocationSnackbar), actions)
        val state = viewModel.uiStateFlow.value as UiState.ShowMap
        // Ordered by distance from London: Oxford Street first, Cardiff last.
        assertEquals(
            listOf("London Oxford Street", "Oxford Westgate", "Cheltenham", "Bristol Cabot Circus", "Cardiff"),
            state.stores.map { it.name }
        )
    }
}
