package app.io

import java.io.FilterInputStream
import java.io.InputStream

/**
 * ProgressInputStream keeps track of the number of bytes read from the given InputStream and
 * notifies you on each read so you can do something like, update a progress bar.
 * It also supports [mark] & [reset].
 */
class ProgressInputStream(
    stream: InputStream,
    private val onProgress: (Long) -> Unit
) : FilterInputStream(stream) {

    /**
     * Returns the number of bytes read
     */
    var bytesRead: Long = 0
        private set

    // The number of bytes read when mark() was called, -1 if mark() was never called
    private var markedBytes: Long = -1L

    /**
     * Remembers the count so reset() can rewind bytesRead to the marked position.
     */
    override fun mark(readlimit: Int) {
        super.mark(readlimit)
        markedBytes = bytesRead
    }

    override fun read(): Int {
        val value = super.read()
        if (value >= 0) bytesRead++
        onProgress(bytesRead)
        return value
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val readCount = super.read(b, off, len)
        // Counts only bytes actually read, so end of stream adds nothing.
        bytesRead += Math.max(readCount, 0) // the underlying read returns -1 when end of stream is reached
        // Called on every read, including at end of stream, with the running total.
        onProgress(bytesRead)
        return readCount
    }

    override fun skip(n: Long): Long {
        val skipped = super.skip(n)
        bytesRead += Math.max(skipped, 0L)
        return skipped
    }

    override fun reset() {
        super.reset()
        bytesRead = Math.max(markedBytes, 0L)
    }
}
