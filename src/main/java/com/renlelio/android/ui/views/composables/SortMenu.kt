package com.renlelio.android.ui.views.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.compose.AppTheme
import app.compose.withColor
import com.renlelio.android.R

/**
 * The plain composable form of SortMenuSelector.kt's showSortMenu (kept out of the build in its
 * compiled Composer form). A bordered box shows the selected item and the icon; a tap opens the
 * menu, and choosing an item selects it, closes the menu and reports its index. The selection is
 * seeded from initSelectedIndex on first composition only. The first item acts as the title: it is
 * drawn in its own colour and is enabled in the menu only with drawDisabledFirst.
 */
@Composable
fun showSortMenu(
    items: List<String>,
    iconId: Int,
    initSelectedIndex: Int,
    modifier: Modifier = Modifier,
    drawDisabledFirst: Boolean = false,
    hideIconOnSelect: Boolean = false,
    fixedWidth: Float,
    itemSelected: (Int) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    val selectedIndex = remember { mutableIntStateOf(initSelectedIndex) }
    // The flag only chooses between the two outline colours of the border.
    val borderColor = if (hideIconOnSelect) AppTheme.colors().alternativeDarkoutline else AppTheme.colors().darkoutline
    Box(
        modifier = modifier
            .fillMaxWidth(fixedWidth)
            .padding(top = AppTheme.spacing().smallSpacing)
            .border(dimensionResource(R.dimen.sort_view_border_width), borderColor, RectangleShape)
            .background(AppTheme.colors().alternativeOverlayBackground, RectangleShape)
            .clickable { expanded.value = !expanded.value },
        contentAlignment = Alignment.TopStart
    ) {
        val style = if (selectedIndex.intValue == 0) AppTheme.typography().body().withColor(AppTheme.colors().blackLabel) else AppTheme.typography().body()
        CasingText(
            text = items[selectedIndex.intValue],
            modifier = Modifier.padding(AppTheme.spacing().smallSpacing, AppTheme.spacing().mediumSpacing),
            style = style,
            maxLines = 1
        )
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(end = AppTheme.spacing().smallSpacing)
                .align(Alignment.CenterEnd)
        )
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.padding(vertical = AppTheme.spacing().smallSpacing)
        ) {
            items.forEachIndexed { index, item ->
                DropdownMenuItem(
                    text = { CasingText(text = item, style = AppTheme.typography().body(), maxLines = 1) },
                    onClick = {
                        selectedIndex.intValue = index
                        expanded.value = false
                        itemSelected(index)
                    },
                    enabled = drawDisabledFirst || index != 0
                )
            }
        }
    }
}
