/*
 * Turns an HTTP status code into a short English message. For example, 404 gives "Not found",
 * while any code not listed, including success codes such as 200, gives "Unknown error".
 */
package net.dorraro

import java.net.HttpURLConnection

object HttpStatusMessages {

    fun describeStatus(status: Int): String = when (status) {
        HttpURLConnection.HTTP_BAD_REQUEST -> "Bad request"
        HttpURLConnection.HTTP_UNAUTHORIZED -> "Unauthorized"
        HttpURLConnection.HTTP_FORBIDDEN -> "Forbidden"
        HttpURLConnection.HTTP_NOT_FOUND -> "Not found"
        HttpURLConnection.HTTP_BAD_METHOD -> "Method not allowed"
        HttpURLConnection.HTTP_CLIENT_TIMEOUT -> "Request timed out"
        HttpURLConnection.HTTP_INTERNAL_ERROR -> "Internal server error"
        HttpURLConnection.HTTP_NOT_IMPLEMENTED -> "Not implemented"
        HttpURLConnection.HTTP_BAD_GATEWAY -> "Bad gateway"
        HttpURLConnection.HTTP_UNAVAILABLE -> "Service unavailable"
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> "Gateway timeout"
        // 422 has no HttpURLConnection constant, so it is matched as a literal.
        422 -> "Unprocessable entity"
        else -> "Unknown error"
    }

}
