/*
 * An RxJava Action that dispatches on type: 0 emits HideProgress to a
 * MarketingPreferencesViewModel, 1 clears a PLP view state's disposables, and any other value
 * clears a WishListPresenter's disposables.
 */
package com.renlelio.android.account_mvvm.presentation

import com.renlelio.android.plp.PlpViewState
import com.renlelio.android.plp.PlpViewStateOwner
import io.reactivex.rxjava3.functions.Action
import app.navigation.args.WishListPresenter

// Shared action; type selects which target is handled
class ActionRunnable(val target: Any, val type: Int) : Action {

    override fun run() {
        // Each cast is unchecked, so a target of the wrong class throws ClassCastException.
        when (type) {
            0 -> (target as MarketingPreferencesViewModel).events.tryEmit(MarketingPreferencesViewModel.UiEvent.HideProgress)
            1 -> ((target as PlpViewStateOwner).viewState as PlpViewState).clearDisposables()
            else -> (target as WishListPresenter).clearDisposables()
        }
    }
}
