/*
 * Declares a marker annotation whose presence stays readable through reflection at runtime.
 */
package androidx.navigation

@Retention(AnnotationRetention.RUNTIME)
annotation class NavDestinationDsl
