/*
 * Receives a result code together with an optional Bundle of result data.
 */
package app.intent

import android.os.Bundle

interface ResultCallback {

    fun onResult(
        resultCode: Int,
        data: Bundle?,
    )
}
