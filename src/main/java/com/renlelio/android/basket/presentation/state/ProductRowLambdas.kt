/*
 * Holds one composable lambda, exposed as a static field, that renders ReservedMessageBlock inside
 * a lazy list item.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.checkout.ui.ReservedMessageBlock

object ProductRowLambdas {

    @JvmField
    val ProductRowLambda: @Composable LazyItemScope.() -> Unit = {
        ReservedMessageBlock()
    }
}
