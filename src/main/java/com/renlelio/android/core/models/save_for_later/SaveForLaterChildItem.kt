/*
 * Mutable child entry of a saved item, every field defaulting to zero or an empty string.
 */
package com.renlelio.android.core.models.save_for_later

class SaveForLaterChildItem {
    var quantity = 0
    var id: String = ""
    var title: String = ""
    var alias: String = ""
    var description: String = ""
    var price: String = ""
    var type: String = ""
    var bundleComponentVariantId: String = ""
}
