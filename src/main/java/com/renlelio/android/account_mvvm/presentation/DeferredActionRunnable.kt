/*
 * Wraps a single view-model event in the Action interface so that it runs only when run is called.
 * Kind 0 posts ShowOrHideWalletButton(true) to MyJLCardViewModel's uiEvents. Any other kind posts
 * HideProgressEvent to ReviewsViewModel's mutableEvents.
 */
package com.renlelio.android.account_mvvm.presentation

import actions.Action
import androidx.lifecycle.ViewModel
import com.renlelio.android.review.presentation.ReviewsViewModel

class DeferredActionRunnable(target: ViewModel, kind: Int) : Action {

    private val target: ViewModel

    private val kind: Int

    override fun run() {
        when (kind) {
            0 -> {
                var target = target
                val viewModel = target as MyJLCardViewModel
                val event = MyJLCardViewModel.UiEvent.ShowOrHideWalletButton(true)
                val eventRelay = viewModel.uiEvents
                eventRelay.accept(event)
                return
            }
            else -> {
                // The target is cast without a check, so a view model that does not match its kind
                // throws ClassCastException when run is called.
                val reviewsViewModel = target as ReviewsViewModel
                val event = ReviewsViewModel.ReviewViewEvent.HideProgressEvent
                val publishRelay = reviewsViewModel.mutableEvents
                publishRelay.accept(event)
                return
            }
        }
        return
    }

    init {
        this.target = target
        this.kind = kind
    }
}
