/*
 * Reads caseReference from a success body, and errorCode and errorMessage from an error body; a
 * missing key gives "" and a null body changes nothing. Unlike the base parseError, this override
 * does not throw.
 */
package app.response

import org.json.JSONObject

class CaseReferenceParser : ResponseParser() {
    var caseReference: String = ""

    var errorCode: String = ""
    var errorMessage: String = ""

    override fun parseError(stream: String?, statusCode: Int) {
        stream?.let {
            val jSonObj = JSONObject(stream)
            errorCode = jSonObj.optString("code")
            errorMessage = jSonObj.optString("message")
        }
    }

    override fun parseSuccess(stream: String?) {
        stream?.let {
            val json = JSONObject(stream)
            caseReference = json.optString("caseReference")
        }
    }
}
