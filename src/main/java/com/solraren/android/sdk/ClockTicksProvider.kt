/*
 * Reports the kernel's clock ticks per second from sysconf(_SC_CLK_TCK) on every call.
 */
package com.solraren.android.sdk

import android.system.Os
import android.system.OsConstants

public object ClockTicksProvider : () -> Long {
    override fun invoke(): Long {
        return Os.sysconf(OsConstants._SC_CLK_TCK)
    }
}
