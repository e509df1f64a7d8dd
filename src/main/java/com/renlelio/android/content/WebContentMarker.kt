package com.renlelio.android.content

/**
 * Has no members; implementing it only tags a type.
 */
interface WebContentMarker
