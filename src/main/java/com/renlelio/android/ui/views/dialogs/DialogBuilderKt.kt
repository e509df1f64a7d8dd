package com.renlelio.android.ui.views.dialogs

import androidx.annotation.StringRes
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.renlelio.android.ui.R

/**
 * Cast keeps chained calls typed as ThemedAlertDialogBuilder. The builder returns itself, so the
 * cast holds; chained builder calls reach it typed as MaterialAlertDialogBuilder.
 */
fun MaterialAlertDialogBuilder.setNegativeButton2(@StringRes textId: Int): ThemedAlertDialogBuilder =
    setNegativeButton(textId, null) as ThemedAlertDialogBuilder

/**
 * A null listener still dismisses the dialog on tap.
 */
fun MaterialAlertDialogBuilder.setPositiveButton2(): ThemedAlertDialogBuilder =
    setPositiveButton(R.string.dialog_button_ok, null) as ThemedAlertDialogBuilder
