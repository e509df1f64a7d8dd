/*
 * Runs one of eight actions on a single target picked by kind, ranging from presenter and view
 * model calls to saving a collection of strings and starting a web view replay. Most branches make
 * a single call; kinds 2 and 3 carry their own logic. Any kind outside 0 to 6 deletes the selected
 * wish lists.
 */
package app.runnables

import android.content.SharedPreferences
import checkout.presenter.CheckoutPresenter
import com.solraren.android.sdk.r2_2
import com.solraren.android.sdk.z0_2
import com.google.firebase.messaging.G_2
import com.renlelio.android.home.HomeActivity
import com.renlelio.android.order.presentation.OrderDetailsViewModel
import com.renlelio.android.wishlist.wish_lists.WishListsPresenter
import feedback.FeedbackTask
import navigation.Navigator
import tasks.ScheduledTask

class SwitchTaskN(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val feedback = target as FeedbackTask
                feedback.perform()
            }

            1 -> {
                val task = target as ScheduledTask
                // pending is cleared before execute, so during execute the task already reports
                // nothing pending.
                task.pending = null
                task.execute()
            }

            2 -> {
                val dispatcher = target as z0_2
                dispatcher.i.b()
                // The replay start script is sent only when r2_2.i is set; otherwise only
                // dispatcher.i.b() runs. The script is passed with a null callback, so its result
                // is never read.
                if (r2_2.i != null) {
                    dispatcher.k.a("onWebViewTrackingReady => startSR")
                    dispatcher.i.a
                        .evaluateJavascript("window._uxa.push(['webview:replay:start'])", null)
                }
            }

            3 -> {
                val store = target as G_2
                synchronized(store.d) {
                    val preferencesEditor: SharedPreferences.Editor = store.a.edit()
                    val key = store.b
                    // Each element is followed by the separator store.c, including the last;
                    // elements a and b with separator "," give "a,b,".
                    val builder = StringBuilder()
                    val it = store.d.iterator()
                    while (it.hasNext()) {
                        val stringElement = it.next()
                        builder.append(stringElement)
                        builder.append(store.c)
                    }
                    // commit writes synchronously and its boolean result is ignored; holding
                    // store.d's lock for the whole join and save keeps writers that lock the same
                    // object from changing it midway.
                    preferencesEditor.putString(key, builder.toString()).commit()
                }
            }

            4 -> {
                val presenter = target as CheckoutPresenter
                presenter.onStop()
            }

            5 -> {
                val activity = target as HomeActivity
                // Every argument besides the activity is a fixed literal, so this branch always
                // opens the same destination with the same options.
                Navigator.Companion.navigateToDestinationWithDefaults(
                    activity,
                    2131361961,
                    null,
                    false,
                    null,
                    62
                )
            }

            6 -> {
                val model = target as OrderDetailsViewModel
                model.loadOrderDetails(false)
            }

            else -> {
                val presenter = target as WishListsPresenter
                presenter.deleteSelectedWishLists()
            }
        }
    }
}
