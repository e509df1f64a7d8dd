/*
 * Gives Gson the full generic type of a nullable map of strings to strings.
 */
package com.renlelio.android.product_common.utils

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>?>()
