/*
 * Captures one set of PlpScreen arguments (modifier, state, visibility flags and callbacks) so the
 * screen can be rendered later by invoking this object. The state is held as a fixed value, not
 * collected from a flow, so each invocation shows the same state; showing a new state needs a new
 * instance. FennoTia is imported as EnergyRating and is the same type that PlpScreen's
 * onFennoTiaClick takes.
 */
package com.renlelio.android.plp_new.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.products.model.FennoTia as EnergyRating
import app.products.model.PlpProduct

class PlpScreenRecomposeAction(
    private val modifier: Modifier,
    private val state: PlpViewModel.UiState,
    private val showToolbar: Boolean,
    private val showFilters: Boolean,
    private val onSwitchLayoutChange: () -> Unit,
    private val onAddToBasket: (PlpProduct) -> Unit,
    private val onNotifyMe: (PlpProduct) -> Unit,
    private val onProductCardClick: (PlpProduct) -> Unit,
    private val swipeTutorialEnded: () -> Unit,
    private val onTooltipClicked: () -> Unit,
    private val onFennoTiaClick: (EnergyRating) -> Unit,
) {

    @Composable
    operator fun invoke() {
        PlpScreen(
            modifier = modifier,
            state = state,
            showToolbar = showToolbar,
            showFilters = showFilters,
            onSwitchLayoutChange = onSwitchLayoutChange,
            onAddToBasket = onAddToBasket,
            onNotifyMe = onNotifyMe,
            onProductCardClick = onProductCardClick,
            swipeTutorialEnded = swipeTutorialEnded,
            onTooltipClicked = onTooltipClicked,
            onFennoTiaClick = onFennoTiaClick
        )
    }
}
