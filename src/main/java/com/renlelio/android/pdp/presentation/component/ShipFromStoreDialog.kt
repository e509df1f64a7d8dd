/*
 * Renders the ship-from-store message block and the bottom sheet it opens. shipFromStoreBlock
 * finds the variant for the selected master SKU and, if one exists, shows a message block. The
 * block's action notifies the caller and sets a saved flag. While that flag is set,
 * showShipFromStoreModal draws a sheet with a title, body, optional checklist and footer.
 * Dismissing the sheet notifies the caller and clears the flag, so each show callback is followed
 * by a dismiss callback.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.CheckShipFromStore
import com.renlelio.android.pdp.domain.model.component_data.ship_from_store.ShipFromStore
import app.compose.ui.MessageBlock
import app.compose.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showShipFromStoreModal(title: String, body: String, footer: String,
                           checkList: List<CheckShipFromStore>, onDismissed: () -> Unit) {
    // A swipe or outside tap only calls onDismissed; the sheet stays composed until the caller
    // stops invoking this function.
    ModalBottomSheet(
        onDismissRequest = onDismissed,
        containerColor = AppTheme.surfaceColors.background
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.heading
        )
        Spacer(modifier = Modifier.height(AppTheme.space.large))
        Divider(color = AppTheme.colorScheme.outline)
        Spacer(modifier = Modifier.height(AppTheme.space.medium))

        Text(
            text = body,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.space.small),
            style = AppTheme.typography.paragraph
        )
        // With an empty checklist no column is emitted, so the footer follows the body directly.
        if (checkList.isNotEmpty()) Column(
            modifier = Modifier.padding(horizontal = AppTheme.space.large).fillMaxWidth()
        ) {
            // Each item picks its icon, accessibility description and tint together from its
            // positive flag. A positive item gets the done drawable in the success colour; any
            // other gets the other drawable in the error colour.
            checkList.forEach { item ->
                val (painter, desc, tint) = if (item.positive) Triple(
                    painterResource(id = R.drawable.done_button_painter),
                    stringResource(R.string.content_description_available),
                    AppTheme.colorScheme.success
                ) else Triple(
                    painterResource(id = R.drawable.onboarding_dialog_data_use_case_image),
                    stringResource(R.string.content_description_not_available),
                    AppTheme.colorScheme.error
                )
                Row(
                    modifier = Modifier
                        .background(AppTheme.colorScheme.outline)
                        .padding(horizontal = AppTheme.space.large, vertical = AppTheme.space.xSmall)
                ) {
                    // The tint filter recolours the drawable, so colour alone distinguishes the
                    // two states whatever the drawable's own colours are.
                    Image(
                        painter = painter,
                        contentDescription = desc,
                        modifier = Modifier.size(AppTheme.space.smallDp),
                        colorFilter = ColorFilter.tint(tint)
                    )
                    Text(
                        text = item.text,
                        modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.space.medium),
                        style = AppTheme.typography.paragraph
                    )
                }
            }
        }
        Text(
            text = footer,
            modifier = Modifier.fillMaxWidth().padding(AppTheme.space.small),
            color = AppTheme.colorScheme.textSecondary,
            style = AppTheme.typography.paragraph
        )
    }
}

@Composable
fun shipFromStoreBlock(modifier: Modifier = Modifier, selectedMasterSkuId: String, shipFromStore: ShipFromStore, onDialogShow: () -> Unit, onDialogDismiss: () -> Unit) {
    // If no variant matches the selected master SKU, nothing is rendered and no dialog state is
    // created.
    val selectedVariant = shipFromStore.getSelectedVariant(shipFromStore.variants, selectedMasterSkuId)
    if (selectedVariant != null) {
        // Whether the ship-from-store details sheet is open
        val dialogShown = rememberSaveable { mutableStateOf(false) }

        // The block's texts come from the top-level ShipFromStore rather than the selected
        // variant, which only decides visibility. A click calls onDialogShow before opening the
        // sheet.
        MessageBlock(DsMessageBlockStyle.Information,
            title = shipFromStore.title, message = shipFromStore.body, actionText = shipFromStore.buttonText,
            modifier = modifier,
            onClick = {onDialogShow.invoke(); dialogShown.value = true})
        // Because the flag is kept with rememberSaveable, an open sheet is shown again after a
        // configuration change.
        if (dialogShown.value) {
            shipFromStore.modal.run {
                // The modal's bottomText becomes the sheet footer.
                showShipFromStoreModal(title = title, body = body, footer = bottomText,
                checkList = checkList, onDismissed = {onDialogDismiss.invoke(); dialogShown.value = false})
            }
        }
    }
}
