/*
 * Holds a shop service and a Gson instance and defines no behaviour.
 */
package app.location

import api.ShopService
import com.google.gson.Gson

class BffRepository constructor(val bffApi: ShopService, val gson: Gson) {

}
