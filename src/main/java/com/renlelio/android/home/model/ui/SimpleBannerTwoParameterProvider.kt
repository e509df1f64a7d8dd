/*
 * Feeds Compose previews a fixed set of SimpleBannerTwoModel samples, each built by a
 * SimpleBannerTwoMockData factory, covering variants such as text only, an inline image with or
 * without a height, an icon, no text and a dismiss option.
 */
package com.renlelio.android.home.model.ui

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.Sequence

class SimpleBannerTwoParameterProvider : PreviewParameterProvider<SimpleBannerTwoModel> {
    /**
     * The nine factories run once, when the provider is constructed, because sequenceOf takes
     * already evaluated arguments; to preview another variant, add one call here.
     */
    override val values: Sequence<SimpleBannerTwoModel> = sequenceOf(
        SimpleBannerTwoMockData.simpleBannerTwoWithTitleAndBody(),
        SimpleBannerTwoMockData.simpleBannerTwoWithNoIcon(),
        SimpleBannerTwoMockData.simpleBannerTwoWithImageAndImageHeight(),
        SimpleBannerTwoMockData.simpleBannerTwoWithImageNoImageHeight(),
        SimpleBannerTwoMockData.simpleBannerTwoWithImageAndImageHeightNoText(),
        SimpleBannerTwoMockData.simpleBannerTwoWithImageAndImageHeightAndIcon(),
        SimpleBannerTwoMockData.simpleBannerTwoWithBigImageAndImageHeightWithText(),
        SimpleBannerTwoMockData.simpleBannerTwoWithBigImageAndImageHeightWithTextAndIcon(),
        SimpleBannerTwoMockData.simpleBannerTwoWithDismissIcon()
    )
}
