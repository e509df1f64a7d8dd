package suggestions

import account.menu.delegate.AddressSuggestionDelegate
import app.adapter.DiffListAdapter
import app.text.AddressSuggestionItem

/** The address form's lookup suggestions; a tapped row goes to [onItemClick]. */
class AddressSuggestionAdapter(onItemClick: (AddressSuggestionItem) -> Unit) : DiffListAdapter() {
    init {
        delegatesManager.addDelegate(AddressSuggestionDelegate(onItemClick))
    }
}
