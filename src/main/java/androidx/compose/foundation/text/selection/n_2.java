/*
 * Implements q_2 by delegating to r_2.a. It differs from o_2 only in passing q_2.a_2.b.a.
 */
package androidx.compose.foundation.text.selection;

public final class n_2 implements q_2 {
    @Override // androidx.compose.foundation.text.selection.q_2
    public final l_2 a(u_2 selectionLayout) {
        return r_2.a(selectionLayout, q_2.a_2.b.a);
    }
}
