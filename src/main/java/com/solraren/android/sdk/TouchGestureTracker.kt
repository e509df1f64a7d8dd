/*
 * Classifies one touch as a tap, long tap or swipe from its down and up events. onTouchDown
 * records the start position, converted through DensityUtils, along with the start time, and seeds
 * a VelocityTracker. onTouchUp measures distance, velocity and duration, fills a GestureResult,
 * and passes it first to the overridable onGestureResult hook and then to the listener. startTime
 * also marks whether a gesture is in progress, so calls must come in down-then-up order.
 */
package com.solraren.android.sdk

import android.content.Context
import android.view.MotionEvent
import android.view.VelocityTracker
import app.events.DensityUtils
import app.events.GestureResult
import app.events.SystemInstantiable
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

internal open class TouchGestureTracker(
    val context: Context?,
    private val timeProvider: SystemInstantiable,
) {
    private var velocityTracker: VelocityTracker? = null
    var listener: GestureListener? = null
    /**
     * Long.MIN_VALUE means no gesture is in progress. onTouchUp returns early while startTime
     * holds it.
     */
    private var startTime: Long = Long.MIN_VALUE
    private var velocity = 0.0
    private var distance = 0.0
    private var startRawX = 0
    private var startRawY = 0
    private var startX = 0
    private var startY = 0
    private var currentX = 0
    private var currentY = 0
    private var lastRawX = 0
    private var lastRawY = 0

    open fun onGestureResult(gestureResult: GestureResult) {}

    /**
     * This runs after every delivered result, so a second up event without a new down event is
     * ignored.
     */
    open fun reset() {
        velocityTracker?.clear()
        startTime = Long.MIN_VALUE
    }

    fun onTouchDown(motionEvent: MotionEvent) {
        startRawX = motionEvent.rawX.toInt()
        startRawY = motionEvent.rawY.toInt()
        startX = DensityUtils.convert(context, startRawX)
        startY = DensityUtils.convert(context, startRawY)
        startTime = timeProvider.now()
        // The tracker is obtained once and then reused, and clearing it drops samples from the
        // previous gesture. This class feeds it only the down and up events.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        } else {
            velocityTracker?.clear()
        }
        velocityTracker?.addMovement(motionEvent)
    }

    fun onTouchUp(motionEvent: MotionEvent) {
        if (startTime == Long.MIN_VALUE) return

        var velocityX: Float
        var velocityY: Float
        val pointerId = motionEvent.getPointerId(motionEvent.actionIndex)
        val currentRawX = motionEvent.rawX.toInt()
        val currentRawY = motionEvent.rawY.toInt()

        velocityTracker?.addMovement(motionEvent)
        velocityTracker?.let { tracker ->
            // Calculate velocity and convert to px/second
            tracker.computeCurrentVelocity(1000)
            velocityX = tracker.getXVelocity(pointerId)
            velocityY = tracker.getYVelocity(pointerId)
            // Convert from pixels to dp (Density Independent Pixels)
            var velocityXInt = (0.5f + velocityX).toInt()
            var velocityYInt = (0.5f + velocityY).toInt()
            velocityXInt = DensityUtils.convert(context, velocityXInt)
            velocityYInt = DensityUtils.convert(context, velocityYInt)
            // Velocity magnitude
            velocity = sqrt(velocityXInt.toDouble().pow(2.0) + velocityYInt.toDouble().pow(2.0))
        }

        // Convert to dp (Density Independent Pixels)
        currentX = DensityUtils.convert(context, currentRawX)
        currentY = DensityUtils.convert(context, currentRawY)

        lastRawX = currentRawX
        lastRawY = currentRawY

        val deltaX = (currentX - startX).toFloat()
        val deltaY = (currentY - startY).toFloat()
        // Distance is measured in converted units between the start and end points only, ignoring
        // the path in between. For example, a start of (10,10) and an end of (40,30) give deltas
        // of 30 and 20 and a distance of about 36.06. That is above 24, so it is a swipe, and
        // since |30| > |20| and 30 > 0 the direction is 4.
        distance = sqrt((deltaX * deltaX + deltaY * deltaY).toDouble())

        val touchUpTime = timeProvider.now()
        val duration = touchUpTime - startTime
        val gestureResult = GestureResult()
        gestureResult.distance = distance
        gestureResult.velocity = velocity
        // Unlike distance, the reported position is the raw, unconverted end point.
        gestureResult.x = lastRawX
        gestureResult.y = lastRawY
        if (distance > DISTANCE_THRESHOLD_DP) {
            // Swipe detected: 10 for a swift swipe, 9 for a regular swipe
            gestureResult.type = if (velocity > SWIFT_SWIPE_THRESHOLD) 10 else 9
            // Direction: 4 right, 3 left, 2 down, 1 up
            gestureResult.direction = if (abs(deltaX) > abs(deltaY)) {
                if (deltaX > 0) 4 else 3
            } else {
                if (deltaY > 0) 2 else 1
            }
        } else {
            // Tap detected: 6 for a tap, 8 for a long tap
            gestureResult.type = if (duration < CLICK_THRESHOLD_MS) 6 else 8
        }
        onGestureResult(gestureResult)
        listener?.onGesture(gestureResult)
        reset()
    }

    interface GestureListener {
        fun onGesture(gestureResult: GestureResult)
    }

    companion object {
        private const val DISTANCE_THRESHOLD_DP = 24.0
        private const val CLICK_THRESHOLD_MS = 500
        private const val SWIFT_SWIPE_THRESHOLD = 1000.0
    }
}
