/*
 * Holds a single AccountNetworkService reference under its own distinct type.
 */
package com.renlelio.android.account.network

class CustomerServiceHolder(val retrofitService: AccountNetworkService)
