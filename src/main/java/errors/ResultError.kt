/*
 * Exposes only a constructor that passes an Int value to DiffListAdapter.
 */
package errors

import app.adapter.DiffListAdapter

public class ResultError : DiffListAdapter {
    public constructor(value: Int) : super(value)
}
