package com.renlelio.android.instore

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import app.di3.AppComponent
import app.di3.UseCaseModule
import app.di3.ViewModelComponentImpl
import com.renlelio.android.JLApplication
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.instore.presentation.instore.InStoreViewModel
import com.renlelio.android.instore.presentation.select_store.SelectStoreViewModel.SelectStoreUiState.ShowStores
import dagger.hilt.android.ViewModelLifecycle
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/**
 * Job 64, in-store mode, through the view models the app's factory makes: the shops to pick from come from
 * the stand-in, the shop picked is the one in-store mode then shows, and a guest's cards ask for sign-in.
 */
@RunWith(RobolectricTestRunner::class)
class InStoreTest {

    @Test
    fun theShopPickedIsTheOneInStoreModeShows() {
        val app = ApplicationProvider.getApplicationContext<JLApplication>()
        app.getSharedPreferences("network_pref", 0).edit()
            .putInt("api_selected", 3).putString("api_custom_url", StubServer.start()).commit()
        // The device is online (Robolectric gives the active network no capabilities of its own).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        val component = app.generatedComponent() as AppComponent
        val lifecycle = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ViewModelLifecycle::class.java)) { _, _, _ -> null } as ViewModelLifecycle
        val viewModels = ViewModelComponentImpl(component, UseCaseModule(component), SavedStateHandle(), lifecycle)

        val select = viewModels.createSelectStoreViewModel()
        AccountViewModels.awaitMain { select.state.value is ShowStores }
        val shops = (select.state.value as ShowStores).rowTypes.map { it.store.name }
        assertEquals(listOf("Bristol Cabot Circus", "Cardiff", "Cheltenham", "London Oxford Street", "Oxford Westgate"), shops)

        val cardiff = select.rows.first { it.store.name == "Cardiff" }.store
        select.whenRowSelected(cardiff)
        AccountViewModels.awaitMain { (select.state.value as ShowStores).rowTypes.any { it.selected } }
        assertEquals(listOf("Cardiff"), (select.state.value as ShowStores).rowTypes.filter { it.selected }.map { it.store.name })

        val inStore = viewModels.createInStoreViewModel()
        inStore.refreshSelectedStore()
        val shown = inStore.state.value as InStoreViewModel.ViewState.ShowInStore
        assertEquals("Cardiff", shown.store?.name)

        // A guest's orders card asks for sign-in.
        val actions = AccountViewModels.collect(inStore.actions) { inStore.onCardClicked(shown.orders!!) }
        assertEquals(listOf(InStoreViewModel.InStoreAction.OpenSignIn), actions)
    }
}
