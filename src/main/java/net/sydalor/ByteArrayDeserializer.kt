package net.sydalor

import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.g_2

/**
 * Deserializes a response into the raw bytes of its body.
 */
class ByteArrayDeserializer : g_2<ByteArray> {
    override fun a(response: Response): ByteArray {
        return response.f.d()
    }
}
