/*
 * Holds one shared composable lambda that draws the ic_edit icon, described by the edit string and
 * tinted with AppTheme's iconTint. @JvmField makes it a plain static field that callers reuse.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.renlelio.android.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme

internal object ComposableSingletons {
    @JvmField
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = stringResource(R.string.edit),
            tint = AppTheme.colors.iconTint,
        )
    }
}
