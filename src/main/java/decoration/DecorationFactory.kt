package decoration

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import app.ralreno.DrawableDividerDecoration
import app.util2.dpToPx

/**
 * Builds the item decorations of a screen's lists from the screen's resources.
 */
abstract class DecorationFactory(val context: Context) {

    val resources: Resources get() = context.resources

    /**
     * A one-dp line of [color] between the rows of [adapter]'s list.
     */
    open fun getDivider(adapter: RecyclerView.Adapter<*>, @ColorInt color: Int): RecyclerView.ItemDecoration {
        val line = GradientDrawable().apply {
            setColor(color)
            setSize(0, context.dpToPx(1f).toInt())
        }
        return DrawableDividerDecoration(line, false)
    }
}
