/*
 * Draws the data privacy app bar for DataPrivacyFragment. It reads the view model's uiState
 * through M0_2.a, decides whether a navigation icon is shown, and hands the resolved icon or null
 * to JLAppBar.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.M0_2
import app.ui.compose2.JLAppBar
import app.ui.compose2.resolveIcon

public class DataPrivacyStateLambda(
    public val fragment: DataPrivacyFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The bar is skipped only when the changed flags masked with 0xb equal 2 and the composer
        // is skipping.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.viewModel
            val uiState = M0_2.a(viewModel.uiState, composer, 8).value as DataPrivacyViewModel.UiState
            // The replaceable group brackets the conditional resolveIcon call, so both the icon
            // path and the no-icon path occupy one group in the composition.
            composer.startReplaceableGroup(-107457928)
            // The navigation icon is hidden when opened from splash without a previous state.
            val showIcon = !(viewModel.fromSplash && !uiState.hasPreviousUiState)
            val icon = if (showIcon) resolveIcon(fragment, composer) else null
            composer.endReplaceableGroup()
            JLAppBar(fragment, 0L, null, icon, null, null, null, null, null, composer, 8, 251)
        }
    }
}
