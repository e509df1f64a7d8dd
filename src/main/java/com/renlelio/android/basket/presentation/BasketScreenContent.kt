/*
 * Renders the basket's top bar by calling AppTopBar with the fragment, 0L and null arguments. When
 * the flags and the Composer allow skipping, it skips to the group end instead.
 */
package com.renlelio.android.basket.presentation

import androidx.compose.runtime.Composer
import appbar.AppTopBar

internal class BasketScreenContent(
    private val fragment: BasketFragment
) : (Composer?, Int) -> Unit {
    override fun invoke(composeParentActivity: Composer?, changed: Int) {
        if ((changed and 11 != 2 || !composeParentActivity!!.skipping)) {

            AppTopBar(
                fragment, 0L, null, null, null, null, null, null, null, composeParentActivity, 8, 255
            )


        } else {
            composeParentActivity.skipToGroupEnd()
        }
    }
}
