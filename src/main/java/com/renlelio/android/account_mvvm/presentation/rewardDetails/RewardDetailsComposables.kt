/*
 * Supplies one shared composable lambda that renders an IconRow built from eleven drawable
 * resources in a fixed order.
 */
package com.renlelio.android.account_mvvm.presentation.rewardDetails

import androidx.compose.runtime.Composable
import com.renlelio.android.account.R
import com.renlelio.android.account_mvvm.presentation.component.IconRow

object RewardDetailsComposables {
    /**
     * Because this is a stored val, every read returns the same lambda instance instead of
     * building a new one.
     */
    val iconsContent: @Composable () -> Unit = {
            IconRow(
                listOf(
                    R.drawable.reward_details_composables_drawable_2,
                    R.drawable.reward_details_composables_drawable_3,
                    R.drawable.reward_details_composables_drawable,
                    R.drawable.reward_details_composables_drawable_5,
                    R.drawable.reward_details_composables_drawable_6,
                    R.drawable.reward_details_composables_drawable_4,
                    R.drawable.reward_details_composables_drawable_8,
                    R.drawable.reward_details_composables_drawable_9,
                    R.drawable.reward_details_composables_drawable_7,
                    R.drawable.reward_details_composables_drawable_10,
                    R.drawable.reward_details_composables_drawable_11,
                )
            )
    }
}
