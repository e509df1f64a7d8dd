/*
 * Adapts a (destination, position) callback into a navigation event: each call wraps both
 * arguments, together with the header model's click origin, into a ClickDestination and passes it
 * to onNavigate.
 */
package com.renlelio.android.home.composables

import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.model.ui.TitlesHeaderUiModel
import app.navigation.ClickDestination

internal class DestinationClickLambda(
                    private val onNavigate: (ClickDestination) -> Unit,
                    private val model: TitlesHeaderUiModel
                ) : (Destination?, Int?) -> Unit {
    override fun invoke(destination: Destination?, position: Int?) {
        onNavigate(
            ClickDestination(
                destination,
                model.clickOrigin,
                position
            )
        )
    }
}
