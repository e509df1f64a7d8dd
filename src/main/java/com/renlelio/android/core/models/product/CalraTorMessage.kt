/*
 * Holds a title and message text as one immutable pair.
 */
package com.renlelio.android.core.models.product

data class CalraTorMessage(
    val title: String,
    val message: String
)
