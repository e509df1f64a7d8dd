/*
 * A no-argument callback whose type picks both how owner and argument are cast and what runs: a
 * marketing preferences update, a deferred activity task, a tooltip dismissal, a callback that
 * then sets a flag, or a callback given a review preview's terms URL.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.MutableState
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.network.body.MarketingPreferences
import com.renlelio.android.review.presentation.WriteReviewViewModel

// Shared action; type selects which owner is handled
class ActivityActionFunction0(val type: Int, val owner: Any, val argument: Any) : Function0<Unit> {

    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {

        when (type) {

            // BoundFunction1 builds this case as the retry, so it resends the same preferences.
            0 -> (owner as MarketingPreferencesViewModel).updateMarketingPreferences(argument as MarketingPreferences)

            1 -> (owner as BaseActivity).run {

                // The bare cast smart-casts argument, so runWhenReady receives it as a Runnable
                // after the links container is shown.
                argument as Runnable
                showContainerWithLinksIfNeeded(containerLinks)
                runWhenReady(argument)
            }
            2 -> {
                (owner as TooltipState).dismiss()
                (argument as () -> Unit).invoke()
            }
            // The callback runs first, and only then is the flag set to true.
            3 -> {

                (owner as () -> Unit).invoke()
                (argument as MutableState<Boolean>).value = true
            }
            else -> {
                (owner as (Any?) -> Unit).invoke((argument as WriteReviewViewModel.ReviewScreenState.Preview).termsUrl)
            }
        }
    }
}
