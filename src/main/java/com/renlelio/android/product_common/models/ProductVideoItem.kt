/*
 * Holds a video's preview image URL, link and type. `parse` fills them in place from a JSON
 * object, and the class can be passed as a `Parcelable` or a `Serializable`.
 */
package com.renlelio.android.product_common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.Serializable

@Parcelize
class ProductVideoItem(
  var videoImageURL: String = "",
  var url: String = "",
  var type: String = ""
) : Parcelable, Serializable {

  /**
   * Overwrites all three fields. `optString` gives an empty string for a missing key.
   */
  fun parse(videoItemJson: JSONObject) {
    videoImageURL = videoItemJson.optString(VIDEO_IMAGE_URL)
    url = videoItemJson.optString(URL)
    type = videoItemJson.optString(TYPE)
  }

  private companion object {
    private const val VIDEO_IMAGE_URL = "videoImageURL"
    private const val URL = "url"
    private const val TYPE = "type"
  }
}
