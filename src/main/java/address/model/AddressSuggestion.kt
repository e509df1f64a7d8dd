/*
 * Immutable holder for one address suggestion's id, type, label and description.
 */
package address.model

data class AddressSuggestion(
    val id: String,
    val type: String,
    val label: String,
    val description: String
)
