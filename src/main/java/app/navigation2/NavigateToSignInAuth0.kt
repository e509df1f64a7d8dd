/*
 * Opens the Auth0 sign-in fragment with its typed arguments and pops the back stack when the
 * request came from the drawer.
 */
package app.navigation2

import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.navigateTo
import com.renlelio.android.sign_in.auth0.SignInAuth0FragmentArgs

class NavigateToSignInAuth0(
    getUpdatedNavController: () -> NavController,
) : NavigationAction(getUpdatedNavController) {

    override fun navigate(navDirections: NavArgs?) {
        // Requires SignInAuth0FragmentArgs; the cast throws on null or on any other args type.
        val navArgs = navDirections as SignInAuth0FragmentArgs
        val controller = navControllerProvider()
        // From the drawer, it pops up to and including the sign-in action id before navigating;
        // otherwise no pop target is given.
        controller.navigateTo(
            R.id.signInAuth0Fragment, navArgs.toBundle(),
            popUpToInclusive = navArgs.fromDrawer,
            popUpToId = if (navArgs.fromDrawer) R.id.navigate_to_sign_in_auth0_id else null
        )
    }
}
