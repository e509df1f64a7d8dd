/*
 * Declares two string-keyed Boolean checks whose meaning implementations define.
 */
package app.core.tracking

interface FlagChecker {
    fun isAllowed(key: String): Boolean
    fun isEnabled(key: String): Boolean
}
