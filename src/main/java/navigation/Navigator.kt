/*
 * Defines a navigation contract and static helpers that drive the Jetpack Navigation controller of
 * an activity or fragment. The helpers take the controller from the fragment itself, or from the
 * last NavHostFragment in the activity's fragment manager. They then navigate by destination id or
 * by deep-link uri. Uri navigation first matches the link against the graph, so that a caller's
 * bundle can be merged into the arguments the link carries.
 */
package navigation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController

interface Navigator {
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

    /**
     * The forms the screens call with their activity or fragment: each navigates the nav host that
     * is current there (in the home activity, the selected tab's).
     */
    companion object NavigatorDefaults {

        fun navigateToDestinationWithDefaults(context: Context, destinationId: Int, args: Bundle? = null) {
            context.currentNavController().navigate(destinationId, args)
        }

        fun navigateToDestinationWithDefaults(fragment: Fragment, destinationId: Int, args: Bundle? = null) {
            fragment.findNavController().navigate(destinationId, args)
        }

        fun navigate(fragment: Fragment, destinationId: Int, args: Bundle? = null) =
            navigateToDestinationWithDefaults(fragment, destinationId, args)

        /**
         * With [popCurrent], the fragment's own screen leaves the back stack as the destination opens.
         */
        fun navigate(fragment: Fragment, destinationId: Int, args: Bundle?, popCurrent: Boolean) {
            val navController = fragment.findNavController()
            val current = navController.currentDestination?.id
            // Popping up to the current destination inclusively removes it: from screen A, opening
            // B leaves a back stack without A. When there is no current destination, no options
            // are set.
            val options = if (popCurrent && current != null) NavOptions.Builder().setPopUpTo(current, true).build() else null
            navController.navigate(destinationId, args, options)
        }

        /**
         * A null uri opens nothing. The bundle is added to the arguments the link itself carries.
         */
        fun navigateToUri(context: Context, uri: Uri?, bundle: Bundle? = null) {
            uri?.let { context.currentNavController().navigateToUri(it, bundle) }
        }

        fun navigateToUri(fragment: Fragment, uri: Uri?, bundle: Bundle? = null) {
            uri?.let { fragment.findNavController().navigateToUri(it, bundle) }
        }

        // The cast throws unless the context is a FragmentActivity, and last throws
        // NoSuchElementException when no NavHostFragment is attached.
        private fun Context.currentNavController(): NavController =
            (this as FragmentActivity).supportFragmentManager.fragments
                .last { it is NavHostFragment }
                .findNavController()

        private fun NavController.navigateToUri(uri: Uri, bundle: Bundle?) {
            // A match gives the target destination and the arguments parsed from the link.
            val match = graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(uri).build())
            if (match == null) {
                // Without a match, the link is handed to the controller unchanged, and the extra
                // bundle is not passed on.
                navigate(uri)
            } else {
                // A link without arguments can give null, so an empty Bundle takes its place.
                // putAll lets bundle values override link values with the same key: a link with
                // id=1 and a bundle with id=2 gives id=2.
                val args = match.matchingArgs ?: Bundle()
                bundle?.let { args.putAll(it) }
                navigate(match.destination.id, args)
            }
        }
    }
}
