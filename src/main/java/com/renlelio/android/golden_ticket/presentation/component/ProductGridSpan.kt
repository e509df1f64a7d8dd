package com.renlelio.android.golden_ticket.presentation.component

import androidx.compose.foundation.lazy.grid.GridItemSpan
import com.renlelio.android.ui.views.joyfully_bold.JLButton

/**
 * Variant 0 sets the vertical padding of a [JLButton] to [value];
 * any other variant returns a grid item span of [value] lines.
 */
class ProductGridSpan(
    val value: Int,
    val variant: Int
) : Function1<Any, Any> {
    override fun invoke(receiver: Any): Any {
        return when (variant) {
            0 -> {
                val button = receiver as JLButton
                // Left and right padding are kept, while value is applied to both top and bottom.
                button.setPadding(button.paddingLeft, value, button.paddingRight, value)
                // Returns Unit so this branch fits the Any result type.
                Unit
            }
            else -> GridItemSpan(value)
        }
    }
}
