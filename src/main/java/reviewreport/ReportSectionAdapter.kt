/*
 * Declares a report section adapter on the shared diff list adapter.
 */
package reviewreport

import app.adapter.DiffListAdapter

class ReportSectionAdapter(adapterCode: Int) : DiffListAdapter(adapterCode)
