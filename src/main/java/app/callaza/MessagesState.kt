/*
 * Message list states: error, loading, or loaded with entries that may be null.
 */
package app.callaza

sealed class MessagesState {
    data object Error : MessagesState()
    data object Loading : MessagesState()
    data class Loaded(
        val messages: List<CalraTorMessageModel?>
    ) : MessagesState()
}
