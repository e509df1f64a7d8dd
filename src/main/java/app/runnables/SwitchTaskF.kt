/*
 * Routes a target and an extra argument to one of ten actions picked by kind, covering camera
 * session teardown, font delivery, fragment effects, serial queueing, running work with a lock
 * released afterwards, job completion, navigation, search input and wish list creation. Each
 * branch casts both fields to the types it needs, so a mismatched pair fails only when run. Any
 * kind outside 0 to 8 creates a wish list named by extra.
 */
package app.runnables

import android.app.job.JobParameters
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import ui.bottomnav.BottomNavController
import com.appsflyer.internal.AFj1vSDK
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.search.presentation.SearchFragment
import com.renlelio.android.search.presentation.SearchViewModel
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import fonts.FontLoader
import java.util.Objects

class SwitchTaskF(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val session = target as androidx.camera.camera2.internal.p_2
                val result = extra as androidx.camera.camera2.internal.o_2?
                val tracker = session.b
                // Both removals happen while holding tracker.b, so other code that locks the same
                // object sees them as one step.
                synchronized(tracker.b) {
                    tracker.c.remove(session)
                    tracker.d.remove(session)
                }
                // The session is taken out of the tracker before result is passed on, and
                // requireNonNull makes a missing session.f fail with NullPointerException before m
                // is called.
                session.q(result)
                Objects.requireNonNull(session.f)
                session.f.m(result)
            }

            1 -> {
                val holder = target as FontLoader.TypefaceCallback
                val typeface = extra as Typeface?
                holder.onTypefaceLoaded(typeface);
            }

            2 -> {
                val controller = target as DefaultSpecialEffectsController
                val operation = extra as SpecialEffectsController.Operation
                controller.b(operation)
            }

            3 -> {
                val serialExecutor = target as androidx.lifecycle.g_2
                val runnable = extra as Runnable
                // A false result from offer becomes IllegalStateException, so a rejected runnable
                // is reported instead of silently dropped; a() runs only after the runnable has
                // been queued.
                if (!serialExecutor.d.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                serialExecutor.a()
            }

            4 -> {
                val runnable = target as Runnable
                val lock = extra as androidx.room.v_2
                // a() on the lock runs in finally, so it is still called when the runnable throws,
                // and the exception then propagates.
                try {
                    runnable.run()
                } finally {
                    lock.a()
                }
            }

            5 -> {
                val afj = target as AFj1vSDK?
                val runnable = extra as Runnable?
                AFj1vSDK.b(afj, runnable)
            }

            6 -> {
                val service = target as JobInfoSchedulerService
                // Passing false to jobFinished tells the job scheduler that this job does not need
                // to be rescheduled.
                val parameters = extra as JobParameters?
                service.jobFinished(parameters, false)
            }

            7 -> {
                val activity = target as HomeActivity
                val bundle = extra as Bundle?
                val bottomNavController = activity.bottomNavController
                // Looks up the NavController for the bottom navigation's activity and container,
                // pops back to the graph's start destination while keeping it on the stack, then
                // navigates to it again with bundle as arguments.
                val controller: NavController = androidx.navigation.v_2.b(
                    bottomNavController.activity,
                    bottomNavController.containerId
                )
                val fragment = BottomNavController.findStartDestinationId(controller.graph)
                controller.popBackStack(fragment, false)
                controller.navigate(
                    fragment,
                    bundle,
                    androidx.navigation.q_2(true, false, -1, false, false, -1, -1, -1, -1)
                )
            }

            8 -> {
                val fragment = target as SearchFragment
                val query = extra as String
                // extra must be a non-null String here, or the cast fails before the view model is
                // read; the query reaches handleInput unchanged.
                val viewModel = fragment.viewModel.value as SearchViewModel
                viewModel.handleInput(query)
            }

            else -> {
                // Any kind outside 0 to 8 lands here; extra must be a non-null String, used as the
                // new list's name.
                val presenter = target as WishListsPresenter
                val name = extra as String
                presenter.createWishList(name)
            }
        }
    }
}
