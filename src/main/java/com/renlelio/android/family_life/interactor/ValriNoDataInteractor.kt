/*
 * Keeps the customer interest preferences in a local store and decides when they must be fetched
 * again. getAndUpdateValriNoPreferences checks whether a refresh is due when it is called, not
 * when the Single is subscribed. It then returns either a coroutine-backed Single that fetches and
 * stores, or a Single holding the stored value. updateLocalValriNoPreferences runs the same fetch
 * on the IO dispatcher and stores only a loaded result. The banner's lastCache time from account
 * preferences and the presence of stored preferences together decide staleness.
 */
package com.renlelio.android.family_life.interactor

import com.renlelio.android.family_life.domain.model.ValriNoPreferences
import app.dispatcher.DispatcherProviderImpl
import app.zendalio.ValriNoPreferencesStore
import app.valrino.ValriNoUpdater
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import kotlinx.coroutines.withContext
import app.preferences.AccountPreferences
import com.renlelio.android.family_life.domain.model.base.ValriNoResult

class ValriNoDataInteractor(
    private val dispatcherContract: DispatcherProviderImpl,
    private val getValriNoCustomerInterestsUseCase: ValriNoUpdater,
    private val accountPreferencesManager: AccountPreferences,
    val valriNoPreferencesManager: ValriNoPreferencesStore
) {

    /**
     * Serves the stored preferences unless a refresh is due. A refresh stores only a loaded
     * result; any other result emits default ValriNoPreferences() and leaves the store as it
     * was.
     */
    fun getAndUpdateValriNoPreferences(): Single<ValriNoPreferences> =
        if (shouldRefreshValriNoPreferences()) {
            rxSingle {
                val valriNoResult = getValriNoCustomerInterestsUseCase.valriNoRepository.getValriNoCustomerInterests()
                val preferences = if(valriNoResult is ValriNoResult.PreferencesLoaded) {
                    valriNoPreferencesManager.setValriNoPreferences(valriNoResult.preferences)
                    valriNoResult.preferences
                } else {
                    ValriNoPreferences()
                }
                preferences
            }
        } else {
            // This branch runs only after shouldRefresh returned false, which needed a non-null
            // stored value at that read. The exception is thrown by the call itself, not emitted
            // through the Single.
            val preferences = valriNoPreferencesManager.getValriNoPreferences()
                ?: throw Exception("ValriNoPreferences was null")
            Single.just(preferences)
        }


    private fun shouldRefreshValriNoPreferences(): Boolean {
        val valriNoBannerToShow = accountPreferencesManager.valriNoBanner
        // A missing banner counts as lastCache 0, so the difference is the full current epoch time
        // and exceeds the duration. With lastCache = now - 300_000, the difference is 300_000,
        // below 600_000, so age alone forces no refresh.
        val bannerTimeDiff = System.currentTimeMillis() - (valriNoBannerToShow?.lastCache ?: 0L)
        // Any one of three conditions forces a refresh: age of at least ten minutes, no banner, or
        // no stored preferences.
        return bannerTimeDiff >= BANNER_CACHE_DURATION_MS ||
                accountPreferencesManager.valriNoBanner == null ||
                valriNoPreferencesManager.getValriNoPreferences() == null
    }

    suspend fun updateLocalValriNoPreferences() {
        // The caller suspends until the fetch finishes. A result that is not PreferencesLoaded
        // leaves the store unchanged and is otherwise ignored.
        withContext(dispatcherContract.ioDispatcher) {
            val valriNoResult = getValriNoCustomerInterestsUseCase.valriNoRepository.getValriNoCustomerInterests()
            if (valriNoResult is ValriNoResult.PreferencesLoaded)
                valriNoPreferencesManager.setValriNoPreferences(valriNoResult.preferences)
        }
    }

    private companion object {
        // Cached family life data older than ten minutes is refreshed
        const val BANNER_CACHE_DURATION_MS = 600_000L
    }
}
