/*
 * Renders the purchase buttons for the selected SKU: a primary add-to-basket button, plus a
 * secondary notify-me button when the notify data has an entry for that SKU. Nothing is drawn when
 * the selected variant ships from store. On each composition the saved availability flags are
 * recomputed from the basket data, and then the layout uses them to decide whether the primary
 * button is shown and enabled. The notify button passes the SKU's event and future-order flag back
 * to the caller.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import com.renlelio.android.pdp.domain.model.component_data.add_to_basket.AddToBasket
import com.renlelio.android.pdp.domain.model.component_data.nmwa.NotifyMeWhenAvailable
import logging.AppLogger

/**
 * Displays the Add to Basket and Notify me when available buttons.
 */
@Composable
fun AddToBasketSection(
    basket: AddToBasket?,
    available: NotifyMeWhenAvailable?,
    selectedMasterSkuId: String,
    imsCommentsFeatureFlag: Boolean,
    onAddToBasketClicked: () -> Unit = {},
    onNotifyMeWhenAvailableClicked: (event: String?, hasToViewNotifyMeWhenAvailable: Boolean?) -> Unit = { _, _ -> }
) {
    val padding = dimensionResource(id = R.dimen.medium_padding)
    // These flags survive recomposition and configuration changes, but whenever a SKU is selected
    // the availability pair is overwritten on every composition.
    var buttonEnabled by rememberSaveable { mutableStateOf(true) }
    var isAddToBasketAvailableToOrder by rememberSaveable { mutableStateOf(true) }
    var isAddToBasketAvailableInStore by rememberSaveable { mutableStateOf(true) }
    var isAddToBasketCTADisabled by rememberSaveable { mutableStateOf(false) }

    val selectedVariant = basket?.getSelectedVariant(
        basket.skuAvailability,
        selectedMasterSkuId
    )

    /*
     * Hide the component when the selected variant ships from store.
     */
    if (selectedVariant?.isShipFromStore == true) return

    val notifyMeWhenAvailableSkuData = available?.notifiableSKUData?.get(selectedMasterSkuId)
    val hasNotifyMeWhenAvailable = notifyMeWhenAvailableSkuData != null

    // With no SKU selected, the availability flags keep their saved values. The primary button is
    // still shown, and its enabled state is forced false further down.
    if (selectedMasterSkuId.isEmpty()) {
        isAddToBasketCTADisabled = true
        buttonEnabled = false
    } else {
        // A missing variant or a null flag counts as not orderable. In-store availability needs
        // some entry whose skuId matches the SKU, and a null basket yields false.
        isAddToBasketAvailableToOrder = selectedVariant?.isAvailableToOrder == true
        isAddToBasketAvailableInStore = basket?.inStoreAvailability?.any {
            it.skuId == selectedMasterSkuId
        } == true
    }

    Column(
        modifier = Modifier.padding(start = padding, end = padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // For example, a chosen SKU that is neither orderable nor in store gets no primary button.
        if (isAddToBasketAvailableToOrder || selectedMasterSkuId.isEmpty() ||
            isAddToBasketAvailableInStore
        ) {
            // For example, a SKU that is both orderable and in store shows the in-store title but
            // stays disabled.
            buttonEnabled = isAddToBasketAvailableToOrder &&
                    imsCommentsFeatureFlag &&
                    selectedMasterSkuId.isNotEmpty() &&
                    !isAddToBasketAvailableInStore

            // A null basket gives blank text and a log entry. In-store SKUs use the in-store-only
            // title, or blank text if it is absent.
            val buttonText = when {
                basket == null -> "".also { AppLogger.log("No value available for AddToBasket text") }
                !isAddToBasketAvailableInStore -> basket.title
                else -> basket.inStoreOnlyTitle.orEmpty()
            }
            Spacer(modifier = Modifier.height(padding))
            PrimaryButton(
                text = buttonText,
                fillMaxWidth = true,
                enabled = buttonEnabled,
                testTag = "addToBasket",
                onClick = onAddToBasketClicked
            )
        }

        if (hasNotifyMeWhenAvailable && selectedMasterSkuId.isNotEmpty()) {
            val notifyMeWhenAvailableSkuData =
                available?.notifiableSKUData?.get(selectedMasterSkuId)

            val event = notifyMeWhenAvailableSkuData?.event

            val hasToViewNotifyMeWhenAvailable = notifyMeWhenAvailableSkuData
                ?.hasFutureOrderFromDate

            Spacer(modifier = Modifier.height(padding))
            // The title is picked by event, and missing titles give blank text.
            val title = available?.titles?.getTitleMessage(event).orEmpty()

            // Keyed on the callback, event and future-order flag, so onClick stays the same lambda
            // until one of them changes.
            val notifyMeWhenAvailableClicked = remember(
                onNotifyMeWhenAvailableClicked,
                event,
                hasToViewNotifyMeWhenAvailable
            ) {
                {
                    onNotifyMeWhenAvailableClicked(
                        event,
                        hasToViewNotifyMeWhenAvailable
                    )
                }
            }
            secondaryButton(
                text = title,
                fillMaxWidth = true,
                onClick = notifyMeWhenAvailableClicked
            )
        }
    }
}
