package app.bff

import api.ShopService
import com.google.gson.Gson

/**
 * BFF data source class to wrap the api service
 */
class BffDataSource(val bffApi: ShopService, val gson: Gson)
