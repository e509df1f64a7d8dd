/*
 * Holds the arguments of a placeholder message and replays them as a call taking a Composer.
 * invoke hands them to PlaceholderMessage with the Composer it gets and the stored default flags
 * as given. The changed flags have their lowest bit set and pass through updateChangedFlags.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function2

internal class PlaceholderTextContent(
    private val iconResId: Int,
    private val title: String,
    private val placeholderText: String,
    private val showButton: Boolean,
    private val subtitle: String,
    private val buttonType: PlaceholderButtonItems,
    private val isLoading: Boolean,
    private val onPlaceholderButtonClicked: (PlaceholderButtonItems) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // showButton and isLoading are fixed per instance, so changing either needs a new
        // instance.
        PlaceholderMessage(
            iconResId = iconResId,
            title = title,
            placeholderText = placeholderText,
            showButton = showButton,
            subtitle = subtitle,
            buttonType = buttonType,
            isLoading = isLoading,
            onPlaceholderButtonClicked = onPlaceholderButtonClicked,
            composer = p1,
            changed = updateChangedFlags(changedFlags or 0b1),
            default = defaultFlags
        )
    }
}
