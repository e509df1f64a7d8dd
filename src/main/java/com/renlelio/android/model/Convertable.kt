package com.renlelio.android.model

import org.xmlpull.v1.XmlSerializer
import java.io.IOException

/**
 * Interface facilitates converting Objects to XML Serializer.
 */
interface Convertable {

    /**
     * Convert to Serializer given.
     *
     * @param serializer The serializer to write to.
     * @throws IOException The IOException.
     */
    @Throws(IOException::class)
    fun convert(serializer: XmlSerializer)
}
