/*
 * Keeps a recommendations session id that is replaced by a random UUID once it expires.
 * Construction calls resetSession with the TTL, 120 minutes by default. Reading id checks the
 * expiration first, and json reads id, so serializing can itself start a new session. parse
 * restores the id, the expiration and the TTL from the same nested session object that json
 * writes.
 */
package com.renlelio.android.core.models

import app.support2.DateUtils
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

class RecsSession @JvmOverloads constructor(private var timeToLiveInMinutes: Int = 120) {

    private var sessionId = ""

    var expirationDate: Date
        private set

    /**
     * An expiration equal to now counts as expired, because only a strictly later date keeps the
     * current id.
     */
    val id: String
        get() {
            if (!expirationDate.after(Calendar.getInstance().time)) {
                resetSession()
            }
            return sessionId
        }

    val json: JSONObject
        @Throws(JSONException::class)
        get() {
            return JSONObject().apply {
                put(SESSION, JSONObject().apply {
                    try {
                        put(ID, id)
                        put(EXPIRATION_DATE, SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(expirationDate))
                        put(TTL, timeToLiveInMinutes)
                    } catch (ignored: ParseException) {
                    }
                })
            }
        }

    init {
        expirationDate = Date()
        resetSession()
    }

    @Throws(JSONException::class)
    fun parse(recsSessionJO: JSONObject) {
        // A missing session object leaves state unchanged, while a missing id, date or ttl key
        // throws JSONException.
        recsSessionJO.optJSONObject(SESSION)?.also {
            sessionId = it.getString(ID)
            val expDateString = it.getString(EXPIRATION_DATE)
            // An unparsable date becomes now, so the next id read starts a new session.
            expirationDate = try {
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).parse(
                    expDateString
                ) ?: Date()
            } catch (ignored: ParseException) {
                Date()
            }

            timeToLiveInMinutes = it.getInt(TTL)
        }
    }

    /**
     * Passing ttl also replaces the stored TTL used by later resets and by json.
     */
    fun resetSession(ttl: Int = timeToLiveInMinutes) {
        timeToLiveInMinutes = ttl
        sessionId = UUID.randomUUID().toString()
        val dateUtils = DateUtils()
        expirationDate = dateUtils.getExpirationDate(timeToLiveInMinutes)
    }

    companion object {
        private const val SESSION = "session"
        private const val ID = "id"
        private const val EXPIRATION_DATE = "expiration_date"
        private const val TTL = "ttl"
    }
}
