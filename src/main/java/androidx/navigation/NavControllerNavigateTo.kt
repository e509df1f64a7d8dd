package androidx.navigation

import android.os.Bundle

/**
 * Navigates to [destinationId]; with [popUpToId] the back stack is first popped up to that
 * destination, and also off it when [popUpToInclusive] is set.
 */
fun NavController.navigateTo(
    destinationId: Int,
    args: Bundle? = null,
    popUpToId: Int? = null,
    popUpToInclusive: Boolean = false
) {
    val options = popUpToId?.let { NavOptions.Builder().setPopUpTo(it, popUpToInclusive).build() }
    navigate(destinationId, args, options)
}
