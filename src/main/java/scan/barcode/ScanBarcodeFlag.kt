/*
 * Reads the isFromScanBarcode navigation flag once, when the object is built.
 */
package scan.barcode

import navigation.NavArgsHolder

class ScanBarcodeFlag(dataProvider: NavArgsHolder) {
    /**
     * This is false when arguments are null or the key is absent or null; a value that is not a
     * Boolean throws ClassCastException.
     */
    val fromScanBarcode = dataProvider.arguments?.get("isFromScanBarcode") as Boolean? ?: false
}
