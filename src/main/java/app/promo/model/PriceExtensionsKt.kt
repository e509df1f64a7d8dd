/*
 * Returns the lower of stock level and per-customer limit, treating zero as no cap; for example,
 * stock 3 and limit 5 gives 3.
 */
package app.promo.model

fun BasketProduct2.maxSelectableQuantity(): Int {
    val stockLevel = this.stockLevel
    val limitPerCustomer = this.limitPerCustomer
    if (stockLevel != 0 && limitPerCustomer != 0) {
        if (stockLevel < limitPerCustomer) {
            return stockLevel
        } else {
            return limitPerCustomer
        }
    } else if (stockLevel == 0) {
        return limitPerCustomer
    } else {
        return stockLevel
    }
}
