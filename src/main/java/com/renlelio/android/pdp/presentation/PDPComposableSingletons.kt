package com.renlelio.android.pdp.presentation

import app.compose.AppTheme
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource


public object PDPComposableSingletons {
    /**
     * Created once and shared, so every use gets the same composable lambda instance.
     */
    public val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(2131231168),
            contentDescription = stringResource(2132017609),
            tint = AppTheme.colors().iconTint,
        )
    }
}
