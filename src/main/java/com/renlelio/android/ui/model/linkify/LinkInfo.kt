package com.renlelio.android.ui.model.linkify

/**
 * Contains information about a clickable link text.
 */
data class LinkInfo(

    /**
     * The url of the link.
     */
    val url: String,

    /**
     * The start position of the link text.
     */
    val start: Int,

    /**
     * The end position of the link text.
     */
    val end: Int
)
