/*
 * Maps a non-null value and options to a nullable string key.
 */
package cache.keys

import coil.request.k_2

interface Keyer<T : Any> {
    fun key(data: T, options: k_2): String?
}
