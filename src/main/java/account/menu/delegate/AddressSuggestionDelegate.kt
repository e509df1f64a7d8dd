package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.text.AddressSuggestionItem
import app.ui.stub.ViewTypes
import app.adapter.delegate.AdapterDelegate
import com.renlelio.android.account.R
import com.renlelio.android.ui.views.JLTextView
import ui.spans.SpanFormatter

class AddressSuggestionDelegate(
    private val onItemClick: (AddressSuggestionItem) -> Unit,
) : AdapterDelegate<List<ViewTypes>>("ADDRESS_SUGGESTION_ITEM_DELEGATE") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val suggestion = items[position] as AddressSuggestionItem
        with(holder as SuggestionViewHolder) {
            suggestionText.setOnClickListener {
                onItemClick(suggestion)
            }
            // For example, text "1 High St" and description "Leeds" give "1 High St, Leeds". An
            // empty description leaves just the text, with no trailing comma.
            val text = "${suggestion.text}${
                if (suggestion.description.isNotEmpty()) ", "
                else ""
            }${suggestion.description}"
            // For "addresses" descriptions the part after the first dash gets styled
            val accountNumber =
                if (suggestion.description.startsWith("addresses", true)) {
                    // With no dash, indexOf returns -1, so adding 1 gives 0 and the whole description
                    // is styled. For example, "Addresses - 12" gives " 12".
                    val accountNumberIndex = suggestion.description.indexOf("-").plus(1)
                    suggestion.description.substring(
                        if (accountNumberIndex == -1) 0 else accountNumberIndex, suggestion.description.length
                    )
                } else ""

            // The styled part is a tail of the description, and the description ends the displayed text.
            // So the word passed to spanWordWithColor is either empty or occurs in text.
            suggestionText.text = SpanFormatter(suggestionText.context)
                .spanWordWithColor(text, accountNumber)
            suggestionDivider.visibility =
                if (suggestion.showDivider) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SuggestionViewHolder(parent.inflate(R.layout.item_account_suggestions))
    }

    class SuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val suggestionText: JLTextView = itemView.findViewById(R.id.suggestionText)
        val suggestionDivider: View = itemView.findViewById(R.id.suggestionDivider)
    }
}
