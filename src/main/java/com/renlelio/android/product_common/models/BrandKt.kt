/*
 * Wraps the string as a Brand as it is, without trimming or validation.
 */
package com.renlelio.android.product_common.models

fun String.toBrand(): Brand = Brand(this)
