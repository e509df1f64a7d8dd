/*
 * Launches the search fragment, passing the search arguments as a bundle when they are given.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo
import com.renlelio.android.search.presentation.SearchFragmentArgs

class NavigateWithSearchArgs(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    override fun navigate(navDirections: NavArgs?) {
        val controller = navControllerProvider()
        controller.navigateTo(
            R.id.launchSearchFragment,
            (navDirections as? SearchFragmentArgs)?.toBundle() ?: Bundle()
        )
    }
}
