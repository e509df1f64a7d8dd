/*
 * Compose content lambda that draws the AppBar with the fragment as its handler.
 */
package com.renlelio.android.plp

import androidx.compose.runtime.Composer
import components.AppBar

class PlpComposableContent constructor(val fragment: PlpFragment) :
    Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        // Skips to the group end only when the masked p2 bits equal 0b0010 and the composer is
        // skipping; otherwise AppBar is composed again.
        if ((p2 and 0b1011) != 0b0010 || !p1!!.skipping) {
            AppBar(
                handler = fragment,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }

}
