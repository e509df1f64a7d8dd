/*
 * Bundles a ShopService and a BasketRepository into one dependency.
 */
package basket.service

import api.ShopService
import basket.sync.BasketRepository

class BasketServices(val bffApi: ShopService, val basketRetrofitService: BasketRepository) {

}
