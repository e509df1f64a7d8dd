/*
 * A one-argument callback selected by type: 0 turns a failure into an Error state with a retry,
 * and any other type hides the AR view's overlay and attaches the model to an anchor.
 */
package com.renlelio.android.account_mvvm.presentation

import com.google.ar.core.Anchor
import com.renlelio.android.ar.view_in_room.ViewInRoomFragment
import com.renlelio.android.core.network.body.MarketingPreferences

// Shared callback; type selects which owner is handled
class BoundFunction1(val type: Int, val owner: Any, val argument: Any?) : Function1<Any?, Unit> {

            override fun invoke(value: Any?) {

                when (type) {
                    // The retry wraps the same preferences, so running the Error state's runnable
                    // calls updateMarketingPreferences again with them.
                    0 -> {
                        (owner as MarketingPreferencesViewModel).stateFlow.value = MarketingPreferencesViewModel.UiState.Error(
                            throwable = value as Throwable,
                            runnable = DelegatingRunnable(0, ActivityActionFunction0(0, owner, argument as MarketingPreferences))
                        )
                    }
                    else -> {
                        owner as ViewInRoomFragment
                        with(owner.binding) {
                            transparentView.shouldDraw = false
                            // invalidate forces a redraw so the shouldDraw change shows, and a
                            // null anchor skips attaching.
                            transparentView.invalidate()
                            (argument as Anchor?)?.let { anchor -> owner.attachModelToAnchor(anchor) }
                        }
                    }
                }
            }
        }
