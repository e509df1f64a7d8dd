/*
 * Holds one ProductInfoUtil, exposed unchanged as the public productInfoUtil property.
 */
package com.renlelio.android.instore.domain.check_stock

import productinfo.ProductInfoUtil

class ProductInfoHolder(val productInfoUtil: ProductInfoUtil)
