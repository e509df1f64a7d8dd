/*
 * Immutable brand value with a name and an optional, nullable logo.
 */
package com.renlelio.android.core.models.save_for_later

data class Brand(val name: String, val logo: String?)
