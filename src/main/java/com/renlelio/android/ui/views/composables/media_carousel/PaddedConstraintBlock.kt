package com.renlelio.android.ui.views.composables.media_carousel

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Lambda that links a ConstraintLayout reference to the bottom of its parent with a margin
 * and to the parent's start and end.
 */
class PaddedConstraintBlock(
    val offset: Float
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Only the bottom edge gets the margin. Linking both start and end centres the
            // reference horizontally.
            bottom.linkTo(
                parent.bottom,
                margin = offset.dp
            )
            end.linkTo(parent.end)
            start.linkTo(parent.start)
        }
    }
}
