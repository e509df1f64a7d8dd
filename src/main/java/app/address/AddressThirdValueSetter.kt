/*
 * Typed two-argument function returning address.copy with the first five arguments taken from the
 * address's components and the sixth set to value.
 */
package app.address

import com.renlelio.android.core.models.AddressModel

class AddressThirdValueSetter : Function2<AddressModel, String, AddressModel> {
    override fun invoke(address: AddressModel, value: String): AddressModel {
        // replaces the sixth address field, keeps the rest
        return address.copy(
            address.component1(), address.component2(), address.component3(), address.component4(),
            address.component5(), value,
        )
    }
}
