package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Scrolls the step page back to the top once the effect is launched.
 */
@Composable
internal fun StepPageScrollEffect(scrollState: ScrollState) {
    // Keyed on Unit so the scroll runs once when the effect enters composition, not again on every
    // recomposition.
    LaunchedEffect(Unit) {
        scrollState.animateScrollTo(0)
    }
}
