package app.productformat

import android.content.Context
import app.analytics.helpers.CurrencyFormatter
import app.support2.DateUtils
import app.support2.HtmlUtils
import app.support2.TimeRangeFormatter

/**
 * All helpers, including the bundle counter, come in through the constructor, so callers decide
 * which instances are shared.
 */
class ProductInfoFormatter(
    private val context: Context,
    private val priceUtils: CurrencyFormatter,
    private val dateTimeUtils: DateUtils,
    private val storeTimeUtils: TimeRangeFormatter,
    private val htmlUtils: HtmlUtils,
    private val bundleItemCounter: BundleItemCounter
)
