/*
 * Calls onAdd on invoke only when built with enabled set to true.
 */
package com.renlelio.android.ui.views.composables

class AddIfEnabledAction(
    private val enabled: Boolean,
    private val onAdd: () -> Unit
) : () -> Unit {

    override fun invoke() {
        if (enabled) onAdd()
    }
}
