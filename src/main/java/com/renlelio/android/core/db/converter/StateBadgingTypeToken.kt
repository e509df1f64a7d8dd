/*
 * Gson TypeToken subclass that captures StateBadging as a reusable deserialization type.
 */
package com.renlelio.android.core.db.converter

import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.db.entities.StateBadging

class StateBadgingTypeToken : TypeToken<StateBadging>()
