package com.renlelio.android.family_life.interactor

import com.renlelio.android.family_life.domain.model.ValriNoPreferences
import io.reactivex.rxjava3.functions.Function

object PreferencesFieldSelector :Function<Any, Boolean> {
    /**
     * Any input other than ValriNoPreferences, including null, throws on the cast.
     */
    override fun apply(valriNoPreferences: Any): Boolean = (valriNoPreferences as ValriNoPreferences).optedIn
}
