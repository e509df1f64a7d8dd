/*
 * Exposes CustomerMappers.toCustomerModel as an RxJava Function so streams can turn customer DTOs
 * into customer models.
 */
package app.customer.mapping

import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.my_john_lewis.data.network.dto.CustomerDTO
import io.reactivex.rxjava3.functions.Function

object CustomerDtoMapperTwo : Function<CustomerDTO, CustomerModel> {
    override fun apply(dto: CustomerDTO): CustomerModel = CustomerMappers.toCustomerModel(dto)
}
