package com.renlelio.android.ui.views.dialogs

import android.content.Context
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelio.android.ui.R

/**
 * Open so MessageDialog and SignInDialog can share the default alert theme.
 */
open class ThemedAlertDialogBuilder @JvmOverloads constructor(
    context: Context,
    themeId: Int = R.style.AppTheme_AlertDialog
) :
    MaterialAlertDialogBuilder(context, themeId)
