package errors

import app.adapter.DiffListAdapter

public class ResponseError : DiffListAdapter {
    // Not usable without a value.
    public constructor() : super() {
        throw NullPointerException()
    }

    /**
     * Only this constructor yields an instance; the no-argument one always throws.
     */
    public constructor(value: Int) : super(value)
}
