/*
 * Renders a VAT receipts block under a light grey divider: a header, then a horizontally scrolling
 * row with one tertiary arrow button per receipt id. Each button calls onVatReceiptClick with the
 * order id and its own receipt id, and the default callback does nothing. A button label includes
 * the receipt id only when there is more than one receipt.
 */
package com.renlelio.android.order.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.button2.ButtonContent
import app.button2.ButtonIcon
import app.button2.ButtonModel
import com.renlelio.android.order.R
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import app.compose.AppTheme

@Composable
fun VatReceiptSection(
    orderId: String,
    vatReceiptIds: List<String>,
    onVatReceiptClick: (String, String) -> Unit = { _, _ -> }
) {
    // Spacing comes from dimension resources. Divider sets only the space above the rule,
    // ratioScale pads the header and each receipt box, and quarter is the button's horizontal
    // inset.
    val divider = dimensionResource(id = R.dimen.unit_5)
    val ratioScale = dimensionResource(id = R.dimen.unit_6)
    val quarter = dimensionResource(id = R.dimen.unit_8)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.padding(top = divider),
            thickness = dimensionResource(id = R.dimen.unit_4),
            color = colorResource(id = R.color.light_grey)
        )

        CasingText(
            text = stringResource(id = R.string.vat_receipts_header_text),
            modifier = Modifier.padding(
                start = ratioScale,
                top = ratioScale
            ),
            style = AppTheme.typography.type9_bold
        )

        // rememberScrollState keeps the scroll offset across recompositions, so a long list
        // scrolls sideways instead of wrapping. An empty list leaves only the header and this
        // bottom padding.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(bottom = ratioScale),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The index is used only for the test tag, so tags run "VAT Receipt0", "VAT Receipt1"
            // and so on, in list order.
            vatReceiptIds.forEachIndexed { index, vatReceiptId ->

                Box(
                    modifier = Modifier
                        .padding(
                            start = ratioScale,
                            top = ratioScale,
                            end = ratioScale,
                            bottom = ratioScale
                        )
                        .background(color = AppTheme.colors.white),
                    contentAlignment = Alignment.TopStart
                ) {

                    // For example, ids [A] label the single button with the link text alone, while
                    // ids [A, B] give "link text A" and "link text B".
                    val suffix =
                        if (vatReceiptIds.size > 1) vatReceiptId else ""

                    // Padding comes after the wrap modifiers, so the horizontal inset is added
                    // around the button's wrapped content size.
                    ButtonContent(
                        modifier = Modifier
                            .testTag(tag = "VAT Receipt$index")
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(horizontal = quarter),
                        buttonStyle = R.style.VatReceiptButton,
                        clickCallBack = { onVatReceiptClick(orderId, vatReceiptId) },
                        model = ButtonModel(
                            style = ButtonStyle.TERTIARY,
                            buttonSize = ButtonSize.SMALL,
                            icon = ButtonIcon(
                                icon = R.drawable.ic_arrow_right
                            ), text = "${(stringResource(id = R.string.vat_receipts_link))} $suffix"
                        )
                    )
                }
            }
        }
    }
}
