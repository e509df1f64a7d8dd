/*
 * Renders product information cards. renderInformationType draws a white, padded row with a thin
 * left border line and a service image, then picks a text block based on the concrete
 * InformationType subtype. Disposal services get an HTML first line and an underlined, clickable
 * second line that hands the whole DisposalService to the caller's onClick. Gas installation data
 * gets a title line and a plain body line. Both text blocks take their insets from the modifier
 * the row passes in.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.domain.model.component_data.information_type.DisposalService
import com.renlelio.android.pdp.domain.model.component_data.information_type.GasInstallationData
import com.renlelio.android.pdp.domain.model.component_data.information_type.InformationType
import com.renlelio.android.ui.views.composables.CasingText
import com.renlelio.android.ui.views.composables.LinkifyText

import resources.DimensionResources
import app.compose.AppTheme
import app.compose.withColor
import app.compose.withUnderline
import app.htmlview.LinkifiedHtmlText

@Composable
fun renderDisposalService(disposalServiceData: DisposalService, modifier: Modifier = Modifier, onClick: (data: DisposalService) -> Unit = {}) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The first line is rendered as HTML, with link text styled in the normal body text color
        // rather than a separate link color.
        LinkifiedHtmlText.Content(
            htmlText = disposalServiceData.line1,
            linkStyle = AppTheme.typography().body.withColor(AppTheme.colors().textColor)
        )
        Spacer(modifier = Modifier.height(DimensionResources.dimension(R.dimen.default_spacing_small)))
        // Only this underlined second line reacts to taps, and a tap passes the whole
        // disposalServiceData object back, not just its text.
        CasingText(
            disposalServiceData.line2,
            modifier = Modifier.clickable { onClick(disposalServiceData) },
            style = AppTheme.typography().body.withUnderline()
        )
    }
}

/**
 * Shows a title-styled first line, then medium text spacing, then a second line in CasingText's
 * default style.
 */
@Composable
fun renderGasInstallation(gasInstallationData: GasInstallationData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
    ) {
        CasingText(
            gasInstallationData.line1,
            style = AppTheme.typography.titleStyle()
        )
        Spacer(modifier = Modifier.height(DimensionResources.dimension(R.dimen.medium_text_spacing)))
        CasingText(
            gasInstallationData.line2,
        )
    }
}

/**
 * Colors, dimensions and the painter are all resolved from resources up front, so the row and its
 * children share them. onClick defaults to a no-op, so callers showing only gas data can leave it
 * out.
 */
@Composable
fun renderInformationType(infoData: InformationType, onClick: (data: DisposalService) -> Unit = {}) {

    val backgroundColor = colorResource(R.color.color_white)
    val borderColor = colorResource(R.color.color_disable)
    val smallPadding = DimensionResources.dimension(R.dimen.default_spacing_small)
    val borderSize = DimensionResources.dimension(R.dimen.small_border_size)
    val startPadding = DimensionResources.dimension(R.dimen.xsmall_spacing)
    val topPadding = DimensionResources.dimension(R.dimen.xxsmall_spacing)
    val endPadding = DimensionResources.dimension(R.dimen.xlarge_spacing)
    val textEndPadding = DimensionResources.dimension(R.dimen.default_spacing)
    val painter = painterResource(R.drawable.how_we_price_match)

    // Padding comes before background, so the small spacing sits outside the white area.
    // IntrinsicSize.Min height lets the divider's fillMaxHeight stretch only to the tallest child.
    Row(
        modifier = Modifier
            .padding(smallPadding)
            .background(backgroundColor)
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        verticalAlignment = Alignment.Top
    ) {
        // This narrow, full-height Divider in the disabled color serves as the card's left border.
        Divider(
            modifier = Modifier
                .fillMaxHeight()
                .width(borderSize),
            color = borderColor
        )

        Image(
            painter = painter,
            modifier = Modifier.padding(
                start = startPadding,
                top = topPadding
            ),
            contentDescription = stringResource(R.string.cd_service_image)
        )

        // Both known subtypes get identical insets: start comes from xlarge_spacing and end from
        // default_spacing. Any other InformationType value shows only the border and the image.
        when (infoData) {
            is DisposalService -> renderDisposalService(
                infoData,
                modifier = Modifier.padding(
                    start = endPadding,
                    top = smallPadding,
                    end = textEndPadding,
                    bottom = smallPadding
                ), onClick
            )
            is GasInstallationData -> renderGasInstallation(
                infoData,
                modifier = Modifier.padding(
                    start = endPadding,
                    top = smallPadding,
                    end = textEndPadding,
                    bottom = smallPadding
                )
            )
            else -> {}
        }
    }
}
