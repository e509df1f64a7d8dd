package com.renlelio.android.order.presentation

import androidx.compose.runtime.Composable
import com.renlelio.android.order.presentation.component.TeldaRiaSection

/**
 * Nothing is composed until the returned lambda is invoked inside a composition.
 */
@Suppress("FunctionName")
internal fun NoInStoreOrderContent(
    fragment: ObleLixTabOrdersFragment
): @Composable () -> Unit = {
    TeldaRiaSection(onTeldaRiaClicked = fragment::onBookAnAppointmentClick)
}
