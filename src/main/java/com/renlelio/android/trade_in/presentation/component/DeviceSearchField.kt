/*
 * Lets the user search for and pick a device: a text field passes every edit up as a search, above
 * one tappable row for each device the caller supplies. The caller owns the results and the
 * selection; the field keeps only its own text, seeded from the selected device's name.
 */
package com.renlelio.android.trade_in.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import com.renlelio.android.trade_in.R
import com.renlelio.android.trade_in.data.network.models.DeviceResult
import com.renlelio.android.ui.views.composables.CasingText

/**
 * The device search: each change of the text asks [searchDevices] again, and a tap on one of
 * [allDevices] (id to name) picks it through [deviceSelected].
 */
@Composable
fun DeviceSearchField(
    currentSelectedDevice: DeviceResult?,
    allDevices: List<Pair<String, String>>,
    deviceSelected: (Pair<String, String>) -> Unit,
    searchDevices: (String) -> Unit,
) {
    // Kept across recreation and empty when no device is selected; the initial value is read only
    // once, so a later change of currentSelectedDevice does not reset the text.
    var query by rememberSaveable { mutableStateOf(currentSelectedDevice?.deviceName.orEmpty()) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(AppTheme.dimens.medium)
    ) {
        OutlinedTextField(
            value = query,
            onValueChange = {
                query = it
                searchDevices(it)
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.device_name)) },
            singleLine = true,
        )
        // Each pair shows its second part as the row text; a tap passes the whole pair and leaves
        // the typed text unchanged.
        allDevices.forEach { device ->
            CasingText(
                text = device.second,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { deviceSelected(device) }
                    .padding(vertical = AppTheme.dimens.medium),
                style = AppTheme.typography.body
            )
            // A divider follows every row, the last one included.
            Divider(color = AppTheme.colors.divider)
        }
    }
}
