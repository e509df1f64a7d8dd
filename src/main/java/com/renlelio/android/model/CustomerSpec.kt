package com.renlelio.android.model

import com.renlelio.android.core.network.body.Customer
import com.renlelio.android.core.network.body.PromotionalPreferences

import java.io.Serializable

class CustomerSpec : Serializable, Cloneable {
    var customer: Customer? = null
    var addresses: ArrayList<CustomerAddress>? = null
    var customerBillingDetails: ArrayList<CustomerBillingDetail>? = null
    var promotionalPreferences: PromotionalPreferences? = null
    var myJlBarcode: String? = null
    var myJlMembership: String? = null
    var isCRMAvailable = false
    var accountBalance = 0.0

    constructor()

    constructor(addresses: ArrayList<CustomerAddress>) {
        this.addresses = addresses
    }

    /**
     * Object.clone makes a shallow copy. The clone shares the same customer, address lists and
     * billing lists as the source.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Returns an address from the list of [com.renlelio.android.model.CustomerAddress]
     * if the `isContactAddress` attribute is set to `true`
     *
     * @return address selected, else the first address, or `null` if the list is empty
     */
    val currentAddress: CustomerAddress?
        get() {
            // The addresses list must be set before this is read. A null list throws
            // NullPointerException at the loop below.
            var address: CustomerAddress? = null
            // If several addresses are flagged, the first one in list order wins.
            for (a in addresses!!) {
                if (a.isContactAddress) {
                    address = a
                    break
                }
            }
            // With no flagged address, this falls back to the first entry. An empty list yields
            // null.
            if (null == address) {
                if (addresses!!.size > 0) {
                    address = addresses!![0]
                }
            }
            return address
        }

    /**
     * sets the current address
     *
     * @param customerAddressId id of the selected address
     */
    fun setCurrentAddress(customerAddressId: Int) {
        // Unlike the getter, a null list is simply a no-op here.
        if (addresses != null) {
            for (address in addresses!!) {
                // This clears the flag on every non-matching address. An unknown id leaves none
                // flagged, so currentAddress then returns the first address.
                address.isContactAddress = address.customerAddressId == customerAddressId
            }
        }
    }

    companion object {
        private const val serialVersionUID = -2404325357762124083L
    }
}
