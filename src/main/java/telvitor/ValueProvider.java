/*
 * Supplies a value chosen by the kind fixed at construction. Kinds 2, 3 and 4 each read a distinct
 * static holder and call one accessor on the object it holds. Every other kind uses a default
 * holder. The switch runs again on every get call.
 */
package telvitor;

import util.ServiceRegistry;
import util.ValueSupplier;

import com.google.android.gms.internal.measurement.D4_2;
import com.google.android.gms.internal.measurement.G4_2;
import com.google.android.gms.internal.measurement.H4_2;
import com.google.android.gms.internal.measurement.I4_2;
import com.google.android.gms.internal.measurement.f5_2;
import com.google.android.gms.internal.measurement.h5_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.t5_2;

import java.util.List;

public final class ValueProvider implements ValueSupplier {
    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // For example, kind 3 returns g() on the object held by h5_2.e, while kind 7 or -1 takes
        // the default branch.
        switch (this.kind) {
            case 2: {
                List entries = ServiceRegistry.entries;
                return ((G4_2) D4_2.e.get()).zza();
            }
            case 3: {
                List entries = ServiceRegistry.entries;
                return ((f5_2) h5_2.e.get()).g();
            }
            case 4: {
                List entries = ServiceRegistry.entries;
                return ((H4_2) I4_2.e.get()).f();
            }
            // Every other kind lands here, including the 0 that TelviTorClient passes.
            default:
                return ((s5_2) t5_2.e.get()).d();
        }
    }
}
