/*
 * Function object that pads the given Modifier horizontally by paddingHor dp, then centers its
 * wrapped content.
 */
package com.renlelio.android.ugc.presentation.post.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class PaddingModifierLambda(
    private val paddingHor: Float,
) : Function1<Modifier, Modifier> {
    override fun invoke(p1: Modifier): Modifier {
        // Padding comes first, so the centering happens inside the padded area.
        val finalModifier = p1
            .padding(horizontal = paddingHor.dp)
            .wrapContentSize(Alignment.Center)

        return finalModifier
    }
}
