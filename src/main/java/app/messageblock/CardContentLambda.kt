/*
 * Stores the arguments of one TitledMessageBlock call and replays them each time it is invoked as
 * a function of a composer and an Int. This lets a titled block be handed over as a content
 * function.
 */
package app.messageblock

import androidx.compose.runtime.Composer as g_2
import androidx.compose.ui.graphics.Color
import kotlin.jvm.functions.Function2

internal class CardContentLambda(
    private val iconResId: Int,
    private val title: String,
    private val body: String,
    private val footer: String,
    private val background: Color,
    private val highlight: Color,
    private val action: () -> Unit,
    private val flags: Int,
    private val defaultMask: Int
) : Function2<g_2, Int, Unit> {

    /**
     * As in the untitled variant, background becomes iconColor and highlight becomes textColor;
     * title is passed through unchanged.
     */
    override fun invoke(composer: g_2, value: Int) {
        // The value argument, flags and defaultMask are ignored.
        TitledMessageBlock(
            icon = this.iconResId,
            title = this.title,
            body = this.body,
            footer = this.footer,
            iconColor = this.background,
            textColor = this.highlight,
            onFooterClick = this.action
        )
    }
}
