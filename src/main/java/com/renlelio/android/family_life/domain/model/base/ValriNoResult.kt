package com.renlelio.android.family_life.domain.model.base

import com.renlelio.android.family_life.domain.model.ValriNoInterests
import com.renlelio.android.family_life.domain.model.ValriNoPreferences

/**
 * What a family life repository call gives back: the loaded preferences or interests, the end of
 * a subscription, or the error the call failed with.
 */
sealed class ValriNoResult {
    data class PreferencesLoaded(val preferences: ValriNoPreferences) : ValriNoResult()
    data class InterestsLoaded(val interests: ValriNoInterests) : ValriNoResult()
    data object Unsubscribed : ValriNoResult()
    data class Error(val error: Throwable) : ValriNoResult()
}
