/*
 * Shows a gallery heading as two full-width lines, the title in title style above the description
 * in body style, with vertical padding around both.
 */
package com.renlelio.android.ugc.presentation.gallery.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.AppTheme
import com.renlelio.android.ui.views.composables.CasingText

/** The gallery's heading: its title above its description. */
@Composable
fun UgcComponentHeader(title: String, description: String) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.vertical)) {
        CasingText(text = title, modifier = Modifier.fillMaxWidth(), style = AppTheme.typography.title)
        CasingText(text = description, modifier = Modifier.fillMaxWidth(), style = AppTheme.typography.body)
    }
}
