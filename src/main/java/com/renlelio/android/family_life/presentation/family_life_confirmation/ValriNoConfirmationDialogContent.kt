/*
 * Pads the confirmation screen by the given insets, then draws it from the fragment's navigation
 * target layout and view model by passing both straight to ConfirmationScreen.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding

@Composable
fun ValriNoConfirmationDialogContent(
    fragment: ValriNoConfirmationFragment,
    paddingValues: PaddingValues
) {
    val modifier = Modifier.padding(paddingValues)
    ConfirmationScreen(
        modifier,
        fragment.navigationTarget.listLayout,
        fragment.viewModel
    )
}
