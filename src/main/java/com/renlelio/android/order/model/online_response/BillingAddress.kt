/*
 * Holds a billing addressee, address and contact in the same shape as AddressWithContact, but
 * compares by identity.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

class BillingAddress {
    @SerializedName("addressee") var addressee: Addressee? = Addressee()
    @SerializedName("address") var address: Address? = Address()
    @SerializedName("contact") var contact: Contact? = Contact()
}
