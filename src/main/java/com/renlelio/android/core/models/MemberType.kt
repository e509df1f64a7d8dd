/*
 * String constants for member types, plus a source-only annotation that limits String values to
 * them.
 */
package com.renlelio.android.core.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(MY_JL, MY_JL_AND_WAITROSE, NON_JL, UNDEFINED)
annotation class MemberType

const val MY_JL = "MY_JL"
const val MY_JL_AND_WAITROSE = "MY_JL_AND_WAITROSE"
const val NON_JL = "NON_JL"
const val UNDEFINED = "UNDEFINED"
