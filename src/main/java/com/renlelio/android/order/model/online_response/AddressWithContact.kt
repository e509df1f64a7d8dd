package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName as b_2

/**
 * Has no equals override, so two instances are equal only if they are the same object.
 */
class AddressWithContact {
    @b_2("addressee") var addressee: Addressee? = Addressee()
    @b_2("address") var address: Address? = Address()
    @b_2("contact") var contact: Contact? = Contact()
}
