/*
 * A DEPARTMENTS card that lists categories on a background gradient with a text color; the button,
 * the title and the Dark color strings are optional and default to null.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.color.BackgroundGradient
import com.renlelio.android.ui.model.ButtonData
import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType

class DepartmentsSection(
	val button: ButtonData? = null,
	val categories: List<Category>,
	val backgroundGradient: BackgroundGradient,
	val textColor: String,
	val title: String? = null,
	val textColorDark: String? = null,
	val backgroundColorDark: String? = null,
) : Card(CardType.DEPARTMENTS)
