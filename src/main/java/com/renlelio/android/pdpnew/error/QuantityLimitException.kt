/*
 * Unchecked exception whose only data is a quantity limit.
 */
package com.renlelio.android.pdpnew.error

class QuantityLimitException(val limit: Int) : RuntimeException()
