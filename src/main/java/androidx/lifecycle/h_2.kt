/*
 * Holds a lifecycle state and observer; calling c always throws NullPointerException.
 */
package androidx.lifecycle

class h_2 {
    private var a: Lifecycle.State? = null
    private var b: LifecycleEventObserver? = null

    fun c() {
        throw NullPointerException()
    }
}
