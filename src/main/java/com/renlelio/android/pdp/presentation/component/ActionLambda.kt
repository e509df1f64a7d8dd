/*
 * Wraps one of three click actions as a no-argument function: the integer kind selects how the
 * stored callback and payload are cast and called.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.MutableState
import app.products.model.PlpProduct
import com.renlelio.android.pdp.domain.model.component_data.flixMedia.FlixVariant

class ActionLambda(
    private val kind: Int,
    private val callback: Any,
    private val payload: Any,
) : () -> Unit {
    /**
     * Kinds other than 0 and 1 take the product branch, and a payload of the wrong type throws
     * ClassCastException only when invoked.
     */
    override fun invoke(): Unit = when (kind) {
        0 -> {
            val onVariantSelected = callback as (String) -> Unit
            val variant = payload as FlixVariant
            onVariantSelected(variant.url)
        }
        1 -> {
            val onLaunch = callback as () -> Unit
            val showModal = payload as MutableState<Boolean>
            onLaunch()
            showModal.value = true
        }
        else -> {
            val onProductClick = callback as (PlpProduct) -> Unit
            val product = payload as PlpProduct
            onProductClick(product)
        }
    }
}
