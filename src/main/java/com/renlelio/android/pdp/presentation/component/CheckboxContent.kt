/*
 * Composable lambda object that, when invoked, renders ServiceSelectableItem with the four
 * captured values, so a service row can be passed wherever a plain @Composable () -> Unit is
 * expected.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable

class CheckboxContent(
    private val description: String,
    private val price: String,
    private val onCheckBoxStateChanged: (Boolean) -> Unit,
    private val enabled: Boolean
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        ServiceSelectableItem(
            description = description,
            price = price,
            onCheckBoxStateChanged = onCheckBoxStateChanged,
            enabled = enabled
        )
    }
}
