/*
 * Holds the scaffold's content slot, which draws the main subscription component inset by the
 * padding values the scaffold hands it.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val scaffoldContentLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
    ValriNoSubscriptionMainComponent(modifier = Modifier.padding(paddingValues))
}
