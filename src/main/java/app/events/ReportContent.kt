/*
 * Stamps type, from and to onto the given JSONObject and exposes that same object, so the caller's
 * object is changed in place.
 */
package app.events

import org.json.JSONException
import org.json.JSONObject

internal class ReportContent @Throws(JSONException::class) constructor(
	content: JSONObject,
	from: Long,
	to: Long,
	reportType: String,
) {
	val content = content.also {
		it.put("type", reportType)
		it.put("from", from)
		it.put("to", to)
	}
}
