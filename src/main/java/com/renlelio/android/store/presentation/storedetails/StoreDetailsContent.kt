package com.renlelio.android.store.presentation.storedetails

import androidx.compose.runtime.Composable
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel.StoreDetailsState
import com.renlelio.android.ui.components.Title
import app.ui.compose2.JLAppBar

/**
 * Builds a composable lambda that draws the fragment's app bar titled from the store state; no
 * other state field is used.
 */
fun StoreDetailsContent(
    fragment: StoreDetailsFragment,
    state: StoreDetailsState.ShowStore,
): @Composable () -> Unit = {
    fragment.JLAppBar(
        title = Title(state.title),
    )
}
