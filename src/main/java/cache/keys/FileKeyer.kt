package cache.keys

import coil.request.k_2
import java.io.File

/**
 * A [Keyer] that converts a [File] to a string from its path, appending the last modified date when [sUseName] is set.
 */
internal class FileKeyer(private val sUseName: Boolean) : Keyer<File> {

    override fun key(data: File, options: k_2): String {
        val file = data
        // Adding the modification time changes the key after a file edit. A missing file has a
        // lastModified of 0.
        return if (sUseName) file.path + ":" + file.lastModified() else file.path
    }
}
