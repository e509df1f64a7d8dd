/*
 * Renders the personal details screen body from the view model's state flow. An error or loading
 * state is handed to host callbacks, while a loaded state draws the item list.
 * PersonalDetailsContent picks the branch. PersonalDetailsList reports success to the host before
 * drawing the items on a full-width themed surface.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.renlelio.android.account.personal_details.presentation.component.PersonalDetailsItems
import app.personaldetails.model.PersonalDetailItem
import app.compose.AppTheme

@Composable
fun PersonalDetailsContent(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    model: PersonalDetailsViewModel = hiltViewModel(),
    showFragmentSuccess: () -> Unit,
    showLoading: () -> Unit,
    showError: (Throwable, Runnable) -> Unit
) {
    // Collecting the flow as Compose state means each new emission recomposes this function and
    // runs the branch below again.
    val uiState by model.state.collectAsState()
    when (val state = uiState) {
        is PersonalDetailsViewModel.UiState.Error -> {
            // The retry is wrapped in a Runnable to fit the host's (Throwable, Runnable) callback,
            // and state.action() runs only when the host triggers it.
            val retryAction = Runnable { state.action() }
            showError(state.error, retryAction)
        }
        is PersonalDetailsViewModel.UiState.Loaded -> {
            PersonalDetailsList(
                modifier = modifier,
                listState = listState,
                items = state.items,
                showFragmentSuccess = showFragmentSuccess
            )
        }
        // The loading and error branches draw nothing here, so the host callbacks decide what is
        // shown.
        PersonalDetailsViewModel.UiState.Loading -> {
            showLoading()
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PersonalDetailsList(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    items: List<PersonalDetailItem>,
    showFragmentSuccess: () -> Unit
) {
    showFragmentSuccess()
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = AppTheme.colors().background()
    ) {
        // Providing null removes the overscroll effect from the list inside.
        CompositionLocalProvider(
            LocalOverscrollConfiguration provides null
        ) {
            PersonalDetailsItems(
                listState = listState,
                items = items
            )
        }
    }
}
