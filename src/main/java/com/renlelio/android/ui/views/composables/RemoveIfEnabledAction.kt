/*
 * Calls onRemove on invoke only when built with enabled set to true.
 */
package com.renlelio.android.ui.views.composables

class RemoveIfEnabledAction(
    private val enabled: Boolean,
    private val onRemove: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (enabled) onRemove()
    }
}
