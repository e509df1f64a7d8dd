/*
 * Compose lambda that draws OrderHelpBottomBar for ObleLixNoTabsFragment, with no need-help action
 * and the front-page action passed as ObleLixFunction0 built with 8.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composer
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar
import kotlin.jvm.functions.Function2

/**
 * Bottom bar lambda for ObleLixNoTabsFragment.
 */
internal class ObleLixHelpBarContent(
    private val fragment: ObleLixNoTabsFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (p1 and 0b1011 != 0b0010 || !p0.skipping) {
            OrderHelpBottomBar(
                onNeedHelpClick = null,
                onFrontPageClick = ObleLixFunction0(fragment, 8),
                composer = p0,
                changed = 0,
                changed1 = 0b00000000_00000000_00000000_00000001,
            )
        } else {
            p0.skipToGroupEnd()
        }
    }

}
