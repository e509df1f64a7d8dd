/*
 * Holds a single AccountNetworkService reference under its own distinct type.
 */
package com.renlelio.android.account.network

class AddressServiceHolder(val retrofitService: AccountNetworkService)
