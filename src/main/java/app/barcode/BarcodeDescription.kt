package app.barcode

/**
 * Holds barcode lookup data. Only the fulfilment sku is kept.
 */
class BarcodeDescription {

    /** Fulfilment sku, might be null */
    var fulfilmentSku: String? = null
}
