/*
 * Shows body in a MessageBlock with the Warning style, inset on every side by dimension resources.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.design.components.DsMessageBlockStyle
import resources.DimensionResources
import app.compose.ui.MessageBlock

@Composable
fun WarningMessageBlock(body: String) {
    val sideMargin = DimensionResources.dimension(R.dimen.button_horizontal_padding)
    val vertical = DimensionResources.dimension(R.dimen.valri_no_text_component_data)
    // The side margin comes from the button padding dimension and the vertical margin from the
    // other resource, so left matches right and top matches bottom.
    MessageBlock(
      DsMessageBlockStyle.Warning,
      Modifier.padding(sideMargin, vertical, sideMargin, vertical),
      message = body,
    )
}
