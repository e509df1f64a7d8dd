/*
 * Groups the product details cache, SKU helper and size-spec builder as public properties of one
 * holder.
 */
package com.renlelio.android.scan.domain

import app.analytics.helpers.SizeSpecBuilder
import app.analytics.helpers.SkuHelper
import productcache.ProductDetailsCache

class ProductDetailsDependencies(val cache: ProductDetailsCache, val productUtils: SkuHelper, val sizeUtils: SizeSpecBuilder) {}
