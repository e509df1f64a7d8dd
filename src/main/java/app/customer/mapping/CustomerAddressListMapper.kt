/*
 * Wraps CustomerMappers.toAddressModels as an RxJava Function so a customer address DTO list maps
 * to an ArrayList of address models.
 */
package app.customer.mapping

import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerAddressDTO
import io.reactivex.rxjava3.functions.Function

object CustomerAddressListMapper : Function<List<CustomerAddressDTO>, ArrayList<AddressModel>> {

    override fun apply(dtoList: List<CustomerAddressDTO>): ArrayList<AddressModel> = CustomerMappers.toAddressModels(dtoList)
}
