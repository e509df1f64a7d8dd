package com.renlelio.android.account_mvvm

import androidx.test.core.app.ApplicationProvider
import api.ShopService
import app.di.RetrofitFactory
import app.preferences.AppPreferences
import app.preferences.holder.AppPreferencesHolder
import com.google.gson.Gson
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesViewModel
import com.renlelio.android.account_mvvm.presentation.MarketingPreferencesViewModel.UiEvent
import com.renlelio.android.core.analytics.AccountTracker
import com.renlelio.android.core.network.body.MarketingPreferences
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import usecases.UpdateMarketingPreferencesUseCase

/**
 * Job 42: the marketing preferences screen's view model names the finance partner from the stored
 * settings, and saving sends the three choices to the stand-in (PUT v3/customer/marketingPreferences),
 * tracks them and asks the screen for its confirmation dialog.
 */
@RunWith(RobolectricTestRunner::class)
class MarketingPreferencesTest {
    private val shops = RetrofitFactory.createRetrofitBuilder(OkHttpClient(), GsonConverterFactory.create(Gson()))
        .baseUrl(RetrofitFactory.normalizeBaseUrl(StubServer.start()))
        .build()
        .create(ShopService::class.java)

    @Test
    fun savingTheChoicesStoresTracksAndConfirmsThem() {
        val preferences = AppPreferences(ApplicationProvider.getApplicationContext(), Gson())
        preferences.preferences.edit().putString("finance", """{"name":"Partner Finance"}""").commit()
        var tracked: List<Any?>? = null
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountTracker::class.java)) { _, method, args ->
            if (method.name == "trackMarketingPreferences") tracked = args.toList()
            null
        } as AccountTracker
        val viewModel = MarketingPreferencesViewModel(
            AppPreferencesHolder(preferences), UpdateMarketingPreferencesUseCase(shops), tracker
        )
        assertEquals(MarketingPreferencesViewModel.UiState.Content("Partner Finance"), viewModel.state.value)

        val events = AccountViewModels.collect(viewModel.eventFlow) { events ->
            viewModel.updateMarketingPreferences(MarketingPreferences(false, true, true))
            AccountViewModels.awaitMain { UiEvent.HideProgress in events }
        }

        assertEquals(listOf(UiEvent.ShowProgress, UiEvent.ShowPreferencesUpdateDialog, UiEvent.HideProgress), events)
        assertEquals(listOf(false, true, true), tracked)
        val stored = StubServer.store().customer.getAsJsonObject("customerPreferences")
        assertEquals(listOf(false, true, true), listOf("renleLioMarketingOptIn", "waitroseMarketingOptIn", "financeMarketingOptIn").map { stored[it].asBoolean })
    }
}
