/*
 * Captures one MinoMexPrompt call and replays it on invoke: the background image, the
 * notification-prompt switch and three click callbacks.
 */
package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/** Recomposition entry for [MinoMexPrompt]. */
class BasketScreenKt(
    val backgroundImage: String,
    val showNotificationPrompt: Boolean,
    val onTurnOnPushNotificationClick: Function0<Unit>,
    val onSeeWhatsOnClick: Function0<Unit>,
    val onCloseClick: Function0<Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The changed argument is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Only changedFlags is adjusted, by setting its lowest bit. This call has no
        // default-argument mask to forward, unlike the entries that take a Modifier.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        MinoMexPrompt(
            backgroundImage,
            showNotificationPrompt,
            onTurnOnPushNotificationClick,
            onSeeWhatsOnClick,
            onCloseClick,
            composer,
            updatedFlags
        )
    }
}
