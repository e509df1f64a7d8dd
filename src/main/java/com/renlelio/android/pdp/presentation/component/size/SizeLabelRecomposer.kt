/*
 * Holds a modifier, a size text and an enabled flag; when invoked as a composable function object,
 * it renders SizeSaleIcon with them and ignores the composer and changed arguments.
 */
package com.renlelio.android.pdp.presentation.component.size

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

internal class SizeLabelRecomposer(
    private val modifier: Modifier,
    private val size: String,
    private val enabled: Boolean
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        SizeSaleIcon(
            modifier = modifier,
            size = size,
            enabled = enabled,
        )
    }
}
