/*
 * Holds the arguments of one MessageBlock call and replays them whenever it is invoked as a
 * function of a composer and an Int. This lets the block be passed where such a content function
 * is expected.
 */
package app.messageblock

import androidx.compose.runtime.Composer as g_2
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2

class BodyFooterContentLambda(
    private val iconResId: Int,
    private val body: String,
    private val background: Color,
    private val footer: String,
    private val highlight: Color,
    private val action: () -> Unit,
    private val flags: Int,
    private val defaultMask: Int
) : Function2<g_2, Int, Unit> {

    /**
     * Colours are renamed on the way through: background feeds iconColor and highlight feeds
     * textColor.
     */
    override fun invoke(composer: g_2, value: Int) {
        // The value argument, flags and defaultMask are ignored.
        MessageBlock(
            icon = this.iconResId,
            body = this.body,
            iconColor = this.background,
            footer = this.footer,
            textColor = this.highlight,
            onFooterClick = this.action
        )
    }
}
