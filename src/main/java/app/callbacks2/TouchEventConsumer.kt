/*
 * Feeds a copy of a touch event into the gesture processor of the monitor's touch interceptor.
 * Each gesture uses one `u0_2` tracker held in `processor.c`. DOWN resets it and records the views
 * under the touch point. MOVE adds movement. UP hands the event to the tracker, then replaces it
 * with a fresh one, and any other action replaces it directly. Events with more than one pointer
 * are skipped.
 */
package app.callbacks2

import android.view.MotionEvent
import android.view.View
import app.core.ConnectivityMonitor
import app.events.GestureState
import app.events.GestureTimer
import app.events.SdkComponents
import app.events.ViewCollector
import app.events.ViewHitCollector
import app.events.ViewTreeWalker
import io.reactivex.rxjava3.functions.Consumer
import com.solraren.android.sdk.u0_2

class TouchEventConsumer(
    private val event: MotionEvent
) : Consumer<SdkComponents> {
    override fun accept(t: SdkComponents) {
        if (ConnectivityMonitor.instance != null) {
            // `MotionEvent.obtain` makes an independent copy, so recycling it later leaves the
            // caller's event untouched.
            val copy = MotionEvent.obtain(event)
            val interceptor = ConnectivityMonitor.instance.touchInterceptor
            if (interceptor.enabled) {
                interceptor.logger.a("consumeAndRecycle() called with event [$copy]")
                val decorView = interceptor.decorViewRef.get()
                if (decorView != null) {
                    val processor = interceptor.gestureProcessor
                    val logger = processor.g
                    if (copy.pointerCount > 1) {
                        logger.a("event with multiple pointers skipped")
                    } else {
                        // The raw `action` is compared, so ACTION_CANCEL, for instance, falls into
                        // the unknown branch and resets the tracker.
                        val action = copy.action
                        if (action != MotionEvent.ACTION_DOWN) {
                            val gestureContext = processor.b
                            val application = processor.a
                            if (action != MotionEvent.ACTION_UP) {
                                if (action != MotionEvent.ACTION_MOVE) {
                                    // Unknown action: start over with a fresh tracker
                                    val tracker = u0_2(application, gestureContext, GestureState(0), GestureTimer())
                                    // The new tracker starts with GestureState(0) and a new timer.
                                    // It is linked back to the processor through `o`.
                                    processor.c = tracker
                                    tracker.o = processor
                                    logger.k("received unhandled event type: $copy")
                                } else {
                                    val tracker = processor.c
                                    // Movement is recorded only while `m` is not Long.MIN_VALUE. A
                                    // null `c` is skipped by the safe call.
                                    if (tracker.m != Long.MIN_VALUE) {
                                        tracker.c?.addMovement(copy)
                                    }
                                    logger.a("processed MotionEvent.ACTION_MOVE event type")
                                }
                            } else {
                                // The finished tracker gets the UP event before it is replaced, so
                                // the next gesture starts clean.
                                processor.c.d(copy)
                                val tracker = u0_2(application, gestureContext, GestureState(0), GestureTimer())
                                processor.c = tracker
                                tracker.o = processor
                                logger.a("processed MotionEvent.ACTION_UP event type")
                            }
                        } else {
                            // `a()` and `b(copy)` run before `e` and `f` are read. Those values
                            // then serve as the x and y for hit collection.
                            processor.c.a()
                            val tracker = processor.c
                            tracker.b(copy)
                            val x = tracker.e
                            val y = tracker.f
                            // Collect the views lying under the touch point
                            val hitViews = ViewCollector<View>()
                            val hitCollector = ViewHitCollector(x, y, hitViews)
                            ViewTreeWalker(hitCollector).walk(decorView)
                            // The views found by walking down from the decor view are kept on the
                            // tracker.
                            tracker.q = hitViews
                            logger.a("processed MotionEvent.ACTION_DOWN event type")
                        }
                    }
                }
                // The recycle runs whenever the interceptor is enabled, even when the decor view
                // was null or the event was skipped.
                copy.recycle()
            }
        }
    }
}
