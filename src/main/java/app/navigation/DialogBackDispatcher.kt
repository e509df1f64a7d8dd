/*
 * Sends a back event to whatever dialog an implementation targets.
 */
package app.navigation

interface DialogBackDispatcher {
    fun dispatchBack()
}
