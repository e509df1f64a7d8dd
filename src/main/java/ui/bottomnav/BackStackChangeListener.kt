/*
 * Forwards each back stack change it is registered for to the controller, refreshing back
 * handling.
 */
package ui.bottomnav

import androidx.fragment.app.FragmentManager

class BackStackChangeListener(val navController: BottomNavController) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        navController.updateBackNavigation()
    }
}
