package app.messageblock

import androidx.compose.runtime.Composer as g_2
import androidx.compose.ui.graphics.P_2
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

/**
 * Same pattern as CardContentLambda, without a title, invoking MessageBlock.
 */
class BodyFooterContentLambda(
    private val iconResId: Int,
    private val body: String,
    private val background: P_2,
    private val footer: String,
    private val highlight: P_2,
    private val action: () -> Unit,
    private val flags: Int,
    private val defaultMask: Int
) : Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, value: Int) {
        // Bit 0 is always set in the forwarded flags; the value argument is ignored.
        val mask = this.flags or 1
        val defaults = this.defaultMask
        MessageBlock(
            iconResId = this.iconResId,
            body = this.body,
            background = this.background,
            footer = this.footer,
            highlight = this.highlight,
            action = this.action,
            composer = composer,
            changed = updateChangedFlags(mask),
            defaults = defaults
        )
    }
}
