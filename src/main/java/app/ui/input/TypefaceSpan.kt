/*
 * A span that renders and measures its text with a given Typeface. Both paint hooks share
 * setTypeface, so measured width matches what is drawn.
 */
package app.ui.input

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint

class TypefaceSpan(private val newType: Typeface) : BaseTypefaceSpan() {
    override fun updateDrawState(textPaint: TextPaint) = setTypeface(textPaint, newType)
    override fun updateMeasureState(textPaint: TextPaint) = setTypeface(textPaint, newType)

    companion object {
        // Fakes bold or italic where the paint's old style has it but the new typeface lacks it.
        fun setTypeface(paint: Paint, typeface: Typeface) {
            val typefaceStyle = typeface.style
            // A paint with no typeface counts as style 0, so nothing is faked.
            val oldStyle = paint.typeface?.style ?: 0
            // These are the style bits the old face has and the new one lacks. For example, old
            // BOLD_ITALIC (3) with a NORMAL (0) face gives 3, so the text gets both fake bold and
            // skew.
            val needFakeBold = oldStyle and typefaceStyle.inv()

            if ((needFakeBold and Typeface.BOLD) != 0) {
                paint.isFakeBoldText = true
            }

            if ((needFakeBold and Typeface.ITALIC) != 0) {
                paint.textSkewX = -0.25f
            }

            paint.typeface = typeface
        }
    }
}
