/*
 * Shows a quantity stepper for the variant picked by selectedMasterSkuId and reports each new
 * count through onCountChanged. The purchase cap and the hidden flag come from the variant in
 * skuRestrictions. Order availability comes from the variant in the StandardSelection. The count
 * is local Compose state, and nothing is drawn for a hidden variant.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.pdp.domain.model.component_data.purchase_quantity.PurchaseQuantityData
import com.renlelio.android.pdp.domain.model.selection.StandardSelection
import com.renlelio.android.ui.views.composables.QuantityStepper
import com.renlelio.android.ui.views.composables.TextColumn
import app.compose.AppTheme

@Composable
fun PurchaseQuantitySection(
    purchaseQuantityData: PurchaseQuantityData,
    selectedMasterSkuId: String,
    selection: StandardSelection?,
    onCountChanged: (Int) -> Unit,
) {
    val selectedVariant = purchaseQuantityData.getSelectedVariant(
        purchaseQuantityData.skuRestrictions,
        selectedMasterSkuId
    )
    // With no matching variant the cap is 1, so the starting count already equals it and adding is
    // disabled; a cap of 0 disables both buttons.
    val maxQty = selectedVariant?.maxPurchaseQuantity ?: 1
    val isHiddenVariant = selectedVariant?.isHidden ?: false
    // A null selection or a missing variant counts as available, so only an explicit false
    // disables the stepper.
    val isAvailableToOrder =
        selection?.getSelectedVariant(selection.variants, selectedMasterSkuId)?.isAvailableToOrder
            ?: true

    // Keyed on the SKU id, so a change of variant throws away the old count and starts again at 1.
    val count = remember(selectedMasterSkuId) { mutableIntStateOf(1) }
    val isLoading = rememberSaveable { mutableStateOf(false) }

    // isLoading is set back to false before this lambda returns, and the new count is reported
    // right after the decrement.
    val removeQtyAction = remember(count, isLoading, onCountChanged) {
        {
            isLoading.value = true
            count.intValue = count.intValue - 1
            onCountChanged.invoke(count.intValue)
            isLoading.value = false
        }
    }
    // The add handler gets the same state holders and callback, and remember rebuilds it only when
    // one of them changes.
    val addQtyAction = remember(count, isLoading, onCountChanged) {
        CountUpdateAction(count, isLoading, onCountChanged)
    }

    val dim = AppTheme.dimens.d
    // Example: maxQty 3 on an available variant gives both buttons enabled at count 2, only remove
    // at count 3, and only add at count 1.
    val canRemove = count.intValue != 1 && maxQty != 0 && isAvailableToOrder
    val canAdd = count.intValue != maxQty && maxQty != 0 && isAvailableToOrder
    if (!isHiddenVariant) {
        Row(
            modifier = Modifier.padding(start = dim, top = dim, end = dim)
        ) {
            Column(horizontalAlignment = Alignment.Start) {
                TextColumn(stringResource(id = R.string.purchase_quantity), style = AppTheme.typography.body, maxLines = 1)
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.d)))
                QuantityStepper(
                    quantity = count.intValue,
                    isLoading = isLoading.value,
                    isRemoveButtonEnabled = canRemove,
                    isAddButtonEnabled = canAdd,
                    contentDescriptionHint = "removeQuantity",
                    testTagHint = "addMoreQuantity",
                    onAdd = addQtyAction,
                    onRemove = removeQtyAction,
                )
                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.d_13)))
                HorizontalDivider(
                    color = AppTheme.colors.n,
                )
            }
        }
    }
}
