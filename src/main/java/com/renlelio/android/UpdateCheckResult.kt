/*
 * Three possible outcomes of checking whether the app needs updating.
 */
package com.renlelio.android

enum class UpdateCheckResult {
    UPDATE_REQUIRED,
    UPDATE_AVAILABLE,
    UPDATE_NOT_NEEDED;
}
