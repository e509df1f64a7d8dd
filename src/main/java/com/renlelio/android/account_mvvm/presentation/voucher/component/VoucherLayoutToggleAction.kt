/*
 * Packs one of two layout-toggle click handlers into a single no-argument lambda class. Which
 * public constructor is used sets the case.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

class VoucherLayoutToggleAction private constructor(private val caseIndex: Int, private val content: Any, private val onSwitchLayoutChange: (Any?) -> Unit) : () -> Unit {
    /**
     * Case 0: invoking passes the stored string straight to the callback.
     */
    constructor(content: String, onSwitchLayoutChange: (String) -> Unit) : this(caseIndex = 0, content = content, onSwitchLayoutChange = onSwitchLayoutChange as (Any?) -> Unit)
    /**
     * Case 1: invoking runs the stored tracking lambda first, then always reports false to the
     * callback.
     */
    constructor(content: () -> Unit, onSwitchLayoutChange: (Boolean) -> Unit) : this(caseIndex = 1, content = content, onSwitchLayoutChange = onSwitchLayoutChange as (Any?) -> Unit)

    override fun invoke(): Unit = when (caseIndex) {
        0 ->onSwitchLayoutChange(content as String)
        else -> {
            val trackOnGridViewToggleClick = content as () -> Unit
            trackOnGridViewToggleClick()
            onSwitchLayoutChange(
                false
            )
        }
    }
}
