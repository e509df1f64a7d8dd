/*
 * Captures the arguments of one of two composables so the compose runtime can call it again: the
 * first constructor stores a MinoMexScreen call, the second a labeledIconButton call, and kind
 * records which one. invoke ignores the runtime's own changed argument, passes the stored flags
 * with bit 0x1 set through updateChangedFlags, and passes the stored changed value last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.renlelio.android.golden_ticket.presentation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.renlelio.android.ugc.presentation.gallery.component.labeledIconButton

class ComposeModelLambda : Function2<Composer, Int, Unit> {
    /**
     * Only 0 selects MinoMexScreen; invoke treats every other value, including the 1 set by the
     * second constructor, as labeledIconButton.
     */
    val kind: Int
    val modifier: Modifier
    /**
     * arg1 and arg2 are untyped so both call shapes fit, and the casts in invoke throw if they do
     * not match kind.
     */
    val arg1: Any?
    val onClick: () -> Unit
    val arg2: Any?
    val flags: Int
    val changed: Int

    constructor(
            modifier: Modifier,
            model: MinoMexViewModel,
            onClick: () -> Unit,
            onMinoMexEnterClick: () -> Unit,
            flags: Int,
            changed: Int
    ) {
        this.kind = 0
        this.modifier = modifier
        this.arg1 = model
        this.onClick = onClick
        this.arg2 = onMinoMexEnterClick
        this.flags = flags
        this.changed = changed
    }

    constructor(
            modifier: Modifier,
            image: String,
            textRes: Int?,
            onClick: () -> Unit,
            flags: Int,
            changed: Int
    ) {
        this.kind = 1
        this.modifier = modifier
        this.arg1 = image
        this.onClick = onClick
        this.arg2 = textRes
        this.flags = flags
        this.changed = changed
    }

    // Restarts the composable selected by kind with the captured arguments
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> MinoMexScreen(
                    modifier,
                    arg1 as MinoMexViewModel,
                    onClick,
                    arg2 as () -> Unit,
                    composer,
                    updateChangedFlags(flags or 0x1),
                    this.changed)
            else -> labeledIconButton(
                    modifier,
                    arg1 as String,
                    arg2 as Int?,
                    onClick,
                    composer,
                    updateChangedFlags(flags or 0x1),
                    this.changed)
        }
    }
}
