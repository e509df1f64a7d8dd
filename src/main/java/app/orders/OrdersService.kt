/*
 * Wraps a ShopService as the public property bffApi, with no other members.
 */
package app.orders

import api.ShopService

class OrdersService(val bffApi: ShopService)
