package com.renlelio.android.start

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.environment.EnvironmentLoader
import app.membercard.EnvironmentStore
import app.preferences.ApiPreferences
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The backend environment the developer choice (network_pref api_selected, api_custom_url) picks
 * from environments.json: none stored is the production environment; 3 is the custom one, its URLs on
 * the address given.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentChoiceTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val settings = ApiPreferences(context, "network_pref", Gson())

    private fun environment() = EnvironmentLoader.loadSelectedEnvironment(settings, EnvironmentStore(context, Gson()))

    @Test
    fun theStoredChoicePicksTheEnvironment() {
        assertEquals("PROD", environment().name)
        settings.preferences.edit().putInt("api_selected", 3).putString("api_custom_url", "http://127.0.0.1:9/").commit()
        val custom = environment()
        assertEquals("CUSTOM", custom.name)
        assertEquals("http://127.0.0.1:9/config/settings.json", custom.config)
        assertEquals("http://127.0.0.1:9/mobile-apps/api/", custom.bffHost)
        assertEquals("http://127.0.0.1:9/health-state", custom.healthStateUrl)
    }
}
