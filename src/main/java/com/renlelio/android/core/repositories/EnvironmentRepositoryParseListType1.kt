/*
 * Captures List<Environment> as a runtime type for Gson parsing.
 */
package com.renlelio.android.core.repositories

import com.google.gson.reflect.TypeToken
import com.renlelio.android.core.models.Environment

class EnvironmentRepositoryParseListType1 : TypeToken<List<Environment>>()
