/*
 * Holds the pull parser for one vector XML and a config bit set gathering the
 * changing-configuration flags of every typed array read through readFloatAttribute or passed to
 * addConfig.
 */
package app.vector.xml

import android.content.res.TypedArray
import androidx.compose.ui.graphics.vector.e_2
import org.xmlpull.v1.XmlPullParser
import xmlutil.XmlAttributes

/**
 * Parser state for vector XML: the XML parser and the changing configurations collected while reading it.
 */
internal data class AndroidVectorParser(val xmlParser: XmlPullParser, var config: Int = 0) {

    val vectorBuilder: e_2 = e_2().apply { a = FloatArray(64) }

    fun readFloatAttribute(
        typedArray: TypedArray,
        name: String,
        index: Int,
        defaultValue: Float
    ): Float {
        val value = if (XmlAttributes.hasAttribute(xmlParser, name)) {
            typedArray.getFloat(index, defaultValue)
        } else {
            defaultValue
        }
        addConfig(typedArray.changingConfigurations)
        return value
    }

    fun addConfig(config: Int) {
        // Bitwise OR only adds flags and never clears them.
        this.config = this.config or config
    }
}
