package app.savelater

<<<<<<< HEAD
import logging.AppLogger
import lh.d_2
=======
import app.logging.AppLogger
import io.reactivex.rxjava3.functions.Consumer as d_2
>>>>>>> c622e9fcffb2f30aec97d6bd199d0e812491299c

class SflRemoveErrorLogger<T> : d_2<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        AppLogger.logTree.apply {
            // Uses the same SFL_DELETE tag as the id-only removal path, so both removals share one
            // tag.
            tag("SFL_DELETE")
            e("${throwable.message}")
        }
    }

    companion object {
        @JvmField
        val instance = SflRemoveErrorLogger<Any?>()
    }
}
