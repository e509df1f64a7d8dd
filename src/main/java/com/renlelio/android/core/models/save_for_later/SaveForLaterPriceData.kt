/*
 * Mutable set of price strings, each field starting as an empty string.
 */
package com.renlelio.android.core.models.save_for_later

class SaveForLaterPriceData {
    var was: String = ""
    var then1: String = ""
    var then2: String = ""
    var now: String = ""
    var uom: String = ""
    var currency: String = ""
}
