/*
 * Stores every argument of a MessageBlockWithResources call, including the title, message, action,
 * icon and test tag resource ids, behind a function that takes a Composer and an Int. Invoking it
 * repeats that call with the stored values.
 */
package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.design.components.DsMessageBlockBackground
import com.renlelio.android.design.components.DsMessageBlockStyle

/**
 * Re-invokes MessageBlockWithResources with the captured resource ids; p2, changedFlags and
 * defaultFlags are never read.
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

    /**
     * p1 is not passed on either, so the call runs in whatever composition invokes this function.
     */
    override fun invoke(p1: Composer?, p2: Int) {
        // Arguments go in constructor order, from style through onClick.
        MessageBlockWithResources(
            style,
            modifier,
            background,
            titleId,
            messageId,
            actionId,
            iconId,
            testTagId,
            onClick
        )
    }

}
