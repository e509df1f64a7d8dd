package productservice

import api.ShopService
import com.google.gson.Gson

/** The shop API's product calls, with the Gson that reads their products. */
class ProductRetrofitService(val productApi: ShopService, val detailsMapper: Gson)
