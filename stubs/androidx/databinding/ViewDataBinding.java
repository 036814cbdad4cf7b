// Stand-in for the data-binding runtime (androidx.databinding, not served on Maven Central).
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * The base of the generated bindings: holds the layout's root view and its lifecycle owner.
 */
public abstract class ViewDataBinding {
    private final View root;
    private LifecycleOwner lifecycleOwner;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
