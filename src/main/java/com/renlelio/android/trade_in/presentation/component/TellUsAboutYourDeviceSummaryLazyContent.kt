/*
 * Builds the summary list by implementing the function type (LazyListScope) -> Unit, so an
 * instance can be passed wherever lazy list content is expected. Invoking it always adds items in
 * a fixed order: one name item, one item per question, then one buttons item. The edit flag and
 * both callbacks are passed unchanged to the buttons item.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import questions.QuestionAndAnswer

/**
 * Content of the "Tell us about your device" summary list:
 * the device name, one item per question, then the confirm/edit actions.
 */
class TellUsAboutYourDeviceSummaryLazyContent(
    private val deviceQuestions: List<QuestionAndAnswer>,
    private val deviceName: String,
    private val paddingDimens: Dp,
    private val bottomPaddingDimens: Dp,
    private val showEditButton: Boolean,
    private val onConfirm: () -> Unit,
    private val onEdit: () -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {

            item {
                DeviceNameItem(deviceName = deviceName)
            }

            // Items are created by position, so each row reads the question at that index when it
            // is composed. An empty question list leaves only the name item and the buttons item.
            items(count = deviceQuestions.size) { position ->
                DeviceSummaryItem(
                    question = deviceQuestions[position],
                    paddingDimension = paddingDimens,
                    bottomPaddingDimension = bottomPaddingDimens
                )
            }

            item {
                DeviceSummaryButtons(
                    onConfirm = onConfirm,
                    onEdit = onEdit,
                    showEditButton = showEditButton
                )
            }

        }
    }

}
