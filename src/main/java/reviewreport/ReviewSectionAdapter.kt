/*
 * Declares a review section adapter on the shared diff list adapter.
 */
package reviewreport

import app.adapter.DiffListAdapter

class ReviewSectionAdapter(adapterCode: Int) : DiffListAdapter(adapterCode)
