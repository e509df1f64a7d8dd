/*
 * Wraps the joining section in a composable lambda whose click runs the given join callback.
 */
package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.order.presentation.component.TeldaRiaSection

@Suppress("FunctionName")
internal fun NoInStoreOrderContent(
    onJoinClick: () -> Unit
): @Composable () -> Unit = {
    TeldaRiaSection(onTeldaRiaClicked = onJoinClick)
}
