package com.renlelio.android.family_life.presentation.family_life_confirmation

import com.renlelio.android.core.models.ValriNoData
import com.renlelio.android.family_life.domain.model.base.ValriNoResult

/**
 * The store is updated before NavigateAway is sent. An error sends ShowError. Any other result
 * sends nothing and the screen stays as it is.
 */
internal suspend fun ValriNoConfirmationViewModel.unsubscribeFromValriNo() {
    when (val value = deleter.repository.delete()) {
        ValriNoResult.Unsubscribed -> {
            tracker.coreTracker.logEventWithParams("jl:account:personal details:my interest:baby & kids:unsubscribe:confirmation", "account", "account")
            store.setSubscribed(isSubscribed = true)
            store.setData(ValriNoData(null))
            actions.send(event = ValriNoConfirmationViewModel.Event.NavigateAway)
        }

        is ValriNoResult.Error -> {
            actions.send(event = ValriNoConfirmationViewModel.Event.ShowError)
        }

        else -> { }
    }
}
