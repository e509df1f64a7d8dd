package remote

import api.ShopService

/** Holds the BFF service for the store use cases. */
class RetrofitService(val api: ShopService)
