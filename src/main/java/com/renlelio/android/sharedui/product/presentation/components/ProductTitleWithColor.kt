/*
 * Shows a product title in the theme's title typography. When a selected color name is given, it
 * is appended after a comma.
 */
package com.renlelio.android.sharedui.product.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun ProductTitleWithColor(
    modifier: Modifier = Modifier,
    productTitle: String,
    selectedColorName: String,
    color: Color = AppTheme.colors.text,
) {
    // For example, "Shirt" with "Blue" gives "Shirt, Blue". An empty color name leaves just
    // "Shirt", with no trailing comma.
    val productTitleWithColor =
        if (selectedColorName.isNotEmpty()) "$productTitle, $selectedColorName" else productTitle
    CasingText(
        text = productTitleWithColor,
        modifier = modifier,
        style = AppTheme.typography.title.withColor(color),
    )
}
