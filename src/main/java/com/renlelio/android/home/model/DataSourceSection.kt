/*
 * Base for home cards backed by a DataSource; subclasses pass their card type and supply
 * dataSource.
 */
package com.renlelio.android.home.model

import com.renlelio.android.ui.model.home.Card
import com.renlelio.android.ui.model.home.CardType
import com.renlelio.android.ui.model.home.DataSource

abstract class DataSourceSection(cardType: CardType) : Card(cardType) {

	abstract val dataSource: DataSource
}
