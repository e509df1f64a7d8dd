/*
 * Image view kept square by forcing its measured height to equal its measured width.
 */
package com.renlelio.android.review.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

public class SquaredImageView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatImageView(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Ignores the height spec, so the width alone decides both sides.
        setMeasuredDimension(this.measuredWidth, this.measuredWidth)
    }
}
