package androidx.databinding;

/**
 * Normally written by the binding compiler, with one getter per binding-adapter class; the app's
 * bindings use only static adapters, so it has none.
 */
public interface DataBindingComponent {
}
