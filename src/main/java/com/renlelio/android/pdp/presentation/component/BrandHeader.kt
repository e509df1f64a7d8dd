/*
 * Draws a full-width, clickable brand banner chosen by BrandHeaderType. BrandHeader sends CHANEL
 * to ChanelHeader, which puts a surface-coloured strip above a centred symbol on the palette
 * background. Every other value goes to BrandLogoHeader, which centres one logo on the surface
 * colour. Both pass the same onClick to the whole column, and the default onClick does nothing.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.renlelio.android.pdp.R
import com.renlelio.android.pdp.presentation.model.type.BrandHeaderType
import app.compose.AppTheme

@Composable
fun BrandHeader(
    brandType: BrandHeaderType,
    onClick: () -> Unit = {}
) {
    // Any value other than CHANEL, including any added later, falls through to BrandLogoHeader.
    when (brandType) {
        BrandHeaderType.CHANEL -> ChanelHeader(onClick)
        else -> BrandLogoHeader(brandType, onClick)
    }
}

@Composable
fun BrandLogoHeader(brandType: BrandHeaderType, onClick: () -> Unit = {}) {
    // Only DIOR_BACKSTAGE gets its own drawable, and every other type shows the dior one. The
    // content description stays the dior text for both.
    val logoImage =
        if (brandType == BrandHeaderType.DIOR_BACKSTAGE) {
            painterResource(id = R.drawable.dior_backstage)
        } else {
            painterResource(id = R.drawable.dior)
        }

    // Padding comes before background and clickable, so the vertical margin stays outside the
    // coloured area that can be tapped.
    Column(
        Modifier
            .fillMaxWidth(1f)
            .padding(vertical = AppTheme.spacing.spacingC)
            .background(AppTheme.colors.surface, RectangleShape)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = logoImage,
            contentDescription = stringResource(id = R.string.dior_logo_image_description),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacingF))
        )
    }
}

@Composable
fun ChanelHeader(onClick: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .padding(vertical = AppTheme.spacing.spacingB)
            .background(AppTheme.palette.background, RectangleShape)
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This full-width strip, spacingE tall, adds a band of surface colour above the symbol.
        Box(
            Modifier
                .background(AppTheme.colors.surface, RectangleShape)
                .fillMaxWidth(1f)
                .height(dimensionResource(id = R.dimen.spacingE))
        )
        Image(
            painter = painterResource(id = R.drawable.chanel_symbol),
            contentDescription = stringResource(id = R.string.chanel_logo_image_description),
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.spacingF))
        )
    }
}
