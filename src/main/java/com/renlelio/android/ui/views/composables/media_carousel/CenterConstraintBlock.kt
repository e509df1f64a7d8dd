package com.renlelio.android.ui.views.composables.media_carousel

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Lambda that links the top and bottom of a ConstraintLayout reference to its parent.
 */
object CenterConstraintBlock : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            // Linking both top and bottom centres the reference vertically.
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
