/*
 * Builds a product's included, optional and warranty services from a JSON payload and carries them
 * across Android parcels. parse fills the three fields and splits warranty entries out of the
 * optional list. writeToParcel and the private parcel constructor must handle the same sequence:
 * included strings, the optional count, each optional service, then the nullable warranty. CREATOR
 * is what Android uses to rebuild instances.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.product.NewOptionalService
import org.json.JSONObject

class NewAdditionalServices(
    var includedServices: List<String> = emptyList(),
    var optionalServices: List<NewOptionalService> = emptyList(),
    var warrantyService: NewOptionalService? = null
) : Parcelable {

    /**
     * Each list is replaced only when its key holds an array, so a missing key keeps the current
     * list. productId is set on every parsed optional service, including the warranty.
     */
    fun parse(additionalService: JSONObject, productId: String) {
        val includedServicesJson = additionalService.optJSONArray(INCLUDED_SERVICES)
        if (includedServicesJson != null) {
            val services = ArrayList<String>()
            for (index in 0 until includedServicesJson.length()) {
                services.add(includedServicesJson.optString(index))
            }
            includedServices = services
        }

        val optionalServicesJson = additionalService.optJSONArray(OPTIONAL_SERVICES)
        if (optionalServicesJson != null) {
            val services = ArrayList<NewOptionalService>()
            for (index in 0 until optionalServicesJson.length()) {
                // Entries that are not JSON objects are skipped and nothing takes their place.
                val serviceJson = optionalServicesJson.optJSONObject(index) ?: continue
                val service = NewOptionalService()
                service.parse(serviceJson)
                service.bundleProductId = productId
                // warranty service has type 'ADDED_WARRANTY' and is kept out of the optional service list
                if (service.type == ADDED_WARRANTY_TYPE) {
                    warrantyService = service
                } else {
                    services.add(service)
                }
            }
            optionalServices = services
        }
    }

    private constructor(parcel: Parcel) : this() {
        includedServices = parcel.createStringArrayList()!!

        // writeToParcel writes this count before the services, so the loop must read exactly that
        // many parcelables before the warranty entry.
        val size = parcel.readInt()
        val services = ArrayList<NewOptionalService>(size)
        for (index in 0 until size) {
            services.add(
                parcel.readParcelable<NewOptionalService>(
                    NewAdditionalServices::class.java.classLoader
                ) as NewOptionalService
            )
        }
        optionalServices = services
        // writeParcelable also accepts null, so a missing warranty comes back as null here.
        warrantyService = parcel.readParcelable(NewAdditionalServices::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeStringList(includedServices)
            writeInt(optionalServices.size)
            for (service in optionalServices) {
                writeParcelable(service, flags)
            }
            writeParcelable(warrantyService, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NewAdditionalServices> {
        override fun createFromParcel(parcel: Parcel): NewAdditionalServices {
            return NewAdditionalServices(parcel)
        }

        override fun newArray(size: Int): Array<NewAdditionalServices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // JSON keys and values of the additional services payload
        private const val INCLUDED_SERVICES = "includedServices"
        private const val OPTIONAL_SERVICES = "optionalServices"
        private const val ADDED_WARRANTY_TYPE = "ADDED_WARRANTY"

        @JvmField
        val CREATOR: Parcelable.Creator<NewAdditionalServices> = Creator()
    }
}
