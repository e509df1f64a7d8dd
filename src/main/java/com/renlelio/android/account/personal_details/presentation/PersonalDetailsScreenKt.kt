/*
 * Builds the personal details screen as a column with a themed top bar above the content, and that
 * content drives the host's success, loading and error callbacks. Screen owns the list scroll
 * state. ScreenTopBar sets the ripple colour for the bar. The back button is a circular outlined
 * icon whose outline comes from a modifier rather than the button's own border.
 */
package com.renlelio.android.account.personal_details.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.recommended.topAppBar
import com.renlelio.android.ui.components.Title
import app.compose.AppTheme

@Composable
fun Screen(
    showFragmentSuccess: () -> Unit,
    showLoading: () -> Unit,
    showError: (Throwable, Runnable) -> Unit,
    backPressed: () -> Unit,
) {
    // The state is remembered here so the scroll position survives recomposition of the content.
    val lazyListState = rememberLazyListState()
    Column {
        ScreenTopBar(
            backPressed = backPressed
        )
        // No view model is passed, so PersonalDetailsContent obtains its default one through Hilt.
        PersonalDetailsContent(
            listState = lazyListState,
            showFragmentSuccess = showFragmentSuccess,
            showLoading = showLoading,
            showError = showError
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScreenTopBar(backPressed: () -> Unit) {
    // This overrides the ripple colour only for the bar and its back button.
    CompositionLocalProvider(
        LocalRippleConfiguration provides RippleConfiguration(
            color = AppTheme.palette().ripple
        )
    ) {
        // Both the custom icon and the navigation icon click invoke backPressed.
        topAppBar(
            title = Title(stringResource(R.string.activity_personal_details_card_title)),
            customIcon = { ActionButton(onClick = backPressed) },
            navIconClick = backPressed
        )
    }
}

@Composable
fun ActionButton(
    onClick: () -> Unit
) {
    OutlinedActionButton(
        onClick = onClick,
        content = {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_back_black_24dp),
                contentDescription = stringResource(app.ui.R.string.ui_navigate_back),
                tint = AppTheme.colors().icon()
            )
        }
    )
}

@Composable
fun OutlinedActionButton(
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Padding comes before the border, so the horizontal spacing sits outside the circular outline
    // and the height applies to the outlined area. Zero content padding lets the icon use the
    // whole button instead of the default button padding.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(horizontal = AppTheme.dimensions().spacing)
            .border(
                border = BorderStroke(1.dp, AppTheme.colors().outline()),
                shape = CircleShape
            )
            .height(AppTheme.dimensions().buttonHeight),
        shape = CircleShape,
        // The outline is drawn by the modifier above
        border = null,
        contentPadding = PaddingValues(0.dp),
        content = { content() }
    )
}
