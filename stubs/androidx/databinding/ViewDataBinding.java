/*
 * Stand-in for androidx.databinding:databinding-runtime (not served). The project's binding classes
 * are written by hand: each setter puts its value into the views at once, so there is nothing pending.
 */
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding extends BaseObservable {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    public void executePendingBindings() {
    }

    public void invalidateAll() {
    }
}
