package customer

import com.renlelio.android.core.models.account.CustomerModel
import io.reactivex.rxjava3.core.Single

/**
 * The signed-in customer as the customer API returns it.
 */
interface CustomerRepository {
    fun findAllCustomers(): Single<CustomerModel>
}
