/*
 * Holds one composable lambda, exposed as a static field, that renders BasketListItem inside a
 * lazy list item.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import basketui.BasketListItem

object BasketItemLambdas {

    @JvmField
    val BasketItemLambda: @Composable LazyItemScope.() -> Unit = {
        BasketListItem()
    }
}
