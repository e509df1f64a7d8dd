/*
 * Shows a sign-up card with an image, a heading, a body line, four benefit lines each marked by a
 * check icon, and a join button. TeldaRiaSection stacks these in a Column and forwards the button
 * press to the caller's onTeldaRiaClicked. IconTextRow draws each benefit line. All spacing,
 * colours and text styles are read from AppTheme.
 */
package com.renlelio.android.order.presentation.component

import app.compose.ui.PrimaryButton
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
fun TeldaRiaSection(onTeldaRiaClicked: () -> Unit) {
    // Modifier order matters here. The first padding leaves a margin outside the coloured
    // rectangle, and the padding after background insets the content inside it. Swapping them
    // would change which area gets painted.
    Column(
        modifier = Modifier
            .padding(AppTheme.dimensions.outerPadding)
            .background(AppTheme.colors.sectionBackground, RectangleShape)
            .padding(AppTheme.dimensions.innerPadding)
    ) {
        // graphicsLayer scales only the drawing to 70% around its centre, while layout still
        // reserves the full unscaled size, so empty space is left around the image.
        Image(
            painter = painterResource(R.drawable.placeholder_image),
            contentDescription = stringResource(R.string.image_place_holder),
            modifier = Modifier
                .graphicsLayer(scaleX = 0.7f, scaleY = 0.7f),
            alignment = Alignment.TopStart,
            contentScale = ContentScale.Fit
        )
        // A Spacer sized only by padding gets that padding on both sides, so each gap is twice
        // titleSpacing tall.
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.titleSpacing))
        CasingText(stringResource(R.string.join_my_john_lewis), style = AppTheme.typography.heading)
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.titleSpacing))
        CasingText(
            stringResource(R.string.receive_exclusive_benefits),
            style = AppTheme.typography.body
        )
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.itemSpacing))
        IconTextRow(text = stringResource(R.string.early_access_sales))
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.itemSpacing))
        IconTextRow(text = stringResource(R.string.exclusive_special_offers))
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.itemSpacing))
        IconTextRow(text = stringResource(R.string.discover_new_beauty_products))
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.itemSpacing))
        IconTextRow(text = stringResource(R.string.order_up_to_30_cashback))
        Spacer(modifier = Modifier.padding(AppTheme.dimensions.innerPadding))
        PrimaryButton(text = stringResource(R.string.join_now), enabled = true, onClick = onTeldaRiaClicked)
    }
}

/**
 * The check icon has a null content description, so accessibility services read only the text, and
 * the Row centres the icon vertically against the text.
 */
@Composable
fun IconTextRow(text: String) {
    Row (verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.circled_check), contentDescription = null)
        CasingText(text)
    }
}
