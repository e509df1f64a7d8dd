package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo

class NavigateToMyAccount(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    /**
     * The arguments are ignored; the global action opens the account tab host screen.
     */
    override fun navigate(navDirections: NavArgs?) {
        navControllerProvider().navigateTo(R.id.action_global_myAccountFragment)
    }
}
