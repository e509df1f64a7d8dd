package share

import app.response.ResponseParser
import com.google.gson.Gson
import com.renlelio.android.core.models.wishlist.ShareToken
import org.json.JSONObject

/**
 * The answer of the wish-list share calls: the list as the server now holds it, of which its share
 * token (link and gift-card setting) is kept.
 */
class ShareResponse : ResponseParser() {

    var shareToken: ShareToken = ShareToken()

    override fun parseSuccess(stream: String?) {
        val token = stream?.let { JSONObject(it).optJSONObject("shareToken") } ?: return
        shareToken = Gson().fromJson(token.toString(), ShareToken::class.java)
    }
}
