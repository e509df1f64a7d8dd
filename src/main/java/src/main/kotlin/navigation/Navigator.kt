package navigation

import android.net.Uri
import android.os.Bundle

interface Navigator {
    /**
     * Only this method reports a result, and its parameter order differs from
     * navigateToDestination, so pass options by name.
     */
    fun navigateToUri(
        uri: Uri,
        bundle: Bundle? = null,
        animate: Boolean = true,
        clearBackStack: Boolean = false,
        popUpToId: Int? = null,
        inclusive: Boolean = false
    ): Boolean

    fun navigateToDestination(
        destinationId: Int,
        bundle: Bundle? = null,
        popUpToId: Int? = null,
        animate: Boolean = true,
        clearBackStack: Boolean = false,
        inclusive: Boolean = false
    )

    fun onBackPressed()

    fun <T> setResult(value: T, key: String)

    fun navigateToAction(actionId: Int, bundle: Bundle?)
}
