/*
 * Forwards a local preferences refresh to valriNoDataInteractor and suspends until it returns.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

internal suspend fun ValriNoConfirmationViewModel.updateLocalPreferences() {
    valriNoDataInteractor.updateLocalValriNoPreferences()
}
