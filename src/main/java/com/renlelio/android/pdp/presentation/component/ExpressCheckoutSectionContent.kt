/*
 * Wraps the arguments for ExpressCheckoutContent in an object that can be called with a Composer
 * and an Int. Calling it passes the stored values on, together with the given Composer.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.renlelio.android.pdp.domain.model.component_data.express_checkout.ExpressCheckout

class ExpressCheckoutSectionContent(
    val  modifier: Modifier,
    val  expressCheckout: ExpressCheckout,
    val  selectedMasterSkuId: String,
    val  enabled: Boolean,
    val  onClick: (String) -> Unit,
    val  onToolTipClick: () -> Unit,
    val changed: Int,
    val changedFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The flags passed on come from the stored changed value with its lowest bit set, run
        // through updateChangedFlags.
        val changed2 = androidx.compose.runtime.updateChangedFlags(this.changed or 1)
        ExpressCheckoutContent(
            modifier,
            expressCheckout,
            selectedMasterSkuId,
            enabled,
            onClick,
            onToolTipClick,
            composer,
            changed2,
            changedFlags
        )
    }
}
