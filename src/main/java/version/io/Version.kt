package version.io

import vectors.IntVectorBase
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class Version(vararg numbers: Int) : IntVectorBase(*numbers) {

    companion object {
        val currentVersion = Version(1, 0, 7)

        init {
            // An empty version is built once at class load; the result is not kept.
            Version()
        }
    }

    object Reader2 {
        /**
         * The stream holds a count followed by that many big-endian ints, so count 3 then 1, 0, 7
         * gives Version(1, 0, 7). A count of zero or less gives an empty version, and a short
         * stream throws EOFException.
         */
        @Throws(IOException::class) fun read(stream: InputStream) = Version(*DataInputStream(stream).let { input ->
            (1..input.readInt()).map {
                input.readInt()
            }.toIntArray()
        })
    }
}
