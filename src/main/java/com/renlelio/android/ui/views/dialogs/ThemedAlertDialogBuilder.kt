package com.renlelio.android.ui.views.dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelio.android.ui.R

/**
 * Open so MessageDialog and SignInDialog can share the default alert theme.
 */
open class ThemedAlertDialogBuilder @JvmOverloads constructor(
    context: Context,
    themeId: Int = R.style.AppTheme_AlertDialog
) :
    MaterialAlertDialogBuilder(context, themeId) {

    /** The dialog [create] (and so [show]) makes; a builder that lays out its own dialog overrides it. */
    open fun createDialog(): AlertDialog = super.create()

    override fun create(): AlertDialog = createDialog()
}
