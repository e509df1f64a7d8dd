/*
 * Hosts the orders tabs: a ViewPager2 filled by ObleLixTabsAdapter and linked to a TabLayout, with
 * a Compose app bar above and a Compose help bar that opens the order help screen for the visible
 * tab. Navigation args pick the starting page and the two adapter flags. Page selections and each
 * view creation are logged through the injected tracker. Retry actions held in tabRetryActionsMap
 * are run and cleared by runWhenReady, and only once isActionAllowed() returns true.
 */
package com.renlelio.android.order.presentation

import app.valneza.AccountHelpTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.renlelio.android.order.R
import com.renlelio.android.order.databinding.FragmentObleLixTabsBinding
import com.renlelio.android.order.presentation.component.OrderHelpBottomBar
import app.compose.setLambdaContent
import javax.inject.Inject
import navigation.Navigator
import app.orders.sort.ObleLixTabsAdapter

class ObleLixTabHostFragment :
    ObleLixTabHostFragmentBase(R.layout.fragment_kitchen_drawer_tabs) {

    @Inject
    lateinit var obleLixTracker: AccountHelpTracker

    val tabDataMap = LinkedHashMap<String, ObleLixTabOrdersData>()
    /**
     * A LinkedHashMap keeps insertion order, so runWhenReady runs queued retries in the order they
     * were added.
     */
    val tabRetryActionsMap = LinkedHashMap<Int, Runnable>()

    private val args: ObleLixTabHostFragmentArgs by navArgs()

    // Flags handed to the tabs adapter
    private val adapterFirstFlag: Boolean by lazy { args.navigateFromInStoreJoinNow }
    private val adapterSecondFlag: Boolean by lazy { args.showReturnBanner }

    val binding: FragmentObleLixTabsBinding
            by viewBinding(CreateMethod.BIND)

    override val title: String
        get() = getString(R.string.action_your_orders)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setLambdaContent {
            JLAppBar()
        }

        val adapter = ObleLixTabsAdapter(this, adapterFirstFlag, adapterSecondFlag)

        with(binding.viewPager) {
            this.adapter = adapter
            // With a limit equal to the tab count, every tab's page stays created once laid out,
            // so switching tabs does not rebuild it.
            offscreenPageLimit = adapter.tabTitles.size
            setCurrentItem(args.ordersPagerPosition, false)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Position 0 maps to online and every other position to instore, so selecting
                    // page 1 logs "jl:account:kitchen drawer:instore".
                    val tab = if (position == 0) "online" else "instore"
                    obleLixTracker.tracker.logEventWithParams(
                        "${ANALYTICS_PAGE_NAME}${ANALYTICS_SEPARATOR}$tab",
                        ANALYTICS_ACCOUNT,
                        ANALYTICS_ACCOUNT
                    )
                }
            })
        }

        with(binding.tabLayout) {
            setSelectedTabIndicatorColor(context.getColor(R.color.get_color))
            TabLayoutMediator(this, binding.viewPager) { tab, position ->
                tab.text = adapter.tabTitles[position]
            }.attach()
        }

        binding.tabComposeView.apply {
            setLambdaContent {
                // currentItem is read when the bar is clicked, so the help screen gets the tab
                // showing at that moment. The tab name is passed as fromPageName.
                OrderHelpBottomBar(onHelpClick = {
                    val orderType = if (binding.viewPager.currentItem == 0) "online" else "instore"
                    Navigator.navigate(this@ObleLixTabHostFragment, R.id.action_order_summary, OrderHelpFragmentArgs(orderType).toBundle())
                })
            }
        }

        obleLixTracker.tracker.logEventWithParams(
            ANALYTICS_PAGE_NAME,
            ANALYTICS_ACCOUNT,
            ANALYTICS_ACCOUNT
        )
    }

    /**
     * Runs the given action and then every other pending one, but only once ready.
     */
    override fun runWhenReady(runnable: Runnable?) {
        // When not allowed, nothing runs and queued actions stay for a later call. A null runnable
        // still lets the queued ones run.
        if (isActionAllowed()) {
            runnable?.run()
            for (pending in tabRetryActionsMap.values) {
                // Skips the queued entry equal to the given action, so it does not run twice.
                if (pending != runnable) {
                    pending.run()
                }
            }
            // The map is cleared after the loop, so drained actions are not run again on the next
            // call.
            tabRetryActionsMap.clear()
        }
    }

    companion object {
        private const val ANALYTICS_ACCOUNT = "account"
        private const val ANALYTICS_PAGE_NAME = "jl:account:kitchen drawer"
        private const val ANALYTICS_SEPARATOR = ":"
    }
}
