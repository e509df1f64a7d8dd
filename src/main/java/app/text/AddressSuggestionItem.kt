package app.text

import app.ui.stub.ViewTypes

/**
 * One address-lookup suggestion: [suggestionType] is the lookup's kind of result, [text] and
 * [description] what the row shows.
 */
data class AddressSuggestionItem(
    val id: String,
    val suggestionType: String,
    val text: String,
    val description: String,
    val showDivider: Boolean = true,
    override val type: String = "ADDRESS_SUGGESTION_ITEM_DELEGATE",
    override val adapterItemId: String = id,
) : ViewTypes(false) {

    companion object {
        /** The rows for the suggestions a lookup returned: every row but the last ends with a divider. */
        fun fromApi(query: String, street1: String, street2: String, suggestions: List<AddressSuggestionItem>): List<AddressSuggestionItem> =
            suggestions.mapIndexed { index, item -> item.copy(showDivider = index < suggestions.lastIndex) }
    }
}
