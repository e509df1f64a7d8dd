package com.renlelio.android.account_mvvm.presentation.rewardDetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.renlelio.android.account_mvvm.presentation.component.IconRow

/**
 * Holds the icon row as one shared lambda instance, so the same composable is reused wherever this
 * content is placed.
 */
object RewardDetailsComposables {
    /**
     * The fixed key lets Compose recognise this group across recompositions. The block captures no
     * state, so it is not tracked.
     */
    val iconsContent = composableLambdaInstance(
        key = -363860285,
        tracked = false,
        block = { composer: Composer, changed: Int ->
            // Nothing changed and the composer may skip this group
            if ((changed and 0xb) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                return@composableLambdaInstance
            }
            IconRow(
                listOf(
                    2131231241,
                    2131231242,
                    2131231240,
                    2131231244,
                    2131231245,
                    2131231243,
                    2131231247,
                    2131231248,
                    2131231246,
                    2131231249,
                    2131231250,
                ), composer = composer, changed = 0
            )
        }
    )
}
