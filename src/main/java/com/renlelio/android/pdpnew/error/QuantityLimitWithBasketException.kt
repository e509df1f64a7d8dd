/*
 * Unchecked exception carrying a quantity limit and the quantity already in the basket.
 */
package com.renlelio.android.pdpnew.error

class QuantityLimitWithBasketException(val limit: Int, val basketQuantity: Int) : RuntimeException()
