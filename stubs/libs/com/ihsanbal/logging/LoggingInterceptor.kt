/*
 * Stand-in for LoggingInterceptor by ihsanbal (com.ihsanbal.logging:logginginterceptor), which no registry serves
 * here: an OkHttp interceptor that adds the builder's headers to each request and, unless the level is NONE,
 * writes the request and the response to the Android log under the builder's tags (BASIC: the first lines,
 * HEADERS: also the headers, BODY: also the bodies, JSON indented by `indent`).
 */
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import org.json.JSONObject

enum class Level { NONE, BASIC, HEADERS, BODY }

class LoggingInterceptor(private val builder: Builder) : Interceptor {

    class Builder {
        private var logLevel = Level.BASIC
        val level: Level
            get() = logLevel
        var indent = 2
        var requestTag = "Request"
        var responseTag = "Response"
        val headers = mutableMapOf<String, String>()

        fun setLevel(level: Level): Builder = apply { logLevel = level }

        fun build() = LoggingInterceptor(this)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            builder.headers.forEach { (name, value) -> header(name, value) }
        }.build()
        val level = builder.level
        if (level == Level.NONE) return chain.proceed(request)
        val requestBody = request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        Log.i(builder.requestTag, describe("${request.method} ${request.url}", request.headers, requestBody))
        val response = chain.proceed(request)
        val responseBody = if (level == Level.BODY) response.peekBody(Long.MAX_VALUE).string() else null
        Log.i(builder.responseTag, describe("${response.code} ${response.request.url}", response.headers, responseBody))
        return response
    }

    private fun describe(firstLine: String, headers: Headers, body: String?): String {
        val text = StringBuilder(firstLine)
        if (builder.level == Level.HEADERS || builder.level == Level.BODY) {
            headers.forEach { (name, value) -> text.append('\n').append(name).append(": ").append(value) }
        }
        if (builder.level == Level.BODY && !body.isNullOrEmpty()) {
            text.append('\n').append(runCatching { JSONObject(body).toString(builder.indent) }.getOrDefault(body))
        }
        return text.toString()
    }
}
