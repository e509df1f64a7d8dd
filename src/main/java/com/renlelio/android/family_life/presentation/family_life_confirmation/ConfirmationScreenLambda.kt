/*
 * Stores the modifier, list and view model given to ConfirmationScreen so the same call can run
 * again on recomposition.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

// Recomposition callback that re-invokes ConfirmationScreen with the captured arguments.
internal class ConfirmationScreenLambda(
    private val modifier: Modifier,
    private val listLayout: List<ComposeListItem>,
    private val viewModel: ValriNoConfirmationViewModel,
    private val changed: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, p1: Int) {
        // As in ComponentListLambda, 1 is ORed into the captured mask and p1 is not used.
        ConfirmationScreen(modifier,listLayout,viewModel,composer,updateChangedFlags(this.changed or 1))
    }
}
