package ui.bottomnav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment

/**
 * Notifies the controller whenever a view is created for a fragment that is not a nav host.
 */
class NonNavFragmentCallback(val navController: BottomNavController) : FragmentManager.FragmentLifecycleCallbacks() {

    /**
     * Nav hosts are skipped so only content fragments fire the callback. Registration is
     * recursive, so nested children count too.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, fragment: Fragment, view: View, savedInstanceState: Bundle?) {
        if (fragment !is NavHostFragment) {
            navController.onFragmentViewCreatedCallback.invoke()
        }
    }
}
