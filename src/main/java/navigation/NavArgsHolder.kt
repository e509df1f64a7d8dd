package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import java.lang.reflect.Method
import kotlin.jvm.java
import kotlin.reflect.KClass

class NavArgsHolder(val arguments: Bundle?) {

    /** The form most callers use, the args class given as the type argument. */
    inline fun <reified T : NavArgs> getNavArgs(): T = getNavArgs(T::class)

    fun <T : NavArgs> getNavArgs(clazz: KClass<T>): T {
        // Passes arguments through as-is, so a null Bundle reaches fromBundle unchanged.
        val bundle by lazy(mode = LazyThreadSafetyMode.NONE) { arguments }
        // The receiver is null because fromBundle is static.
        return clazz.getMethodCache()
            .invoke(null, bundle) as T
    }

    companion object {
        // Generated args classes expose a static fromBundle(Bundle); the lookup is cached per class.
        private val methodCache: MutableMap<KClass<out NavArgs>, Method> by lazy {
            HashMap<KClass<out NavArgs>, Method>()
        }

        private fun KClass<out NavArgs>.getMethodCache(): Method {
            val kClass: KClass<out NavArgs> = this
            return methodCache
                .getOrPut(kClass) {
                    // Throws NoSuchMethodException if the class lacks a public fromBundle(Bundle);
                    // a failed lookup is not cached.
                    kClass.java
                        .getMethod("fromBundle", Bundle::class.java)
                }
        }
    }
}
