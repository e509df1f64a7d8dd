/*
 * Declares two Boolean queries, isKeyInputEnabled and isKeyInputTarget, with no default
 * implementations.
 */
package app.keys

interface KeyInputSource : androidx.compose.ui.node.e_2 {
    fun isKeyInputEnabled(): Boolean
    fun isKeyInputTarget(): Boolean
}
