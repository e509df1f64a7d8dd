package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.hideFromAccessibility

/**
 * Hides the label text from accessibility services.
 */
internal val LabelSemanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
    hideFromAccessibility()
}
