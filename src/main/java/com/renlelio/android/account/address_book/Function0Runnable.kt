/*
 * Lets any no-argument function run where a Runnable is expected, discarding its result.
 */
package com.renlelio.android.account.address_book

class Function0Runnable(val task: Function0<*>) : Runnable {
    override fun run() {
        task.invoke()
    }
}
