package installation

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The one background thread that task continuations share. */
object ExecutorHolder {
    @JvmField
    val executor: ExecutorService = Executors.newSingleThreadExecutor()
}
