/*
 * Resizes an image view after the normal measure pass so that its content area keeps aspectRatio,
 * which is width divided by height and read from the aspect_ratio attribute, defaulting to 1.
 */
package com.renlelio.android.ui.views.aspectRationImageView

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.renlelio.android.ui.R

/**
 * This ImageView always maintain its aspect ratio, whether the width is fixed and height is
 * variable, or vice versa. In case, both dimensions are fixed or variable aspectRatio is not honored
 */
class AspectRatioImageView(context: Context, attrs: AttributeSet?): AppCompatImageView(context, attrs) {

    var aspectRatio = 1F

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.StyleableAttrs, 0, 0).apply {
            try {
                aspectRatio = getFloat(R.styleable.StyleableAttrs_aspect_ratio, 1F)
            } finally {
                recycle()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // With no drawable, the size from super.onMeasure stands.
        if (drawable == null)
            return

        val isWidthVariable = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY
        val isHeightVariable = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY

        val measuredWidth: Int
        val measuredHeight: Int

        val paddingHorizontal = paddingLeft + paddingRight
        val paddingVertical = paddingTop + paddingBottom

        measuredWidth = getMeasuredWidth()
        measuredHeight = getMeasuredHeight()

        // For example, a height of exactly 200 with 10 px of vertical padding on each side, 8 px
        // on each side horizontally and a ratio of 1.5 gives a width of 16 + 270 = 286.
        if (isWidthVariable && !isHeightVariable) {
            setMeasuredDimension(
                paddingHorizontal + (aspectRatio * (measuredHeight - paddingVertical)).toInt(),
                measuredHeight
            )
        } else if(isHeightVariable && !isWidthVariable) {
            setMeasuredDimension(
                measuredWidth,
                paddingVertical + ((measuredWidth - paddingHorizontal) / aspectRatio).toInt()
            )
        }
    }
}
