/*
 * Shows the share icon inside an IconButton; while isEnabled is false the button takes no clicks
 * and onClick does not run.
 */
package com.renlelio.android.pdp.presentation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renlelio.android.pdp.R

/** The product page's share icon, tappable while enabled. */
@Composable
internal fun ShareIcon(isEnabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = isEnabled) {
        // The content description lets screen readers announce the icon.
        Icon(imageVector = Icons.Filled.Share, contentDescription = stringResource(R.string.share))
    }
}
