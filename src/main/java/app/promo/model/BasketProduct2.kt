package app.promo.model

/** The basket screens name the basket product and its child service with a 2. */
typealias BasketProduct2 = BasketProduct
typealias BasketService2 = BasketService
