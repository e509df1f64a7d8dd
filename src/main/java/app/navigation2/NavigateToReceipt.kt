/*
 * Navigates to the receipt fragment with no arguments; the passed NavArgs are ignored and the
 * controller is fetched at call time.
 */
package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo

class NavigateToReceipt(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    override fun navigate(navDirections: NavArgs?) {
        navControllerProvider().navigateTo(R.id.receiptFragment)
    }
}
