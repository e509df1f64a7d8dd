/*
 * Subclasses DiffListAdapter and passes its view type straight to the parent constructor.
 */
package ui.resource

import app.adapter.DiffListAdapter

class ResourceItem(viewType: Int) : DiffListAdapter(viewType)
