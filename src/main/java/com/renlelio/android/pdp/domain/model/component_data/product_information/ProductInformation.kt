/*
 * Plain holder pairing a view title with raw HTML content, without Gson annotations.
 */
package com.renlelio.android.pdp.domain.model.component_data.product_information

data class ProductInformation
(
    val viewTitle: String,
    val htmlContent: String,
)
