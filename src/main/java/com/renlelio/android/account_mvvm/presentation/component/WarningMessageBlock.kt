package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.renlelio.android.design.components.DsMessageBlockStyle
import resources.DimensionResources
import messageblock.MessageBlock

fun WarningMessageBlock(changed: Int, composer: Composer, body: String) {
  val composerImpl = composer.startRestartGroup(-1142820949)
  val dirty: Int
  // When bits 0xe are clear, dirty takes 4 or 2 from the body check; for example, changed 0 with a
  // false check gives 2.
  if (changed and 0xe == 0) {
    dirty = (if (composerImpl.H(body)) 4 else 2) or changed
  } else {
    dirty = changed
  }
  // Skipping is allowed only when the masked bits equal exactly 2.
  if (dirty and 0xb == 2 && composerImpl.r()) {
    composerImpl.v()
  } else {
    val sideMargin = DimensionResources.dimension(2131165509, composerImpl)
    val vertical = DimensionResources.dimension(2131165517, composerImpl)
    MessageBlock(
      DsMessageBlockStyle.Warning,
      Modifier.padding(sideMargin, vertical, sideMargin, vertical),
      null,
      null,
      body,
      null,
      0,
      null,
      null,
      composerImpl,
      dirty shl 12 and 0xe000 or 6,
      492
    )
  }
  val scope = composerImpl.Y()
  if (scope != null) {
    scope.d = CalraTorContentLambda(changed, 0, body)
  }
}
