/*
 * Renders a clickable banner from a UiSimpleBannerModel. A Surface with only its bottom end corner
 * rounded wraps a full-width Column painted with the model's gradient brush, and the Column holds
 * an optional title and a body. Both texts use the model's text color on theme styles and pass
 * through LinkifyText. A click anywhere runs onDismiss, and the semantics merge the banner into
 * one heading whose description is the body text.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.renlelio.android.R
import com.renlelio.android.home.model.ui.UiSimpleBannerModel
import com.renlelio.android.ui.color.asColor
import com.renlelio.android.ui.color.createBrush
import com.renlelio.android.ui.views.composables.LinkifyText
import app.ui.compose2.toStyledAnnotatedString
import resources.DimensionResources
import app.compose.AppTheme
import app.compose.withColor

object SimpleBannerContent {

    @Composable
    fun SimpleBanner(model: UiSimpleBannerModel, modifier: Modifier = Modifier, onDismiss: () -> Unit = {}) {
        // The banner minimum height dimension is used below as horizontal padding, not as a
        // height.
        val bannerMinHeight = DimensionResources.dimension(R.dimen.banner_minimum_height)
        val bannerTextColor = model.textColor.asColor()

        // Only the bottom end corner is rounded
        val shape = RoundedCornerShape(bottomEnd = remember(model.cornerRadius) { Dp(model.cornerRadius.toFloat()) })
        // The corner radius is remembered with model.cornerRadius as its key, so later changes to
        // model.cornerRadius reshape the banner.
        val bannerBrush = model.backgroundGradient.createBrush()
        // The caller's modifier comes first, then the container test tag, the dismiss click, and
        // semantics with mergeDescendants set to true, so the children's semantics merge into the
        // banner's node.
        val simpleBannerModifier: Modifier = modifier
            .testTag("container")
            .clickable(onClick = onDismiss)
            .semantics(true, object : (SemanticsPropertyReceiver) -> Unit {
                override fun invoke(receiver: SemanticsPropertyReceiver) {
                    receiver.heading()
                    receiver.contentDescription = model.body
                }
            })

        // The Material3 Surface clips its content to the shape, so the Column's gradient fills
        // only the shape with its rounded bottom end corner.
        Surface(
            modifier = simpleBannerModifier,
            shape = shape,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(bannerBrush)
                        .padding(bannerMinHeight, AppTheme.spacing().verticalPadding),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.spacing().itemSpacing),
                    content = {
                        if (!model.title.isNullOrEmpty()) {
                            // The title appears only when it is non-null and non-empty, so a title
                            // of just spaces still renders.
                            val titleModifier = Modifier.testTag("title")
                            // Both texts have line breaks at either end stripped and keep end
                            // padding of half the horizontal base.
                            LinkifyText(
                                text = model.title.toStyledAnnotatedString(AppTheme.typography().titleStyle.withColor(bannerTextColor)),
                                modifier = titleModifier.padding(end = DimensionResources.dimension(R.dimen.horizontal_half_base)),
                                stripLeadingAndTrailingLineBreaks = true
                            )
                        }
                        val bodyModifier = Modifier.testTag("body")
                        LinkifyText(
                            text = model.body.toStyledAnnotatedString(AppTheme.typography().bodyStyle.withColor(bannerTextColor)),
                            modifier = bodyModifier.padding(end = DimensionResources.dimension(R.dimen.horizontal_half_base)),
                            stripLeadingAndTrailingLineBreaks = true
                        )
                    }
                )
            }
        )
    }
}
