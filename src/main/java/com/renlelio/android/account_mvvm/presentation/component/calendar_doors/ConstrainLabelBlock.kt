package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Aligns the label block with the start of its parent.
 */
internal val ConstrainLabelBlock: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
}
