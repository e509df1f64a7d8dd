/*
 * Returns the uid field from the user id JSON kept in preferences, or an empty string when it is
 * missing or malformed.
 */
package app.events

import com.solraren.android.core.features.logging.a_2
import com.solraren.android.core.features.preferences.PreferencesKey
import org.json.JSONException
import org.json.JSONObject
import preferences.PreferencesStore

/**
 * Store responsible for reporting loaded user informations
 */
internal class UserIdStore(
    val preferencesStore: PreferencesStore
) {
    val logger = a_2("UserId")

    val emptyUserId = ""

    fun getUserId(): String {
        return try {
            val userIdJson = preferencesStore.getString(PreferencesKey.USER_ID, emptyUserId)
            // A null or empty stored value skips parsing; an object lacking uid, e.g.
            // {"name":"a"}, gives the empty fallback via optString.
            val userIdObject = userIdJson?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
            userIdObject?.optString("uid", emptyUserId) ?: emptyUserId
        } catch (e: JSONException) {
            logger.f(e, "Cannot parse the user id.")
            ""
        }
    }
}
