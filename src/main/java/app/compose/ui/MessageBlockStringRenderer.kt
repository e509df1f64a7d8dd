/*
 * Captures the arguments of a MessageBlock call whose text is already resolved to strings, and
 * replays that call when invoked with a Composer. It passes the Composer and the flags through, so
 * MessageBlock runs in the caller's composition.
 */
package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle

class MessageBlockStringRenderer(
    val style: DsMessageBlockStyle,
    val modifier: Modifier,
    val background: DsMessageBlockBackground,
    val title: String,
    val message: String,
    val actionText: String,
    val iconResId: Int,
    val testTag: String,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {

    /**
     * p2 is ignored and the flags come only from the captured values; for example, changedFlags =
     * 6 reaches updateChangedFlags as 7.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // The lowest bit of changedFlags is always set before passing through updateChangedFlags; defaultFlags
        // is forwarded unchanged.
        val updatedFlags =  updateChangedFlags(changedFlags or 1)
        // The order must match MessageBlock's parameters: the nine captured values, then the
        // Composer p1, the updated changed flags and the default flags.
        MessageBlock(
            style,
            modifier,
            background,
            title,
            message,
            actionText,
            iconResId,
            testTag,
            onClick,
            p1,
            updatedFlags,
            defaultFlags
        )
    }

}
