/*
 * Runs one of two deferred calls. Kind 0 saves the captured address through the address book view
 * model, and any other kind passes the captured media item to a captured one-argument function.
 * Casts happen only on invoke, so mismatched captures fail only when the action runs.
 */
package com.renlelio.android.account.address_book

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.ui.views.composables.media_carousel.MediaItem

/** Deferred action with two captured values; [kind] picks which action runs. */
class AddressBookTaskAction(val kind: Int, val target: Any?, val argument: Any?) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val viewModel = target as AddressBookViewModel
                val addressModel = argument as AddressModel
                viewModel.saveAddress(addressModel)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val openVideoPlayer = target as Function1<MediaItem, Any?>
                val item = argument as MediaItem
                openVideoPlayer.invoke(item)
            }
        }
    }
}
