/*
 * Draws fragment.shareButton with onClick only when showContent is true and the skip check fails.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.P_2
import lambdas.TriFunction

class ConditionalContentLambda(
    val showContent: Boolean,
    val fragment: PDPFragment,
    val onClick: () -> Unit
) : TriFunction<P_2, Composer, Int, Unit> {
    override fun invoke(
        p1: P_2,
        p2: Composer,
        p3: Int
    ) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (p3 and 0x51 == 0x10 && p2.r()) {
            p2.v()
        } else if (showContent) {
            fragment.shareButton(onClick, p2, 64)
        }
    }
}
