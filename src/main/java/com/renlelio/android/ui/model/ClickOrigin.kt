/*
 * Value type compared by all four properties; only trackingId may be null, and sectionTitle
 * defaults to empty.
 */
package com.renlelio.android.ui.model

data class ClickOrigin(val sectionId: String,
                       val trackingId: String? = null,
                       val type: String,
                       val sectionTitle: String = "")
