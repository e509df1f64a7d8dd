/*
 * Extension helpers that show a PasswordValidity as error text on a JLTextInputComposite and
 * switch its input type between hidden and visible password.
 */
package com.renlelio.android.account.password_change.presentation

import android.text.InputType
import com.renlelio.android.account.password_change.domain.PasswordValidity
import com.renlelio.android.ui.views.JLTextInputComposite

/**
 * Any status other than Valid shows its matching localized string; Valid clears the error instead.
 */
fun JLTextInputComposite.setValidityMessage(validity: PasswordValidity) =
  if (validity != PasswordValidity.Valid) {
    setError(
      context.getString(
        when (validity) {
          PasswordValidity.Valid -> R.string.error_none_onlyusedwhentesting
          PasswordValidity.Mismatch -> R.string.password_error_not_match
          PasswordValidity.IsEmpty -> R.string.password_error_empty
          PasswordValidity.NoLowerCase -> R.string.password_error_no_lowercase
          PasswordValidity.NoUpperCase -> R.string.password_error_no_uppercase
          PasswordValidity.NoNumbers -> R.string.password_error_no_numbers
          PasswordValidity.TooShort -> R.string.password_error_too_short2
          PasswordValidity.TooLong -> R.string.password_error_too_long2
          PasswordValidity.HasWhitespace -> R.string.password_error_has_space
          PasswordValidity.NotRecognised -> R.string.password_error_old_not_recognised
          PasswordValidity.Reused -> R.string.password_error_reused
        }
      )
    )
  } else {
    clearError()
  }

/**
 * Both modes keep TYPE_CLASS_TEXT and differ only in the variation flag. The text style is set
 * only when revealing, so hiding keeps whatever style was last applied.
 */
fun JLTextInputComposite.setPasswordVisibility(isVisible: Boolean) =
  if (isVisible) {
    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)
    setTextStyle(R.style.TextStyle_Body)
  } else {
    setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
  }
