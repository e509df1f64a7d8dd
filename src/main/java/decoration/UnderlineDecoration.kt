package decoration

import android.graphics.Paint
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLButton

/**
 * Where JLButton draws the line under its text: the button measures it (start, end, height, the width of its
 * compound drawables) and draws it with [paint] in the text colour.
 */
class UnderlineDecoration(val button: JLButton) {
    val paint: Lazy<Paint> = lazy(LazyThreadSafetyMode.NONE) {
        Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = button.resources.getDimension(R.dimen.border_width) }
    }
    var startX = 0f
    var endX = 0f
    var lineY = 0f
    var drawablesWidth = 0f

    val isHyperlink: Boolean
        get() = button.hyperlinkEnabled
}
