/*
 * Holds the screen's state and its one-shot actions. The state is fixed at construction to show
 * the cached information image. openSubscriptionPage logs a tracking event, then emits an action
 * for whoever collects actions.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import androidx.lifecycle.ViewModel

import app.account.tracking.PersonalDetailsTracker
import app.preferences.ImagesCache

import com.renlelio.android.core.models.images.Image

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class ValriNoViewModel(
    val valriNoTracker: PersonalDetailsTracker,
    imagesPreferencesManager: ImagesCache
) : ViewModel() {

    /**
     * The mutable flow is not kept, so nothing updates it and it always holds ShowValriNoScreen.
     */
    val uiState =
        MutableStateFlow<ValriNoState>(ValriNoState.ShowValriNoScreen(image = imagesPreferencesManager.images.imgValriNoInfo)).asStateFlow()

    /**
     * With no replay, an action emitted while nothing collects is lost; the buffer of one lets
     * tryEmit succeed once ahead of a slow collector, and a second emission before that is
     * consumed returns false and is dropped.
     */
    val actionFlow = MutableSharedFlow<ValriNoAction>(extraBufferCapacity = 1)

    val actions = actionFlow.asSharedFlow()

    fun openSubscriptionPage() {
        valriNoTracker.coreTracker.logEventWithParams(
            "jl:account:personal details:my interest:baby & kids:sign up",
            "account",
            "account"
        )
        // The event is logged before emitting, so it is recorded even when the action is dropped.
        actionFlow.tryEmit(ValriNoAction.OpenSubscriptionPage)
    }

    sealed class ValriNoState {
        data class ShowValriNoScreen(val image: Image) : ValriNoState()
    }

    sealed class ValriNoAction {
        data object OpenSubscriptionPage : ValriNoAction()
    }
}
