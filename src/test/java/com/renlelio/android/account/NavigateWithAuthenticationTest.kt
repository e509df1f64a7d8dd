package com.renlelio.android.account

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.account2.NavigationViewModel
import app.account2.NavigationViewModel.NavigationEvent
import com.renlelio.android.R
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.presentation.ObleLixTabHostFragmentArgs
import com.renlelio.android.sign_in.auth0.SignInAuth0FragmentArgs
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The account menu's orders rows ask the home screen for a destination behind sign-in (NavigateWithAuthentication):
 * a guest gets the sign-in screen, which carries the destination to go on to; a customer whose sign-in left a token
 * (stored by the test: the sign-in stand-in makes none) goes straight there.
 */
@RunWith(RobolectricTestRunner::class)
class NavigateWithAuthenticationTest {
    @Test
    fun aGuestSignsInFirstAndASignedInCustomerGoesStraightThere() {
        val home = StartPath.tab(StartPath.home(), "Account")
        val navigation = ViewModelProvider(home as ComponentActivity)[NavigationViewModel::class.java]
        val orders = ObleLixTabHostFragmentArgs(fragmentConfiguration = FragmentConfiguration()).toBundle()

        navigation.events.tryEmit(NavigationEvent.NavigateWithAuthentication(R.id.obleLixTabHostFragment, orders))
        shadowOf(Looper.getMainLooper()).idle()
        val signIn = StartPath.navigation(home).currentBackStackEntry!!
        assertEquals(R.id.signInAuth0Fragment, signIn.destination.id)
        assertEquals(R.id.obleLixTabHostFragment, SignInAuth0FragmentArgs.fromBundle(signIn.arguments!!).authData.resultCode)

        AccountViewModels.root().accountManagerProvider.get().accountPreferencesManager.setAuthToken("token-of-a-sign-in")
        navigation.events.tryEmit(NavigationEvent.NavigateWithAuthentication(R.id.obleLixTabHostFragment, orders))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.obleLixTabHostFragment, StartPath.navigation(home).currentDestination!!.id)
    }
}
