/*
 * Stand-in for ScratchView (com.anupkumarpanwar:scratchview), a JitPack-only library no registry here serves,
 * written from its callers and named as they call it: a grey cover over the view that touches scratch away.
 * On each scratch the listener's a(view, share scratched) runs; a() checks the cover and, once it is all gone,
 * calls the listener's b(view) once. h is the canvas of the cover, which callers may also clear.
 */
package com.anupkumarpanwar.scratchview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class ScratchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface b_2 {
        fun a(scratchView: ScratchView, percent: Float)

        fun b(scratchView: ScratchView)
    }

    private var listener: b_2? = null
    private var cover: Bitmap? = null
    private var revealed = false
    private val eraser = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    /** The canvas of the cover. */
    lateinit var h: Canvas
        private set

    /** Left, top, right and bottom of the view, in its parent. */
    val viewBounds: IntArray
        get() = intArrayOf(left, top, right, bottom)

    fun setRevealListener(listener: b_2) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        cover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also {
            this.h = Canvas(it)
            this.h.drawColor(Color.GRAY)
        }
        revealed = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cover?.let { canvas.drawBitmap(it, 0f, 0f, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (cover == null || revealed) return false
        h.drawCircle(event.x, event.y, 24 * resources.displayMetrics.density, eraser)
        invalidate()
        listener?.a(this, scratchedShare())
        a()
        return true
    }

    /** Calls the listener's b once the whole cover is scratched away. */
    fun a() {
        if (!revealed && cover != null && scratchedShare() >= 1f) {
            revealed = true
            listener?.b(this)
        }
    }

    /** The share of the cover that is clear, measured on a grid of points. */
    private fun scratchedShare(): Float {
        val bitmap = cover ?: return 0f
        val step = maxOf(1, minOf(bitmap.width, bitmap.height) / 20)
        var clear = 0
        var all = 0
        for (x in 0 until bitmap.width step step) {
            for (y in 0 until bitmap.height step step) {
                all++
                if (Color.alpha(bitmap.getPixel(x, y)) == 0) clear++
            }
        }
        return if (all == 0) 0f else clear.toFloat() / all
    }
}
