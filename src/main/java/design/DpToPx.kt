package design

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/** This size in whole pixels at the composition's density (see [app.ui.compose2.dpToPx]). */
@Composable
fun Dp.dpToPx(): Int = app.ui.compose2.dpToPx(this)
