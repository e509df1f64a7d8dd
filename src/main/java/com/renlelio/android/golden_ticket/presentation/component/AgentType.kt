package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import banner.BannerContent
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.product_common.models.Banner

/**
 * Recomposition entry shared by two composables: variant 0 restarts [MinoMexScreen],
 * any other variant restarts [BannerContent].
 */
class AgentType(
    val changedFlags: Int,
    val variant: Int,
    val target: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // target must be a MinoMexViewModel for variant 0 and a Banner for every other value,
        // negatives included. Otherwise the cast throws.
        when (variant) {
            0 -> {
                val viewModel = target as MinoMexViewModel
                MinoMexScreen(viewModel, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                val banner = target as Banner
                BannerContent(banner, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
