/*
 * Adapts a stored (ClickDestination) -> Unit callback to a two-argument function.
 */
package com.renlelio.android.home.composables.carousel

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination
import app.navigation.ClickDestination

class CarouselItemLambda(
    val changed: Int,
    val kind: Int,
    val payload: Any?,
) : Function2<Any?, Any?, Any> {
    /**
     * Casts the arguments to Destination and ClickOrigin, adds changed as the third
     * ClickDestination value and forwards it to payload; arguments or a payload of other types
     * throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        return (payload as (ClickDestination) -> Unit).invoke(
            ClickDestination(
                p1 as Destination,
                p2 as ClickOrigin,
                changed
            )
        )
    }
}
