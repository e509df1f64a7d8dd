/*
 * An AppCompatButton that reads its typeface weight, loading text, press scaling, background
 * colour and underline options from styled attributes once in the constructor, then draws extra
 * decoration around the normal button text. When scaling is on, draw() shrinks the canvas toward a
 * movable pivot and onDraw() pops that scale so the text is drawn unscaled but shifted, with two
 * border lines along the left and bottom edges. onMeasure must run before drawing, because it
 * computes those offsets, the line positions and the underline geometry. Touch down and up animate
 * the pivot and text offset through animatePress. setProgress swaps in the loading text, blocks
 * clicks and draws a rotating indicator left of the text, and that flag survives state save and
 * restore through SavedState.
 */
package com.renlelio.android.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import animation.PressAnimationProperties
import com.renlelio.android.R
import decoration.BackgroundColorState
import decoration.ColorProvider
import decoration.UnderlineDecoration
import fonts.NovaTypefaceStyle
import support.Interpolators
import fonts.TypefaceManager

class JLButton : AppCompatButton {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Each new value triggers a redraw, so the indicator turns on screen while the progress
     * animator steps this property by the name "rotationAngle".
     */
    private var rotationAngle: Int = 0
        @Keep set(value) {
            field = value
            invalidate()
        }
    /**
     * When true, onDraw paints the indicator and setProgress has swapped in loadingText. It is the
     * only value kept in SavedState.
     */
    private var progressVisible: Boolean = false
    /**
     * The indicator is rasterised once by setProgress. That call also sets progressVisible, so the
     * bitmap is ready before onDraw first reads it.
     */
    private lateinit var progress: Bitmap

    //save some of the attributes of the view
    private lateinit var text: String
    /**
     * Stays null when the attribute is absent rather than holding DEFAULT_VALUE, and is passed as
     * is to BackgroundColorState.
     */
    private var backgroundColorResId: Int? = null
    private lateinit var loadingText: String
    /**
     * Text width and height come from update(). The width centres the progress indicator, and both
     * size the underline in onMeasure.
     */
    private var textHeight: Int = 0
    private var textWidth: Int = 0

    //manage scaling / pressing the button
    private var scaleEnabled: Boolean = false
    /**
     * Scale fractions applied in draw(), recomputed on every measure when scaling is enabled.
     */
    private var scaleX: Float = 0.toFloat()
    private var scaleY: Float = 0.toFloat()
    /**
     * The scale pivot used by draw(). Its setter invalidates, so each press-animation frame
     * redraws the view.
     */
    var customPivotX: Float = 0.toFloat()
        set(value) {
            field = value
            invalidate()
        }
    var customPivotY: Float = 0.toFloat()
    /**
     * Offset applied to the text in onDraw when scaling is on: (+borderPadding, -borderPadding) at
     * rest and (0, 0) while pressed.
     */
    var textPositionX: Float = 0.toFloat()
    var textPositionY: Float = 0.toFloat()
    /**
     * A single set reused for every press. animatePress cancels it before loading new animators.
     */
    private val pressAnimator = AnimatorSet()
    private var progressAnimator: ObjectAnimator? = null
    private var backgroundColorState: ColorProvider? = null

    private var borderPaint: Paint? = null
    private var pressedColor: Int? = null
    /**
     * borderPadding is both how far the scaled background shrinks and how far the text is shifted.
     * buttonVerticalPadding shortens the two border lines.
     */
    private val borderThickness: Float = resources.getDimension(R.dimen.border_width)
    private val borderPadding: Float = resources.getDimension(R.dimen.bottom_left_padding)
    private val buttonVerticalPadding: Float = resources.getDimension(R.dimen.border_padding)
    /**
     * Border line coordinates are written by onMeasure and read by onDraw.
     */
    private var firstBorderStartY: Float = 0.toFloat()
    private var firstBorderStopY: Float = 0.toFloat()
    private var secondBorderStartY: Float = 0.toFloat()
    private var secondBorderStopX: Float = 0.toFloat()
    private var secondBorderStopY: Float = 0.toFloat()

    private var underlineEnabled: Boolean = false
    internal var hyperlinkEnabled: Boolean = false

    /**
     * Built on first access from onMeasure or onDraw, with no synchronisation.
     */
    private val underlineDecoration by lazy(LazyThreadSafetyMode.NONE) { UnderlineDecoration(this) }

