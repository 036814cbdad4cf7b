// Stand-in for the data-binding runtime (androidx.databinding, not served on Maven Central).
package androidx.databinding;

/**
 * Hands binding adapters to the bindings; this app has none.
 */
public interface DataBindingComponent {
}
