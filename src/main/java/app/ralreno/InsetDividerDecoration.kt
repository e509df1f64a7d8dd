/*
 * Paints a divider over the children, aligned to the inside of each child's bottom edge, so no
 * extra space is reserved. Both ends sit horizontalInset inside the list padding.
 */
package app.ralreno

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import app.ui.compose2.getDrawableCompat

class InsetDividerDecoration(
    @DrawableRes dividerResId: Int,
    private val horizontalInset: Int,
    context: Context,
    private val drawTopDivider: Boolean = false,
) : RecyclerView.ItemDecoration() {
    /**
     * Uses the default horizontal divider with no inset and no top line.
     */
    constructor(context: Context) : this(dividerResId = R.drawable.horizontal_divider, 0, context, false)

    private val divider: Drawable? = context.getDrawableCompat(dividerResId)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            return
        }
        val paddingStart = parent.paddingLeft + horizontalInset
        val paddingEnd: Int = parent.width - parent.paddingRight - horizontalInset
        // drawTopDivider also decides the last child: when false it gets no bottom line. Example:
        // with three children and false, lines sit under children 0 and 1.
        val childCount = if (drawTopDivider) parent.childCount else parent.childCount - 1
        for (i in 0 until childCount) {
            val child: View = parent.getChildAt(i)
            val params: RecyclerView.LayoutParams = child.layoutParams as RecyclerView.LayoutParams
            val top: Int = child.bottom + params.bottomMargin - divider.intrinsicHeight
            val bottom: Int = top + divider.intrinsicHeight
            divider.setBounds(paddingStart, top, paddingEnd, bottom)
            divider.draw(c)
            // The extra top line is placed at the list's own top edge, not at the first child's
            // top.
            if (i == 0 && drawTopDivider) {
                divider.setBounds(
                    paddingStart,
                    0,
                    paddingEnd,
                    divider.intrinsicHeight
                )

                divider.draw(c)
            }
        }
    }
}
