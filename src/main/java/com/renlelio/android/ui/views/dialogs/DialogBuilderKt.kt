package com.renlelio.android.ui.views.dialogs

import androidx.annotation.StringRes
import com.renlelio.android.ui.R

/**
 * Cast keeps chained calls typed as ThemedAlertDialogBuilder. The builder returns itself, so the
 * cast holds.
 */
fun ThemedAlertDialogBuilder.setNegativeButton2(@StringRes textId: Int): ThemedAlertDialogBuilder =
    setNegativeButton(textId, null) as ThemedAlertDialogBuilder

/**
 * A null listener still dismisses the dialog on tap.
 */
fun ThemedAlertDialogBuilder.setPositiveButton2(): ThemedAlertDialogBuilder =
    setPositiveButton(R.string.dialog_button_ok, null) as ThemedAlertDialogBuilder
