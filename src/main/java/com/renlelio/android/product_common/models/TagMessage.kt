/*
 * Holds one title and message pair split from a tag message string.
 */
package com.renlelio.android.product_common.models

data class TagMessage(val title: String, val message: String)
