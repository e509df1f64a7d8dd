/*
 * Navigates to the shop-finder action id and discards whatever NavArgs are passed; the controller
 * comes from the provider at call time.
 */
package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo

class NavigateWithoutArgs(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    override fun navigate(navDirections: NavArgs?) {
        navControllerProvider().navigateTo(R.id.action_shop_finder)
    }
}
