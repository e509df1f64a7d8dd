/*
 * Reads tag star messages from JSON into TagMessage pairs. parse takes the first entry of the
 * calraTor array and passes its messages array to parseMessage, which appends to a shared mutable
 * list.
 */
package com.renlelio.android.product_common.models

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

data class TagStar(val messages: List<TagMessage>) {

  companion object {
    private const val MESSAGES = "messages"
    private const val SOCIAL_PROOF = "calraTor"
    private const val MESSAGE = "message"
    private const val MESSAGE_SPLIT_SIZE = 2

    /**
     * Returns an empty TagStar rather than throwing when keys are missing.
     */
    @Throws(JSONException::class)
    fun parse(tagStarJO: JSONObject): TagStar {
      // Only the first calraTor entry is read; an empty array makes getJSONObject throw.
      val calraTorArray = tagStarJO.optJSONArray(SOCIAL_PROOF)
      val calraTorJSON = calraTorArray?.getJSONObject(0)

      val messages = mutableListOf<TagMessage>()
      // A missing calraTor or messages array yields an empty list.
      calraTorJSON?.optJSONArray(MESSAGES)?.let { parseMessage(it, messages) }

      return TagStar(messages)
    }

    private fun parseMessage(
        messagesJSON: JSONArray,
        messages: MutableList<TagMessage>
    ) {
      val messageCount = messagesJSON.length()
      for (i in 0 until messageCount) {
        val messageJSON = messagesJSON.optJSONObject(i)
        // A missing object or key gives "", which splits into one part and is skipped.
        val messageString = messageJSON?.optString(MESSAGE) ?: ""
        // "Title| Body" gives two parts and is kept, while text with no separator or with two
        // separators is dropped.
        val split = messageString.split("| ")
        if (split.size == MESSAGE_SPLIT_SIZE) {
          messages.add(TagMessage(split[0], split[1]))
        }
      }
    }
  }

}
