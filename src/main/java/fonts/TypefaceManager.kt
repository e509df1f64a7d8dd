/*
 * Keeps one manager per process, built from the application context so that no activity is held,
 * and caches each style's typeface once it has loaded. Callers take the instance from getInstance,
 * then ask getTypeface for a style.
 */
package fonts

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.renlelio.android.R

/**
 * Loads the app's font resources once per process and hands out the typeface of each [NovaTypefaceStyle].
 */
class TypefaceManager private constructor(private val context: Context) {
    private val typefaces = HashMap<NovaTypefaceStyle, Typeface?>()

    /**
     * A null typeface is not kept, because getOrPut treats a stored null as missing, so a font
     * that failed to load is fetched again on the next call.
     */
    fun getTypeface(style: NovaTypefaceStyle): Typeface? =
        typefaces.getOrPut(style) {
            // Three fonts cover the five styles: BOLD and SEMIBOLD both load semibold, while LIGHT
            // and ULTRALT both load normal.
            val fontRes = when (style) {
                NovaTypefaceStyle.NOVA_BOLD, NovaTypefaceStyle.NOVA_SEMIBOLD -> R.font.gillsansnovajl_semibold
                NovaTypefaceStyle.NOVA_MEDIUM -> R.font.gillsansnovajl_medium
                NovaTypefaceStyle.NOVA_LIGHT, NovaTypefaceStyle.NOVA_ULTRALT -> R.font.gillsansnovajl_normal
            }
            ResourcesCompat.getFont(context, fontRes)
        }

    companion object {
        @Volatile
        private var instance: TypefaceManager? = null

        @JvmStatic
        fun getInstance(context: Context): TypefaceManager =
            instance ?: synchronized(this) {
                // The second check inside the lock means two threads that both pass the first
                // check still build only one manager.
                instance ?: TypefaceManager(context.applicationContext).also { instance = it }
            }
    }
}
