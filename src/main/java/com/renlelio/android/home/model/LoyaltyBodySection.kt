/*
 * Pairs a state string with button data; LoyaltyBannerSection holds a list of these.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.ButtonData

class LoyaltyBodySection(val state: String, val button: ButtonData)
