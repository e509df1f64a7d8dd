package com.renlelio.android.account_mvvm.presentation.rewardDetails

import androidx.compose.runtime.Composable
import com.renlelio.android.account_mvvm.presentation.component.IconRow

/**
 * Holds the icon row as one shared lambda instance, so the same composable is reused wherever this
 * content is placed.
 */
object RewardDetailsComposables {
    val iconsContent: @Composable () -> Unit = {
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
                )
            )
    }
}
