/*
 * Declares an exception for an empty product list, typed as an array-index-out-of-bounds error.
 */
package com.renlelio.android.product_common.exception

class EmptyProductListException : ArrayIndexOutOfBoundsException("Product list is empty")
