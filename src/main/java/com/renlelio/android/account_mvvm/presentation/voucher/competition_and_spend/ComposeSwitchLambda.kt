/*
 * Re-runs one of three composables with captured arguments when Compose invokes this Function2,
 * passing the composer through and building fresh changed flags from extraArg.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.competition_and_spend

import actions.ActionCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.pdp.presentation.component.ServiceIconButton
import com.renlelio.android.ui.views.composables.auto_complete.SelectableTitleRow

// Recomposition lambda shared by several composables; caseIndex selects which one is re-invoked.
class ComposeSwitchLambda(val value: Any?, val callback: ActionCallback, val extraArg: Int, val caseIndex: Int) : Function2<Any?, Any?, Any?> {
    
    /**
     * The changed argument is ignored and only extraArg feeds the flags; the cast throws if
     * composer is not a Composer.
     */
    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        when(caseIndex){
            0 -> {
                // In every case, extraArg has its lowest bit forced on before going through updateChangedFlags.
                CompetitionVoucherMainComponent(value as CompetitionVoucherViewModel, callback as ((Voucher) -> Unit), composer as Composer, updateChangedFlags(extraArg or 1))
                return Unit
            }
            1 -> {
                // Parameter order differs per target, so the flags and composer come first here
                // but last for the other two.
                ServiceIconButton(updateChangedFlags(extraArg or 1), composer as Composer, value as String, callback as (() -> Unit))
                return Unit
            }
            else -> 
            {
                // Any caseIndex other than 0 or 1 lands here, so value must then be a String.
                SelectableTitleRow(value as String, callback as ((String) -> Unit), composer as Composer, updateChangedFlags(extraArg or 1))
                return Unit
            }
        }
    }
}
