package com.renlelio.android.family_life.interactor

import com.renlelio.android.core.models.ValriNoData
import com.renlelio.android.family_life.domain.model.ValriNoPreferences
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class ValriNoPreferencesToDataMapper<T : Any, R>(
    private val interactor: ValriNoDataInteractor
)  : Function<T, Any> {
    /**
     * The input must be ValriNoPreferences, or the cast throws. Only the first preference's
     * bannerTypes are used, which is null when the list is null or empty. The result is a Single
     * typed as Any.
     */
    override fun apply(valriNoPreferences: T): Any =
        Single.just(
            ValriNoData(
                with(valriNoPreferences as ValriNoPreferences) {
                    interactor.run {
                        valriNoPreferences.preferences?.firstOrNull()?.bannerTypes
                    }
                }
            )
        )
}