    /**
     * Every attribute is read by its index in R.styleable.JLButton, with buttonStyle as the
     * default style attribute.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.buttonStyle) {

        val theme = context.obtainStyledAttributes(
                attrs, R.styleable.JLButton, R.attr.buttonStyle, 0)

        val jlStyleId: NovaTypefaceStyle
        try {

            // The default of 6 and any value outside 4..8 both give NOVA_MEDIUM. For example, 7
            // gives NOVA_SEMIBOLD.
            val jlStyle = theme.getInteger(5, 6)

            when (jlStyle) {
                4 -> jlStyleId = NovaTypefaceStyle.NOVA_BOLD
                5 -> jlStyleId = NovaTypefaceStyle.NOVA_LIGHT
                6 -> jlStyleId = NovaTypefaceStyle.NOVA_MEDIUM
                7 -> jlStyleId = NovaTypefaceStyle.NOVA_SEMIBOLD
                8 -> jlStyleId = NovaTypefaceStyle.NOVA_ULTRALT
                else -> jlStyleId = NovaTypefaceStyle.NOVA_MEDIUM
            }

            val loadingTextResId = theme.getResourceId(6, R.string.ui_loading)
            // The text is captured once here. setProgress(false) always restores this
            // constructor-time string.
            text = getText().toString()
            loadingText = getContext().getString(loadingTextResId)
            scaleEnabled = theme.getBoolean(4, false)

            try {
                // Without the hasValue check a missing attribute would yield 0. Throwing routes
                // that case to the catch, which stores null.
                if (!theme.hasValue(2)) throw IllegalArgumentException("Attribute not defined in set.")
                backgroundColorResId = theme.getResourceId(2, DEFAULT_VALUE)
            } catch (ex: IllegalArgumentException) {
                //no colour attribute set, so no resource id is kept
                backgroundColorResId = null
            }

            underlineEnabled = theme.getBoolean(7, false)
            hyperlinkEnabled = theme.getBoolean(3, false)

        } finally {
            // The finally block returns the TypedArray even if a read throws, and that exception
            // still propagates.
            theme.recycle()
        }

        setJlTypeface(jlStyleId)

        // Only StateListDrawable backgrounds get a colour provider. With null, onDraw skips the
        // border lines unless the button is pressed.
        this.backgroundColorState = if (background is StateListDrawable) {
            BackgroundColorState(this, backgroundColorResId)
        } else {
            null
        }

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = borderThickness
            backgroundColorState?.defaultColor()?.let { color = it.toInt() }
        }

        // The colour used for the border lines while the button is held down.
        pressedColor = ContextCompat.getColor(context, R.color.transparent)

        val decelerateInterpolator = DecelerateInterpolator()
        // Every press animation runs 150 ms with deceleration.
        pressAnimator.apply {
            duration = 150
            interpolator = decelerateInterpolator
        }
    }

    /**
     * Call this after the text changes, so the indicator and underline follow the new text size.
     */
    fun update() {
        val bounds = Rect()
        val currentText = getText().toString()
        paint.getTextBounds(currentText, 0, currentText.length, bounds)
        textWidth = bounds.width()
        textHeight = bounds.height()
    }

