/*
 * Stand-in for the SFMC SDK's module listener type (com.salesforce.marketingcloud:sfmcsdk, not served here): it
 * hears the outcome of the module's start.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules

import com.salesforce.marketingcloud.InitializationStatus

fun interface ModuleReadyListener {
    fun ready(status: InitializationStatus)
}
