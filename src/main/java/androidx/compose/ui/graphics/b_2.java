/*
 * Declares one static method, e, which takes no arguments and has an empty body.
 */
package androidx.compose.ui.graphics;

public final class b_2 {
    public static void e() {}
}
