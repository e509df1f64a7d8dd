/*
 * Builds snapshot state for use during composition. Each composer-bound helper reads successive
 * values from composer.f(). When a value equals the marker g_2.a_2.a, or for some values when
 * composer.k reports a change, the helper builds a new object and hands it to composer.B. Method a
 * reads collector, state and producer in that fixed order, and f reads state and then producer.
 * The other methods build derived states, mutable states with a policy, a snapshot-backed flow,
 * and a pooled set.
 */
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class M0_2 {
    // Collects the flow into a remembered state.
    @NotNull
    public static final d0_2 a(@NotNull kotlinx.coroutines.flow.A_2 flow, g_2 composer, int i) {
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        // The value is only used when the state slot holds the marker; on later calls it is read,
        // but the existing state keeps its contents.
        Object value = flow.getValue();
        // Bitwise | makes both k checks run on every call; with ||, the flow check would be
        // skipped whenever the context check was true.
        boolean changed = composer.k(context) | composer.k(flow);
        Object cachedCollector = composer.f();
        g_2.a_2.a empty = g_2.a_2.a;
        if (changed || cachedCollector == empty) {
            cachedCollector = new SnapshotStateKt__SnapshotFlowKt$collectAsState$1$1(context, flow, null);
            composer.B(cachedCollector);
        }
        Function2 function = (Function2) cachedCollector;
        Object cachedState = composer.f();
        // Unlike the collector, the state is not rebuilt when the flow or context changes, so the
        // same state object is returned across calls.
        if (cachedState == empty) {
            cachedState = e(value, V0_2.a);
            composer.B(cachedState);
        }
        d0_2 state = (d0_2) cachedState;
        boolean functionChanged = composer.k(function);
        Object cachedProducer = composer.f();
        // A new producer is built when k reports a change for the collector or the slot holds the
        // marker, which ties it to the current collector and state.
        if (functionChanged || cachedProducer == empty) {
            cachedProducer = new SnapshotStateKt__ProduceStateKt$produceState$3$1(function, state, null);
            composer.B(cachedProducer);
        }
        G_2.d(flow, context, (Function2) cachedProducer, composer);
        return state;
    }

    // Returns the pooled set, creating and storing a new one when the pool is empty.
    @NotNull
    public static final androidx.compose.runtime.collection.b_2<A_2> b() {
        O0_2<androidx.compose.runtime.collection.b_2<A_2>> pool = N0_2.b;
        androidx.compose.runtime.collection.b_2<A_2> set = pool.a();
        if (set == null) {
            set = new androidx.compose.runtime.collection.b_2<>(new A_2[0]);
            pool.b(set);
        }
        return set;
    }

    @NotNull
    public static final DerivedSnapshotState c(@NotNull L0_2 policy, @NotNull Function0 function) {
        O0_2<androidx.compose.runtime.internal.b_2> threadLocal = N0_2.a;
        return new DerivedSnapshotState<>(policy, function);
    }

    @NotNull
    public static final DerivedSnapshotState d(@NotNull Function0 function) {
        O0_2<androidx.compose.runtime.internal.b_2> threadLocal = N0_2.a;
        // Same as c, except that it passes null as the policy.
        return new DerivedSnapshotState<>(null, function);
    }

    @NotNull
    public static final ParcelableSnapshotMutableState e(Object obj, @NotNull L0_2 policy) {
        int ignored = ActualAndroid_androidKt.b;
        return new ParcelableSnapshotMutableState<>(obj, policy);
    }

    @NotNull
    public static final d0_2 f(Object obj, @NotNull Function2 function2, g_2 composer) {
        Object cachedState = composer.f();
        g_2.a_2.a empty = g_2.a_2.a;
        // Uses the same caching as a, except that state is the first slot read, and the producer
        // depends only on function2 and is passed to G_2.e with Unit.INSTANCE as its first
        // argument.
        if (cachedState == empty) {
            cachedState = e(obj, V0_2.a);
            composer.B(cachedState);
        }
        d0_2 state = (d0_2) cachedState;
        Unit unit = Unit.INSTANCE;
        boolean changedInstance = composer.k(function2);
        Object cachedProducer = composer.f();
        if (changedInstance || cachedProducer == empty) {
            cachedProducer = new SnapshotStateKt__ProduceStateKt$produceState$1$1(function2, state, null);
            composer.B(cachedProducer);
        }
        G_2.e(unit, (Function2) cachedProducer, composer);
        return state;
    }

    @NotNull
    public static final d0_2 g(Object obj, g_2 composer) {
        Object cachedState = composer.f();
        if (cachedState == g_2.a_2.a) {
            cachedState = e(obj, V0_2.a);
            composer.B(cachedState);
        }
        d0_2 state = (d0_2) cachedState;
        // The value is set on every call, so even a cached state holds the obj from the latest
        // call.
        state.setValue(obj);
        return state;
    }

    @NotNull
    public static final kotlinx.coroutines.flow.s_2 h(@NotNull Function0 function) {
        SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1 block = new SnapshotStateKt__SnapshotFlowKt$snapshotFlow$1(function,
                null);
        // Wraps function in a new snapshotFlow block, with a null second argument, and returns
        // that block wrapped in an s_2.
        return new kotlinx.coroutines.flow.s_2<>(block);
    }
}
