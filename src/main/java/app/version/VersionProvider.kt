/*
 * Exposes the integer from VERSION() through one accessor, adding nothing.
 */
package app.version

object VersionProvider {

    fun getVersion(): Int {
        return VERSION()
    }
}
