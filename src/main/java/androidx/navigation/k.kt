/*
 * Builds once, when the object initializes, a one-element array of KProperty metadata for the
 * local property backStackEntry.
 */
package androidx.navigation

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty

/**
 * Property references for the local `backStackEntry` delegate.
 */
object k {
    /**
     * JvmField exposes the array as a plain static field, not a getter; index zero is its only
     * entry.
     */
    @JvmField
    internal val a: Array<KProperty<*>> = arrayOf(
            Reflection.property0(
                    PropertyReference0Impl(
                            Reflection.getOrCreateKotlinPackage(k::class.java, "navigation-fragment-ktx_release"),
                            "backStackEntry",
                            "<v#0>"
                    )
            )
    )
}
