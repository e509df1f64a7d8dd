package customer

import app.address2.AddressApi
import app.customer.mapping.CustomerToModelMapper
import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.core.Single

/**
 * Reads the customer (GET mobile-apps/api/v3/customer) and maps it to the app's model.
 */
class CustomerRepositoryImpl(private val addressApi: AddressApi) : CustomerRepository {
    override fun findAllCustomers(): Single<CustomerModel> = addressApi.getCustomer().map(CustomerToModelMapper)
}
