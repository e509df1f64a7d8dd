package com.renlelio.android.family_life.presentation.family_life_confirmation

import com.renlelio.android.core.models.ValriNoData
import com.renlelio.android.family_life.domain.model.base.ValriNoResult

/**
 * The store is updated before NavigateAway is sent. An error sends ShowUnsubscribeErrorDialog. Any other result
 * sends nothing and the screen stays as it is.
 */
internal suspend fun ValriNoConfirmationViewModel.unsubscribeFromValriNo() {
    when (val value = unsubscribeUseCase.valriNoRepository.unsubscribeValriNoInterests()) {
        ValriNoResult.Unsubscribed -> {
            valriNoTracker.coreTracker.logEventWithParams("jl:account:personal details:my interest:baby & kids:unsubscribe:confirmation", "account", "account")
            accountPreferencesManager.setValriNoBannerDismissed(dismiss = true)
            accountPreferencesManager.setValriNoBanner(ValriNoData(null))
            mutableEvents.emit(ValriNoConfirmationViewModel.Event.NavigateAway)
        }

        is ValriNoResult.Error -> {
            mutableEvents.emit(ValriNoConfirmationViewModel.Event.ShowUnsubscribeErrorDialog)
        }

        else -> { }
    }
}
