/*
 * Draws a themed horizontal divider between form sections. It is inset by the margin dimension on
 * both sides, has a double margin above, and is as thick as the stroke_width dimension.
 */
package valrino.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.compose.AppTheme

@Composable
fun SectionDivider() {
    // All three sizes come from dimension resources, so they follow density and any
    // configuration-qualified resource values.
    val paddingTop = dimensionResource(id = com.renlelio.android.ui.R.dimen.double_margin)
    val paddingHorizontal = dimensionResource(id = com.renlelio.android.ui.R.dimen.margin)
    val strokeWidth = dimensionResource(id = com.renlelio.android.ui.R.dimen.stroke_width)
    Divider(
        modifier = Modifier.padding(
            start = paddingHorizontal,
            end = paddingHorizontal,
            top = paddingTop
        ),
        thickness = strokeWidth,
        color = AppTheme.colors.divider,
    )
}
