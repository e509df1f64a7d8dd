/*
 * A Runnable that branches on an int kind set at construction; the types of the target and
 * argument fields depend on that kind. Kind 0 hands the content capture manager and a
 * LongSparseArray to AndroidContentCaptureManager.a_2.a. Every other kind runs target as a
 * Runnable, and if that throws an Exception, reports it through the argument callback before
 * rethrowing it.
 */
package androidx.compose.ui.contentcapture;

import analytics.AnalyticsPipeline;

import android.util.LongSparseArray;

public final class i_2 implements Runnable {
    public final int d;
    public final Object e;
    public final Object f;

    public i_2(int kind, Object target, Object argument) {
        this.d = kind;
        this.e = target;
        this.f = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.d;
        Object argument = this.f;
        Object target = this.e;
        switch (kind) {
            case 0:
                AndroidContentCaptureManager.a_2.a((AndroidContentCaptureManager) target, (LongSparseArray) argument);
                return;
            default:
                {
                    Runnable runnable = (Runnable) target;
                    AnalyticsPipeline.Callback callback = (AnalyticsPipeline.Callback) argument;
                    // Only Exception is caught, so an Error thrown by the runnable propagates
                    // without being reported.
                    try {
                        runnable.run();
                        return;
                    } catch (Exception exception) {
                        // Report the failure to the owning pipeline before rethrowing.
                        ((AnalyticsPipeline.DefaultCallback) callback).this$0.reportException(exception);
                        throw exception;
                    }
                }
        }
    }
}
