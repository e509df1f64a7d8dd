/*
 * A no-op Operation.Callback whose onComplete ignores the completion signal.
 */
package com.solraren.android.sdk;

public final class EmptyCallback implements Operation.Callback {
    @Override
    public final void onComplete() {
    }
}
