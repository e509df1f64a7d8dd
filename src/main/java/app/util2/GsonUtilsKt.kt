/*
 * Wraps Gson serialization and parsing as functions and extensions. toJson serializes by the
 * value's runtime class, so a null value throws at the !!.
 */
package app.util2

import com.google.gson.Gson

fun toJson(gson: Gson, value: Any?): String = gson.toJson(value, value!!.javaClass)

fun <T> String.fromJson(gson: Gson, clazz: Class<T>): T = gson.fromJson(this, clazz)

fun Gson.toJson2(value: Any?): String = toJson(this, value)

fun <T> Gson.fromJson2(json: String, clazz: Class<T>): T = json.fromJson(this, clazz)
