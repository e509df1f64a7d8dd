/*
 * Unchecked exception whose only data is a stock level, held as a Long.
 */
package com.renlelio.android.pdpnew.error

class StockLevelException(val stockLevel: Long) : RuntimeException()
