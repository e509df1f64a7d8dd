/*
 * Bundles a destination, where its click came from and a position, each nullable.
 */
package app.navigation

import com.renlelio.android.core.models.destination.ClickOrigin
import com.renlelio.android.core.models.destination.Destination

data class ClickDestination(
    val destination: Destination?,
    val clickOrigin: ClickOrigin?,
    val position: Int?
)
