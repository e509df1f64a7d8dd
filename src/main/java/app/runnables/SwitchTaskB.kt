/*
 * Dispatches on kind to one of several actions, each using target and extra as a pair of cast
 * arguments. Most branches hand the pair to a single call. The move branch does the most work: it
 * starts a translation animation back to zero for each queued move, registers each holder as
 * animating, and then retires the batch. Kind 1 and every kind above 4 reach the last branch,
 * which expects a handler and an SDK instance.
 */
package app.runnables

import android.view.View
import android.view.ViewPropertyAnimator
import androidx.camera.core.impl.SessionConfig
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.WhenReadyHandler
import events.EventPayload
import events.EventSink
import itemanimator.ListItemAnimator
import itemanimator.MoveAnimationListener
import java.util.ArrayList
import java.util.Iterator

class SwitchTaskB(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val callback = target as SessionConfig.c_2
                callback.a();
            }

            2 -> {
                val trace = target as AppStartTrace
                // The builder is built only when the task runs, so the fields set on it before
                // then are what get passed on, together with the FOREGROUND_BACKGROUND process
                // state.
                val builder = extra as com.google.firebase.perf.v1.i_2.b_2
                trace.e.c(
                    builder.build() as com.google.firebase.perf.v1.i_2,
                    ApplicationProcessState.FOREGROUND_BACKGROUND
                )
            }

            3 -> {
                val event = target as EventSink
                val recommendations = extra as EventPayload
                event.deliver(recommendations);
            }

            4 -> {
                val moves = target as ArrayList<ListItemAnimator.MoveInfo>
                val adapter = extra as ListItemAnimator
                // Walks the batch of pending moves; each entry carries its holder and its from and
                // to coordinates.
                val iterator: Iterator<ListItemAnimator.MoveInfo> = moves.iterator()
                while (iterator.hasNext()) {
                    val morph: ListItemAnimator.MoveInfo = iterator.next()
                    val holder = morph.holder
                    val view: View = holder.itemView
                    // Deltas are end minus start on each axis; for a move from (10, 40) to (10,
                    // 100), deltaX is 0 and deltaY is 60, so only translationY is animated back to
                    // 0.
                    val deltaX: Int = morph.toX - morph.fromX
                    val deltaY: Int = morph.toY - morph.fromY
                    if (deltaX != 0) {
                        view.animate().translationX(0.0f)
                    }
                    if (deltaY != 0) {
                        view.animate().translationY(0.0f)
                    }
                    // view.animate() returns the view's own animator, so this is the animator
                    // already given the translation targets above; duration and a listener that
                    // receives both deltas are set on it before start.
                    val animation: ViewPropertyAnimator = view.animate()
                    adapter.moveAnimations.add(holder)
                    animation.setDuration(adapter.moveDuration).setListener(
                        MoveAnimationListener(
                            adapter,
                            holder,
                            deltaX,
                            view,
                            deltaY,
                            animation
                        )
                    ).start()
                }
                // The batch is emptied only after the loop, since clearing it during iteration
                // would break the iterator; the emptied list is then removed from movesList.
                moves.clear()
                adapter.movesList.remove(moves)
            }

            else -> {
                // Reached for kind 1 and for any kind other than 0, 2, 3 and 4; extra must be an
                // SFMCSdk instance or the cast fails.
                val handler = target as WhenReadyHandler
                val sdk = extra as SFMCSdk
                WhenReadyHandler.a(handler, sdk);
            }
        }
    }
}
