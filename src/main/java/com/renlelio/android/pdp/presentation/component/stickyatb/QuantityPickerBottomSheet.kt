/*
 * Shows a modal bottom sheet that lists the whole numbers from 1 up to quantity, each as a
 * centered, tappable row followed by a divider. The caller owns showModal, and the sheet sets it
 * to false both when it is dismissed and when a row is tapped, so the caller hides the sheet by
 * watching that flag. A tapped row's number is then passed to onQuantityChosen.
 */
package com.renlelio.android.pdp.presentation.component.stickyatb

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.renlelio.android.pdp.R
import app.compose.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuantityPickerBottomSheet(
    showModal: MutableState<Boolean>,
    quantity: Int,
    onQuantityChosen: (Int) -> Unit,
) {
    val sheetBackgroundColor = AppTheme.backgroundColors().primary()

    ModalBottomSheet(onDismissRequest = { showModal.value = false }, containerColor = sheetBackgroundColor) {
        // For quantity 3 this holds 1, 2, 3, while a quantity of 0 or less gives an empty list, so
        // only the title and divider show.
        val quantityRange = (1..quantity).toList()
        Text(
            text = stringResource(R.string.quantity),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography().titleStyle(),
        )

        Spacer(modifier = Modifier.height(AppTheme.spacing().small))

        HorizontalDivider(color = AppTheme.borderColors().divider)

        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(items = quantityRange) {
                Text(
                    text = "$it",
                    modifier = Modifier.clickable {
                        // The flag is cleared before the callback runs, so the sheet is already
                        // marked closed when the choice is reported.
                        showModal.value = false
                        onQuantityChosen(it)
                    }.fillMaxWidth().padding(vertical = AppTheme.spacing().medium),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography().bodyStyle(),
                )
                HorizontalDivider(color = AppTheme.borderColors().divider)
            }
        }
    }
}
