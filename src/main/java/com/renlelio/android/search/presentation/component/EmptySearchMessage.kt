/*
 * Shows a centered "no results" notice for a search term. When the term is non-empty, it stacks an
 * uppercased message from string resources above the term itself, wrapped in double quotes. An
 * empty term renders nothing at all, so callers can place this view unconditionally.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import androidx.compose.material3.Text
import app.compose.AppTheme

@Composable
fun EmptyMessageView(
    searchResultsMessage: String,
    modifier: Modifier
) {
    // The check is on the raw string, so a term made only of spaces still shows the notice.
    if (searchResultsMessage.isNotEmpty()) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier.fillMaxSize()
        ) {
            Text(
                stringResource(id = R.string.couldn_t_find_items).uppercase(),
                Modifier
                    .wrapContentWidth()
                    .align(alignment = Alignment.CenterHorizontally),
                style = AppTheme.typography().body,
                minLines = 1,
                maxLines = 1
            )

            // With maxLines = 1, a long term is cut rather than wrapped, and itemSpacing separates
            // it from the heading above.
            Text(
                text = "\"$searchResultsMessage\"",
                modifier = Modifier
                    .wrapContentWidth()
                    .align(alignment = Alignment.CenterHorizontally)
                    .padding(top = AppTheme.spacing().itemSpacing),
                style = AppTheme.typography().body,
                minLines = 1,
                maxLines = 1
            )
        }
    }
}
