package app.delegates

import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

/** A delegate of a paging adapter, which hands over one [ViewTypes] item at a time. */
typealias ViewTypeDelegateAdapter = AdapterDelegate<ViewTypes>
