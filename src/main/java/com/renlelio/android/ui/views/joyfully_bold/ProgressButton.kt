/*
 * Draws a spinning progress bitmap centered over the normal button content while a progress flag
 * is set. setProgress loads the bitmap and builds an endless ObjectAnimator on its first call; the
 * animator writes rotationAngle by name, and its setter invalidates so onDraw repaints the bitmap
 * at the new angle. Attaching and detaching start and cancel the animator. The flag is saved in a
 * SavedState parcel and restored back through setProgress. Subclasses give the bitmap size in dp
 * and react to changes in onProgressChanged.
 */
package com.renlelio.android.ui.views.joyfully_bold

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.Keep
import androidx.core.graphics.createBitmap
import androidx.customview.view.AbsSavedState
import app.button2.ProgressInterpolator
import com.google.android.material.button.MaterialButton
import ui.spans.drawableToBitmap

abstract class ProgressButton : MaterialButton {

    /**
     * Size in dp, converted to pixels in setProgress and used for both the width and the height of
     * the bitmap.
     */
    abstract fun getProgressBitmapSize(): Float

    // Driven by the ObjectAnimator through reflection
    private var rotationAngle: Int = INITIAL_ANGLE
        @Keep
        set(value) {
            field = value
            // Each new angle schedules a redraw, so onDraw paints the next rotation step.
            invalidate()
        }

    /**
     * Set only by the first setProgress call, and onDraw reads it whenever progressing is true, so
     * progressing must not become true before setProgress has run.
     */
    private lateinit var progress: Bitmap

    /**
     * Read by onDraw and onAttachedToWindow; setProgress keeps it in step with the animator and
     * with clickability.
     */
    var progressing: Boolean = false

    /**
     * When null the bitmap keeps its own colors; otherwise SRC_IN paints its opaque pixels in this
     * color.
     */
    var progressPaintColor: Int? = null

    /**
     * Null until the first setProgress call, so every use goes through a safe call.
     */
    private var progressAnimator: ObjectAnimator? = null

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progressing) {
            // Centers the bitmap, e.g. width 200 and bitmap 48 give left 76.
            val left: Int = width / 2 - progress.width / 2
            val top: Int = height / 2 - progress.height / 2

            // A new bitmap per frame holds the rotated copy; the rotation pivots on height / 2 for
            // both axes, which treats the bitmap as square.
            val drawBitmap =
                createBitmap(progress.height, progress.width)

            val rotationCanvas = Canvas(drawBitmap)
            rotationCanvas.rotate(
                rotationAngle.toFloat(),
                (progress.height / 2).toFloat(),
                (progress.height / 2).toFloat()
            )
            rotationCanvas.drawBitmap(progress, 0F, 0F, null)

            val paint: Paint? =
                progressPaintColor?.let {
                    Paint().apply {
                        colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
                    }
                }

            canvas.drawBitmap(
                drawBitmap,
                left.toFloat(),
                top.toFloat(),
                paint
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes spinning after reattachment, because onDetachedFromWindow cancelled the
        // animator; the == false test is also false when the animator is null.
        if (progressing && progressAnimator?.isStarted == false) {
            progressAnimator?.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled so the endless animator stops invalidating a view that is off screen.
        progressAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // States not written by this class pass straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }
        super.onRestoreInstanceState(state.superState)
        // Only true needs restoring; going through setProgress builds the bitmap and animator and
        // disables clicks.
        if (state.progress) {
            setProgress(true)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        // The superclass state is wrapped so it is restored before the flag.
        return SavedState(superState, progressing)
    }

    @SuppressLint("ObjectAnimatorBinding")
    fun setProgress(state: Boolean) {
        progressing = state

        // The bitmap and the endless animator are created only on the first call; later calls just
        // toggle the flag and the animator, and onDraw decides whether to show it.
        if (!this::progress.isInitialized) {
            // dp to pixels, e.g. 24 dp at density 2.0 gives 48 px.
            val size = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                getProgressBitmapSize(),
                context.resources.displayMetrics
            ).toInt()
            progress = context.drawableToBitmap(R.drawable.progress, size, size)

            // The property name must match rotationAngle; ProgressInterpolator shapes each
            // one-second cycle, repeated forever.
            progressAnimator = ObjectAnimator.ofInt(this, "rotationAngle", 1)
                .apply {
                    interpolator = ProgressInterpolator()
                    duration = 1000
                    repeatCount = ValueAnimator.INFINITE
                }
        }

        if (state) {
            // When detached the start is left to onAttachedToWindow.
            if (isAttachedToWindow && progressAnimator?.isStarted == false) {
                progressAnimator?.start()
            }
        } else {
            // After cancelling, onDraw also stops drawing the bitmap because progressing is false.
            progressAnimator?.cancel()
        }

        // Subclasses are told only after the flag and animator are updated.
        onProgressChanged(state)

        // Clicks are blocked while progress shows and allowed again when it ends.
        isClickable = !state
    }

    abstract fun onProgressChanged(progressing: Boolean)

    /**
     * Parcels the superclass state followed by the progress flag as an int, read back in the same
     * order by SavedStateCreator.
     */
    internal class SavedState : AbsSavedState, Parcelable {
        // Kept here because writeToParcel writes it itself instead of calling the superclass.
        val savedSuperState: Parcelable
        val progress: Boolean

        constructor(superState: Parcelable, progress: Boolean) : super(superState) {
            this.savedSuperState = superState
            this.progress = progress
        }

        // Writes the wrapped super state followed by the progress flag
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(savedSuperState, flags)
            dest.writeInt(if (progress) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = SavedStateCreator()
        }

        internal class SavedStateCreator : Parcelable.Creator<SavedState> {

            /**
             * The !! throws if the parcelled superclass state comes back null.
             */
            override fun createFromParcel(parcel: Parcel) =
                SavedState(
                    parcel.readParcelable<Parcelable>(
                        SavedState::class.java
                            .classLoader
                    )!!,
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int): Array<SavedState?> =
                arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Starting value of rotationAngle before any animation.
         */
        const val INITIAL_ANGLE = 0

    }
}
