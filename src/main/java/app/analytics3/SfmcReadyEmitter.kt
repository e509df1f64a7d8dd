package app.analytics3

import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import reactive.ReadyCallback
import reactive.ResultCallback

/**
 * subscribe completes at once with an empty string; ready() ignores the SDK instance.
 */
class SfmcReadyEmitter : ReadyCallback, SFMCSdkReadyListener {

    override fun subscribe(callback: ResultCallback) {
        callback.onSuccess("")
    }

    override fun ready(sdk: SFMCSdk) {
    }
}
