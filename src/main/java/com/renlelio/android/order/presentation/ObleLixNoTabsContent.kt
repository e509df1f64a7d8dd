/*
 * Compose lambda that draws ScreenAppBar for ObleLixNoTabsFragment, passing every optional slot as
 * null and a back-icon tint of 0. It follows the same skip check as ObleLixHelpBarContent.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composer
import app.ui.compose2.ScreenAppBar
import kotlin.jvm.functions.Function2

/**
 * Compose lambda that draws the app bar for ObleLixNoTabsFragment.
 */
internal class ObleLixNoTabsContent(
    private val fragment: ObleLixNoTabsFragment
) : Function2<Composer, Int, Unit> {
    override fun invoke(p0: Composer, p1: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if (p1 and 0b1011 != 0b0010 || !p0.skipping) {
            ScreenAppBar(
                fragment = fragment,
                backIconTintColor = 0L,
                navigation = null,
                actions = null,
                bottomBar = null,
                snackbarHost = null,
                topPadding = null,
                floatingActionButton = null,
                floatingActionButtonPosition = null,
                composer = p0,
                changed = 8,
                changed1 = 0b00000000_00000000_00000000_11111111,
            )
        } else {
            p0.skipToGroupEnd()
        }
    }
}
