/*
 * Declares what a hosting activity offers its screens: posting work, dialogs, tabs, keyboard,
 * scrolling, loading state and closing.
 */
package navigation

import annotations.Injectable

@Injectable
interface NavigationHost {

    fun post(work: Runnable?)

    fun dismissDialog()

    fun selectTab(tabId: Int)

    fun hideKeyboard()

    fun postDelayed(work: Runnable?)

    fun clearSelection()

    fun refresh()

    fun scrollTo(x: Int, y: Int)

    fun postFailure(work: Runnable?, failure: Throwable?)

    fun close()

    fun setLoading(isLoading: Boolean)

    fun closeContentContainer()
}
