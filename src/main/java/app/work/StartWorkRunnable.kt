/*
 * Wraps a Processor.startWork call, with its token and optional extras, as a Runnable to run
 * later.
 */
package app.work

import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken

class StartWorkRunnable(
    val processor: androidx.work.impl.Processor,
    val startStopToken: StartStopToken,
    val runtimeExtras: WorkerParameters.RuntimeExtras?,
) : Runnable {

    override fun run() {
        this.processor.startWork(this.startStopToken, this.runtimeExtras)
    }
}
