package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo

class NavigateToOrders(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    /**
     * The arguments are ignored; the global action opens the orders screen.
     */
    override fun navigate(navDirections: NavArgs?) {
        navControllerProvider().navigateTo(R.id.action_global_orders_fragment)
    }
}
