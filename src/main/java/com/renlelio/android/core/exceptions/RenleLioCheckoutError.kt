/*
 * Plain Exception subclass that carries a message describing a checkout failure.
 */
package com.renlelio.android.core.exceptions

class RenleLioCheckoutError(message: String) : Exception(message)
