/*
 * Resolves where a click at a position leads, or null for none.
 */
package com.renlelio.android.home.model.ui

import app.navigation.ClickDestination

interface ClickableBanner {
    fun getClickDestination(position: Int): ClickDestination?
}
