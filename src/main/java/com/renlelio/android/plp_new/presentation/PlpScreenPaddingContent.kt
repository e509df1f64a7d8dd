/*
 * Fills a padded scaffold slot. Given the slot's padding, it paints the theme background, applies
 * the padding, and renders PlpScreen from the fragment's view model state. Toolbar and filter
 * visibility are fixed when the object is built. Each callback refers to the fragment's view
 * model, so user events go straight to it.
 */
package com.renlelio.android.plp_new.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.AppTheme

class PlpScreenPaddingContent(
    private val fragment: PlpFragment,
    private val showToolbar: Boolean,
    private val showFilters: Boolean,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The background comes before the padding, so the color also fills the padded edge.
        val modifier = Modifier
            .background(AppTheme.colors.background, RectangleShape)
            .padding(paddingValues)
        // The view model is read through the fragment on each composition, and the screen
        // recomposes whenever its state flow emits.
        val uiState by fragment.viewModel.uiStateFlow.collectAsState()
        PlpScreen(
            modifier = modifier,
            state = uiState,
            showToolbar = showToolbar,
            showFilters = showFilters,
            onSwitchLayoutChange = fragment.viewModel::onSwitchLayoutChange,
            onAddToBasket = fragment.viewModel::onAddToBasket,
            onNotifyMe = fragment.viewModel::onNotifyMe,
            onProductCardClick = fragment.viewModel::onProductCardClick,
            swipeTutorialEnded = fragment.viewModel::swipeTutorialEnded,
            onTooltipClicked = fragment.viewModel::onTooltipClicked,
            onFennoTiaClick = fragment.viewModel::onFennoTiaClick
        )
    }
}
