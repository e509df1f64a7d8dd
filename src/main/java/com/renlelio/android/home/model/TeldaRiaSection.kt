/*
 * A JOIN_MYJL card with texts, two buttons, a reassignable gradient, a text color and an icon
 * flag; this constructor leaves the inherited lateinit Card fields unset.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.ButtonData

class TeldaRiaSection(val title: String,
                      val heading: String,
                      val body: String,
                      val button: ButtonData,
                      val joinButton: ButtonData,
                      var backgroundGradient: BackgroundGradient,
                      val textColor: String,
                      val showIcon: Boolean) : Card(CardType.JOIN_MYJL)
