/*
 * Fixed set of banner variants, where NONE is a value of its own.
 */
package com.renlelio.android.core.helpers

enum class DiorBannerType {
    DEFAULT,
    BACKSTAGE,
    NONE
}
