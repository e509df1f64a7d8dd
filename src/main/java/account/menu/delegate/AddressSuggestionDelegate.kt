package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.AddressSuggestionItem
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.account.R
import com.renlelio.android.ui.views.JLTextView
import ui.spans.SpanFormatter

class AddressSuggestionDelegate(
    private val onItemClick: (AddressSuggestionItem) -> Unit,
) : AdapterDelegate<AddressSuggestionItem, AddressSuggestionDelegate.SuggestionViewHolder>("ADDRESS_SUGGESTION_ITEM_DELEGATE") {

    override fun bind(
        items: List<AddressSuggestionItem>,
        position: Int,
        holder: SuggestionViewHolder,
        payloads: MutableList<Any?>
    ) {
        val suggestion = items[position]
        with(holder) {
            suggestionText.setOnClickListener {
                onItemClick(suggestion)
            }
            // For example, title "1 High St" and subtitle "Leeds" give "1 High St, Leeds". An
            // empty subtitle leaves just the title, with no trailing comma.
            val text = "${suggestion.title}${
                if (suggestion.subtitle.isNotEmpty()) ", "
                else ""
            }${suggestion.subtitle}"
            // For "addresses" subtitles the part after the first dash gets styled
            val accountNumber =
                if (suggestion.subtitle.startsWith("addresses", true)) {
                    // With no dash, indexOf returns -1, so adding 1 gives 0 and the whole subtitle
                    // is styled. For example, "Addresses - 12" gives " 12".
                    val accountNumberIndex = suggestion.subtitle.indexOf("-").plus(1)
                    suggestion.subtitle.substring(
                        if (accountNumberIndex == -1) 0 else accountNumberIndex, suggestion.subtitle.length
                    )
                } else ""

            // The styled part is a tail of the subtitle, and the subtitle ends the displayed text.
            // So the word passed to spanWordWithStyle is either empty or occurs in text.
            suggestionText.text = SpanFormatter(suggestionText.context)
                .spanWordWithStyle(text, accountNumber)
            suggestionDivider.visibility =
                if (suggestion.showDivider) View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): SuggestionViewHolder {
        return SuggestionViewHolder(parent.inflate(R.layout.item_account_suggestions))
    }

    class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionText: JLTextView = itemView.findViewById(R.id.suggestionText)
        val suggestionDivider: View = itemView.findViewById(R.id.suggestionDivider)
    }
}
