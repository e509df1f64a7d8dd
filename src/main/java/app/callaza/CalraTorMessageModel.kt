/*
 * Immutable pair of a message title and its body text, compared by value.
 */
package app.callaza

data class CalraTorMessageModel(
    val title: String,
    val message: String
)
