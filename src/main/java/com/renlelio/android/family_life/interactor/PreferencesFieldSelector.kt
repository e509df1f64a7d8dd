package com.renlelio.android.family_life.interactor

import com.renlelio.android.family_life.domain.model.ValriNoPreferences
import io.reactivex.rxjava3.functions.Function

object PreferencesFieldSelector :Function<Any, Any> {
    /**
     * Any input other than ValriNoPreferences, including null, throws on the cast.
     */
    override fun apply(valriNoPreferences: Any): Any = (valriNoPreferences as ValriNoPreferences).optedIn
}
