/*
 * Builds the date-range filter items for the orders bottom sheet in a fixed order: last 3 months,
 * last 6 months, one item per calendar year counting back from the current one, then all orders.
 * Each item stores its range as yyyyMMdd strings, built from the current clock and the DateUtils
 * helpers.
 */
package app.orders.sort

import android.content.Context
import app.support2.DateUtils
import com.renlelio.android.order.R
import com.renlelio.android.core.models.ui.BaseBottomSheetUiModel
import com.renlelio.android.ui.model.ui.OrdersSortingTypeItemModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class OrdersFilterFactory(
        private val context: Context,
        private val timeUtils: DateUtils
) {

    /**
     * With the default empty filterKey the when falls to its else branch, so year items rely on
     * yearsAgo being passed.
     */
    private fun buildFilterItem(title: String, filterKey: String = "", yearsAgo: Int = -1): OrdersSortingTypeItemModel {
        // Stays empty when a DateUtils helper returns null, giving an item with no lower bound.
        var minDate = ""
        // Period filters run up to tomorrow; year filters end at the start of the following year
        val maxDate = when (filterKey) {
            "filter_all" -> {
                minDate = "19700101"
                val tomorrow = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                }.time
                SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(tomorrow)
            }
            "filter_6_months" -> {
                DateUtils.monthsAgo(timeUtils, 6)?.let { minDate = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(it) }
                val tomorrow = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                }.time
                SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(tomorrow)
            }
            "filter_3_months" -> {
                DateUtils.monthsAgo(timeUtils, 3)?.let { minDate = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(it) }
                val tomorrow = Calendar.getInstance().apply {
                    add(Calendar.DAY_OF_MONTH, 1)
                }.time
                SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(tomorrow)
            }
            else -> {
                DateUtils.startOfYearsAgo(timeUtils, yearsAgo)?.let { minDate = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(it) }
                // The upper bound comes from the same helper with one year fewer, so yearsAgo 0
                // passes -1, and a null result leaves dateTo empty.
                DateUtils.startOfYearsAgo(timeUtils, yearsAgo - 1)?.let { SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(it) } ?: ""
            }
        }

        return OrdersSortingTypeItemModel(
                title,
                dateFrom = minDate,
                dateTo = maxDate,
        )
    }

    fun buildFilterItems(yearsCount: Int): List<BaseBottomSheetUiModel> = buildList {

        context.getString(R.string.last_3_months).also {
            add(buildFilterItem(it, filterKey = "filter_3_months"))
        }

        context.getString(R.string.last_6_months).also {
            add(buildFilterItem(it, filterKey = "filter_6_months"))
        }

        // For example, yearsCount 3 adds items for yearsAgo 0, 1 and 2, while 0 or a negative
        // count adds none.
        for (i in 0 until yearsCount) {
            // A fresh Calendar each pass makes -i count back from now rather than accumulate.
            val thisYear = Calendar.getInstance()
            thisYear.add(Calendar.YEAR, -i)

            context.getString(R.string.filter_sort_order_this_year, thisYear.get(Calendar.YEAR).toString()).also {
                add(buildFilterItem(it, yearsAgo = i))
            }
        }

        context.getString(R.string.filter_sort_order_all).also {
            add(buildFilterItem(it, filterKey = "filter_all"))
        }
    }
}
