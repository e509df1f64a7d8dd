/*
 * Supplies the Compose snapshotter from l3_2.c only when the SDK module exists and T_2.b returns
 * true for it with "snapshot_jetpack_compose". Otherwise it returns null.
 */
package app.events;

import com.solraren.android.internal.features.initialize.SolrarenModule;

public final class ComposeSnapshotSupplier implements Supplier {
    @Override // app.events.Supplier
    public final Object get() {
        // Read once into a local, so the null check and the call see the same value.
        SolrarenModule module = SolrarenModule.b;
        if (module != null && com.solraren.android.sdk.T_2.b(module, "snapshot_jetpack_compose")) {
            return (compose.ComposeSnapshotter) com.solraren.android.sdk.l3_2.c.getValue();
        }
        return null;
    }
}
