/*
 * Wraps a list of URL strings as a request that converts to a ProtoRequest carrying a UrlList, and
 * compares by list contents.
 */
package app.events

import com.solraren.android.sdk.ProtoRequest
import com.solraren.android.sdk.UrlList
import proto.ProtoRequestBuilders

/**
 * Request which contains a list of urls.
 */
class UrlsRequest(val urls: ArrayList<String>) : BaseUrlRequest() {

    override fun toProto(): ProtoRequest {
        val protoRequest = ProtoRequestBuilders.newRequestBuilder()
        val urlList = UrlList.newBuilder()

        // URLs are added in list order; an empty list yields an empty UrlList.
        urls.forEach { url -> urlList.addUrls(url) }

        protoRequest.setUrlList(urlList.build())
        return protoRequest.build()
    }

    override fun equals(other: Any?): Boolean {
        return other is UrlsRequest
                && other.urls == urls
    }

    override fun hashCode(): Int {
        return (urls.hashCode() + 31)
    }
}
