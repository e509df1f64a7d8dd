/*
 * Renders a vertical list of order help options, each a clickable line of text with a thin divider
 * under it. NeedHelpColumn builds five NeedHelpItems, each pairing a localized label with the
 * ordinal of a NeedHelpItemType entry. It hands each item to NeedHelpItemRow along with the same
 * onClick callback. A tap on any row passes that row's item back to the caller, so the caller
 * tells the options apart by the item it receives, not by which row fired.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.button2.ButtonConfig
import app.button2.ButtonIcon
import app.button2.IconButton
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import app.compose.AppTheme

/**
 * The selected flag only adds an arrow icon after the text and does not change what a tap does.
 * With the default of false, no icon is drawn.
 */
@Composable
fun NeedHelpItemRow(
    needHelpItem: NeedHelpItems,
    onClick: (NeedHelpItems) -> Unit,
    selected: Boolean = false
) {
    // One resolved dimension is reused for the row's end padding, the text's padding on all sides
    // and the divider's start inset, so changing the resource moves all of them together.
    val padding = dimensionResource(R.dimen.tiny_dimen)
    val dividerThickness = dimensionResource(R.dimen.extra_tiny_dimen)
    // The click handler sits on the outer Column, so the divider strip under the text also counts
    // as part of the row's tap target.
    Column(modifier = Modifier
        .clickable(onClick = { onClick(needHelpItem) })) {
        Row(modifier = Modifier.padding(end = padding)) {
            CasingText(
                text = needHelpItem.description,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding, vertical = padding)
            )
            // When selected is true, the icon shares the Row with text that already fills the full
            // width.
            if(selected) {
                IconButton(
                    styleRes = R.style.BottomBarIconButton,
                    buttonModel = ButtonConfig(
                        size = ButtonSize.MEDIUM,
                        icon = ButtonIcon(icon = R.drawable.tri_arrow_down),
                        contentDescription = stringResource(R.string.cancel_order)
                    ),
                    modifier =  Modifier.padding(vertical = padding),
                    onClick = {}
                )
            }
        }
        // Only the start side is inset, so the divider begins under the text's left edge and runs
        // to the right edge of the row.
        Divider(
            modifier = Modifier
                .padding(start = padding)
                .fillMaxWidth(),
            thickness = dividerThickness,
            color = AppTheme.colors.divider
        )
    }
}

/**
 * The test tag is added to the caller's modifier rather than replacing it, so UI tests can find
 * the column while any layout passed in still applies.
 */
@Composable
fun NeedHelpColumn(modifier: Modifier = Modifier, onClick: (NeedHelpItems) -> Unit) {
    Column(modifier = modifier.testTag("OrderHelpScreenColumn")) {
        // Rows appear in the order of these calls. Each type is passed as its enum ordinal, so
        // reordering the NeedHelpItemType entries changes the numbers the items carry.
        NeedHelpItemRow(
            NeedHelpItems(
                stringResource(R.string.need_order_help_str),
                NeedHelpItems.NeedHelpItemType.CUSTOMER_SERVICE.ordinal
            ),
            onClick
        )
        NeedHelpItemRow(
            NeedHelpItems(
                stringResource(R.string.return_refund_str),
                NeedHelpItems.NeedHelpItemType.RETURNS_REFUNDS.ordinal
            ),
            onClick
        )
        NeedHelpItemRow(
            NeedHelpItems(
                stringResource(R.string.change_cancel_order_str),
                NeedHelpItems.NeedHelpItemType.CHANGE_CANCEL_ORDER.ordinal
            ),
            onClick
        )
        NeedHelpItemRow(
            NeedHelpItems(
                stringResource(R.string.not_received_order_str),
                NeedHelpItems.NeedHelpItemType.NOT_RECEIVED_ORDER.ordinal
            ),
            onClick
        )
        NeedHelpItemRow(
            NeedHelpItems(
                stringResource(R.string.damaged_items_str),
                NeedHelpItems.NeedHelpItemType.DAMAGE_ITEMS.ordinal
            ),
            onClick
        )
    }
}
