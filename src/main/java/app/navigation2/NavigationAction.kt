/*
 * Base class for navigation actions; subclasses call navControllerProvider() inside navigate, so
 * each navigation uses the controller current at that moment.
 */
package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController

abstract class NavigationAction(
    private val getUpdatedNavController: () -> NavController,
) {

    val navControllerProvider: () -> NavController
        get() = getUpdatedNavController

    abstract fun navigate(navDirections: NavArgs?)
}
