/*
 * Ignores every success body; errors use the base parseError, which throws.
 */
package app.response

class NoOpResponseParser : ResponseParser() {

    override fun parseSuccess(stream: String?) {}
}
