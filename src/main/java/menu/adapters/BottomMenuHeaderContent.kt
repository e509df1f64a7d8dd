/*
 * Draws the menu header as a top app bar. The model's title is shown as the bar title, with a
 * close icon as the navigation icon, and tapping the icon calls the given callback.
 */
package menu.adapters

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.recommended.topAppBar
import com.renlelio.android.ui.R
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel

@Composable
internal fun BottomMenuHeaderContent(
    title: UiBottomMenuHeaderModel,
    onCloseClick: () -> Unit,
) {
    // A WindowInsets() built with no arguments is zero on every side, so no system-bar insets are
    // passed to the bar.
    topAppBar(
        WindowInsets(),
        title = Title(title.title),
        icon = ImageVector.vectorResource(id = R.drawable.ic_close),
        navIconClick = onCloseClick,
    )
}
