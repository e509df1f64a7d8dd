/*
 * Groups the context, the price, date, store-time and HTML helpers, and a bundle item counter into
 * one holder that has no behaviour of its own.
 */
package app.productformat

import android.content.Context
import app.analytics.helpers.CurrencyFormatter
import app.support2.DateUtils
import app.support2.HtmlUtils
import app.support2.TimeRangeFormatter

class ProductInfoFormatter(
    val context: Context,
    val priceUtils: CurrencyFormatter,
    val dateTimeUtils: DateUtils,
    val storeTimeUtils: TimeRangeFormatter,
    val htmlUtils: HtmlUtils,
    val bundleItemCounter: BundleItemCounter
)
