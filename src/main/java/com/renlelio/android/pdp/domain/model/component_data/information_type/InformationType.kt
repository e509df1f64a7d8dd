/*
 * Declares the two text lines shared by information-type layout items.
 */
package com.renlelio.android.pdp.domain.model.component_data.information_type

interface InformationType {
    val line1: String
    val line2: String
}
