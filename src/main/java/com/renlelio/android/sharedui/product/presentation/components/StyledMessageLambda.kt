/*
 * Stores the arguments of one ClickableMessage call and, when invoked with a Composer and an Int,
 * calls ClickableMessage again with them, fitting the two-argument function type.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.graphics.Color

/**
 * Recomposes [ClickableMessage] with the arguments of its last call.
 */
class StyledMessageLambda(
    val modifier: Modifier?,
    val message: String,
    val enabled: Boolean,
    val textStyle: TextStyle,
    val color: Color,
    val onClick: () -> Unit,
    val changed: Int,
    val defaults: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The stored changed flags get their lowest bit set and then pass through updateChangedFlags,
     * while the defaults are passed on as stored.
     */
    override fun invoke(composer: Composer, force: Int) {
        ClickableMessage(this.modifier, this.message, this.enabled, this.textStyle, this.color,
            this.onClick, composer, updateChangedFlags(this.changed or 1), this.defaults)
    }

}
