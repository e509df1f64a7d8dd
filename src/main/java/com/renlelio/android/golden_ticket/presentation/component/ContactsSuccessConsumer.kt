package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.golden_ticket.presentation.MinoMexViewModel
import com.renlelio.android.pdp.data.network.dto.OutletInformationDto
import com.renlelio.android.pdp.presentation.component.OutletInformation

/**
 * Recomposition entry shared by two composables: variant 0 restarts [ViewTicketButton],
 * any other variant restarts [OutletInformation].
 */
class ContactsSuccessConsumer(
    val modifier: Modifier?,
    val target: Any?,
    val onClick: Function0<Unit>,
    val changedFlags: Int,
    val defaultFlags: Int,
    val variant: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The type of target depends on variant: a MinoMexViewModel for 0 and an
        // OutletInformationDto otherwise. A mismatch throws ClassCastException. Both branches
        // share modifier, onClick and both flag sets.
        when (variant) {
            0 -> {
                val viewModel = target as MinoMexViewModel
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                ViewTicketButton(modifier, viewModel, onClick, composer, updatedFlags, defaultFlags)
            }
            else -> {
                val outletInfo = target as OutletInformationDto
                val updatedFlags = updateChangedFlags(changedFlags or 1)
                OutletInformation(modifier, outletInfo, onClick, composer, updatedFlags, defaultFlags)
            }
        }
    }
}
