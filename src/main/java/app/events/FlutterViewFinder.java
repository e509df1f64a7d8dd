/*
 * A visitor that stores, on its BridgeEventProcessor, a reference to each visited view whose
 * runtime class name contains "FlutterView". Groups are checked the same way as plain views. Each
 * match replaces the earlier reference, so after a full walk the bridge holds the last match.
 */
package app.events;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class FlutterViewFinder implements ProductListPresenter.ViewVisitor {
    public final BridgeEventProcessor bridge;
    public final String viewClassName;

    public FlutterViewFinder(BridgeEventProcessor bridgeEventProcessor) {
        this.bridge = bridgeEventProcessor;
        this.viewClassName = "FlutterView";
    }

    @Override // app.events.ProductListPresenter.ViewVisitor
    public final void visitGroup(@NonNull ViewGroup viewGroup) {
        visitView(viewGroup);
    }

    @Override // app.events.ProductListPresenter.ViewVisitor
    public final void visitView(@NonNull View view) {
        // This is a substring test on the fully qualified name, so any class whose name includes
        // "FlutterView" matches.
        if (view.getClass().getName().contains(this.viewClassName)) {
            this.bridge.flutterView = new FlutterViewReference(view);
        }
    }
}
