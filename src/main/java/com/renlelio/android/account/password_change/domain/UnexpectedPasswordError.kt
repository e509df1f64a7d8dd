/*
 * Failure payload for API errors whose message names no known field.
 */
package com.renlelio.android.account.password_change.domain

class UnexpectedPasswordError : RuntimeException()
