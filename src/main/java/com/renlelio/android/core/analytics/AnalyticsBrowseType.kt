/*
 * Lists browse sources, each paired with the lowercase string held in type.
 */
package com.renlelio.android.core.analytics

enum class AnalyticsBrowseType(var type: String) {
    UNDEFINED("undefined"),
    QR_KEYWORD("qr_keyword"),
    BARCODE_TYPED_ID("barcode_typed_id"),
    BARCODE_SCANNED_ID("barcode_scanned_id"),
    PRODUCT_RANGE("product_range")
}
