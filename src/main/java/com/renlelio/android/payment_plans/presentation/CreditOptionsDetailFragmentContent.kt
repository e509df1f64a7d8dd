/*
 * Supplies the fragment's top area as a composable lambda that only draws JLAppBar, called on the
 * fragment.
 */
package com.renlelio.android.payment_plans.presentation

import androidx.compose.runtime.Composable
import app.ui.compose2.JLAppBar

fun creditOptionsDetailFragmentContent(
    fragment: CreditOptionsDetailFragment
): @Composable () -> Unit = {
    fragment.JLAppBar()
}
