/*
 * An app bar behavior that tracks touch velocity on the bar and passes it to the RecyclerView last
 * recorded as target, while stopping the base behavior's own fling. n records that target, stops
 * the scroller and returns false. k and v each call the base implementation first and return its
 * result unchanged. Around that call they keep a VelocityTracker and the active pointer id in step
 * across down and cancel events. On release, v turns the tracked vertical speed into pixels per
 * second, negates it and hands it to the RecyclerView's J with zero.
 */
package com.renlelio.android.ui.views

import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout

class SmoothAppBarBehavior : AppBarLayout.Behavior() {
    private var recyclerView: RecyclerView? = null
    private var scroller: OverScroller? = null
    private var velocityTracker: VelocityTracker? = null
    private var activePointerId: Int = 0

    init {
        // -1 means no active pointer: cancel sets it again, and each down replaces it with the
        // first pointer's id.
        activePointerId = -1
    }

    // Stops the fling of the base behaviour, whose scroller is read via reflection
    fun stopScroller() {
        try {
            if (scroller == null) {
                // Looks three classes up the chain for a field named scroller and caches what it
                // finds, so the lookup runs only once. A missing field is only printed, and a null
                // or non-OverScroller value leaves the cache empty, so the next call tries again.
                val superField1 = this::class.java.superclass.superclass.superclass
                val field = superField1.getDeclaredField("scroller")
                field.isAccessible = true
                this.scroller = field.get(this) as? OverScroller
            }
            this.scroller?.forceFinished(true)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        }

    }

    override fun k(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        ev: MotionEvent
    ): Boolean {
        val handledEvent = super.k(parent, child, ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL -> {
                this.velocityTracker?.recycle()
                this.velocityTracker = null
                this.activePointerId = -1
            }
            MotionEvent.ACTION_DOWN -> {
                if (this.velocityTracker == null) {
                    this.velocityTracker = VelocityTracker.obtain()
                }
                // q0 is called on the recorded RecyclerView at every down; before n has recorded
                // one, nothing is called.
                this.recyclerView?.q0()
                this.activePointerId = ev.getPointerId(0)
            }
        }

        return handledEvent
    }

    override fun n(
        coordinatorLayout: CoordinatorLayout,
        child: AppBarLayout,
        target: View
    ): Boolean {
        recyclerView = target as? RecyclerView
        stopScroller()
        return false
    }

    override fun v(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        val handledEvent = super.v(parent, child, ev)
        // Without a recorded RecyclerView all the velocity tracking below is skipped.
        val recyclerView = this.recyclerView ?: return handledEvent

        when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL -> {
                velocityTracker?.recycle()
                velocityTracker = null
                activePointerId = -1
            }
            MotionEvent.ACTION_DOWN -> {
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain()
                }
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_UP -> {
                stopScroller()
                // computeCurrentVelocity(1000) gives pixels per second, and the sign is flipped: a
                // finger moving up at 800 px/s gives +800. With no tracker the value is 0.
                val yVelocity = velocityTracker?.run {
                    addMovement(ev)
                    computeCurrentVelocity(1000)
                    -getYVelocity(activePointerId).toInt()
                } ?: 0
                recyclerView.J(0, yVelocity)
            }
        }

        // Every event, up included, is fed to the tracker; only cancel recycles it.
        velocityTracker?.addMovement(ev)

        return handledEvent
    }

}
