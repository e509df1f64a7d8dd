/*
 * Out-of-bounds error with a fixed message, raised for an empty product list.
 */
package com.renlelio.android.recently_viewed.exception

class EmptyProductListException : ArrayIndexOutOfBoundsException("Product list is empty")
