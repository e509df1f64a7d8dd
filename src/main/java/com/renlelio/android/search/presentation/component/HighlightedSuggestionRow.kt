/*
 * Draws one clickable search suggestion whose label is bold everywhere except at the first
 * case-insensitive match of the typed keyword. The label is the suggestion name, optionally
 * followed by "in" and its department. A styled AnnotatedString is built from it on each
 * composition and shown next to a right arrow, with a thin divider drawn beneath the row. Tapping
 * anywhere in the padded column passes the same model back through onItemClick.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import com.renlelio.android.R
import androidx.compose.material3.Text
import app.ui.compose2.appendStyledText
import app.search.model.SearchListItem.SuggestionItemModel
import app.compose.AppTheme

@Composable
fun HighlightSuggestionRow(
    model: SuggestionItemModel,
    onItemClick: (SuggestionItemModel) -> Unit = {},
    keyword: String,
) {

    val padding = AppTheme.spacing().contentPadding
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(color = AppTheme.colors().ripple),
                onClick = { onItemClick(model) })
            .padding(horizontal = padding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            val theme = AppTheme.typography().body
            val boldTextStyle = AppTheme.typography().bodyBold
            val annotatedString = buildAnnotatedString {
                // Only the name is trimmed when there is no department. Otherwise the whole
                // combined label is trimmed, so trailing spaces in the name before "in" stay.
                val text = if (model.department == null) {
                    model.name.trim()
                } else {
                    "${model.name} in ${model.department}".trim()
                }
                // If the keyword is blank, trimming leaves an empty string. contains then matches
                // at index 0, so the whole label ends up bold, the same as the no-match branch.
                val trimmedKeyword = keyword.trim()
                // The matched keyword keeps the base style; the text around it gets the bold style.
                if (text.contains(trimmedKeyword, ignoreCase = true)) {
                    // Example: name "Milk", department "Dairy" and keyword " mil " give text "Milk
                    // in Dairy" (13 chars), startIndex 0 and endIndex 3. "Mil" keeps the base
                    // style and "k in Dairy" is bold. Only the first match is treated.
                    val startIndex = text.indexOf(trimmedKeyword, ignoreCase = true)
                    val endIndex = startIndex + trimmedKeyword.length
                    appendStyledText(text, theme)
                    // Both ranges are offsets into text, which is the first thing appended to the
                    // freshly started builder.
                    addStyle(boldTextStyle.toSpanStyle(), endIndex, text.length)
                    addStyle(boldTextStyle.toSpanStyle(), 0, startIndex)
                } else {
                    appendStyledText(text, boldTextStyle)
                }
            }

            Text(
                text = annotatedString,
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = padding, end = AppTheme.spacing().trailingPadding, bottom = padding),
            )

            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = "",
                modifier = Modifier
                    .width(dimensionResource(id = R.dimen.size_15_dp))
                    .height(dimensionResource(id = R.dimen.size_15_dp))
            )
        }
        // The divider is one field border width high and is inset by the column's horizontal
        // padding.
        Spacer(
            modifier = Modifier
                .height(dimensionResource(id = R.dimen.field_border_width))
                .fillMaxWidth()
                .background(AppTheme.colors().divider, RectangleShape)
        )
    }
}
