/*
 * Reads response headers and stores a save-for-later guest id on the account state, which
 * SessionDependencies then sends with later calls.
 */
package app.session

import io.reactivex.rxjava3.functions.Consumer
import retrofit2.Response

class SetCookieLogger<T>(private val dependencies: SessionDependencies) : Consumer<Response<T>> {

    override fun accept(itemResponse: Response<T>) {
        with(dependencies) {
            // Keeps only headers named exactly "set-cookie" (case-sensitive) whose value contains
            // jlpwlsflg=. The stored string is this list's toString, i.e. the name-value pairs,
            // not just the cookie value.
            val cookieValue =
                itemResponse.raw().headers.filter { (key, value) ->
                    key == "set-cookie" && value.contains("jlpwlsflg=")
                }
            with(accountManager) {
                // A user with an auth token always has the stored guest id reset to an empty
                // string. A guest response without the cookie leaves the previous id unchanged.
                if (!accountManager.hasAuthToken()) {
                    if (cookieValue.isNotEmpty()) storeSaveForLaterGuestId(cookieValue.toString())
                } else {
                    storeSaveForLaterGuestId("")
                }
            }
        }
    }
}
