/*
 * Opens the wish list, copying only the edit flag from WishListFragmentArgs into a fresh bundle
 * under "is_edit".
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo
import app.navigation.args.WishListFragmentArgs

class NavigateWithEditFlag(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    override fun navigate(navDirections: NavArgs?) {
        val controller = navControllerProvider()
        controller.navigateTo(
            R.id.wishListFragment,
            Bundle().apply {
                // A null or other args type leaves the bundle empty, so the wish list opens
                // without is_edit.
                val args = (navDirections as? WishListFragmentArgs)
                if (args != null) {
                    putBoolean(
                        "is_edit", args.isEdit
                    )
                }
            })
    }
}
