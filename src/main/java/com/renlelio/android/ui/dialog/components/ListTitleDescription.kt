/*
 * Draws a scrolling list of title and description pairs on a framed surface. ListTitleDescription
 * lazily composes one TitleDescriptionItem for each entry of data.listOfItems. Each item shows its
 * title at the start and its description at the end, both through CasingText, with a divider
 * below.
 */
package com.renlelio.android.ui.dialog.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

import com.renlelio.android.R
import com.renlelio.android.ui.dialog.data.component_data.list_title_description.ItemTitleDescription
import com.renlelio.android.ui.dialog.data.component_data.list_title_description.ListTitleDescriptionComponentData
import com.renlelio.android.ui.views.composables.CasingText

import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

@Composable
fun TitleDescriptionItem(item: ItemTitleDescription) {
    val smallPadding = dimensionResource(id = R.dimen.spacing_small)
    Row(modifier = Modifier.fillMaxWidth()) {
        // The title column takes half of the row width. For example, in a 360dp row it gets 180dp
        // and is left-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(top = smallPadding, bottom = smallPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            CasingText(item.title)
        }
        // Row measures this column after the first one, so fillMaxWidth fills only the width that
        // remains: 180dp of the 360dp row, with the description right-aligned.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = smallPadding, bottom = smallPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            CasingText(item.description)
        }
    }
    // The divider is emitted after the Row, so one follows every item, the last one included.
    Divider(
        color = AppTheme.colors.divider
    )
}

@Composable
fun ListTitleDescription(data: ListTitleDescriptionComponentData) {
    val tinyPadding = dimensionResource(id = R.dimen.spacing_tiny)
    val miniPadding = dimensionResource(id = R.dimen.spacing_mini)
    Row(modifier = Modifier
        .background(color = AppTheme.extendedColors.background, shape = RectangleShape)
        .fillMaxWidth()) {

        // Padding comes before background in the chain, so the surface color fills only the inset
        // area. A border of the outer background, mini padding on the sides and tiny padding on
        // top and bottom, shows around the list. With an empty list, only that border remains.
        LazyColumn(modifier = Modifier
            .padding(
                start = miniPadding,
                top = tinyPadding,
                end = miniPadding,
                bottom = tinyPadding
            )
            .background(
                color = AppTheme.colors.surface, shape = RectangleShape
            )) {
            // No key is given, so items are identified by their position in the list.
            items(data.listOfItems) { item ->
                TitleDescriptionItem(item)
            }
        }
    }
}
