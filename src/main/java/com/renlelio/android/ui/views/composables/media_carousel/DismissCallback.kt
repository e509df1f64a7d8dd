package com.renlelio.android.ui.views.composables.media_carousel

/**
 * Callback for dismissing the dialog.
 */
class DismissCallback(
    val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        // Always reports false, so this never shows the dialog.
        onVisibilityChange(false)
    }
}
