/*
 * Carries one optional message per password field; unset fields stay null.
 */
package com.renlelio.android.account.password_change

class PasswordChangeValidatorError : RuntimeException() {

    var currentPasswordError: String? = null

    var newPasswordError: String? = null

    var repeatNewPasswordError: String? = null
}
