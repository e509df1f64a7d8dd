/*
 * Holds one StockListTransformer, exposed unchanged as the public assembledCheckStockMapper
 * property.
 */
package com.renlelio.android.instore.domain.check_stock

import store.StockListTransformer

class CheckStockMapperHolder(val assembledCheckStockMapper: StockListTransformer)
