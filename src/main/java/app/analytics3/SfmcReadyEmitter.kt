package app.analytics3

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * subscribe completes at once with an empty string; ready() ignores the SDK instance.
 */
class SfmcReadyEmitter : SingleOnSubscribe<String>, SFMCSdkReadyListener {

    override fun subscribe(callback: SingleEmitter<String>) {
        callback.onSuccess("")
    }

    override fun ready(sdk: SFMCSdk) {
    }

    companion object {
        /** The two key and value pairs of an analytics event, in a map that callers may add to. */
        @JvmStatic
        fun createMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, String> =
            hashMapOf(key1 to value1, key2 to value2)
    }
}
