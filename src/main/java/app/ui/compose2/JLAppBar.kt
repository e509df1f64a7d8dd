package app.ui.compose2

import app.compose.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import app.ui.recommended.topAppBar
import com.renlelio.android.R
import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.ui.components.Title
import androidx.compose.ui.res.vectorResource

/**
 * The default title is saved on first composition and restored from saved state afterwards. A
 * later change to the fragment title does not update it unless a title is passed in or set through
 * setAppBarTitle.
 */
@Composable
fun BaseFragment.JLAppBar(
    color: Color = AppTheme.colors().primary,
    title: Title = Title(appBarTitleState.value ?: rememberSaveable { mutableStateOf(this.title) }.value),
    icon: ImageVector? = resolveIcon(),
    content: (@Composable () -> Unit)? = null,
    onBackClick: () -> Unit = { requireActivity().onBackPressedDispatcher.onBackPressed() },
    actions: (@Composable (Color) -> Unit)? = null,
    secondaryActions: (@Composable (Color) -> Unit)? = null,
    onMenuClick: (() -> Unit)? = null,
) {

    // The app bar is only drawn while the fragment does not hide it
    val isHidden = rememberSaveable { mutableStateOf(isAppBarHidden) }.value
    if (!isHidden) {
        topAppBar(
            backgroundColor = color,
            title = title,
            icon = icon,
            actionContent = content,
            navIconClick = onBackClick,
            startContent = actions,
            endContent = secondaryActions,
            onClick = onMenuClick,
        )
    }
}

/** The form that takes the screen as its argument. */
@Composable
fun JLAppBar(fragment: BaseFragment) = fragment.JLAppBar()

@Composable
fun BaseFragment.resolveIcon(): ImageVector? {
    // A null partnership flag gives no icon at all, not a fallback icon.
    val partnership = rememberSaveable { mutableStateOf(this.isPartnership) }.value
    return partnership?.let {
        ImageVector.vectorResource(if (it) R.drawable.ic_admiralty_eagle else R.drawable.ic_jl_app_icon)
    }
}

// Swaps in a fixed resource while rendering in preview or inspection mode
@Composable
fun inspectionAwareRes(id: Int): Int {
    return if (LocalInspectionMode.current) R.style.jl_app_bar_style else id
}

@Composable
fun dpToPx(dp: Dp): Int {
    // Truncates rather than rounds; e.g. 10.dp at density 2.625 is 26.25 px, giving 26.
    return with(LocalDensity.current) { dp.toPx() }.toInt()
}
