/*
 * Implements q_2 by building an l_2 directly from the layout: k().a(k().c), h().a(h().d), and a
 * flag that is true only when i() returns CrossStatus.CROSSED.
 */
package androidx.compose.foundation.text.selection;

public final class m_2 implements q_2 {
    @Override // androidx.compose.foundation.text.selection.q_2
    public final l_2 a(u_2 selectionLayout) {
        return new l_2(selectionLayout.k().a(selectionLayout.k().c), selectionLayout.h().a(selectionLayout.h().d), selectionLayout.i() == CrossStatus.CROSSED);
    }
}
