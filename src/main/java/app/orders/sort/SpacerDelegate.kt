/*
 * An adapter with no delegates registered in this class.
 */
package app.orders.sort

import app.adapter.DiffListAdapter

class SpacerDelegate : DiffListAdapter()
