package decoration

import android.view.View
import androidx.core.content.ContextCompat

/**
 * The border colour of a view with a state-list background: the default colour of the colour resource
 * its attributes name, or null when they name none.
 */
class BackgroundColorState(private val view: View, private val colorResId: Int?) : ColorProvider {
    override fun defaultColor(): Int? =
        colorResId?.let { ContextCompat.getColorStateList(view.context, it)?.defaultColor }
}
