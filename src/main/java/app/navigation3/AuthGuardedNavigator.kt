/*
 * Sends navigation requests on to the nav controller when the account holds an auth token, and
 * otherwise opens the sign-in screen. The sign-in screen is given the intended destination and
 * extras packed into AuthorizationActivityData. Direct destination ids go straight to the nav
 * controller. Global action ids go through a table of NavigationAction handlers that share the
 * same controller provider. startAuthorization is the single path into sign-in, and the other
 * entry points only differ in how they fill the builder.
 */
package app.navigation3

import android.os.Bundle
import android.util.SparseArray
import androidx.navigation.NavController
import androidx.navigation.NavArgs
import app.account2.AccountState
import app.intent.ResultCallback
import app.navigation.args.WishListFragmentArgs
import app.navigation2.NavigateToBag
import app.navigation2.NavigateToMyAccount
import app.navigation2.NavigateToOrders
import app.navigation2.NavigateToSignInAuth0
import app.navigation2.NavigateWithEditFlag
import app.navigation2.NavigateWithSearchArgs
import app.navigation2.NavigationAction
import com.renlelio.android.core.route.AuthorizationActivityData
import com.renlelio.android.sign_in.auth0.SignInAuth0FragmentArgs

class AuthGuardedNavigator(
    private val accountManager: AccountState,
    getUpdatedNavController: () -> NavController
) : ResultCallback {
    /**
     * The provider is called again on each navigation, so every call uses whatever controller it
     * returns at that moment.
     */
    private val navControllerProvider: () -> NavController =
        getUpdatedNavController

    /**
     * Handlers are keyed by global action id; navigateWithDirections looks one up by requestCode,
     * so that code must be one of the ids registered here.
     */
    private val handlers = SparseArray<NavigationAction>()
        .apply {
            append(R.id.action_global_sign_in_auth0, NavigateToSignInAuth0(getUpdatedNavController))
            append(R.id.action_global_myAccountFragment, NavigateToMyAccount(getUpdatedNavController))
            append(
                R.id.action_global_fragment_search_dashboard,
                NavigateWithSearchArgs(getUpdatedNavController)
            )
            append(R.id.action_global_popup_wish_list, NavigateWithEditFlag(getUpdatedNavController))
            append(
                R.id.action_global_orders_fragment,
                NavigateToOrders(getUpdatedNavController)
            )
            append(
                R.id.action_global_bag_fragment,
                NavigateToBag(getUpdatedNavController)
            )
        }

    /**
     * With a token, resultCode is used directly as the destination id; without one, it and the
     * bundle travel to sign-in as the result code and extras.
     */
    override fun onResult(resultCode: Int, data: Bundle?) {
        if (accountManager.hasAuthToken()) {
            navControllerProvider().navigate(resultCode, data)
        } else {
            startAuthorization(
                AuthorizationActivityData.AuthorizationActivityDataBuilder()
                    .apply {
                        this.resultCode = resultCode
                        this.extras = data
                    }.build()
            )
        }
    }

    fun startAuthorization(authorizationActivityData: AuthorizationActivityData) {
        // The second argument is true exactly when extras are present, so an empty but non-null
        // Bundle still counts as having extras.
        handlers[R.id.action_global_sign_in_auth0].navigate(
            SignInAuth0FragmentArgs(
                authorizationActivityData,
                authorizationActivityData.extras != null
            )
        )
    }

    /**
     * Sign-in asked for by a screen event: a next screen other than -1 is the destination to go on
     * to afterwards. The sign-in screen offers registration itself, so isRegister adds nothing.
     */
    fun openAuthorization(isRegister: Boolean, nextScreen: Int, extras: Bundle?) {
        startAuthorization(
            AuthorizationActivityData.AuthorizationActivityDataBuilder().apply {
                // -1 means no follow-on screen: nextScreen -1 leaves resultCode null, while
                // nextScreen 42 stores 42.
                resultCode = nextScreen.takeIf { it != -1 }
                this.extras = extras
            }.build()
        )
    }

    /**
     * Navigates with no token check, unlike the other entry points.
     */
    fun navigate(destinationId: Int, args: Bundle?) {
        navControllerProvider().navigate(destinationId, args)
    }

    /**
     * With a token, the handler for requestCode receives the directions. Without one, sign-in
     * keeps clearTask and requestCode so the same action can be resumed. For extras, null
     * directions give null, the wish-list action gives a Bundle carrying its edit flag, and any
     * other action gives an empty Bundle.
     */
    fun navigateWithDirections(clearTask: Boolean, requestCode: Int, directions: NavArgs?) {
        if (accountManager.hasAuthToken()) {
            handlers[requestCode].navigate(directions)
        } else {
            startAuthorization(
                AuthorizationActivityData.AuthorizationActivityDataBuilder().apply {
                    this.clearTask = clearTask
                    this.requestCode = requestCode

                    extras =
                        directions?.let {
                            if (requestCode == R.id.action_global_popup_wish_list) {
                                // For this action id the directions must be WishListFragmentArgs,
                                // or the cast throws ClassCastException.
                                val args = it as WishListFragmentArgs
                                Bundle().apply {
                                    putBoolean("is_edit", args.isEdit)
                                }
                            } else {
                                Bundle()
                            }
                        }
                }.build()
            )
        }
    }
}
