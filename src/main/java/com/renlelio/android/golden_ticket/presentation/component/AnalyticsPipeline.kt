/*
 * Restarts one of three composables with the single argument captured at construction. variant
 * picks the composable and target carries its argument. The captured changedFlags are adjusted
 * before each call.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.productSectionDetail.presentation.component.DeliveryInfoContent
import com.renlelio.android.ui.dialog.components.ListTitleDescription
import com.renlelio.android.ui.dialog.data.component_data.list_title_description.ListTitleDescriptionComponentData
import app.productinfo.OutletReturnsInfo

/**
 * Recomposition entry shared by three composables: variant 0 restarts [drawPromptText],
 * variant 1 restarts [DeliveryInfoContent], any other variant restarts [ListTitleDescription].
 */
class AnalyticsPipeline(
    val changedFlags: Int,
    val variant: Int,
    val target: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument passed in is never read. Only the captured changedFlags reach the
     * composable, with their lowest bit set, so 6 becomes 7 before updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 needs target to be a String, or the cast throws.
                val backgroundImage = target as String
                // Unlike the other branches, drawPromptText takes the flags first and the string
                // last.
                drawPromptText(updateChangedFlags(changedFlags or 1), composer, backgroundImage)
            }
            1 -> {
                val info = target as OutletReturnsInfo
                DeliveryInfoContent(info, composer, updateChangedFlags(changedFlags or 1))
            }
            else -> {
                // Every variant other than 0 and 1, negatives included, lands here, so target must
                // then be a ListTitleDescriptionComponentData.
                val data = target as ListTitleDescriptionComponentData
                ListTitleDescription(data, composer, updateChangedFlags(changedFlags or 1))
            }
        }
    }
}
