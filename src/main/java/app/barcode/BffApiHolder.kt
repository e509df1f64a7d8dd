/*
 * Holds the ShopService instance under the name bffApi.
 */
package app.barcode

import api.ShopService

class BffApiHolder(val bffApi: ShopService)
