/*
 * No-argument action whose kind picks the body: 0 runs one of two flow callbacks based on the
 * MinoMex view model's state, and any other value loads product reviews on a WriteReviewViewModel.
 */
package com.renlelio.android.golden_ticket.presentation

import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.review.presentation.WriteReviewViewModel

class StateDispatchAction(val target: ViewModel, val arg1: Any?, val arg2: Any?, val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // kind selects which of the shared action bodies runs
        when (kind) {
            0 -> {
                val pre = target as MinoMexViewModel
                val launchUnlockedFlow = arg1 as () -> Unit
                val launchLockedFlow = arg2 as () -> Unit
                // Any value other than UNLOCKED, including null, runs the locked flow; the casts
                // above throw if the arguments do not match kind.
                if (pre.minoMexDetails.value == MinoMexModel.MinoMexState.UNLOCKED) {
                    launchUnlockedFlow()
                } else {
                    launchLockedFlow()
                }
            }
            else -> {
                val pre = target as WriteReviewViewModel
                val productId = arg1 as String
                val clientSku = arg2 as String?
                pre.loadProductReviews(productId, clientSku)
            }
        }
    }
}
