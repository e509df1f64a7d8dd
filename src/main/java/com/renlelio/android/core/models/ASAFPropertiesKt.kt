/*
 * Converts ASAFProperties into a request body and turns either null field into an empty string.
 */
@file:JvmName("ASAFPropertiesKt")

package com.renlelio.android.core.models

import com.renlelio.android.core.network.body.ASAFPropertiesRequestBody

fun ASAFProperties.toASAFPropertiesRequestBody(): ASAFPropertiesRequestBody =
    ASAFPropertiesRequestBody(fabricSku ?: "", legType ?: "")