    override fun onDraw(canvas: Canvas) {
        if (scaleEnabled) {
            //undo the scaling applied in draw() before drawing the shifted text
            canvas.restore()
            // This save/restore pair confines the translate to the text. The restore above pops
            // the save made in draw(), so the two calls must stay paired.
            canvas.save()
            canvas.translate(textPositionX, textPositionY)
            super.onDraw(canvas)
            canvas.restore()

            val color: Int?

            if (isPressed) {
                color = pressedColor
            } else {
                color = backgroundColorState?.defaultColor()
            }

            if (borderPaint != null && color != null) {

                borderPaint?.let { p ->
                    p.color = color

                    // Left edge from buttonVerticalPadding down to the bottom, then the bottom
                    // edge from x 0 to measuredWidth minus buttonVerticalPadding.
                    canvas.drawLine(0f, firstBorderStartY, 0f, firstBorderStopY, p)
                    canvas.drawLine(0f, secondBorderStartY, secondBorderStopX, secondBorderStopY, p)

                }

            }
        } else {
            super.onDraw(canvas)
        }

        // Example: with width 300, textWidth 100, a 24 px indicator and an 8 px gutter, left is
        // 100 and progressLeft is 100 - 24 - 8 = 68.
        if (progressVisible) {

            //get align horizontal
            val left = (width - textWidth) / 2

            //margin gutter left
            val progressLeft = left - progress.width - resources.getDimensionPixelOffset(R.dimen.gutter)

            //image top
            val progressTop = height / 2 - progress.height / 2

            //Create a new image bitmap
            val tempBitmap = Bitmap.createBitmap(progress.height, progress.width, Bitmap.Config.ARGB_8888)

            //Attach a canvas to it
            val tempCanvas = Canvas(tempBitmap)

            //Rotate the indicator around its centre
            val pivot = (progress.height / 2).toFloat()
            // The pivot uses half the height on both axes, so it is the centre only for a square
            // indicator.
            tempCanvas.rotate(rotationAngle.toFloat(), pivot, pivot)
            tempCanvas.drawBitmap(progress, 0f, 0f, null)

            //Draw the rotated indicator left of the text
            canvas.drawBitmap(tempBitmap, progressLeft.toFloat(), progressTop.toFloat(), null)

        }

        // The line takes the button's current state text colour. A resolved colour of 0 skips the
        // line.
        if (underlineEnabled || hyperlinkEnabled) {
            //set color
            val colorState = underlineDecoration.button.textColors
            val drawableState = underlineDecoration.button.drawableState
            val textColor = colorState.getColorForState(drawableState, 0)
            if (textColor != 0) {
                underlineDecoration.paint.value.color = textColor
                canvas.drawLine(underlineDecoration.startX, underlineDecoration.lineY, underlineDecoration.endX, underlineDecoration.lineY, underlineDecoration.paint.value)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: with a 200 px width and borderPadding 10, scaleX is 190/200 = 0.95. The
        // top-right pivot (200, 0) shrinks the background toward that corner and leaves a strip on
        // the left and bottom for the border lines.
        if (scaleEnabled) {

            customPivotX = measuredWidth.toFloat()
            customPivotY = 0f
            textPositionX = borderPadding
            textPositionY = -textPositionX
            secondBorderStopX = measuredWidth - buttonVerticalPadding
            firstBorderStartY = buttonVerticalPadding
            firstBorderStopY = measuredHeight.toFloat()
            secondBorderStartY = measuredHeight.toFloat()
            secondBorderStopY = measuredHeight.toFloat()
            scaleX = (measuredWidth - borderPadding) / measuredWidth
            scaleY = (measuredHeight - borderPadding) / measuredHeight
        }

        if (underlineEnabled || hyperlinkEnabled) {
            update()
            with(underlineDecoration) {
                // drawablesWidth is summed only while it is still 0, so repeated measures do not
                // add the drawables again. Indices 0 and 2 are the left and right compound
                // drawables.
                if (drawablesWidth == 0f) {
                    if (button.compoundDrawables.isNotEmpty()) {
                        button.compoundDrawables[0]?.let { leftDrawable ->
                            drawablesWidth += leftDrawable.bounds.width() + button.compoundDrawablePadding
                        }
                    }
                    if (button.compoundDrawables.size >= 3) {
                        button.compoundDrawables[2]?.let { rightDrawable ->
                            drawablesWidth += rightDrawable.bounds.width() + button.compoundDrawablePadding
                        }
                    }
                }

                // Example: width 300, textWidth 120 and no drawables give xPadding 90, so the line
                // runs from 90 to 210. Height 48 with textHeight 20 gives yPadding 14, so the line
                // sits at 34 plus the chosen dimension, truncated to whole pixels.
                val xPadding = (button.measuredWidth - textWidth - drawablesWidth) / 2f
                val yPadding = (button.measuredHeight - textHeight) / 2f
                startX = xPadding
                endX = button.measuredWidth - xPadding
                // isHyperlink on the decoration decides which dimension offsets the line.
                val padding = if (isHyperlink) R.dimen.view_hyperlink_width else R.dimen.view_underline_padding
                lineY = button.measuredHeight - yPadding + button.resources.getDimension(padding).toInt()
            }
        }
    }

    override fun draw(canvas: Canvas) {
        // This save is popped at the start of onDraw, which super.draw calls, so the background is
        // drawn scaled while the text is not.
        if (scaleEnabled) {
            canvas.save()
            canvas.scale(scaleX, scaleY, customPivotX, customPivotY)
        }
        super.draw(canvas)

    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // States from other sources pass straight to the superclass.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        val savedState = state
        super.onRestoreInstanceState(savedState.superState)
        // setProgress(true) rebuilds the indicator, the loading text and the click lock. A saved
        // false leaves the constructed state as it is.
        if (savedState.progressVisible) {
            setProgress(true)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()

        val ss = SavedState(superState)
        ss.progressVisible = progressVisible

        return ss
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The superclass runs first, so click and pressed-state handling still happen.
        super.onTouchEvent(event)

        // Returns false only for actions other than down, up or cancel while scaling is on and the
        // view is enabled. In every other case it returns true.
        var handled = true
        if (scaleEnabled && isEnabled) {
            when (event.action) {
                // Pressing moves the pivot from the top-right to the bottom-left corner and the
                // text offset to (0, 0), so the shrunk face appears pushed toward the border.
                // Release reverses each pair.
                MotionEvent.ACTION_DOWN -> animatePress(measuredWidth.toFloat(), 0f, 0f, measuredHeight.toFloat(), borderPadding, 0f, -borderPadding, 0f)

                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    animatePress(0f, measuredWidth.toFloat(), measuredHeight.toFloat(), 0f, 0f, borderPadding, 0f, -borderPadding)
                }

                else -> handled = false
            }

        }

        return handled
    }

    /**
     * Runs four float animators together through the PressAnimationProperties wrappers, using the
     * set's 150 ms decelerate timing.
     */
    fun animatePress(pivotXFrom: Float, pivotXTo: Float, pivotYFrom: Float, pivotYTo: Float, textXFrom: Float, textXTo: Float, textYFrom: Float, textYTo: Float) {
        pressAnimator.cancel()
        val pivotXAnimator = ObjectAnimator.ofFloat(this, PressAnimationProperties.CUSTOM_PIVOT_X, pivotXFrom, pivotXTo)
        val pivotYAnimator = ObjectAnimator.ofFloat(this, PressAnimationProperties.CUSTOM_PIVOT_Y, pivotYFrom, pivotYTo)
        val textXAnimator = ObjectAnimator.ofFloat(this, PressAnimationProperties.TEXT_POSITION_X, textXFrom, textXTo)
        val textYAnimator = ObjectAnimator.ofFloat(this, PressAnimationProperties.TEXT_POSITION_Y, textYFrom, textYTo)
        pressAnimator.playTogether(pivotXAnimator, pivotYAnimator, textXAnimator, textYAnimator)
        pressAnimator.start()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the progress rotation when the view is attached again.
        progressAnimator?.let { if (!it.isStarted) it.start() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a press animation or progress rotation still driving this view after it leaves the window.
        pressAnimator.cancel()
        progressAnimator?.cancel()
    }

    fun setJlTypeface(tf: NovaTypefaceStyle) {
        val myTypeface = TypefaceManager.getInstance(context).getTypeface(tf)
        typeface = myTypeface
        // The flags are ORed in, so any existing paint flags are kept.
        paintFlags = paintFlags or Paint.ANTI_ALIAS_FLAG or Paint.LINEAR_TEXT_FLAG or Paint.SUBPIXEL_TEXT_FLAG or Paint.DEV_KERN_TEXT_FLAG
    }

    fun setProgress(progressVisible: Boolean) {

        // The flag is stored first so the indicator is drawn from the next frame.
        this.progressVisible = progressVisible

        //load progress indicator if not initialized yet
        if (!::progress.isInitialized) {
            // The !! throws if the drawable resource cannot be loaded.
            val progressDrawable = ContextCompat.getDrawable(context, R.drawable.progress_indicator)!!

            // The drawable is rasterised at its intrinsic size, and onDraw reuses that bitmap on
            // every frame.
            val tempBitmap = Bitmap.createBitmap(progressDrawable.intrinsicWidth, progressDrawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            //Attach a canvas to it
            val tempCanvas = Canvas(tempBitmap)
            //Draw the vectorDrawable into the bitmap
            progressDrawable.setBounds(0, 0, tempCanvas.width, tempCanvas.height)
            progressDrawable.draw(tempCanvas)
            progress = tempBitmap

            // Started with the first load and repeats indefinitely while attached. Hiding the
            // indicator stops it being drawn, not rotated.
            progressAnimator = ObjectAnimator.ofInt(this, "rotationAngle", 1).apply {
                interpolator = Interpolators.progressRotation
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }

        //set text
        val textValue = if (progressVisible) loadingText else text
        setText(textValue)

        //set clickable status
        isClickable = !progressVisible
        update()
    }

    private class SavedState : View.BaseSavedState {
        internal var progressVisible: Boolean = false

        internal constructor(superState: Parcelable?) : super(superState)

        private constructor(`in`: Parcel) : super(`in`) {
            this.progressVisible = `in`.readByte().toInt() != 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeByte((if (this.progressVisible) 1 else 0).toByte())
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(`in`: Parcel): SavedState {
                    return SavedState(`in`)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
