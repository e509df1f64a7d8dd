/*
 * Typed two-argument function returning address.copy with the first twelve arguments taken from
 * the address's own components and the thirteenth set to value.
 */
package app.address

import com.renlelio.android.core.models.AddressModel

class AddressFourthValueSetter : Function2<AddressModel, String, AddressModel> {
    override fun invoke(address: AddressModel, value: String): AddressModel {
        // replaces the thirteenth address field, keeps the rest
        return address.copy(
            address.component1(), address.component2(), address.component3(), address.component4(),
            address.component5(), address.component6(), address.component7(), address.component8(),
            address.component9(), address.component10(), address.component11(), address.component12(),
            value,
        )
    }
}
