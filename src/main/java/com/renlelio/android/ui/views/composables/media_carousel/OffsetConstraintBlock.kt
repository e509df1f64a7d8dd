/*
 * Pins a ConstraintLayout reference near its parent's top-start corner, using one margin for both
 * edges.
 */
package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Lambda that applies start and top margins to a ConstraintLayout scope.
 */
class OffsetConstraintBlock(
    val margin: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // A margin of 16f, for example, becomes 16.dp from both the start and top edges; this
            // block leaves end and bottom unlinked.
            start.linkTo(
                parent.start,
                margin = margin.dp
            )
            top.linkTo(
                parent.top,
                margin = margin.dp
            )
        }
    }
}
