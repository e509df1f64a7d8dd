/*
 * Runs bottom navigation where each tab is a NavHostFragment shown in one container and tagged
 * with its menu item id. Selecting a tab swaps the host in a fragment transaction, moves the id to
 * the end of menuHistory and re-attaches the back stack listener to that host. The back callback
 * is enabled unless the user is on home with nothing to pop. Reselecting a tab returns it to its
 * start destination. navGraphProvider must be set before a tab without an existing host is shown.
 */
package ui.bottomnav

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationBarView
import com.renlelio.android.R
import com.renlelio.android.base_activity.BaseActivity
import app.navigation.BottomSheetBackController

/**
 * The Bottom Navigation Controller
 *
 * @param activity Activity whose FragmentManager hosts the navigation fragments
 * @param onBackPressedCallback Back handling that is enabled whenever there is something to go back to
 * @param onFragmentViewCreatedCallback Invoked when a view is created for a fragment that is not a nav host
 */
class BottomNavController(
    val activity: BaseActivity,
    val onBackPressedCallback: BottomSheetBackController,
    val onFragmentViewCreatedCallback: () -> Unit
) : NavigationBarView.OnItemSelectedListener, NavigationBarView.OnItemReselectedListener {

    /**
     * Returns the navigation graph id for a menu item id
     */
    var navGraphProvider: ((Int) -> Int)? = null

    /**
     * Every tab's nav host is placed here, tagged with its menu item id as a string, which
     * currentNavHost and showMenuItem look up.
     */
    val containerId: Int = R.id.activity_home_fragment_container_view

    /**
     * Home menu id
     */
    val homeItemId: Int = R.id.home

    /**
     * Tab ids in order of last visit, current tab last; showMenuItem keeps each id once by
     * removing it before appending.
     */
    val menuHistory: ArrayList<Int> = arrayListOf(homeItemId)

    val fragmentManager: FragmentManager = activity.supportFragmentManager.apply {
        // Registered recursively, so views of fragments nested inside the nav hosts also reach
        // NonNavFragmentCallback.
        registerFragmentLifecycleCallbacks(NonNavFragmentCallback(this@BottomNavController), true)
    }

    val backStackListener: BackStackChangeListener = BackStackChangeListener(this)

    var onNavHostSelected: (Int, NavHostFragment) -> Unit = EmptyNavHostCallback()

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        showMenuItem(menuItem.itemId)
        return true
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        // Reselecting the current tab returns its graph to the start destination.
        navigateToStart(null)
    }

    /**
     * Pops down to the start destination but keeps it on the stack, since inclusive is false.
     */
    fun popToStartDestination() {
        val fragment = fragmentManager.findFragmentById(containerId) as NavHostFragment
        val controller = fragment.navController
        controller.popBackStack(findStartDestinationId(controller.graph), false)
    }

    fun currentNavHost(): NavHostFragment {
        val fragment = fragmentManager.findFragmentByTag(menuHistory.last().toString())
        return fragment as NavHostFragment
    }

    fun navigateToStart(args: Bundle?) {
        // findNavController throws when the container has no controller yet, and that case does
        // nothing.
        val controller: NavController? = try {
            Navigation.findNavController(activity, containerId)
        } catch (e: Exception) {
            null
        }
        if (controller != null) {
            val startDestinationId = findStartDestinationId(controller.graph)
            val currentDestination = controller.currentDestination
            // When already at the start, a single-top navigate hands args to the start destination
            // without stacking a copy; otherwise the stack is popped back to it.
            if (currentDestination != null && currentDestination.id == startDestinationId) {
                controller.navigate(
                    startDestinationId,
                    args,
                    NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .build()
                )
            } else {
                controller.popBackStack(startDestinationId, false)
            }
        }
    }

    fun showMenuItem(menuItemId: Int = menuHistory.last(), args: Bundle? = null) {
        val existing = fragmentManager.findFragmentByTag(menuItemId.toString())
        val navHost: Fragment
        // A new host is created when none exists for the tab or when args are given, so args reach
        // the start destination; both paths throw if navGraphProvider is unset.
        if (existing != null && args != null) {
            val navGraphProvider = this.navGraphProvider
                ?: throw RuntimeException("You need to set up a NavGraphProvider with BottomNavController#setNavGraphProvider()")
            navHost = NavHostFragment.create(navGraphProvider.invoke(menuItemId), args)
        } else if (existing == null) {
            val navGraphProvider = this.navGraphProvider
                ?: throw RuntimeException("You need to set up a NavGraphProvider with BottomNavController#setNavGraphProvider()")
            navHost = NavHostFragment.create(navGraphProvider.invoke(menuItemId), args)
        } else {
            navHost = existing
        }
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(R.anim.slide_enter, R.anim.slide_exit, R.anim.slide_pop_enter, R.anim.slide_pop_exit)
        transaction.replace(containerId, navHost, menuItemId.toString())
        val isOnFirstFragment = menuItemId == homeItemId && menuHistory.size == 1
        // Showing home while history holds one entry clears the activity back stack and leaves
        // this transaction off it; any other switch is pushed.
        if (isOnFirstFragment) {
            onBackPressedCallback.setBackCallbackEnabled(false)
            for (index in 0..fragmentManager.backStackEntryCount) {
                fragmentManager.popBackStack()
            }
        } else {
            onBackPressedCallback.setBackCallbackEnabled(true)
            transaction.addToBackStack(null)
        }
        transaction.commit()
        try {
            // Runs the commit now so currentNavHost below finds the new host by tag; an
            // IllegalStateException is ignored.
            fragmentManager.executePendingTransactions()
        } catch (e: IllegalStateException) {
        }
        // Moves the id to the end, e.g. [home, 7, 9] selecting 7 gives [home, 9, 7].
        menuHistory.remove(menuItemId)
        menuHistory.add(menuItemId)
        onNavHostSelected.invoke(menuItemId, navHost as NavHostFragment)
        val currentNavHost = currentNavHost()
        // Removing first keeps the listener from being attached twice when the same host is shown
        // again.
        currentNavHost.childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        currentNavHost.childFragmentManager.addOnBackStackChangedListener(backStackListener)
        updateBackNavigation()
        if (menuHistory.size == 1) {
            // With one tab in history, the back state is checked again after work already queued
            // on the main looper has run.
            Handler(Looper.getMainLooper()).post { updateBackNavigation() }
        }
    }

    /**
     * After recreation the FragmentManager has brought the nav hosts back; this restores the tab
     * history that onSaveInstanceState stored under [key] and listens to the current tab again.
     */
    fun restoreBackStack(bundle: Bundle, key: String) {
        // A missing key leaves the current history unchanged.
        bundle.getIntegerArrayList(key)?.let { history ->
            menuHistory.clear()
            menuHistory.addAll(history)
        }
        currentNavHost().childFragmentManager.addOnBackStackChangedListener(backStackListener)
        updateBackNavigation()
    }

    fun updateBackNavigation() {
        // Back stays enabled unless home is the only tab in history and its host has nothing to
        // pop; history [home, 7] enables it.
        val isOnFirstFragment = menuHistory.last() == homeItemId && menuHistory.size == 1 &&
            currentNavHost().childFragmentManager.backStackEntryCount <= 0
        onBackPressedCallback.setBackCallbackEnabled(!isOnFirstFragment)
    }

    companion object {
        /**
         * Start destination of the graph, resolved into a nested graph's own start destination.
         */
        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun findStartDestinationId(graph: NavGraph): Int {
            // Resolves one level only: a start node that is itself a graph with start 42 yields
            // 42.
            val destination = graph.findNode(graph.startDestinationId)
            val startGraph = if (destination is NavGraph) destination else null
            return if (startGraph != null) startGraph.startDestinationId else graph.startDestinationId
        }
    }
}
