/*
 * Draws a full-width gallery header: a title of at most two lines above a body text, with a medium
 * spacer between them, on the header background with small bottom padding.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.TextColumn
import app.compose.AppTheme

@Composable
fun header(title: String, body: String) {
    Column(
        modifier = Modifier.fillMaxWidth()
            .background(AppTheme.colors().headerBackground)
            .padding(bottom = AppTheme.dimensions().spacingSmall)
            .testTag("gallery_header_item")
    ) {
        // The title uses the app theme's title style while the body uses MaterialTheme bodyMedium,
        // so the two take their styles from different theme sources.
        TextColumn(
            text = title,
            style = AppTheme.typography().titleStyle(),
            maxLines = 2,
            contentDescription = title,
            modifier = Modifier.fillMaxWidth().testTag("gallery_header_title"),
        )
        // This spacer is the only gap between title and body; the column's bottom padding adds
        // space only after the body.
        Spacer(modifier = Modifier.height(AppTheme.dimensions().spacingMedium))
        CasingText(
            modifier = Modifier.fillMaxWidth().testTag("gallery_header_body"),
            text = body,
            style = MaterialTheme.typography.bodyMedium,
            contentDescription = body
        )
    }
}
