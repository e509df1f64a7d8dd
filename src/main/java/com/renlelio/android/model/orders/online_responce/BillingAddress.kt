package com.renlelio.android.model.orders.online_responce

import com.google.gson.annotations.SerializedName as b

class BillingAddress {
    /**
     * Each instance gets its own new parts, so none starts null.
     */
    constructor() {
        addressee =Addressee()
        address = Address()
        contact = Contact()
    }

    @b("addressee")
    var addressee: Addressee?

    @b("address")
    var address: Address?

    @b("contact")
    var contact: Contact?
}
