package util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.navigation.NavigationHandler

/**
 * Sets up [navigationHandler] for [fragment]: back goes to the activity's dispatcher and navigation to the
 * nav controller that [getUpdatedNavController] gives at each call.
 */
fun addBackCallback(navigationHandler: NavigationHandler, fragment: Fragment, getUpdatedNavController: () -> NavController) {
    navigationHandler.configure(fragment.requireActivity().onBackPressedDispatcher, getUpdatedNavController)
}
