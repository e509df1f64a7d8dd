package com.renlelio.android.plp_mvvm.presentation.refinements

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.recommended.textButton
import com.renlelio.android.plp_mvvm.R

/**
 * The refinements app bar's action: a text button that clears every chosen filter.
 */
@Composable
fun RefinementsContent(onClearClick: () -> Unit) {
   textButton(
      text = stringResource(R.string.clear_all),
      onClick = onClearClick,
   )
}
