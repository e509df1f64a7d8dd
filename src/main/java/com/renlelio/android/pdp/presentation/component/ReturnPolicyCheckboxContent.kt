/*
 * Composable lambda object that renders ServiceEntryCard with the captured return policy texts;
 * showReturnPolicy is passed on as showCheckbox, and onUrlClicked here takes a String, unlike the
 * no-argument callback of showReturnPolicy.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composable

class ReturnPolicyCheckboxContent(
    private val description: String,
    private val price: String,
    private val policyDetail: String,
    private val confirmation: String,
    private val showReturnPolicy: Boolean,
    private val onUrlClicked: (String) -> Unit,
    private val onCheckBoxStateChanged: (Boolean) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ServiceEntryCard(
            description = description,
            price = price,
            policyDetail = policyDetail,
            confirmation = confirmation,
            showCheckbox = showReturnPolicy,
            onUrlClicked = onUrlClicked,
            onCheckBoxStateChanged =onCheckBoxStateChanged,
        )
    }
}
