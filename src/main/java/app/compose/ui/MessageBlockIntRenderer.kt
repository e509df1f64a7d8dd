package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle

/**
 * Re-invokes MessageBlockWithResources with the captured resource ids and the supplied Composer;
 * p2 is never read.
 */
class MessageBlockIntRenderer(
    val style: DsMessageBlockStyle,
    val modifier: Modifier,
    val background: DsMessageBlockBackground,
    val titleId: Int,
    val messageId: Int,
    val actionId: Int,
    val iconId: Int,
    val testTagId: Int,
    val onClick: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(p1: Composer?, p2: Int) {
        // The lowest bit of changedFlags is always set before passing through updateChangedFlags; defaultFlags
        // is forwarded unchanged.
        val updatedFlags =  updateChangedFlags(changedFlags or 1)
        MessageBlockWithResources(
            style,
            modifier,
            background,
            titleId,
            messageId,
            actionId,
            iconId,
            testTagId,
            onClick,
            p1,
            updatedFlags,
            defaultFlags
        )
    }

}
