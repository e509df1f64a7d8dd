package app.storeitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.support2.TimeRangeFormatter
import com.renlelio.android.R
import com.renlelio.android.core.models.store.Store
import com.renlelio.android.ui.views.JLTextView
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * One shop in a list: its name (ticked when it is the chosen one), its distance and, when asked
 * for, today's closing time.
 */
class StoreItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val title: TextView
    private val subtitle: TextView
    private val openUntil: TextView

    init {
        inflate(context, R.layout.store_finder_list_item, this)
        title = ViewCompat.requireViewById(this, R.id.textTop)
        subtitle = ViewCompat.requireViewById(this, R.id.textBottom)
        openUntil = ViewCompat.requireViewById(this, R.id.open_until_textview)
    }

    /** The stock label and bottom divider, hidden until a list that shows stock shows them. */
    val binding = Binding()

    inner class Binding {
        val inStockTextView: JLTextView = ViewCompat.requireViewById(this@StoreItemView, R.id.in_stock_text_view)
        val bottomDivider: View = ViewCompat.requireViewById(this@StoreItemView, R.id.bottom_divider)
    }

    fun bind(store: Store, showClosingTimes: Boolean, shopCloseTimeUtils: TimeRangeFormatter, selected: Boolean) {
        title.text = store.name
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (selected) R.drawable.ic_tick else 0, 0)
        isSelected = selected
        subtitle.text = resources.getString(R.string.miles, store.distance.toString())
        val today = store.days.getOrNull(shopCloseTimeUtils.weekdayIndex)
        openUntil.isVisible = showClosingTimes && today != null
        if (today != null) {
            // An unreadable or missing closing time means the shop does not open today.
            val closeTime = runCatching { SimpleDateFormat("HH:mm", Locale.UK).parse(today.closeTime) }.getOrNull()
            openUntil.text = closeTime?.let { resources.getString(R.string.open_until_format_string, shopCloseTimeUtils.formatTimeLabel(it)) }
                ?: resources.getString(R.string.closed_today)
        }
    }
}
