/*
 * Attaches scroll watchers to the scrollable views of the current activity and repeats the scan on
 * every global layout of its decor view. Watchers are kept in weak maps per activity and then per
 * view. A view that already has a watcher gets no second one, and entries can vanish once an
 * activity or view is no longer strongly referenced. watchActivity must run for an activity first,
 * since watchers are stored only under an existing activity entry.
 */
package app.events

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.solraren.android.sdk.F5_2
import com.solraren.android.sdk.H5_2
import com.solraren.android.sdk.I5_2
import com.solraren.android.sdk.N4_2
import com.solraren.android.sdk.S0
import com.solraren.android.sdk.c_2
import java.util.WeakHashMap

internal class ScrollWatcherManager(
    val scrollWatcherListener: S0.c,
    val scrollWatcherFactory: ScrollWatcherFactory,
) : ViewTreeObserver.OnGlobalLayoutListener {

    var currentActivity: Activity? = null
    val activitiesWatchers = WeakHashMap<Activity, WeakHashMap<View, ViewTracker>>()

    fun watchActivity(activity: Activity) {
        activitiesWatchers.getOrPut(activity) {
            WeakHashMap<View, ViewTracker>()
        }
        attachWatchers(activity)

        activity.window?.decorView?.viewTreeObserver?.addOnGlobalLayoutListener(this)

        // removes previous activity decorView listener
        currentActivity?.let { previous ->
            previous.window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
        // This is the activity that onGlobalLayout rescans.
        currentActivity = activity
    }

    fun attachWatchers(activity: Activity) {
        activity.window?.decorView?.let { decorView ->
            val rootLayout = ArrayList<View>()
            // The whole decor tree is walked; views passing the I5_2 filter are handed to the H5_2
            // built around rootLayout.
            decorView.forEachView(H5_2(rootLayout), I5_2(this))

            // Only the first collected view is searched again with a filter built the same way; an
            // empty list means no watchers are attached.
            val rootRecyclerView = rootLayout.firstOrNull()
            rootRecyclerView?.let { rootView ->
                val scrollableViews = ArrayList<View>()
                rootView.forEachView(H5_2(scrollableViews), I5_2(this))

                scrollableViews.forEach { scrollableView ->
                    activitiesWatchers[activity]?.let { viewMapTracker ->
                        viewMapTracker.getOrPut(scrollableView) {
                            val debouncer = scrollWatcherFactory.debouncer
                            val createScrollWatcher: c_2 =
                                if (scrollableView is RecyclerView) {
                                    N4_2(scrollableView, debouncer)
                                } else {
                                    F5_2(scrollableView, debouncer).also {
                                        scrollableView.post(PostedAction(0, it, scrollableView))
                                    }
                                }

                            // Every new watcher reports to the one shared scrollWatcherListener.
                            createScrollWatcher.h = scrollWatcherListener
                            createScrollWatcher
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks up scrollable views added to the current activity since the last pass.
     */
    override fun onGlobalLayout() {
        currentActivity?.let { activity -> attachWatchers(activity) }
    }

    companion object {
        /**
         * Depth-first pre-order walk: a view is tested before its children, and children of a view
         * that fails the filter are still visited.
         */
        fun View.forEachView(h5: H5_2, filter: I5_2) {
            if (filter(this)) {
                h5(this)
            }

            if (this is ViewGroup) {
                for (child in children) {
                    child.forEachView(h5, filter)
                }
            }
        }
    }
}
