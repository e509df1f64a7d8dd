/*
 * Unchecked exception carrying a stock level and the quantity already in the basket.
 */
package com.renlelio.android.pdpnew.error

class StockLevelWithBasketException(val stockLevel: Long, val basketQuantity: Int) : RuntimeException()
