/*
 * Handles the share action by calling the fragment's shareProduct with false.
 */
package com.renlelio.android.pdp.presentation

internal class PdpScreenShareProductClick(private val receiver: PDPFragment) : Function0<Unit> {
	override fun invoke() = with(receiver) { shareProduct(false) }
}
