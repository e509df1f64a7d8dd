/*
 * Stand-in for the Salesforce Marketing Cloud SFMC SDK (com.salesforce.marketingcloud:sfmcsdk), which no registry
 * serves here. Push messaging is not rebuilt: configure() makes the one SDK instance and reports success, and
 * requestSdk() hands that instance to its listener (listeners that ask before configure() wait for it).
 */
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

fun interface SFMCSdkReadyListener {
    fun ready(sdk: SFMCSdk)
}

/** The outcome of configure(); 1 is success. */
class InitializationStatus(val status: Int)

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        private var push: MarketingCloudConfig? = null

        fun setPushModuleConfig(config: MarketingCloudConfig): Builder = apply { push = config }

        fun build(): SFMCSdkModuleConfig = SFMCSdkModuleConfig(push)
    }
}

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig) {
    val identity = Identity()
    private val push = PushModuleInterface(RegistrationManager(identity.deviceId), PushMessageManager())

    /** Hands the push module to the listener. */
    fun mp(listener: PushModuleReadyListener) {
        listener.ready(push)
    }

    companion object {
        private var instance: SFMCSdk? = null
        private val waiting = mutableListOf<SFMCSdkReadyListener>()

        @JvmStatic
        fun requestSdk(listener: SFMCSdkReadyListener) {
            val sdk = synchronized(waiting) { instance ?: null.also { waiting.add(listener) } }
            sdk?.let { listener.ready(it) }
        }

        @JvmStatic
        @JvmOverloads
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: ((InitializationStatus) -> Unit)? = null) {
            val sdk = SFMCSdk(config)
            val ready = synchronized(waiting) {
                instance = sdk
                waiting.toList().also { waiting.clear() }
            }
            onInitialized?.invoke(InitializationStatus(1))
            ready.forEach { it.ready(sdk) }
        }
    }
}
