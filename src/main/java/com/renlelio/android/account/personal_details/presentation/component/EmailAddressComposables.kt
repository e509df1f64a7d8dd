/*
 * Shows an email address in a full-width, rounded row with a pencil icon at the end. Tapping the
 * icon calls the caller's edit callback. The composable keeps no state: the caller supplies the
 * email and decides what editing does.
 */
package com.renlelio.android.account.personal_details.presentation.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import com.renlelio.android.ui.views.composables.CasingText
import app.compose.AppTheme

@Composable
fun EmailAddressRow(
    modifier: Modifier = Modifier,
    email: String,
    onEditEmailAddress: () -> Unit,
) {
    // The clip comes before the background so the background is drawn inside the rounded shape.
    // SpaceBetween keeps the text at the start and the icon at the end.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.extraSmall)
            .background(AppTheme.colors.background),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The gap between the text and the icon comes from this padding, because the icon has end
        // padding only.
        CasingText(
            text = email,
            modifier = Modifier.padding(AppTheme.spacing.standard),
            style = AppTheme.typography.body
        )
        // Clickable is applied after the padding, so the end padding is not part of the tap area.
        // The test tag lets UI tests find the icon.
        Image(
            painter = painterResource(id = R.drawable.jl_ic_pencil),
            contentDescription = stringResource(id = R.string.personal_details_edit),
            modifier = Modifier
                .padding(end = AppTheme.spacing.standard)
                .testTag("TestTag_PersonalDetails_editEmail")
                .clickable { onEditEmailAddress() }
        )
    }
}
