/*
 * Binds index to callback, returning a no-argument action that calls callback(index).
 */
package valrino.compose

@Suppress("FunctionName")
internal fun RemoveChildAction(index: Int, callback: (Int) -> Unit): () -> Unit {
    return object : () -> Unit {
        override fun invoke() {
            callback(index)
        }
    }
}
