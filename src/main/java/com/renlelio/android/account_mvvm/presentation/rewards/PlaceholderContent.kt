/*
 * Stores every argument of a placeholder view so the view can later run as a function of a
 * Composer and an int. invoke passes the stored values and the given Composer to
 * PlaceholderButton, with the changed flags adjusted and the default flags left unchanged.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2

class PlaceholderContent(
    private val modifier: Modifier,
    private val iconResId: Int,
    private val title: String,
    private val placeholderText: String,
    private val isButtonEnabled: Boolean,
    private val subtitle: String,
    private val buttonType: PlaceholderButtonItems,
    private val onPlaceholderButtonClicked: (PlaceholderButtonItems) -> Unit,
    private val isLoading: Boolean,
    private val onTurnOnNotificationsClicked: () -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        // changedFlags or 1 sets only the lowest bit, so a stored 4 becomes 5 and 5 stays 5,
        // before updateChangedFlags processes it.
        PlaceholderButton(
            modifier = modifier,
            iconResId = iconResId,
            title = title,
            placeholderText = placeholderText,
            isButtonEnabled = isButtonEnabled,
            subtitle = subtitle,
            buttonType = buttonType,
            onPlaceholderButtonClicked = onPlaceholderButtonClicked,
            isLoading = isLoading,
            onTurnOnNotificationsClicked = onTurnOnNotificationsClicked,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 1),
            default = defaultFlags
        )
    }
}
