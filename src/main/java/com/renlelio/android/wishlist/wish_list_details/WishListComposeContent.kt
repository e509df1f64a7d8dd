/*
 * Compose content function that draws the share button, whose click calls
 * fragment.generateQrCode(); the P_2 argument is not read.
 */
package com.renlelio.android.wishlist.wish_list_details

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.P_2
import app.ui.recommended.shareButton

class WishListComposeContent(private val fragment: WLDetailsFragment) : (P_2, Composer, Int) -> Unit {

    override fun invoke(
        @Suppress("UNUSED_PARAMETER") value: P_2,
        composer: Composer,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x51) != 16 || !composer.skipping) {
            shareButton({ fragment.generateQrCode() }, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
