/*
 * Holds one shared composable lambda that draws an icon from a fixed drawable, description string
 * and theme tint; as an object property it is created once and reused.
 */
package com.renlelio.android.pdp.presentation

import app.compose.AppTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource


public object PDPComposableSingletons {
    public val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.pdp_composable_singletons_painter),
            contentDescription = stringResource(R.string.pdp_composable_singletons_content_description),
            tint = AppTheme.colors().iconTint,
        )
    }
}
