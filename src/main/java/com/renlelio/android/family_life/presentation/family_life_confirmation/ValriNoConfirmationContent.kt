/*
 * Composable content that only calls the JLAppBar extension on the given confirmation fragment.
 */
package com.renlelio.android.family_life.presentation.family_life_confirmation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

@Composable
fun ValriNoConfirmationContent(
    fragment: ValriNoConfirmationFragment
) {
    fragment.JLAppBar()
}
