/*
 * Groups an addressee, a postal address and contact numbers; the no-argument constructor fills all
 * three with empty objects, so they start non-null.
 */
package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName

class AddressWithContact {
    constructor() {
        addressee = Addressee()
        address = Address()
        contact = Contact()
    }

    @SerializedName("addressee")
    var addressee: Addressee?

    @SerializedName("address")
    var address: Address?

    @SerializedName("contact")
    var contact: Contact?
}
