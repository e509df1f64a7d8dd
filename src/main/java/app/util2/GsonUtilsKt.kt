package app.util2

import com.google.gson.Gson

/**
 * Serialises using the runtime class, so subclass fields are included. A null value throws.
 */
fun toJson(gson: Gson, value: Any?): String = gson.toJson(value, value!!.javaClass)

fun <T> String.fromJson(gson: Gson, clazz: Class<T>): T = gson.fromJson(this, clazz)
