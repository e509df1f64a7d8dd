/*
 * Pairs the parsed barcode description with the product details parsed alongside it.
 */
package app.barcode

import com.renlelio.android.product_common.models.NewProductDetails

class BarcodeProductDetails(val barcodeDescription: BarcodeDescription, val productDetails: NewProductDetails)
