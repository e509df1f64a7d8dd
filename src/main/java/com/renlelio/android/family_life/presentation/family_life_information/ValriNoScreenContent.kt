/*
 * Draws only the app bar, called as an extension on the given fragment.
 */
package com.renlelio.android.family_life.presentation.family_life_information

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

@Composable
internal fun ValriNoScreenContent(fragment: ValriNoFragment) {
    fragment.JLAppBar()
}
