package com.renlelio.android.order.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import account.views.DispatchingAction
import com.renlelio.android.account.payment_details.PaymentDetailsFunction1
import com.renlelio.android.order.presentation.component.VATReceiptDetailScreen
import kotlin.jvm.functions.Function3

/**
 * Body lambda that receives the app bar's padding and lays out the receipt details inside it.
 */
internal class VATReceiptPaddedContent(
    private val fragment: VATReceiptFragment
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(paddingValues: PaddingValues, p1: Composer, p2: Int) {
        var changed = p2
        // Record whether the padding values changed since the last composition
        if (p2 and 0b1110 == 0) {
            // When the caller left the padding bits unset, changed() decides: 0b0100 means changed
            // and 0b0010 means unchanged.
            changed = p2 or (if (p1.changed(paddingValues)) 0b0100 else 0b0010)
        }
        // This skips only when the masked flags equal 0b0010010. For example, p2 = 0 with
        // unchanged padding gives 0b0010, which still recomposes.
        if (changed and 0b1011011 != 0b0010010 || !p1.skipping) {
            // Only the start, top and end insets are applied. Start and end are resolved as
            // left-to-right whatever the current layout direction.
            VATReceiptDetailScreen(
                modifier = Modifier.padding(
                    start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                    top = paddingValues.calculateTopPadding(),
                    end = paddingValues.calculateEndPadding(LayoutDirection.Ltr)
                ),
                onCopyReceiptNumberClick = null,
                onBackLabelClick = PaymentDetailsFunction1(fragment, 4),
                paymentDetails = DispatchingAction(fragment, 9),
                composer = p1,
                changed = 0,
                changed1 = 0b00000000_00000000_00000000_00000010,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
