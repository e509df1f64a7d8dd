/*
 * Captures credit footer data, a padding amount and a link handler, and renders the footer content
 * with them when called.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import com.renlelio.android.pdp.domain.model.component_data.credit_footer.CreditFooterData

class CreditFooterLambda(
    private val creditFooterData: CreditFooterData,
    private val padding: Float,
    private val onLinkClick: (String) -> Unit
) : (Composer?, Int) -> Unit {
    override fun invoke(
        val1: Composer?,
        val2: Int
    ) {
        // padding is held as a plain Float and turned into dp only here, so 16f becomes 16.dp.
        CreditFooterContent(
            data = creditFooterData,
            padding = padding.dp,
            onLinkClicked = onLinkClick
        )
    }
}
