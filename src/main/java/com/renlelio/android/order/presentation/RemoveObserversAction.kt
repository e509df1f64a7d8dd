/*
 * When invoked, it calls refresh(true) on the fragment's view model, then removes owner's
 * observers tied to the fragment's activity.
 */
package com.renlelio.android.order.presentation

internal class RemoveObserversAction(
    private val fragment: OrderDetailsFragment,
    private val owner: androidx.lifecycle.C_2<*>
) : (Boolean) -> Unit {

    override operator fun invoke(success: Boolean) {
        fragment.viewModel.refresh(true)

        val activity = fragment.requireActivity()
        owner.removeObservers(activity)
    }
}
