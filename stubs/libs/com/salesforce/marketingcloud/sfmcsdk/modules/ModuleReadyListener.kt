/*
 * Stand-in for the SFMC SDK's module listener type (com.salesforce.marketingcloud:sfmcsdk, not served here); the
 * app only names the type.
 */
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleReadyListener
