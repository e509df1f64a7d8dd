/*
 * Gets the V5.f_2 component from K5.f_2.c(), throwing NullPointerException when it is absent.
 */
package app.crashreport

fun y6.a_2.getCrashlytics(): V5.f_2 = K5.f_2.c().run {
    b(V5.f_2::class.java) ?: throw NullPointerException("FirebaseCrashlytics component is not present.")
}
