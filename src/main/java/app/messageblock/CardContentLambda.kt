package app.messageblock

import androidx.compose.runtime.Composer as g_2
import androidx.compose.ui.graphics.P_2
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

/**
 * Holds every argument so TitledMessageBlock is invoked with the same values on each call.
 */
internal class CardContentLambda(
    private val iconResId: Int,
    private val title: String,
    private val body: String,
    private val footer: String,
    private val background: P_2,
    private val highlight: P_2,
    private val action: () -> Unit,
    private val flags: Int,
    private val defaultMask: Int
) : Function2<g_2, Int, Unit> {

    override fun invoke(composer: g_2, value: Int) {
        // Bit 0 is always set in the flags forwarded as changed; the value argument is ignored.
        val mask = this.flags or 1
        // defaultMask is passed through unchanged.
        val defaults = this.defaultMask
        TitledMessageBlock(
            iconResId = this.iconResId,
            title = this.title,
            body = this.body,
            footer = this.footer,
            background = this.background,
            highlight = this.highlight,
            action = this.action,
            composer = composer,
            changed = updateChangedFlags(mask),
            defaults = defaults
        )
    }
}
