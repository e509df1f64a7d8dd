/*
 * Composable lambda object that, when invoked, renders ServiceItemRow with the captured
 * description, price, change callback and enabled flag; its constructor matches CheckboxContent
 * but it draws a different row.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable

class DescriptionPriceCheckboxContent(
    private val description: String,
    private val price: String,
    private val onCheckBoxStateChanged: (Boolean) -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        ServiceItemRow(description = description,
            price = price,
            onCheckBoxStateChanged =onCheckBoxStateChanged,
            enabled = enabled)
    }
}
