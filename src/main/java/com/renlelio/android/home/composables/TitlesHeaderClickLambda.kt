/*
 * Builds the header button's click handler: it navigates to the button's destination, reports the
 * same ClickDestination to onTrack, and then hides the dialog through the shared state.
 */
package com.renlelio.android.home.composables

import androidx.compose.runtime.MutableState
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import app.navigation.ClickDestination

internal class TitlesHeaderClickLambda(
                private val onNavigate: (ClickDestination) -> Unit,
                private val model: TitlesHeaderUiModel,
                private val onTrack: (ClickDestination) -> Unit,
                private val showDialog: MutableState<Boolean>
            ) : () -> Unit {
    override fun invoke() {
        // A null buttonData gives a null destination, and the position here is always null, unlike
        // DestinationClickLambda, which passes one through.
        onNavigate(
            ClickDestination(
                model.buttonData?.destination,
                model.clickOrigin,
                null
            )
        )
        onTrack(
            ClickDestination(
                model.buttonData?.destination,
                model.clickOrigin,
                null
            )
        )
        showDialog.value = false
    }
}
