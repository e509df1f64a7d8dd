/*
 * Holds a shared composable lambda that draws the search field's placeholder hint.
 */
package com.renlelio.android.search.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.compose.AppTheme

object SearchScreenLambdas {
    /**
     * The explicit 8sp lineHeight overrides the line height from bodyMedium, and the string and
     * colour are read at composition time.
     */
    val hintTextComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.product_title_search_hint),
            color = AppTheme.textColors.hint,
            lineHeight = 8.sp,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
