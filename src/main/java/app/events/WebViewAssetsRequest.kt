/*
 * Converts a list of WebView assets into a ProtoRequest whose AssetHashList holds one url-and-hash
 * entry per asset, in list order.
 */
package app.events

import com.solraren.android.internal.features.webviewbridge.assets.WebViewAsset
import com.solraren.android.sdk.AssetHash
import com.solraren.android.sdk.AssetHashList
import com.solraren.android.sdk.ProtoRequest
import proto.ProtoRequestBuilders

class WebViewAssetsRequest(
        val assets: ArrayList<WebViewAsset>
) : BaseAssetRequest() {

    override fun toProto(): ProtoRequest {
        val protoRequest = ProtoRequestBuilders.newRequestBuilder()

        val assetHashListBuilder = AssetHashList.newBuilder()

        assetHashListBuilder.addAllAssetHashes(
            assets.map { asset ->
                AssetHash.newBuilder().run {
                    setUrl(asset.url)
                    // A null hash throws NullPointerException here, so every asset must have its
                    // hash set before toProto is called.
                    setHash(asset.hash!!)
                    build()
                }
            })

        protoRequest.setAssetHashList(assetHashListBuilder.build())

        return protoRequest.build()
    }
}
