/*
 * Holds two composable lambdas that draw the account tab icon from resources, each tinted with the
 * theme's selected-icon colour.
 */
package com.renlelio.android.account_mvvm.presentation

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.R
import app.compose.AppTheme

object AccountComposables {

    /**
     * Kept as a value so it can be passed straight into any parameter that takes a composable
     * lambda.
     */
    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_tab_account),
            contentDescription = stringResource(R.string.account_description),
            tint = AppTheme.colors.selectedIcon,
        )
    }

    /**
     * Same tint as iconLambda; only the drawable and description differ.
     */
    val altIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_tab_account_alt),
            contentDescription = stringResource(R.string.account_description_alt),
            tint = AppTheme.colors.selectedIcon,
        )
    }
}
