package app.io

import java.io.FilterOutputStream
import java.io.OutputStream

/**
 * ProgressOutputStream keeps track of the number of bytes written to the given OutputStream and
 * notifies you on each write so you can do something like, update a progress bar.
 */
class ProgressOutputStream(
    stream: OutputStream,
    private val onProgress: (Long) -> Unit
) : FilterOutputStream(stream) {
    /**
     * Grows by the bytes written after each write returns, so a throwing write is not counted.
     */
    var bytesWritten: Long = 0
        private set

    override fun write(b: ByteArray, off: Int, len: Int) {
        // Writes straight to out; FilterOutputStream's own array write would go byte by byte.
        out.write(b, off, len)
        bytesWritten += len
        onProgress(bytesWritten)
    }

    override fun write(b: Int) {
        out.write(b)
        bytesWritten += 1
        onProgress(bytesWritten)
    }
}
