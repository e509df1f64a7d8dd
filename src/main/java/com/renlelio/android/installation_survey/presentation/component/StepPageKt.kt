/*
 * Renders one survey step as a single scrolling column holding an optional step indicator row,
 * HTML text with tappable links, an image loaded from a URL and a caret-marked information label.
 * Each part appears only when its data is present. A null step renders nothing. A newly passed
 * step object resets the scroll position to the top.
 */
package com.renlelio.android.installation_survey.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.installation_survey.R
import com.renlelio.android.installation_survey.data.network.MelroFenStepDTO
import com.renlelio.android.installation_survey.presentation.component.StepIndicatorList
import app.compose.AppTheme
import app.htmlview.LinkifiedHtmlText
import app.deeplink3.DeeplinkListener
import kotlinx.coroutines.launch

@Composable
fun StepPage(
    dto: MelroFenStepDTO?,
    showStepIndicator: Boolean,
    currentStepKey: String,
    webListener: DeeplinkListener
) {
   // A null dto produces no content at all, not even the background or the minimum height.
   if(dto != null) {
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // Reset the scroll position to the top
        LaunchedEffect(dto) {
            // Keyed on dto, so this runs on first display and again whenever a different step
            // object is passed, not on ordinary recomposition.
            scrollState.scrollTo(0)
        }

        // The minimum height is applied before verticalScroll, so it constrains the visible
        // viewport while taller content scrolls inside it. semantics(true) merges all children
        // into one accessibility node.
        val modifier = Modifier
            .fillMaxWidth()
            .background(
                color = AppTheme.colors.background,
                shape = RectangleShape
            )
            .heightIn(min = dimensionResource(R.dimen.step_page_min_height))
            // Set the whole content to scroll
            .verticalScroll(scrollState)
            .semantics(true) { }

        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val fieldSpacing = dimensionResource(R.dimen.spacing)
            val paddingMedium = AppTheme.dimens.medium
            if(showStepIndicator) {
                // A non-numeric step key falls back to 0, which marks every indicator as NEXT.
                // With start 1 and count 7 the row shows steps 1 to 6.
                val selectedIndex = kotlin.run {
                    (currentStepKey.toIntOrNull() ?: 0)
                }
                StepIndicatorList(
                    modifier = Modifier.padding(start = paddingMedium, top = fieldSpacing, end = paddingMedium),
                    selectedIndex = selectedIndex,
                    count = 7,
                    start = 1,
                    color = AppTheme.palette.inactiveColor
                )
            }
            // line1 is rendered as HTML, and any link tap is handed to webListener.
            if(dto.line1.isNotEmpty()) {
                LinkifiedHtmlText.Content(modifier = Modifier.padding(start = fieldSpacing, top = fieldSpacing, end = fieldSpacing), htmlText = dto.line1, linkStyle = AppTheme.typography.body, onUrlClick = webListener::onError)
            }
            // The image is fetched asynchronously from the URL and fitted inside a full-width,
            // fixed-height box.
            if (!dto.imageURL.isNullOrEmpty()) {
                Image(
                    painter = rememberAsyncImagePainter(dto.imageURL),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(dimensionResource(R.dimen.step_image_height))
                        .padding(start = fieldSpacing, top = fieldSpacing, end = fieldSpacing),
                    contentDescription = stringResource(R.string.image_content_description),
                    contentScale = ContentScale.Fit,
                )
            }
            // The caret is shown on every step except the one whose key is "7".
            if(!dto.information.isNullOrEmpty()) {
                StepLabel(modifier = Modifier.padding(start = fieldSpacing, top = fieldSpacing, end = fieldSpacing), text = dto.information, selected = currentStepKey != "7")
            }

            // Adds space of one field spacing below the last visible element.
            Spacer(modifier = Modifier.padding(top = fieldSpacing))
        }
    }
}
