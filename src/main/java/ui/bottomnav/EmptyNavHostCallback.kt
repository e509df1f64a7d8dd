package ui.bottomnav

import androidx.navigation.fragment.NavHostFragment

/**
 * Default handler for a newly selected nav host; does nothing.
 */
class EmptyNavHostCallback : Function2<Int, NavHostFragment, Unit> {
    /**
     * Left empty so the controller can always invoke its callback without a null check.
     */
    override fun invoke(menuItemId: Int, navHostFragment: NavHostFragment) {
    }
}
