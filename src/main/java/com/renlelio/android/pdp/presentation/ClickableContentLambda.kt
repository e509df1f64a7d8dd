/*
 * Captures a fragment, a click handler, some content and a change mask, and on each call with a
 * Composer runs fragment.actionButton with them, ignoring the Int argument.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ClickableContentLambda(
    val fragment: PDPFragment,
    val onClick: () -> Unit,
    val content: (Composer, Int) -> Unit,
    val `$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        `$composer`: Int
    ) {
        fragment.actionButton(onClick, content, composer, updateChangedFlags(`$changed` or 1))
    }
}
