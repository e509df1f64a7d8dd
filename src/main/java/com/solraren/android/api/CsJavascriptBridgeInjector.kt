/*
 * Calls a public method on a bridge object by reflection, looking it up by name and passing each
 * element of a JSON array as one argument, in order; if no method has that name, it returns
 * without doing anything.
 */
package com.solraren.android.api

import com.solraren.android.core.features.logging.CsLogger
import com.solraren.android.sdk.BridgeInterface
import java.util.Arrays
import kotlin.jvm.Throws
import org.json.JSONArray
import org.json.JSONException

internal object CsJavascriptBridgeInjector {

    val logger by lazy {
        CsLogger("CsJavascriptBridgeInjector")
    }

    @Throws(JSONException::class)
    fun invokeInterfaceMethod(methodName: String, args: JSONArray, jsInterface: BridgeInterface) {
        val methods = jsInterface.javaClass.methods

        for (method in methods) {
            // Methods declared by Any, such as toString or equals, are skipped. Overloads are not
            // told apart: the first listed method with the name is used, whatever its parameter
            // count.
            if (method.name != methodName || method.declaringClass == Any::class.java) {
                continue
            }

            val nbArgs = args.length()
            val parameters = arrayOfNulls<Any>(nbArgs)
            for (i in 0 until nbArgs) {
                parameters[i] = args[i]
            }
            method.isAccessible = true

            // If the argument count or types do not fit that method, the reflective call throws.
            method.invoke(jsInterface, *Arrays.copyOf(parameters, nbArgs))
            return
        }
    }
}
