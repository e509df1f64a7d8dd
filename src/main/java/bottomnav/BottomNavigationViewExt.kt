package bottomnav

import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import ui.bottomnav.BottomNavCallback
import ui.bottomnav.BottomNavController

/**
 * Lets [bottomNavController] switch the tabs of this bar: a selection shows the tab's nav host, a
 * reselection returns the tab to its start. [onNewNavHost] gets each nav host once it is shown.
 * The first tab is shown here unless the FragmentManager restored it. Nothing in the program
 * reads the navigation type yet, so [getNavType] is not called.
 */
fun BottomNavigationView.setupWithBottomNavController(
    bottomNavController: BottomNavController,
    getNavType: () -> String?,
    onNewNavHost: (NavHostFragment) -> Unit
) {
    bottomNavController.onNavHostSelected = BottomNavCallback(this, onNewNavHost)
    setOnItemSelectedListener(bottomNavController)
    setOnItemReselectedListener(bottomNavController)
    val shown = bottomNavController.fragmentManager
        .findFragmentByTag(bottomNavController.menuHistory.last().toString())
    if (shown == null) {
        bottomNavController.showMenuItem()
    }
}
