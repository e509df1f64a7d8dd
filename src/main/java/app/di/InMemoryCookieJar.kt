/*
 * Keeps cookies in a process-local map keyed by the exact request URL.
 */
package app.di

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

class InMemoryCookieJar constructor() : CookieJar {

    val cookieStore: HashMap<HttpUrl, List<Cookie>> = HashMap()

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return cookieStore[url] ?: ArrayList()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // Each response replaces the earlier list for that URL; a URL not yet seen, even one
        // differing only in path or query, gets an empty list.
        cookieStore[url] = cookies
    }
}
