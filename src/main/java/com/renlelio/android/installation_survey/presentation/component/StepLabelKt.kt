/*
 * Shows one line of text, optionally preceded by a right-pointing caret that marks it as selected.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.renlelio.android.installation_survey.R
import com.renlelio.android.ui.views.composables.CasingText

@Composable
fun StepLabel(modifier: Modifier = Modifier, text: String, selected: Boolean = true) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val size = dimensionResource(R.dimen.extra_small)
        val paddingStart = dimensionResource(R.dimen.step_label_spacing)
        // When selected, the caret is drawn at the small fixed size aligned to its right edge, and
        // the text is pushed away from it by the step label spacing. When not selected, nothing
        // comes before the text and it starts with no padding.
        if(selected) {
            Image(
                painter = painterResource(R.drawable.ic_caret_right),
                contentDescription = stringResource(R.string.content_description_icon),
                modifier = Modifier.size(size),
                alignment = Alignment.CenterEnd
            )
        }
        CasingText(text, modifier = Modifier.padding(start = if (selected) paddingStart else 0.dp))
    }
}
