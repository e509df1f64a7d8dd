package menu.adapters

import androidx.compose.foundation.layout.x_2
import androidx.compose.runtime.Composable
import app.ui.recommended.topAppBar
import com.renlelio.android.ui.R
import com.renlelio.android.ui.components.Title
import com.renlelio.android.ui.model.ui.UiBottomMenuHeaderModel
import resources.drawablePainter

/**
 * Header bar with the model's title and a close icon; tapping the icon calls onCloseClick.
 */
@Composable
internal fun BottomMenuHeaderContent(
    title: UiBottomMenuHeaderModel,
    onCloseClick: () -> Unit,
) {
    topAppBar(
        x_2(),
        title = Title(title.title),
        navigationIcon = drawablePainter(R.drawable.ic_close),
        onNavigationClick = onCloseClick,
    )
}
