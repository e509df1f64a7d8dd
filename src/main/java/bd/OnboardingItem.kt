/*
 * Renders one onboarding page from an OnboardingScreenItem: a fixed-height background image with a
 * foreground image anchored to its bottom centre, then optional headline and description texts and
 * one action button. The button depends on model.canClose. A secondary button reports (model,
 * true) to onButtonClicked, and a full-width primary button reports (model, false); the caller
 * decides what each flag means. Every test tag embeds the headline, with an empty suffix when the
 * headline is null, so items without headlines share the same tags.
 */
package bd

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.compose.AppTheme
import app.compose.ui.PrimaryButton
import app.compose.ui.secondaryButton
import app.onboarding2.OnboardingScreenItem
import coil.compose.rememberAsyncImagePainter
import com.renlelio.android.ui.views.composables.CasingText
import resources.StringResources
import resources.DimensionResources

@Composable
fun OnboardingItem(model: OnboardingScreenItem, onButtonClicked: ((OnboardingScreenItem, Boolean) -> Unit)) {
    // contentHeight comes from a dimension resource and sizes only the background image. The
    // wrapping Box takes the height of its tallest child, so a taller foreground image would grow
    // it.
    val contentHeight = DimensionResources.dimension(id = R.dimen.dc_onboarding_screen_height)
    // Share of the Box width given to the foreground image. Together with aspectRatio(1f) below, a
    // 400 dp wide Box yields a 300 by 300 dp foreground area.
    val imageWidthFraction = 0.75f
    // The outer Column scrolls vertically with its own remembered scroll state, so content taller
    // than the available height can still be reached.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .verticalScroll(rememberScrollState())
            .testTag("onboarding_item_${model.headline ?: ""}"),
        verticalArrangement = Arrangement.Top
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // The background image is loaded asynchronously from imageUrlBackground and cropped to
            // fill the full width at contentHeight. The theme background colour is drawn behind it
            // and shows wherever the painter draws nothing.
            Image(
                painter = rememberAsyncImagePainter(model.imageUrlBackground),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(contentHeight)
                    .background(AppTheme.colors.imageBackground, RectangleShape)
                    .testTag("background_image_${model.headline ?: ""}"),
                contentScale = ContentScale.Crop
            )
            // The foreground image is declared after the background, so it is drawn on top.
            // BottomCenter alignment lines its bottom edge up with the background's bottom when it
            // is the shorter child. Because the top padding is applied after aspectRatio, it
            // shrinks the drawn image inside the square instead of adding height.
            Image(
                painter = rememberAsyncImagePainter(model.imageUrlFront),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(IntrinsicSize.Min)
                    .fillMaxWidth(imageWidthFraction)
                    .aspectRatio(1f)
                    .padding(top = AppTheme.spacing.large)
                    .testTag("foreground_image_${model.headline ?: ""}")
            )
        }

        Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

        Column(
            modifier = Modifier.padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.small),
            verticalArrangement = Arrangement.Top
        ) {
            // The headline and its trailing small spacer appear only when headline is non-null. A
            // null headline leaves the description directly under the spacer above.
            model.headline?.let {
                CasingText(
                    text = it,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.headline()
                )

                Spacer(modifier = Modifier.height(AppTheme.spacing.small))
            }

            // The description is optional like the headline but has no spacer of its own; the
            // medium spacer below always separates the texts from the button.
            model.description?.let {
                CasingText(
                    text = it,
                    modifier = Modifier,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body()
                )
            }

            Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

            // A non-null model.buttonText overrides the label. Otherwise a close or okay string
            // resource is used, chosen by canClose.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // canClose selects the secondary button, which sends true as the callback's second
                // argument. Otherwise the primary button sends false.
                if (model.canClose) {
                    val buttonText = model.buttonText ?: StringResources.string(id = R.string.onboarding_button_close)
                    secondaryButton(
                        text = buttonText,
                        testTag = "secondary_button_${model.headline ?: ""}",
                        onClick = { onButtonClicked.invoke(model, true) }
                    )
                } else {
                    val buttonText = model.buttonText ?: StringResources.string(id = R.string.onboarding_button_okay)
                    PrimaryButton(
                        text = buttonText,
                        fillMaxWidth = true,
                        testTag = "primary_button_${model.headline ?: ""}",
                        onClick = { onButtonClicked.invoke(model, false) }
                    )
                }
            }
        }
    }
}
