package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renlelio.android.design.components.DsMessageBlockStyle
import resources.DimensionResources
import app.compose.ui.MessageBlock

@Composable
fun WarningMessageBlock(body: String) {
    val sideMargin = DimensionResources.dimension(2131165509)
    val vertical = DimensionResources.dimension(2131165517)
    MessageBlock(
      DsMessageBlockStyle.Warning,
      Modifier.padding(sideMargin, vertical, sideMargin, vertical),
      message = body,
    )
}
