/*
 * A Runnable that, when run, resumes the stored coroutine continuation with a successful Unit
 * result. It can therefore be posted to any executor or handler.
 */
package app.events;

import kotlin.Result;
import kotlin.Unit;

public final class ContinuationResumer implements Runnable {
    public final kotlinx.coroutines.j_2 continuation;

    public ContinuationResumer(kotlinx.coroutines.j_2 continuation) {
        this.continuation = continuation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.continuation.resumeWith(Result.constructor_impl(Unit.INSTANCE));
    }
}
