/*
 * Renders the store-stock call to action from a stock variant and a store status. The CISS flag
 * decides the outcome: null hides everything, true sends taps to onInStock, and false sends them
 * to onOutOfStock and shows the tooltip text. The control is either a small filled-light tertiary
 * ButtonContent with the check-in-store icon, or a full-width secondary button. Spacers of
 * spacingD sit above and below it.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.store_stock.StoreStockVariant
import com.renlelio.android.pdp.presentation.model.StoreStatus
import com.renlelio.android.pdp.presentation.model.button.ButtonType
import com.renlelio.android.pdp.presentation.model.getButtonInfo
import com.renlelio.android.ui.views.joyfully_bold.ButtonSize
import com.renlelio.android.ui.views.joyfully_bold.ButtonStyle
import com.renlelio.android.ui.views.joyfully_bold.ButtonTertiaryStyle
import app.compose.ui.secondaryButton
import app.button2.ButtonIcon
import app.button2.ButtonModel
import app.button2.ButtonContent

@Composable
fun StoreStockButton(
    variant: StoreStockVariant?,
    storeStatus: StoreStatus?,
    isTertiaryButton: Boolean = false,
    onInStock: () -> Unit = { },
    onOutOfStock: () -> Unit = { },
) {
    // A null storeStatus and a null CISS value both give null here, and either one hides the
    // section below.
    val isCISS: Boolean? = storeStatus?.CISS
    // Only an explicit false selects the tooltip text. True and null both use the check-store
    // hint, though null never reaches the layout.
    val hint = when (isCISS) {
        false -> stringResource(R.string.pdpcisstooltiptext_message)
        else -> stringResource(R.string.check_store_stock_hint)
    }
    val padding = dimensionResource(id = R.dimen.spacingD)
    // The call to action is enabled only when the variant is non-null and enabled. Only the
    // secondary button uses this flag, so the tertiary button stays clickable even when there is
    // no variant.
    val enableCTA = variant != null && variant.isEnabled

    if (isCISS != null) {
        val onClick = if (isCISS) onInStock else onOutOfStock
        Column(
            modifier = Modifier
                .padding(horizontal = padding),
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .height(padding)
            )
            if (isTertiaryButton) {
                ButtonContent(
                    buttonStyle = R.style.TertiaryButton,
                    clickCallBack = onClick,
                    model = ButtonModel(
                        style = ButtonStyle.TERTIARY,
                        buttonSize = ButtonSize.SMALL,
                        tertiaryStyle = ButtonTertiaryStyle.FILLED_LIGHT,
                        icon = ButtonIcon(ButtonType.CHECK_IN_STORE.getButtonInfo().drawableResId),
                        text = hint,
                    ),
                )
            } else {
                secondaryButton(
                    onClick = onClick,
                    testTag = "checkStockInStore",
                    text = hint,
                    fillMaxWidth = true,
                    enabled = enableCTA,
                )
            }

            Spacer(
                modifier = Modifier
                    .height(padding)
            )
        }
    }
}
